/*
 * Opens the games screen from MainActivity's menu with a feed of two games and checks the second
 * row's teams, goals, date and home flag. It then taps that row and checks that
 * GameDetailsActivity starts with that game as its extra.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

public class GamesFragmentTest extends FeedTest {

    @Test
    public void theScheduleListsTheGamesAndOpensTheTappedOne() {
        // start(null) saves no language, so MainActivity's default "english" makes the request
        // "games.php?language=en".
        answers.put("games.php?language=en", """
                {"games":[
                {"gm_id":"7","gm_home_team_id":"1","gm_home_team":"Falcons","gm_home_team_flag":"f.png","gm_home_team_goals":"2","gm_away_team_id":"2","gm_away_team":"Sharks","gm_away_team_flag":"s.png","gm_away_team_goals":"1","gm_date":"2026-12-01 18:00:00","gm_time":"18:00","gm_finished":"1","gm_venue":"City Stadium","gm_game_round":"Group A"},
                {"gm_id":"8","gm_home_team_id":"3","gm_home_team":"Eagles","gm_home_team_flag":"","gm_home_team_goals":"0","gm_away_team_id":"4","gm_away_team":"Lions","gm_away_team_flag":"l.png","gm_away_team_goals":"3","gm_date":"2026-12-02 20:00:00","gm_time":"20:00","gm_finished":"0","gm_venue":"Port Arena","gm_game_round":"Group B"}]}""");
        // Starting also runs the teams screen's load, which fails with a 500 because no teams
        // answer is set; this test doesn't check it.
        MainActivity activity = start(null);
        ListView list = (ListView) open(activity, R.id.action_games);
        // Row 1 is the second game, chosen because its home flag is empty.
        View row = list.getChildAt(1);
        assertEquals("Eagles", text(row, R.id.lbl_schedule_home_team));
        assertEquals("Lions", text(row, R.id.lbl_schedule_away_team));
        assertEquals("0", text(row, R.id.lbl_schedule_home_team_goals));
        assertEquals("3", text(row, R.id.lbl_schedule_away_team_goals));
        assertEquals("2026-12-02", text(row, R.id.lbl_schedule_date));
        // With an empty gm_home_team_flag, the row shows the app's launcher icon in place of a
        // flag.
        assertEquals(R.drawable.ic_launcher, shadowOf(((ImageView) row.findViewById(R.id.imgHomeTeam)).getDrawable()).getCreatedFromResId());

        // Position 1 must reach the listener as the game whose gm_id is "8".
        shadowOf(list).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("8", ((Games) intent.getSerializableExtra("currentGame")).gm_id);
    }
}
