/*
 * Builds each banner page from an Integer drawable resource id and passes a tap on the page, with
 * its position, to the listener set through setOnclickListener.
 */
package com.belverex.rdq.jmnqa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.belverex.rdq.jmnqa.R;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 首页banner布局ViewHolder
 */

public class HomeBannerViewHolder implements BannerViewHolder<Integer> {
    private HomeBannerViewHolder.IRecyclerviewClickListener miRecyclerviewClickListener;
    private long currentTime = 0;

    //定义中间接口类
    public interface IRecyclerviewClickListener {
        void onIRecyclerviewClickListener(int position);
    }

    public void setOnclickListener(IRecyclerviewClickListener listener) {
        miRecyclerviewClickListener = listener;
    }

    @Override
    public View createView(Context context, final int position, final Integer data){
        // With a null root, the layout's root layout_ attributes are dropped, leaving sizing to
        // the banner that adds the page.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner, null);
        ImageView iv_top_home = view.findViewById(R.id.iv_top_home);
        iv_top_home.setImageResource(data.intValue());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnclickListener has to be called before any page is tapped, since the
                // listener is used here without a null check.
                miRecyclerviewClickListener.onIRecyclerviewClickListener(position);

            }
        });
        return view;
    }
}
