/*
 * Loads the "news" array into News objects on the worker thread, lists them on the main thread and
 * opens NewsDetailsActivity for the tapped item, passing it as an extra. newsList is the single
 * store that read fills and that both the adapter and the click listener use.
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
 * The news list; tapping an item opens NewsDetailsActivity with it under "currentNews".
 */
public class NewsFragment extends FeedFragment {

    ArrayList<News> newsList = new ArrayList<>();

    public NewsFragment() {
        super(R.layout.fragment_list, "news.php");
    }

    @Override
    void read(JSONObject jsono) throws JSONException {
        // Each entry must carry all eight fields; if one is missing the feed fails, and the items
        // read before it stay in newsList for show.
        JSONArray jarray = jsono.getJSONArray("news");
        for (int i = 0; i < jarray.length(); i++) {
            JSONObject object = jarray.getJSONObject(i);
            News news = new News();
            news.setNewsById(object.getString("nw_id"), object.getString("nw_title"), object.getString("nw_desc_small"), object.getString("nw_desc_full")
                    , object.getString("nw_date"), object.getString("nw_img"), object.getString("nw_youtube"), object.getString("nw_youtube_link"));
            newsList.add(news);
        }
    }

    @Override
    void show() {
        ListView listview = (ListView) rootview.findViewById(R.id.feedListView);
        listview.setAdapter(new NewsAdapter(getActivity(), R.layout.news_listview_item, newsList));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The tapped row's position picks the item from newsList, so the adapter's rows
                // must follow newsList order.
                intent.putExtra("currentNews", newsList.get(position));
                startActivity(intent);
            }
        });
    }
}
