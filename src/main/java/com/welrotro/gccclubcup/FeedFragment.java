package com.welrotro.gccclubcup;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A screen that loads one request of the feed in the chosen language, the way TeamsFragment loads
 * the teams: a progress dialog while it loads, then what was read, and a toast when it fails.
 */
public abstract class FeedFragment extends Fragment {

    /**
     * Set in onCreateView; show reads it later on the main thread.
     */
    View rootview;
    final int layoutId;
    final String request;

    /**
     * @param layoutId The layout of this screen.
     * @param request The request under PROJECT_URL_MOBILE, such as "games.php".
     */
    FeedFragment(int layoutId, String request) {
        this.layoutId = layoutId;
        this.request = request;
    }

    /**
     * Reads the feed's answer, on the worker thread.
     */
    abstract void read(JSONObject jsono) throws JSONException;

    /**
     * Shows what was read, on the main thread, also after a failure.
     */
    abstract void show();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(layoutId, container, false);
        return rootview;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each time this runs it starts a fresh load; getActivity() is non-null while the fragment
        // is attached.
        new JSONAsyncTask().execute(feedUrl(getActivity(), request));
    }

    /**
     * The address of a request of the feed; any preference other than "arabic" asks for English.
     */
    static String feedUrl(Context context, String request) {
        LanguageClass lang = (LanguageClass) context.getApplicationContext();
        // Only the exact value "arabic" gives "ar". For example, request "games.php" with "arabic"
        // gives PROJECT_URL_MOBILE + "games.php?language=ar".
        String language = lang.getPreferredLanguage().equals("arabic") ? "ar" : "en";
        // The query is started with "?", so a request must not carry its own; callers add more
        // parameters with "&".
        return context.getResources().getString(R.string.PROJECT_URL_MOBILE) + request + "?language=" + language;
    }

    /**
     * Gets one request of the feed on the worker thread and hands its answer to read; false when
     * the server answers with any status other than 200 or the answer can't be read.
     */
    abstract static class FeedTask extends AsyncTask<String, Void, Boolean> {

        abstract void read(JSONObject jsono) throws JSONException;

        @Override
        protected Boolean doInBackground(String... urls) {
            try {
                // Only the first address is fetched.
                HttpGet httpget = new HttpGet(urls[0]);
                HttpClient httpclient = new DefaultHttpClient();
                HttpResponse response = httpclient.execute(httpget);
                // Any other status returns false without reading the body.
                if (response.getStatusLine().getStatusCode() == 200) {
                    // read runs here on the worker thread, so it must not touch views. A
                    // JSONException partway through an array keeps the items added so far, and the
                    // task still returns false.
                    read(new JSONObject(EntityUtils.toString(response.getEntity())));
                    return true;
                }
            } catch (ParseException | IOException | JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    class JSONAsyncTask extends FeedTask {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Loading, please wait");
            dialog.setTitle("Connecting server");
            dialog.show();
            // Back can't dismiss it, so it stays until onPostExecute cancels it.
            dialog.setCancelable(false);
        }

        @Override
        void read(JSONObject jsono) throws JSONException {
            FeedFragment.this.read(jsono);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The screen is gone (rotated or left), and its window with the dialog.
            if (getActivity() == null) {
                return;
            }
            dialog.cancel();
            // show runs on failure too, so every screen still gets its adapter, over an empty
            // list.
            show();
            if (!result) {
                Toast.makeText(getActivity(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
            }
        }
    }
}
