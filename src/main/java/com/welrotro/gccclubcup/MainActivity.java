/*
 * The app's entry screen. onCreate stores the saved language on the LanguageClass application
 * object before any fragment is made, so that feedUrl picks the right language, and then puts
 * TeamsFragment in the container. Each menu item replaces the container's fragment with a new
 * instance, which loads its feed again.
 */
package com.welrotro.gccclubcup;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher: loads the saved language before any screen is made, then shows one screen at a
 * time, chosen from the options menu, the teams first. SettingsFragment restarts it when the
 * language changes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageClass lang = (LanguageClass) getApplicationContext();
        // This must run before the first fragment is created, because feedUrl reads this value;
        // with nothing saved the language is "english", which feedUrl turns into "en".
        lang.setPreferredLanguage(getSharedPreferences("In2PrefFile", MODE_PRIVATE).getString("language", "english"));
        setContentView(R.layout.activity_main);
        // After a restore, the fragment manager brings back the screen that was shown, so the
        // teams are only added on a fresh start and don't replace it.
        if (savedInstanceState == null) {
            showFragment(new TeamsFragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_teams) {
            showFragment(new TeamsFragment());
        } else if (id == R.id.action_games) {
            showFragment(new GamesFragment());
        } else if (id == R.id.action_live) {
            showFragment(new LiveGamesFragment());
        } else if (id == R.id.action_news) {
            showFragment(new NewsFragment());
        } else if (id == R.id.action_media) {
            showFragment(new MediaFragment());
        } else if (id == R.id.action_sponsors) {
            showFragment(new SponsorsFragment());
        } else if (id == R.id.action_settings) {
            showFragment(new SettingsFragment());
        } else {
            // Any other item is left to the default handling, whose answer is returned.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    void showFragment(Fragment fragment) {
        // replace removes whatever fragment is in R.id.container, so only one screen shows at a
        // time; commit runs the change later on the main thread, not before this returns.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
