/*
 * Checks the news list and its detail screen: rows show the titles in feed order, and tapping one
 * starts NewsDetailsActivity, which shows that item's title and its full description rendered from
 * HTML.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewsFragmentTest extends FeedTest {

    @Test
    public void theListShowsTheTitlesAndOpensTheTappedItem() {
        // The second item carries the HTML description, so tapping row 1 is what reaches the
        // markup case.
        answers.put("news.php?language=en", """
                {"news":[
                {"nw_id":"2","nw_title":"Draw in Group B","nw_desc_small":"","nw_desc_full":"Even.","nw_date":"2026-12-03 10:00:00","nw_img":"","nw_youtube":"0","nw_youtube_link":""},
                {"nw_id":"1","nw_title":"Falcons win","nw_desc_small":"A win.","nw_desc_full":"<p>A <b>big</b> win.</p>","nw_date":"2026-12-02 10:00:00","nw_img":"n.png","nw_youtube":"0","nw_youtube_link":""}]}""");
        MainActivity activity = start(null);
        ListView list = (ListView) open(activity, R.id.action_news);
        assertEquals("Draw in Group B", text(list.getChildAt(0), R.id.lblNewsTitle));
        assertEquals("Falcons win", text(list.getChildAt(1), R.id.lblNewsTitle));

        shadowOf(list).performItemClick(1);
        // The intent the tap started is replayed into a fresh NewsDetailsActivity, since
        // Robolectric does not launch started activities itself.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("Falcons win", text(details.getWindow().getDecorView(), R.id.lblNewsTitle));
        Spanned description = (Spanned) ((TextView) details.findViewById(R.id.lblNewsDescription)).getText();
        assertEquals("A big win.", description.toString().trim());
        // The b tag becomes the one StyleSpan, and trim ignores line breaks the paragraph adds.
        assertEquals(1, description.getSpans(0, description.length(), StyleSpan.class).length);
    }
}
