/*
 * Shows one match: header fields come from the Games object in the launching intent, and the event
 * list is fetched from the server. onCreate fills the header, builds a language-dependent URL,
 * starts JSONAsyncTask and attaches a GameActionsAdapter over gameActionsList. The task parses
 * into its own list on a worker thread; onPostExecute then runs on the main thread, after onCreate
 * has finished and the adapter is set, appends those actions to gameActionsList and notifies the
 * adapter.
 */
package com.welrotro.gccclubcup;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailsActivity extends Activity {
    Games currentGame;
    ArrayList<GameAction> gameActionsList;
    GameActionsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);

        // Requires the caller to put a Games under the key "currentGame"; without it the lines
        // below throw NullPointerException.
        currentGame = (Games) getIntent().getSerializableExtra("currentGame");

        TextView lbl_game_date = (TextView)findViewById(R.id.lbl_game_date);
        // Keeps only the first ten characters of gm_date; a shorter string throws
        // StringIndexOutOfBoundsException.
        lbl_game_date.setText(currentGame.gm_date.substring(0,10));
        TextView lbl_game_venue = (TextView)findViewById(R.id.lbl_game_venue);
        lbl_game_venue.setText(currentGame.gm_venue);
        TextView lbl_game_time = (TextView)findViewById(R.id.lbl_game_time);
        lbl_game_time.setText(currentGame.gm_time);
        TextView lbl_game_round = (TextView)findViewById(R.id.lbl_game_round);
        lbl_game_round.setText(currentGame.gm_game_round);

        TextView lbl_home_team = (TextView)findViewById(R.id.lbl_home_team);
        lbl_home_team.setText(currentGame.gm_home_team);

        TextView lbl_away_team = (TextView)findViewById(R.id.lbl_away_team);
        lbl_away_team.setText(currentGame.gm_away_team);

        TextView lbl_score = (TextView)findViewById(R.id.lbl_score);
        // Goals are strings, so the score is joined as text: "2" and "1" give "2 - 1".
        lbl_score.setText(currentGame.gm_home_team_goals + " - " + currentGame.gm_away_team_goals);

        // Flag paths are appended to a configured upload base URL, and Glide loads each image
        // asynchronously into its view.
        String hturl = getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + currentGame.gm_home_team_flag;
        Glide.with(this).load(hturl).into((ImageView) findViewById(R.id.img_home_team));

        String hturl2 = getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + currentGame.gm_away_team_flag;
        Glide.with(this).load(hturl2).into((ImageView) findViewById(R.id.img_away_team));

        String requiredURL;

        gameActionsList = new ArrayList<>();
        LanguageClass lang = ((LanguageClass) getApplicationContext());

        // Assumes the preferred language was set on the application beforehand; only "arabic"
        // selects language=ar, and any other value selects language=en.
        if (lang.getPreferredLanguage().equals("arabic")) {
            requiredURL = getResources().getString(R.string.PROJECT_URL_MOBILE) + "game-details.php?language=ar&game-id=" + currentGame.gm_id;
        } else {
            requiredURL = getResources().getString(R.string.PROJECT_URL_MOBILE) + "game-details.php?language=en&game-id=" + currentGame.gm_id;
        }

        // Started before the adapter is built, but results go into the same gameActionsList
        // instance the adapter receives below, on the main thread in onPostExecute.
        new JSONAsyncTask().execute(requiredURL);

        ListView listview;
        listview = (ListView) findViewById(R.id.gameActionsListView);

        adapter = new GameActionsAdapter(GameDetailsActivity.this, R.layout.gameactions_listview_item, gameActionsList, currentGame.gm_home_team_id);
        listview.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_game_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the event list off the main thread and reports whether the whole request and parse
     * succeeded.
     */
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;
        ArrayList<GameAction> readActions = new ArrayList<>();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                HttpGet httpget = new HttpGet(urls[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);

                int status = response.getStatusLine().getStatusCode();

                // Any status other than 200 skips parsing and falls through to return false with
                // nothing read.
                if (status == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);

                    JSONObject jsono = new JSONObject(data);
                    // Expects a top-level object with a "game-details" array; each element needs
                    // all nine keys, because getString throws JSONException on a missing one and
                    // that ends the loop.
                    JSONArray jarray = jsono.getJSONArray("game-details");

                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        GameAction gameAction = new GameAction();

                        gameAction.setGameActionById(object.getString("act_game"), object.getString("act_team_id"), object.getString("act_team"), object.getString("act_player"), object.getString("act_player_out"), object.getString("act_penalty"), object.getString("act_card_type"), object.getString("act_time"), object.getString("act_type"));
                        // Kept apart on the worker thread; onPostExecute hands them to the adapter's list.
                        readActions.add(gameAction);
                    }
                    return true;
                }
            } catch (ParseException  | IOException  | JSONException  e) {
                e.printStackTrace();
            }
            // Reached on a non-200 status or a caught exception; readActions keeps whatever was
            // parsed before the failure.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread, so the list the ListView reads is only changed here;
            // actions parsed before a failure are still appended, then the toast reports the
            // failure.
            gameActionsList.addAll(readActions);
            adapter.notifyDataSetChanged();
            if(!result){
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
