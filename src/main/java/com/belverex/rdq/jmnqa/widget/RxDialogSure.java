package com.belverex.rdq.jmnqa.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.belverex.rdq.jmnqa.R;

/**
 * Asks to confirm turning password protection off. Confirm calls the listener set with
 * setOnConfirmButtion (which dismisses the dialog itself); cancel only closes the dialog.
 */
public class RxDialogSure extends Dialog {

    private ConfirmDialogListener mConfirmDialogListener;

    public interface ConfirmDialogListener {
        void onClick();
    }

    public RxDialogSure(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_sure);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.btn_sure_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_sure_confirm).setOnClickListener(v -> {
            if (mConfirmDialogListener != null) {
                mConfirmDialogListener.onClick();
            }
        });
    }

    public void setOnConfirmButtion(ConfirmDialogListener listener) {
        mConfirmDialogListener = listener;
    }
}
