package com.belverex.rdq.jmnqa.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.belverex.rdq.jmnqa.R;

import per.goweii.anylayer.AnyLayer;

/**
 * The one loading layer of a screen (layout_loading): a spinner and a message. Showing it again
 * replaces the layer shown before.
 */
class LoadingLayer {
    private AnyLayer anyLayer;

    void show(Context context, String message) {
        hide();
        anyLayer = AnyLayer.with(context)
                .contentView(R.layout.layout_loading)
                .backgroundColorInt(Color.parseColor("#66000000"))
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.CENTER)
                .bindData(layer -> {
                    TextView tv_loading_msg = layer.getView(R.id.tv_loading_msg);
                    tv_loading_msg.setText(message);
                });
        anyLayer.show();
    }

    void hide() {
        if (anyLayer != null && anyLayer.isShow()) {
            anyLayer.dismiss();
        }
        anyLayer = null;
    }
}
