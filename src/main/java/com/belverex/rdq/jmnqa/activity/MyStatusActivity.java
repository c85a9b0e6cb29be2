/*
 * Reads the three values from PreferenceUtil into the status rows and lets each row open a dialog
 * holding a fresh WheelPicker, filled by the same LastPeriodActivity helpers so the ranges match
 * first-run setup. OK in a dialog goes to one of two store overloads, which write only when the
 * value differs, then refresh the rows and set the result. Cancel or an unchanged pick leaves both
 * the stored value and the result as they were.
 */
package com.belverex.rdq.jmnqa.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.WheelPicker;

import java.util.Arrays;

/**
 * Shows the stored last period start, cycle length and period length, and changes each of them
 * on a wheel. Any change is stored at once and answered with result 101, on which HomeActivity
 * rebuilds both tabs.
 */
public class MyStatusActivity extends BaseActivity {

    @BindView(R.id.iv_status_back)
    ImageView iv_status_back;
    @BindView(R.id.tv_my_status_last)
    TextView tv_my_status_last;
    @BindView(R.id.tv_my_status_cycle)
    TextView tv_my_status_cycle;
    @BindView(R.id.tv_my_status_period)
    TextView tv_my_status_period;
    @BindView(R.id.native_container)
    FrameLayout container;
    @BindView(R.id.cl_native)
    ConstraintLayout cl_native;
    @BindView(R.id.iv_close_ad)
    ImageView iv_close_ad;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_status;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showStatus();
    }

    private void showStatus() {
        // The date is converted for display by CommonUtil; the two lengths read 0 days when their
        // keys are absent.
        tv_my_status_last.setText(CommonUtil.transTodayToEnglish(PreferenceUtil.getString("lastDate", null)));
        tv_my_status_cycle.setText(getString(R.string.screens_days, PreferenceUtil.getInt("cycleLength", 0)));
        tv_my_status_period.setText(getString(R.string.screens_days, PreferenceUtil.getInt("periodLength", 0)));
    }

    @OnClick({R.id.iv_status_back, R.id.iv_close_ad, R.id.rl_last, R.id.rl_cycle, R.id.rl_period})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_status_back:
                finish();
                break;
            case R.id.iv_close_ad:
                // Hides the native ad block for this visit only; nothing is stored.
                cl_native.setVisibility(View.GONE);
                break;
            case R.id.rl_last:
                changeLastDate();
                break;
            case R.id.rl_cycle:
                changeLength("cycleLength", R.string.my_status_cycle, LastPeriodActivity.MIN_CYCLE, LastPeriodActivity.MAX_CYCLE);
                break;
            case R.id.rl_period:
                changeLength("periodLength", R.string.my_status_period, LastPeriodActivity.MIN_PERIOD, LastPeriodActivity.MAX_PERIOD);
                break;
        }
    }

    private void changeLastDate() {
        String[] dates = LastPeriodActivity.pastDates();
        // A stored date outside the offered days starts the wheel on today.
        int index = Arrays.asList(dates).indexOf(CommonUtil.compleDate(PreferenceUtil.getString("lastDate", "")));
        WheelPicker picker = new WheelPicker(this);
        // With 90 entries an unmatched date selects index 89, today.
        LastPeriodActivity.showDates(picker, dates, index < 0 ? dates.length - 1 : index);
        new AlertDialog.Builder(this)
                .setTitle(R.string.my_status_last)
                .setView(picker)
                .setNegativeButton(R.string.screens_cancel, null)
                .setPositiveButton(R.string.screens_ok, (dialog, which) -> store("lastDate", dates[picker.getValue()]))
                .show();
    }

    private void changeLength(String key, int title, int min, int max) {
        WheelPicker picker = new WheelPicker(this);
        // A missing key starts the wheel at min; showDays clamps any stored value into min..max,
        // e.g. a stored cycle of 50 shows 45.
        LastPeriodActivity.showDays(this, picker, min, max, PreferenceUtil.getInt(key, min));
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton(R.string.screens_cancel, null)
                .setPositiveButton(R.string.screens_ok, (dialog, which) -> store(key, picker.getValue()))
                .show();
    }

    private void store(String key, String value) {
        // Equal values return early, so re-picking the current date does not mark the result as
        // changed.
        if (value.equals(PreferenceUtil.getString(key, ""))) return;
        PreferenceUtil.put(key, value);
        changed();
    }

    private void store(String key, int value) {
        // Compared against the default 0, so with the key absent any picked value, which is at
        // least 1, counts as a change.
        if (value == PreferenceUtil.getInt(key, 0)) return;
        PreferenceUtil.put(key, value);
        changed();
    }

    private void changed() {
        showStatus();
        // Setting 101 again on later changes keeps the same result for the caller.
        setResult(101);
    }
}
