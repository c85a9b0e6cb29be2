/*
 * Shows today's date with its weekday text and a two-page image banner. finishCreateView fills the
 * date first and then builds the banner. Tapping the first page opens LastPeriodActivity while the
 * stored cycle settings are incomplete, and HomeActivity once they are complete. Tapping any other
 * page opens ReadTipsActivity.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.LastPeriodActivity;
import com.belverex.rdq.jmnqa.activity.ReadTipsActivity;
import com.belverex.rdq.jmnqa.adapter.HomeBannerViewHolder;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.AlphaScaleTransformer;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeRecordFragment extends BaseFragment {
    @BindView(R.id.tv_date_xq)
    TextView tv_date_xq;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.banner_home)
    Banner banner_home;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_record;
    }

    /**
     * Holds drawable resource ids. The banner position of each id is its index in this list.
     */
    private ArrayList<Integer> banners = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        initDate();
        initBanner();
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = 1 + calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        String date = CommonUtil.getDate(year, month, day);
        // The weekday label is derived from the same formatted date string that the second label
        // shows.
        tv_date_xq.setText(CommonUtil.getXQ(date));
        tv_date.setText(date);
    }

    private void initBanner() {
        // Order matters here. Position 0 in the click listener is icon_home_record_1, and every
        // other position opens ReadTipsActivity. A new view starts from an empty list.
        banners.clear();
        banners.add(R.mipmap.icon_home_record_1);
        banners.add(R.mipmap.icon_home_record_2);
        HomeBannerViewHolder holder = new HomeBannerViewHolder();
        holder.setOnclickListener(new HomeBannerViewHolder.IRecyclerviewClickListener() {
            @Override
            public void onIRecyclerviewClickListener(int position) {
                // A rapid repeat tap on the banner is dropped before any activity starts.
                if (isFastClick()) return;
                switch (position) {
                    case 0:
                        if (isFirst()) {
                            startActivity(new Intent(requireContext(), LastPeriodActivity.class));
                        } else {
                            startActivity(new Intent(requireContext(), HomeActivity.class));
                        }
                        break;
                    default:
                        startActivity(new Intent(requireContext(), ReadTipsActivity.class));
                        break;
                }
            }
        });
        // An offscreen page limit of 2 keeps both banner pages created while the user swipes.
        banner_home.setPages(banners, holder)
                .setOffscreenPageLimit(2)
                .setBannerStyle(0)
                .setBannerAnimation(AlphaScaleTransformer.class)
                .start();
    }

    /**
     * Returns true when any of the three stored values is missing. An empty lastDate counts as
     * missing, and so does a cycle or period length of 0. For example, a stored date with
     * cycleLength 28 and periodLength 0 still returns true, so the first page opens
     * LastPeriodActivity.
     */
    private boolean isFirst() {
        String lastDate = PreferenceUtil.getString("lastDate", "");
        int cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        int periodLength = PreferenceUtil.getInt("periodLength", 0);
        return lastDate.equals("") || cycleLength == 0 || periodLength == 0;
    }
}
