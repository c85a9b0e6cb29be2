/*
 * Builds a title-less dialog from the dialog_wait layout and puts the caller's message into its
 * text view. The window background is made transparent, so only the layout's own drawing shows.
 */
package com.belverex.rdq.jmnqa.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.belverex.rdq.jmnqa.R;

/**
 * Wait dialog: a spinner above a message. Back closes it; a touch outside does not.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        // The window may be null, so the background is only replaced when it exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView tv_wait_message = findViewById(R.id.tv_wait_message);
        tv_wait_message.setText(message);
        // Only touches outside are turned off; cancelability stays at the Dialog default.
        setCanceledOnTouchOutside(false);
    }
}
