/*
 * Loads the "live-games" array into LiveGames objects on the worker thread, then adds a single
 * LiveGamesView holding them to the fragment's root view on the main thread. Unlike the schedule,
 * read takes the team names from the "_name" fields and reads no date, venue or round.
 */
package com.welrotro.gccclubcup;

import android.view.ViewGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The games in progress, one page a game in a LiveGamesView.
 */
public class LiveGamesFragment extends FeedFragment {

    ArrayList<LiveGames> liveGamesList = new ArrayList<>();

    public LiveGamesFragment() {
        super(R.layout.fragment_live_games, "live-games.php");
    }

    @Override
    void read(JSONObject jsono) throws JSONException {
        // A missing array or field throws, the task reports failure, and show still adds a view
        // holding whatever entries were read before the failure.
        JSONArray jarray = jsono.getJSONArray("live-games");
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject object = jarray.getJSONObject(i);
            LiveGames game = new LiveGames();
            game.setGameById(object.getString("gm_id"), object.getString("gm_home_team_id"), object.getString("gm_home_team_name"), object.getString("gm_home_team_flag")
                    , object.getString("gm_home_team_goals"), object.getString("gm_away_team_id"), object.getString("gm_away_team_name"), object.getString("gm_away_team_flag")
                    , object.getString("gm_away_team_goals"));
            liveGamesList.add(game);
        }
    }

    /**
     * The root of fragment_live_games is cast to ViewGroup, so that layout needs a ViewGroup at
     * its root to take the pager.
     */
    @Override
    void show() {
        ((ViewGroup) rootview).addView(new LiveGamesView(getActivity(), liveGamesList));
    }
}
