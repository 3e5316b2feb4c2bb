package com.welrotro.gccclubcup;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Base of the tests: the test's own feed on the port that PROJECT_URL_MOBILE names, answering each
 * request put in answers with 200 and any other with 500, and the app's feed tasks held until
 * load() runs them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTest {
    final Map<String, String> answers = new HashMap<>();
    final PausedExecutorService executor = new PausedExecutorService();
    HttpServer server;

    @Before
    public void startFeed() throws IOException {
        // Must be the host and port that PROJECT_URL_MOBILE points at.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/mobile/", exchange -> {
            // The key is the path and query after "/mobile/", exactly as the app builds it, such
            // as "games.php?language=en".
            String body = answers.get(exchange.getRequestURI().toString().substring("/mobile/".length()));
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // -1 sends no body. A 500 fails the app's 200 check, and that screen's load fails.
            exchange.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Set before any activity starts, so every background step waits in executor.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopFeed() {
        server.stop(0);
        executor.shutdownNow();
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("In2PrefFile", 0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Runs the feed tasks started so far to their end, then lets the screen show what they read.
     */
    void load() {
        // Idle first, so pending fragment commits run and their tasks are queued. runAll then does
        // the real HTTP on this thread, and idleFor delivers each onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Starts the app as its launcher does, with this language saved (none when null).
     */
    MainActivity start(String language) {
        if (language != null) {
            // commit, not apply, so MainActivity reads it in onCreate.
            prefs().edit().putString("language", language).commit();
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        load();
        return activity;
    }

    /**
     * Opens a screen from MainActivity's menu and loads its feed; returns the screen's view.
     */
    View open(MainActivity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        load();
        // The container holds only the shown screen.
        return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }
}
