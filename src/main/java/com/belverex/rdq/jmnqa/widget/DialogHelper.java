package com.belverex.rdq.jmnqa.widget;

import android.app.Activity;

/**
 * Creates the wait dialog used by activities.
 */
public class DialogHelper {

    public static WaitDialog getWaitDialog(Activity activity, String message) {
        return new WaitDialog(activity, message);
    }
}
