/*
 * Shows each CardItem as one pager page holding its day text, with a background chosen by cycle
 * number: 0 period, 1 ovulation, 2 normal. Any other cycle number keeps the layout's own
 * background. Pages are keyed by their root view and removed from the container when destroyed.
 */
package com.belverex.rdq.jmnqa.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.util.CommonUtil;

import java.util.ArrayList;

/**
 * 首页日历ViewPager适配器
 */

public class HomeVpDateAdapter extends PagerAdapter {
    private Activity context;
    private ArrayList<CardItem> list;
    private LayoutInflater inflater = null;
    public HomeVpDateAdapter(Activity context, ArrayList<CardItem> list){
        this.context = context;
        this.list = list;
        // One inflater built from the activity is reused for every page.
        inflater =LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent and then added to the container below, so the layout's root
        // layout_ attributes are not applied.
        View view = inflater.inflate(R.layout.item_home_date, null);
        final CardItem item = list.get(position);
        final TextView tv_date = view.findViewById(R.id.tv_item_date);
        tv_date.setText(CommonUtil.transDay(item.getDate()));
        if (item.getCycleNum() == 0) {
            tv_date.setBackgroundResource(R.drawable.bg_date_period);
        } else if (item.getCycleNum() == 1) {
            tv_date.setBackgroundResource(R.drawable.bg_date_ovulation);
        } else if (item.getCycleNum() == 2) {
            tv_date.setBackgroundResource(R.drawable.bg_date_normal);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public float getPageWidth(int position) {
        // A width factor of 1 makes each page fill the pager's full width.
        return 1f;
    }

    private void bind(CardItem item, View view) {
    }

}
