package com.belverex.rdq.jmnqa.widget;

import android.content.Context;

/**
 * Wait dialog of the home tabs; the same dialog as WaitDialog.
 */
public class HomeWaitDialog extends WaitDialog {

    public HomeWaitDialog(Context context, String message) {
        super(context, message);
    }
}
