/*
 * Shows the tournament's groups and their teams in one list fetched from the server. Once the
 * activity exists, it picks an Arabic or English request URL from the app's preferred language,
 * creates the list adapter and starts a background task. The task downloads the JSON and adds one
 * header item per group, followed by that group's teams. When the task finishes, it closes the
 * progress dialog, attaches the adapter to the list and shows a toast if loading failed.
 */
package com.welrotro.gccclubcup;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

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

public class TeamsFragment extends Fragment {

    ArrayList<TeamGroup> teamgroupsList;
    ListView listview;
    CustomTeamAdapter mAdapter;
    View rootview;
    public TeamsFragment() {
        // Required empty public constructor
    }

    // <editor-fold defaultstate="collapsed" desc="Events">
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_teams, container, false);
        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs here rather than in onCreateView because it needs both the activity and the
        // inflated view; getView() returns the view that onCreateView produced.
        super.onActivityCreated(savedInstanceState);
        String requiredURL;
        teamgroupsList = new ArrayList<TeamGroup>();
        LanguageClass lang = ((LanguageClass) getActivity().getApplicationContext());
        // The application context must be a LanguageClass. The preference "arabic" gives
        // language=ar, and any other value gives language=en.
        if (lang.getPreferredLanguage().equals("arabic")) {
            requiredURL = getActivity().getResources().getString(R.string.PROJECT_URL_MOBILE) + "team-group.php?language=ar";
        }
        else {
            requiredURL = getActivity().getResources().getString(R.string.PROJECT_URL_MOBILE) + "team-group.php?language=en";
        }
        listview = (ListView) getView().findViewById(R.id.TeamGroupListView);
        // The task fills the adapter, but the adapter is attached only in onPostExecute, so the
        // list stays empty while loading.
        mAdapter = new CustomTeamAdapter(getActivity());
        new JSONAsyncTask().execute(requiredURL);
    }

    // </editor-fold>

    // region AsyncTask
    class JSONAsyncTask extends AsyncTask<String, Void, Boolean> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading, please wait");
            dialog.setTitle("Connecting server");
            dialog.show();
            // The user cannot dismiss the dialog; it is closed in onPostExecute.
            dialog.setCancelable(false);
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                HttpGet httpget = new HttpGet(urls[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);
                int status = response.getStatusLine().getStatusCode();
                // Any status other than 200 skips parsing and falls through to return false, with
                // nothing added to the adapter.
                if (status == 200) {
                    HttpEntity entity = response.getEntity();
                    String data = EntityUtils.toString(entity);
                    JSONObject jsono = new JSONObject(data);
                    // The response must be an object with a groups array. Each group needs tg_name
                    // and a teams array, and each team needs all nine string fields; otherwise
                    // getString throws JSONException and the task reports failure.
                    JSONArray jarray = jsono.getJSONArray("groups");
                    for (int i = 0; i < jarray.length(); i++) {
                        JSONObject object = jarray.getJSONObject(i);
                        ArrayList<TeamGroup.Team> teamsList = new ArrayList<TeamGroup.Team>();
                        JSONArray jtarray = object.getJSONArray("teams");
                        // Each group becomes a header Team whose only non-null field is tm_name,
                        // set to the group name, and it is added before that group's teams. For
                        // example, group A with two teams and group B with one give the rows A,
                        // team, team, B, team.
                        TeamGroup.Team teamHeader = new TeamGroup.Team();
                        teamHeader.setTeamById(null, object.getString("tg_name"), null, null, null, null, null, null, null);
                        mAdapter.addSectionHeaderItem(teamHeader);
                        for (int t = 0; t < jtarray.length(); t++) {
                            JSONObject teamobject = jtarray.getJSONObject(t);
                            TeamGroup.Team team = new TeamGroup.Team();
                            team.setTeamById(teamobject.getString("tm_id"), teamobject.getString("tm_name"), teamobject.getString("tm_flag_img")
                            , teamobject.getString("tm_tg_id"), teamobject.getString("tm_tg_name"), teamobject.getString("tm_ct_id"), teamobject.getString("tm_ct_name")
                            , teamobject.getString("tm_ct_flag_img"), teamobject.getString("tm_points"));
                            mAdapter.addItem(team);
                        }
                    }
                    return true;
                }
            }
            catch (ParseException e1) {
                e1.printStackTrace();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (JSONException e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The screen is gone (rotated or left), and its window with the dialog.
            if (getActivity() == null) {
                return;
            }
            dialog.cancel();

            // The adapter is attached whether or not loading succeeded, so after a failure partway
            // through, the rows parsed before it still show along with the toast below.
            listview.setAdapter(mAdapter);


            if (result == false)
                Toast.makeText(getActivity(),"Unable to fetch data from server", Toast.LENGTH_LONG).show();
        }
    }

}
