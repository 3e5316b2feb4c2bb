/*
 * Tests GameDetailsActivity against the test feed. The game passed as "currentGame" fills the
 * header, and the actions from game-details.php fill a list whose rows show each action on its
 * team's side. One test checks that the list only changes once the result is handed back on the
 * main thread; another checks that a failed feed leaves the list empty and shows a toast.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GameDetailsActivityTest extends FeedTest {
    /**
     * Game 7: Falcons (team 1) at home beat Sharks (team 2) 2 to 1; the game is finished, and
     * gm_date carries a time part as well.
     */
    Games game = new Games();

    /**
     * The language is set directly on the application, since no MainActivity runs here to load it;
     * "english" makes the request end in "?language=en".
     */
    @Before
    public void chooseGame() {
        ((LanguageClass) RuntimeEnvironment.getApplication()).setPreferredLanguage("english");
        game.setGameById("7", "1", "Falcons", "f.png", "2", "2", "Sharks", "", "1", "2026-12-01 18:00:00", "18:00", "1", "City Stadium", "Group A");
    }

    /**
     * Builds the screen with the game as its extra and runs its feed task to the end, so the
     * assertions see the finished screen.
     */
    GameDetailsActivity startDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("currentGame", game);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        load();
        return activity;
    }

    @Test
    public void showsTheGameAndEachActionOnItsTeamsSide() {
        // The key is the request after "/mobile/", so it must match the address the screen builds
        // exactly, including game id 7 from the extra; any other address gets a 500.
        answers.put("game-details.php?language=en&game-id=7", """
                {"game-details":[
                {"act_game":"7","act_team_id":"1","act_team":"Falcons","act_player":"Omar","act_player_out":"","act_penalty":"0","act_card_type":"","act_time":"12","act_type":"goal"},
                {"act_game":"7","act_team_id":"2","act_team":"Sharks","act_player":"Yusuf","act_player_out":"","act_penalty":"0","act_card_type":"yellow","act_time":"40","act_type":"card"}]}""");
        GameDetailsActivity activity = startDetails();
        View header = activity.getWindow().getDecorView();
        // The date label drops the time part of gm_date.
        assertEquals("2026-12-01", text(header, R.id.lbl_game_date));
        assertEquals("City Stadium", text(header, R.id.lbl_game_venue));
        assertEquals("18:00", text(header, R.id.lbl_game_time));
        assertEquals("Group A", text(header, R.id.lbl_game_round));
        assertEquals("Falcons", text(header, R.id.lbl_home_team));
        assertEquals("Sharks", text(header, R.id.lbl_away_team));
        // The score joins the home and away goals as "home - away", here 2 and 1.
        assertEquals("2 - 1", text(header, R.id.lbl_score));

        ListView list = activity.findViewById(R.id.gameActionsListView);
        assertEquals(2, list.getChildCount());
        // Action 1 has team id 1, the home team, so only the home half of its row is visible;
        // action 2 has team id 2, so only the away half shows, with its own labels.
        View home = list.getChildAt(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.linear_layout_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.linear_layout_away).getVisibility());
        assertEquals("Omar", text(home, R.id.lbl_action_player));
        assertEquals("12", text(home, R.id.lbl_action_time));
        View away = list.getChildAt(1);
        assertEquals(View.GONE, away.findViewById(R.id.linear_layout_home).getVisibility());
        assertEquals(View.VISIBLE, away.findViewById(R.id.linear_layout_away).getVisibility());
        assertEquals("Yusuf", text(away, R.id.lbl_away_action_player));
        assertEquals("40", text(away, R.id.lbl_away_action_time));
    }

    @Test
    public void theListChangesOnlyWhenTheActionsAreShown() {
        answers.put("game-details.php?language=en&game-id=7", """
                {"game-details":[
                {"act_game":"7","act_team_id":"1","act_team":"Falcons","act_player":"Omar","act_player_out":"","act_penalty":"0","act_card_type":"","act_time":"12","act_type":"goal"}]}""");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("currentGame", game);
        GameDetailsActivity activity = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        // Runs only the worker part: the answer is read, but onPostExecute is still queued on the
        // main looper.
        executor.runAll();
        // Still empty, because the list is only filled when the result reaches the main thread.
        assertEquals(0, activity.adapter.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.adapter.getCount());
    }

    @Test
    public void aFailingFeedLeavesTheListEmptyAndSaysSo() {
        // No answer is put, so the test feed answers 500 and the task fails.
        GameDetailsActivity activity = startDetails();
        // The list still has an adapter after a failure, so getAdapter doesn't return null here.
        assertEquals(0, ((ListView) activity.findViewById(R.id.gameActionsListView)).getAdapter().getCount());
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }
}
