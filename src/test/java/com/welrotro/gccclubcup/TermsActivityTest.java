/*
 * Checks that the terms and privacy screens each request their own static page in the preferred
 * language and show its title and HTML description as plain text.
 */
package com.welrotro.gccclubcup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TermsActivityTest extends FeedTest {

    String page(Class<? extends Activity> screen, int id) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        load();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachScreenShowsThePageItAskedFor() {
        ((LanguageClass) RuntimeEnvironment.getApplication()).setPreferredLanguage("arabic");
        answers.put("static-page.php?language=ar&page=terms",
                "{\"static-page\":{\"stp_id\":\"1\",\"stp_title\":\"Terms\",\"stp_desc\":\"<p>Play <b>fair</b>.</p>\",\"stp_img\":\"\"}}");
        answers.put("static-page.php?language=ar&page=privacy",
                "{\"static-page\":{\"stp_id\":\"2\",\"stp_title\":\"Privacy\",\"stp_desc\":\"None kept.\",\"stp_img\":\"p.png\"}}");
        assertEquals("Terms", page(TermsActivity.class, R.id.lblPageTitle));
        // The tags are dropped, and trim ignores the paragraph's line breaks.
        assertEquals("Play fair.", page(TermsActivity.class, R.id.lblPageDescription).trim());
        // Privacy has its own title, so this fails if PrivacyActivity asked for the terms page.
        assertEquals("Privacy", page(PrivacyActivity.class, R.id.lblPageTitle));
    }
}
