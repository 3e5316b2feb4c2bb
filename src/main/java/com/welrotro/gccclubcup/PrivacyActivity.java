package com.welrotro.gccclubcup;

/**
 * Shows the privacy page of the feed, the way TermsActivity shows the terms.
 */
public class PrivacyActivity extends TermsActivity {

    /**
     * Only the page name differs; this asks for "&page=privacy".
     */
    @Override
    String pageName() {
        return "privacy";
    }
}
