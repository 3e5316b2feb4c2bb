/*
 * Asks static-page.php for one page, named by pageName, in the saved language. On the worker
 * thread it reads the page's title, HTML text and optional image into staticPage; on the main
 * thread it then fills the screen's views. A subclass only changes pageName, as PrivacyActivity
 * does with "privacy".
 */
package com.welrotro.gccclubcup;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the terms page of the feed; PrivacyActivity shows the privacy page the same way.
 */
public class TermsActivity extends Activity {
    /**
     * Written by read on the worker thread, then read by onPostExecute on the main thread after
     * it.
     */
    StaticPage staticPage = new StaticPage();

    /**
     * The page that this screen asks the feed for.
     */
    String pageName() {
        return "terms";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_page);
        // feedUrl already ends in "?language=..", so the page is added with "&"; in English this
        // asks for "static-page.php?language=en&page=terms".
        new JSONAsyncTask().execute(FeedFragment.feedUrl(this, "static-page.php") + "&page=" + pageName());
    }

    class JSONAsyncTask extends FeedFragment.FeedTask {

        @Override
        void read(JSONObject jsono) throws JSONException {
            JSONObject object = jsono.getJSONObject("static-page");
            staticPage.setStaticPageById(object.getString("stp_id"), object.getString("stp_title"), object.getString("stp_desc"), object.getString("stp_img"));
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // On failure the views keep their layout text and no image loads; unlike FeedFragment,
            // nothing from a partial read is shown.
            if (!result) {
                Toast.makeText(getApplicationContext(), "Unable to fetch data from server", Toast.LENGTH_LONG).show();
                return;
            }
            ((TextView) findViewById(R.id.lblPageTitle)).setText(staticPage.stp_title);
            ((TextView) findViewById(R.id.lblPageDescription)).setText(Html.fromHtml(staticPage.stp_desc));
            // Only a non-empty stp_img is loaded; otherwise the image view keeps what the layout
            // gives it.
            if (!"".equals(staticPage.stp_img)) {
                // The image name is appended to the PROJECT_UPLOAD_MED_URL resource to form the
                // address that Glide loads into the page's image view.
                String hturl = getResources().getString(R.string.PROJECT_UPLOAD_MED_URL) + staticPage.stp_img;
                Glide.with(TermsActivity.this).load(hturl).into((ImageView) findViewById(R.id.imgPageImage));
            }
        }
    }
}
