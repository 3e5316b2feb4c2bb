package com.welrotro.gccclubcup;

import android.app.Application;

/**
 * Application subclass that keeps the chosen language for all screens.
 */
public class LanguageClass extends Application {

    /**
     * Stays null until set, and callers compare it with equals, so it must be set before any
     * screen uses it.
     */
    private String mPreferredLanguage;

    /**
    * Returns preferred application language.
    * @return Current application language.
    */
    public String getPreferredLanguage() {
        return mPreferredLanguage;
    }

    /**
    * Sets preferred application language.
    * @param language User's preferred language to sets current application language.
    */
    public void setPreferredLanguage(String language) {
        mPreferredLanguage = language;
    }
}
