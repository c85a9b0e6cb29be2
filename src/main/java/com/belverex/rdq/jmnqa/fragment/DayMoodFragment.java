/*
 * Builds a daily card that shows today's date, the day-of-month numbers for yesterday and
 * tomorrow, a quote picked at random from five built-in English/Chinese pairs, and a row of
 * navigation icons. finishCreateView fills the dates first and the quote second. The random number
 * is kept in a field so the copy button copies the same quote that is on screen. Each of the four
 * bottom icons stores its own value under clickCheckPos before it opens CheckTimeActivity.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.activity.CheckTimeActivity;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.bean.HomePhotoBean;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class DayMoodFragment extends BaseFragment {

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_now_day)
    TextView tv_now_day;
    @BindView(R.id.tv_last_day)
    TextView tv_last_day;
    @BindView(R.id.tv_next_day)
    TextView tv_next_day;
    @BindView(R.id.tv_text_en)
    TextView tv_text_en;
    @BindView(R.id.tv_text_zh)
    TextView tv_text_zh;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_mood;
    }

    /**
     * Drawn from 0 to 999 in initText. The quote index is random % bannerData.size(). For example,
     * 737 % 5 = 2 selects the third pair.
     */
    private int random;
    /**
     * Filled only through setBannerData. It must be non-empty before any get call, or the modulo
     * divides by zero.
     */
    private ArrayList<HomePhotoBean> bannerData = new ArrayList<>();

    @Override
    public void finishCreateView(Bundle state) {
        setDate();
        initText();
    }

    private void setDate() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = 1 + calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        tv_date.setText(CommonUtil.getDate(year, month, day));
        tv_now_day.setText(String.valueOf(day));

        // Calendar.add rolls across month ends. On 1 March this shows the last day of February,
        // and the +2 below gives 2.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        int lastDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv_last_day.setText(String.valueOf(lastDay));

        // The step is +2 because the calendar already sits one day back; the net result is today
        // plus one.
        calendar.add(Calendar.DAY_OF_MONTH, +2);
        int nextDay = calendar.get(Calendar.DAY_OF_MONTH);
        tv_next_day.setText(String.valueOf(nextDay));
    }

    private void initText() {
        setBannerData("Nothing is impossible", "没有什么不可能！");
        setBannerData("All things come to those who wait", "苍天不负有心人。");
        setBannerData("When love is not madness，it is not love", "如果爱不疯狂就不是爱了。");
        setBannerData("Nothing for nothing", "不费力气，一无所得。");
        setBannerData("Let bygones be bygones", "过去的就让它过去吧。");
        // The same stored value is reused by the copy case, so the English line, the Chinese line
        // and the copied text always come from one pair.
        random = new Random().nextInt(1000);
        tv_text_en.setText(bannerData.get(random % bannerData.size()).getEnText());
        tv_text_zh.setText(bannerData.get(random % bannerData.size()).getZhText());
    }

    private void setBannerData(String enStr, String zhStr) {
        HomePhotoBean data = new HomePhotoBean();
        data.setEnText(enStr);
        data.setZhText(zhStr);
        // allText joins both languages with a newline; only the copy action uses it.
        data.setAllText(enStr + "\n" + zhStr);
        bannerData.add(data);
    }

    @OnClick({R.id.iv_bottom_1, R.id.iv_bottom_2, R.id.iv_bottom_3, R.id.iv_bottom_4, R.id.tv_copy})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are ignored before any preference is written or an activity is
        // started.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_bottom_1:
                // The stored values do not follow icon order: icon 1 stores 2, icon 2 stores 1,
                // icon 3 stores 0 and icon 4 stores 3.
                PreferenceUtil.put("clickCheckPos", 2);
                startActivity(new Intent(requireContext(), CheckTimeActivity.class));
                break;
            case R.id.iv_bottom_2:
                PreferenceUtil.put("clickCheckPos", 1);
                startActivity(new Intent(requireContext(), CheckTimeActivity.class));
                break;
            case R.id.iv_bottom_3:
                PreferenceUtil.put("clickCheckPos", 0);
                startActivity(new Intent(requireContext(), CheckTimeActivity.class));
                break;
            case R.id.iv_bottom_4:
                PreferenceUtil.put("clickCheckPos", 3);
                startActivity(new Intent(requireContext(), CheckTimeActivity.class));
                break;
            case R.id.tv_copy:
                // Uses the same random % size index as initText, so the copied text matches the
                // quote on screen.
                copy(bannerData.get(random % bannerData.size()).getAllText());
                break;
        }
    }

    private void copy(String str) {
        ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(str);
        Toast.makeText(requireContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

}
