package com.belverex.rdq.jmnqa.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.belverex.rdq.jmnqa.R;

/**
 * Tells that the chosen day can't be a period start or end. The close button dismisses it.
 */
public class RxDialogDataError extends Dialog {

    public RxDialogDataError(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_data_error);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.btn_data_error_close).setOnClickListener(v -> dismiss());
    }
}
