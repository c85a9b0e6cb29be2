/*
 * Builds each banner page as a new centred, dark-grey TextView that shows the page's string, at
 * size 14.
 */
package com.belverex.rdq.jmnqa.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ms.banner.holder.BannerViewHolder;

/**
 * Banner page of the "more apps" banner: shows its string.
 */
public class MoreAppViewHolder implements BannerViewHolder<String> {

    @Override
    public View createView(Context context, int position, String data) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        // TextView.setTextSize(float) takes scaled pixels, so the text follows the user's font
        // scale.
        textView.setTextSize(14);
        textView.setText(data);
        return textView;
    }
}
