package com.belverex.rdq.jmnqa;

/**
 * Written by hand: there is no Gradle build to generate it.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.belverex.rdq.jmnqa";
    public static final String VERSION_NAME = "1.0";
    /**
     * Version of the shared library the app relies on, shown after the app version on the about
     * screens.
     */
    public static final String relyVersion = "1.0";
}
