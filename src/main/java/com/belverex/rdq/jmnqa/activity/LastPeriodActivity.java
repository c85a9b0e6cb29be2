package com.belverex.rdq.jmnqa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.WheelPicker;

import java.util.Calendar;

/**
 * First-run setup in three steps on one wheel: the start of the last period (today or earlier),
 * the cycle length and the period length. The last step stores all three and opens HomeActivity.
 */
public class LastPeriodActivity extends BaseActivity {

    /**
     * The wheel offers this many days, today and the ones before it.
     */
    static final int DATE_COUNT = 90;
    /**
     * The lengths the calendar allows: a new period starts 18 or more days after the last one,
     * and a period ends 1 to 15 days after its start.
     */
    static final int MIN_CYCLE = 18;
    static final int MAX_CYCLE = 45;
    static final int MIN_PERIOD = 1;
    static final int MAX_PERIOD = 15;

    private static final int STEP_DATE = 0;
    private static final int STEP_CYCLE = 1;
    private static final int STEP_PERIOD = 2;

    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.wheelpicker)
    WheelPicker wheelpicker;

    private TextView tv_last_period_title;

    private int step = STEP_DATE;
    /**
     * Oldest first, so today is the last entry.
     */
    private String[] dates;
    private int dateIndex;
    private int cycleLength = 28;
    private int periodLength = 5;

    @Override
    protected int getLayout() {
        return R.layout.activity_last_period;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_last_period_title = findViewById(R.id.tv_last_period_title);
        dates = pastDates();
        dateIndex = dates.length - 1;
        showStep();
    }

    /**
     * Padded dates from DATE_COUNT - 1 days ago up to today.
     */
    static String[] pastDates() {
        String[] dates = new String[DATE_COUNT];
        Calendar calendar = Calendar.getInstance();
        for (int i = DATE_COUNT - 1; i >= 0; i--) {
            dates[i] = CommonUtil.getDateToString(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        return dates;
    }

    /**
     * Fills the wheel with values min..max shown as day counts and selects value.
     */
    static void showDays(Context context, WheelPicker picker, int min, int max, int value) {
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = context.getString(R.string.screens_days, min + i);
        }
        // The old labels must go first, or a shorter range would not fit them.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(min, Math.min(max, value)));
        fixWheel(picker);
    }

    /**
     * Fills the wheel with the dates of pastDates(), shown as text, and selects index.
     */
    static void showDates(WheelPicker picker, String[] dates, int index) {
        String[] labels = new String[dates.length];
        for (int i = 0; i < dates.length; i++) {
            labels[i] = CommonUtil.transTodayToEnglish(dates[i]);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(dates.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(index);
        fixWheel(picker);
    }

    /**
     * The wheel stops at both ends and is turned, not typed into.
     */
    private static void fixWheel(WheelPicker picker) {
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private void showStep() {
        switch (step) {
            case STEP_DATE:
                tv_last_period_title.setText(R.string.last_period_step_date);
                showDates(wheelpicker, dates, dateIndex);
                break;
            case STEP_CYCLE:
                tv_last_period_title.setText(R.string.last_period_step_cycle);
                showDays(this, wheelpicker, MIN_CYCLE, MAX_CYCLE, cycleLength);
                break;
            case STEP_PERIOD:
                tv_last_period_title.setText(R.string.last_period_step_period);
                showDays(this, wheelpicker, MIN_PERIOD, MAX_PERIOD, periodLength);
                break;
        }
    }

    /**
     * Keeps the wheel's value for the current step, so stepping back shows it again.
     */
    private void keepValue() {
        switch (step) {
            case STEP_DATE:
                dateIndex = wheelpicker.getValue();
                break;
            case STEP_CYCLE:
                cycleLength = wheelpicker.getValue();
                break;
            case STEP_PERIOD:
                periodLength = wheelpicker.getValue();
                break;
        }
    }

    @OnClick({R.id.btn_continue, R.id.iv_skill_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue:
                keepValue();
                if (step < STEP_PERIOD) {
                    step++;
                    showStep();
                } else {
                    PreferenceUtil.put("lastDate", dates[dateIndex]);
                    PreferenceUtil.put("cycleLength", cycleLength);
                    PreferenceUtil.put("periodLength", periodLength);
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                }
                break;
            case R.id.iv_skill_back:
                if (step == STEP_DATE) {
                    finish();
                } else {
                    keepValue();
                    step--;
                    showStep();
                }
                break;
        }
    }
}
