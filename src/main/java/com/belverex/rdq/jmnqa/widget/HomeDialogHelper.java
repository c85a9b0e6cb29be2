package com.belverex.rdq.jmnqa.widget;

import android.app.Activity;

/**
 * Creates the wait dialog used by the home tabs.
 */
public class HomeDialogHelper {

    public static HomeWaitDialog getWaitDialog(Activity activity, String message) {
        return new HomeWaitDialog(activity, message);
    }
}
