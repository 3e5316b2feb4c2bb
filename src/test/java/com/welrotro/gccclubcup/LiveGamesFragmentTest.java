/*
 * Checks the live-games screen: one page per game in a LiveGamesView, the score in the language's
 * reading order, and a fling that moves exactly one page and stops at the last one. The same feed
 * answers both languages, so only the display differs.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;

public class LiveGamesFragmentTest extends FeedTest {

    @Before
    public void liveGames() {
        // Two games give the pager exactly one page to move to; the second game's flags are empty.
        String games = """
                {"live-games":[
                {"gm_id":"9","gm_home_team_id":"1","gm_home_team_name":"Falcons","gm_home_team_flag":"f.png","gm_home_team_goals":"2","gm_away_team_id":"2","gm_away_team_name":"Sharks","gm_away_team_flag":"","gm_away_team_goals":"1"},
                {"gm_id":"10","gm_home_team_id":"3","gm_home_team_name":"Eagles","gm_home_team_flag":"","gm_home_team_goals":"0","gm_away_team_id":"4","gm_away_team_name":"Lions","gm_away_team_flag":"","gm_away_team_goals":"0"}]}""";
        // Both language addresses are answered, since the tests start the app in English and in
        // Arabic.
        answers.put("live-games.php?language=en", games);
        answers.put("live-games.php?language=ar", games);
    }

    /**
     * Starts MainActivity with the given language, opens the live screen and returns the pager,
     * which is the first child that show added to the root.
     */
    LiveGamesView pager(String language) {
        return (LiveGamesView) ((ViewGroup) open(start(language), R.id.action_live)).getChildAt(0);
    }

    /**
     * The pager's first child holds the pages, so index i is the page of game i.
     */
    static ViewGroup page(LiveGamesView pager, int index) {
        return (ViewGroup) ((ViewGroup) pager.getChildAt(0)).getChildAt(index);
    }

    @Test
    public void onePageAGameWithTheScoreInReadingOrder() {
        // null saves no language, which leaves the default English.
        LiveGamesView pager = pager(null);
        assertEquals(2, ((ViewGroup) pager.getChildAt(0)).getChildCount());
        assertEquals("Falcons", text(page(pager, 0), R.id.liveGameHomeTeam));
        assertEquals("Sharks", text(page(pager, 0), R.id.liveGameAwayTeam));
        assertEquals("2 - 1", text(page(pager, 0), R.id.liveGameScore));
        assertEquals("Lions", text(page(pager, 1), R.id.liveGameAwayTeam));

        // In Arabic the score reads the other way round: home 2 and away 1 show as "1 - 2".
        assertEquals("1 - 2", text(page(pager("arabic"), 0), R.id.liveGameScore));
    }

    /**
     * A quick swipe of 150 pixels in four touch events, leftward when step is negative.
     */
    static void fling(LiveGamesView pager, int step) {
        // All events share one down time and are 10 ms apart; x runs from 175 - 1.5 * step to 175
        // + 1.5 * step, so with step -50 the finger goes from 250 to 100.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, action, 175 + step * (i - 1.5f), 50, 0));
        }
        // The host draws no frames, so the smooth scroll is stepped as frames would step it.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll moves the scroll position by the time that has passed; 20 frames of 50
            // ms give the scroll one second to finish.
            pager.computeScroll();
        }
    }

    @Test
    public void aFlingMovesOnePageAndNeverPastTheLast() {
        LiveGamesView pager = pager(null);
        // A page is the pager's full width, so after one leftward fling scrollX equals that width.
        int width = pager.getMeasuredWidth();
        fling(pager, -50);
        assertEquals(width, pager.getScrollX());
        // A second leftward fling on the last page leaves scrollX at one width, never past it.
        fling(pager, -50);
        assertEquals(width, pager.getScrollX());
        // A rightward fling goes back to the first page, at 0.
        fling(pager, 50);
        assertEquals(0, pager.getScrollX());
    }
}
