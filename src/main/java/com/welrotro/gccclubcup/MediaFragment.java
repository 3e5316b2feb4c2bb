/*
 * Loads the "media" array into Media objects on the worker thread and lists them in fragment_list
 * on the main thread; no click handling is set on the rows.
 */
package com.welrotro.gccclubcup;

import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The media list.
 */
public class MediaFragment extends FeedFragment {

    ArrayList<Media> mediaList = new ArrayList<>();

    public MediaFragment() {
        super(R.layout.fragment_list, "media.php");
    }

    @Override
    void read(JSONObject jsono) throws JSONException {
        // A missing field ends the loop with a JSONException; the task then reports failure, and
        // show lists only the items read before it.
        JSONArray jarray = jsono.getJSONArray("media");
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject object = jarray.getJSONObject(i);
            Media media = new Media();
            media.setMediaById(object.getString("md_id"), object.getString("md_title"), object.getString("md_desc"), object.getString("md_date")
                    , object.getString("md_img"), object.getString("md_youtube"), object.getString("md_youtube_link"), object.getString("md_team_tags")
                    , object.getString("md_player_tags"), object.getString("md_match_tags"));
            mediaList.add(media);
        }
    }

    @Override
    void show() {
        ListView listview = (ListView) rootview.findViewById(R.id.feedListView);
        // Uses the same feedListView id as the games and news screens, since all three inflate
        // fragment_list.
        listview.setAdapter(new MediaAdapter(getActivity(), R.layout.media_listview_item, mediaList));
    }
}
