/*
 * Checks the media list against a two-item feed answer: rows keep the feed's order, and a row
 * shows its title, only the day of its date, and the launcher icon when it names no image.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class MediaFragmentTest extends FeedTest {

    @Test
    public void eachRowShowsItsTitleAndDay() {
        // Newest entry first, and only the second names an image, so row 0 covers the empty-image
        // case.
        answers.put("media.php?language=en", """
                {"media":[
                {"md_id":"2","md_title":"Fans at the final","md_desc":"","md_date":"2026-12-04 21:00:00","md_img":"","md_youtube":"0","md_youtube_link":"","md_team_tags":"","md_player_tags":"","md_match_tags":""},
                {"md_id":"1","md_title":"Opening night","md_desc":"","md_date":"2026-11-28 19:00:00","md_img":"m.png","md_youtube":"0","md_youtube_link":"","md_team_tags":"","md_player_tags":"","md_match_tags":""}]}""");
        ListView list = (ListView) open(start(null), R.id.action_media);
        View row = list.getChildAt(0);
        assertEquals("Fans at the final", text(row, R.id.lblMediaDescription));
        // The time after the space in md_date is dropped.
        assertEquals("2026-12-04", text(row, R.id.lblMediaDate));
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.imgMediaPhoto)).getDrawable()).getCreatedFromResId());
        assertEquals("Opening night", text(list.getChildAt(1), R.id.lblMediaDescription));
    }
}
