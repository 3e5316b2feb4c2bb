/*
 * Drives MainActivity through its menu against the test feed. It checks that the saved language is
 * loaded at start and shown in settings, and that the teams screen lists each group header
 * followed by its teams, or shows a toast when the feed fails. It also checks that a load ending
 * after the activity is destroyed does nothing, and that settings and sponsor logos save the
 * choices and start the expected screens and links.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Switch;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends FeedTest {

    /**
     * One tap: the down, move and up events that a finger sends.
     */
    static void touch(View view, int id) {
        // Each event goes to the found view itself, at (1, 1) with one shared time, so the view
        // sees a tap inside its own bounds.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            view.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        }
    }

    /**
     * Reads the language MainActivity stored on the application object, not the saved preference.
     */
    static String language() {
        return ((LanguageClass) RuntimeEnvironment.getApplication()).getPreferredLanguage();
    }

    @Test
    public void theStartLoadsTheSavedLanguage() {
        // With no language saved, the default is "english".
        start(null);
        assertEquals("english", language());

        // A second start in the same test picks up the newly saved "arabic".
        MainActivity activity = start("arabic");
        assertEquals("arabic", language());
        View settings = open(activity, R.id.action_settings);
        // The settings label is shown in Arabic, and the Arabic checkbox is checked to match.
        assertEquals("التنبيهات", text(settings, R.id.labelAlerts));
        assertTrue(((CheckBox) settings.findViewById(R.id.rdSettingsLanguageArabic)).isChecked());
    }

    @Test
    public void teamsShowEachGroupHeaderThenItsTeams() {
        // Each group carries its own "teams" array, which the teams screen flattens into a header
        // row followed by team rows.
        answers.put("team-group.php?language=en", """
                {"groups":[{"tg_id":"1","tg_name":"Group A","tg_order":"1","teams":[
                {"tm_id":"1","tm_name":"Falcons","tm_flag_img":"f.png","tm_tg_id":"1","tm_tg_name":"Group A","tm_ct_id":"3","tm_ct_name":"Qatar","tm_ct_flag_img":"q.png","tm_points":"4"}]},
                {"tg_id":"2","tg_name":"Group B","tg_order":"2","teams":[
                {"tm_id":"2","tm_name":"Sharks","tm_flag_img":"s.png","tm_tg_id":"2","tm_tg_name":"Group B","tm_ct_id":"4","tm_ct_name":"Oman","tm_ct_flag_img":"o.png","tm_points":"1"}]}]}""");
        MainActivity activity = start(null);
        ListView list = (ListView) open(activity, R.id.action_teams);
        // Two groups of one team each give four rows: each group's header, then its team.
        assertEquals(4, list.getChildCount());
        assertEquals("Group A", text(list.getChildAt(0), R.id.lbl_tm_group_name));
        assertEquals("Falcons", text(list.getChildAt(1), R.id.lblTeamGroupTeamName));
        assertEquals("Qatar", text(list.getChildAt(1), R.id.lblTeamGroupCountryName));
        assertEquals("4", text(list.getChildAt(1), R.id.lblTeamGroupTeamPoints));
        assertEquals("Group B", text(list.getChildAt(2), R.id.lbl_tm_group_name));
        assertEquals("Sharks", text(list.getChildAt(3), R.id.lblTeamGroupTeamName));
    }

    @Test
    public void teamsSayWhenTheFeedFails() {
        // Nothing answers team-group.php, so the test feed returns 500 and the task fails.
        MainActivity activity = start(null);
        ListView list = activity.findViewById(R.id.TeamGroupListView);
        // After the failure, the teams list keeps an adapter with no rows.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Unable to fetch data from server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadThatEndsAfterTheScreenIsGoneIsDropped() {
        // Setup starts the teams task; choosing the games screen and idling the main looper
        // commits the switch, which starts the games task. Both tasks stay held until load runs
        // them.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.action_games);
        shadowOf(Looper.getMainLooper()).idle();
        // No answers are set, so both tasks would fail and show a toast if their results reached a
        // screen.
        controller.destroy();
        load();
        // No toast means every late result was dropped in onPostExecute, because getActivity was
        // null by then.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void teamGroupAdapterShowsEachGroupName() {
        // One group with no teams is enough to check the header view without any feed.
        TeamGroup group = new TeamGroup();
        group.setTeamGroupById("1", "Group A", "1", new ArrayList<TeamGroup.Team>());
        ArrayList<TeamGroup> groups = new ArrayList<>();
        groups.add(group);
        // start(null) supplies a real activity as the adapter's context.
        TeamGroupAdapter adapter = new TeamGroupAdapter(start(null), R.layout.teamgroup_listview_header, groups);
        assertEquals("Group A", text(adapter.getView(0, null, null), R.id.lbl_tm_group_name));
    }

    @Test
    public void settingsSaveTheChoicesAndOpenThePagesAndLinks() {
        MainActivity activity = start(null);
        View settings = open(activity, R.id.action_settings);

        ((Switch) settings.findViewById(R.id.swAlerts)).setChecked(false);
        assertFalse(prefs().getBoolean("alerts", true));

        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // started by the tap just before it.
        touch(settings, R.id.lblSettingsTermsAndConditions);
        assertEquals(TermsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        touch(settings, R.id.lblSettingsPrivacyPolicy);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        touch(settings, R.id.imgWelrotro);
        // The developer logo opens its site with ACTION_VIEW; the null check after it shows that
        // the tap started nothing else.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("http://www.developer.example/"), link.getData());
        assertNull(shadowOf(activity).getNextStartedActivity());
        touch(settings, R.id.imgWsgWorld);
        assertEquals(Uri.parse("http://www.provider.example/"), shadowOf(activity).getNextStartedActivity().getData());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) settings.findViewById(R.id.rdSettingsLanguageArabic)).setChecked(true);
        // Checking Arabic saves "arabic" at once, unchecks English and restarts the app: the
        // settings finish this activity and start a new MainActivity.
        assertEquals("arabic", prefs().getString("language", null));
        assertFalse(((CheckBox) settings.findViewById(R.id.rdSettingsLanguageEnglish)).isChecked());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachSponsorLogoOpensItsSite() {
        View sponsors = open(start(null), R.id.action_sponsors);
        // Logos and sites pair up by index, so both arrays must keep the same order and length.
        int[] logos = {R.id.imgDelMonte, R.id.imgKomatsu, R.id.imgMaxxis, R.id.imgQatarGas, R.id.imgCarrefour, R.id.imgQNB, R.id.imgPowerHorse, R.id.imgEmirates, R.id.imgMasafi};
        String[] sites = {"http://www.delmontearabia.com/", "http://www.komatsu.com/", "http://www.maxxis.com/", "http://www.qatargas.com.qa/",
                "http://www.carrefouruae.com/", "http://www.qnb.com.qa/", "http://www.power-horse.com/", "http://www.emirates.com/", "http://www.masafi.com/"};
        for (int i = 0; i < logos.length; i++) {
            touch(sponsors, logos[i]);
            // Each tap must start exactly one browsable ACTION_VIEW intent for its own site; the
            // null check confirms that no second intent was started.
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.hasCategory(Intent.CATEGORY_BROWSABLE));
            assertEquals(Uri.parse(sites[i]), link.getData());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
