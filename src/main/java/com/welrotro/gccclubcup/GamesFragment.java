/*
 * Loads the games feed through FeedFragment: read turns each entry of the "games" array into a
 * Games object on the worker thread, then show, on the main thread, lists them and opens the
 * tapped game in GameDetailsActivity. gamesList is filled by read and used by both the adapter and
 * the click listener, and list positions index it directly.
 */
package com.welrotro.gccclubcup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The games schedule; tapping a game opens GameDetailsActivity with it under "currentGame".
 */
public class GamesFragment extends FeedFragment {

    /**
     * Filled on the worker thread by read; show and the click listener only use it on the main
     * thread afterwards.
     */
    ArrayList<Games> gamesList = new ArrayList<>();

    public GamesFragment() {
        super(R.layout.fragment_list, "games.php");
    }

    @Override
    void read(JSONObject jsono) throws JSONException {
        // getJSONArray throws when "games" is missing, and getString throws on any missing field,
        // so one bad entry makes the task report failure; the games added before it stay in the
        // list, and show still lists them.
        JSONArray jarray = jsono.getJSONArray("games");
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject object = jarray.getJSONObject(i);
            Games game = new Games();
            game.setGameById(object.getString("gm_id"), object.getString("gm_home_team_id"), object.getString("gm_home_team"), object.getString("gm_home_team_flag")
                    , object.getString("gm_home_team_goals"), object.getString("gm_away_team_id"), object.getString("gm_away_team"), object.getString("gm_away_team_flag")
                    , object.getString("gm_away_team_goals"), object.getString("gm_date"), object.getString("gm_time"), object.getString("gm_finished")
                    , object.getString("gm_venue"), object.getString("gm_game_round"));
            gamesList.add(game);
        }
    }

    @Override
    void show() {
        ListView listview = (ListView) rootview.findViewById(R.id.feedListView);
        // The click listener looks up the tapped game by its position in gamesList, so the
        // adapter's rows must keep that order.
        listview.setAdapter(new GamesAdapter(getActivity(), R.layout.games_listview_item, gamesList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GameDetailsActivity.class);
                // The whole Games object travels as a Serializable extra, which GamesFragmentTest
                // reads back with getSerializableExtra.
                intent.putExtra("currentGame", gamesList.get(position));
                startActivity(intent);
            }
        });
    }
}
