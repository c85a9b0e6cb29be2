package com.belverex.rdq.jmnqa.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.litepal.LitePal;

/**
 * The application: it starts the database and the utility library, since library manifests are
 * not merged here, and holds the state shared by every screen.
 */
public class App extends Application {
    private static App instance;

    /**
     * True when a newer version than this one is published. There is no update source here.
     */
    public static boolean isOldUpdate = false;

    /**
     * True until the unlock dialog has been offered once in this process.
     */
    public boolean isFirst = true;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        Utils.init(this);
    }
}
