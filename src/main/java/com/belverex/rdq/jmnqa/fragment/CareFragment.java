/*
 * Drives a cycle calendar screen. Settings from PreferenceUtil (cycleLength, lastDate,
 * periodLength, nowPeriodLength) and past cycles saved as HistogramBean rows become period marks
 * (scheme "0") and ovulation-window marks (scheme "1") on a CalendarView. initData loads those
 * settings, registers the calendar listeners and builds the marks. The selection listener then
 * works out the tapped day's phase, writes it to the tv_top_day and tv_top_content header, and
 * shows that day's SymptomBean record as icon rows. The period buttons rewrite the settings or
 * history rows and rerun initData, and record edits return through onUpdateSignData, which
 * rebuilds the marks and reselects the day.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.NoticeActivity;
import com.belverex.rdq.jmnqa.activity.RecordActivity;
import com.belverex.rdq.jmnqa.adapter.MoodListAdapter;
import com.belverex.rdq.jmnqa.adapter.MoodListDialogAdapter;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.bean.MoodListBean;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.listener.OnRecyclerViewClick;
import com.belverex.rdq.jmnqa.listener.OvulationListener;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.RxDialogDataError;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The class implements the calendar listener interfaces, and initData first registers this object
 * as the select listener. The anonymous listener set later in initData then replaces it, which is
 * why the interface methods at the end of the class are empty. OvulationListener is how
 * HomeActivity reaches this fragment after setLogListener registers it in finishCreateView.
 */
public class CareFragment extends BaseFragment  implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener, OvulationListener {
    @BindView(R.id.log_calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_log_title)
    TextView tv_log_title;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    /**
     * tv_top_day holds the phase title written by setTitleAndContentText. showAddDialog and
     * changeFlow later search this text for phase words, so its wording decides their behaviour.
     * tv_top_content holds the cycle-day and pregnancy line.
     */
    @BindView(R.id.tv_top_day)
    TextView tv_top_day;
    @BindView(R.id.tv_top_content)
    TextView tv_top_content;
    /**
     * The first row shows up to four record icons plus the trailing add icon. The second row
     * receives symptom, medicine and notes icons once the first row already holds four.
     */
    @BindView(R.id.moodlist_recyclerview)
    RecyclerView moodlist_recyclerview;
    @BindView(R.id.moodlist_second_recyclerview)
    RecyclerView moodlist_second_recyclerview;
    @BindView(R.id.rl_home_top_moodlist)
    RelativeLayout rl_home_top_moodlist;
    /**
     * In calculateToday and in the selection listener, each phase branch makes exactly one of the
     * three period buttons visible. A later future-day check can still switch the view to the
     * today button.
     */
    @BindView(R.id.btn_period_today)
    Button btn_period_today;
    @BindView(R.id.tv_log_today)
    TextView tv_log_today;
    @BindView(R.id.tv_home_future_record)
    TextView tv_home_future_record;
    @BindView(R.id.btn_period_get)
    Button btn_period_get;
    @BindView(R.id.btn_period_remove)
    Button btn_period_remove;
    /**
     * Formats today's date as the base of the 124-day prediction horizon in initData. This pattern
     * pads month and day to two digits, unlike the strings the calendar listeners build.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds the selected day as "year-month-day". It comes from the calendar unpadded, but
     * showAddDialog rewrites it through compleDate, so code that reads it must accept either form.
     * Splitting on "-" works for both.
     */
    private String selectDate = "";
    /**
     * Cycle length read from preferences. It is the divisor for every cycle-day and
     * prediction-count calculation in this class.
     */
    private int cycleLength;
    /**
     * Start date of the running cycle. Days on or after it are labelled from the settings, and
     * days before it are labelled from history rows.
     */
    private String lastDate;
    /**
     * Start of the first HistogramBean row, or lastDate when there is no history. The selection
     * listener ignores any date before it.
     */
    private String historyLastDate;
    /**
     * Period length used for predicted cycles after the running one.
     */
    private int periodLength;
    /**
     * Period length of the running cycle only, read from the nowPeriodLength key. It can differ
     * from periodLength once the remove button shortens it.
     */
    private int nowPeriod;
    /**
     * Today's "year-month", with the month unpadded. onMonthChange compares the shown month with
     * it.
     */
    private String currentDate = "";
    /**
     * Number of phases in the running cycle: 4, 3 or 2. It is set in initData from the non-period
     * length.
     */
    private int cycleNum = 0;
    /**
     * Time of the last accepted selection. A repeat selection of the same date within 500 ms
     * counts as a double tap.
     */
    private long clickTime = 0;
    /**
     * Blocks repeat launches of RecordActivity and NoticeActivity until onResume clears it.
     */
    private boolean isButtonClick = false;
    /**
     * Day strings of past periods, rebuilt from every history row by initData and addLogList.
     */
    private List<String> historyDates = new ArrayList<>();
    /**
     * Day strings of past ovulation windows, built only from rows that have ovulationFirstDay set.
     */
    private List<String> historyOvulationDates = new ArrayList<>();
    /**
     * Backing list of the first icon row. addMoodList clears and refills it, and a new adapter is
     * built over it on each selection.
     */
    private List<MoodListBean> moodListBeans = new ArrayList<>();
    private List<MoodListBean> moodSecondListBeans = new ArrayList<>();
    /**
     * Backing list of the dialog's RecyclerView. addDialogMoodList refills it in place, so
     * onUpdateSignData can notify the existing adapter.
     */
    private List<MoodListBean> dialogMoodListBeans = new ArrayList<>();
    private MoodListAdapter moodListAdapter;
    private MoodListAdapter moodSecondListAdapter;
    private MoodListDialogAdapter moodListDialogAdapter;
    /**
     * AddDialog is the record summary layer and anyLayer is the remove-date layer. Both hold the
     * latest instance so callers can test isShow before opening another.
     */
    private AnyLayer AddDialog, anyLayer;
    /**
     * True while an error dialog opened by the remove button is showing. The dialog's dismiss
     * listener clears it, so repeated taps open only one.
     */
    private boolean isDialogShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_care;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // lastDate must be loaded before calculateToday, which uses it for today's cycle day and
        // as the historyLastDate fallback. initData reads it again.
        lastDate = PreferenceUtil.getString("lastDate", null);
        calculateToday();
        Calendar mCalendar = Calendar.getInstance();
        // positionDate is the shared position that the selection listener updates on every
        // accepted selection, so a recreated view returns to the same day.
        selectDate = AppConstant.positionDate;
        initData();
        tv_log_title.setText(CommonUtil.transMonthOfYearToEnglish(mCalendarView.getCurYear() + "-" + mCalendarView.getCurMonth()));
        // Parsing needs three dash-separated numeric parts; both the padded and unpadded date
        // forms satisfy this.
        mCalendarView.scrollToCalendar(Integer.parseInt(selectDate.split("-")[0]), Integer.parseInt(selectDate.split("-")[1]), Integer.parseInt(selectDate.split("-")[2]));
        ((HomeActivity) requireActivity()).setLogListener(this);
        // The earliest selectable month is that of the first history row's start date, from day 1.
        // When there are no history rows, it is the month of lastDate. With neither, no range is
        // set. The upper end is the last day of 2099.
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            String start = hiList.get(0).getMonth();
            mCalendarView.setRange(Integer.parseInt(start.split("-")[0]), Integer.parseInt(start.split("-")[1]), 1, 2099, 12, 31);
        } else {
            if (!TextUtils.isEmpty(lastDate)) {
                mCalendarView.setRange(Integer.parseInt(lastDate.split("-")[0]), Integer.parseInt(lastDate.split("-")[1]), 1, 2099, 12, 31);
            }
        }
    }

    /**
     * Scrolls to a "year-month-day" string passed in from outside the fragment. The null check
     * skips the call while the calendar view is not bound.
     */
    public void setSmoothToPosition(String gotoPostion) {
        if (mCalendarView != null) {
            mCalendarView.scrollToCalendar(Integer.parseInt(gotoPostion.split("-")[0]), Integer.parseInt(gotoPostion.split("-")[1]), Integer.parseInt(gotoPostion.split("-")[2]));
        }
    }

    /**
     * Recomputes today's header from the settings. day is today's 1-based position in the
     * repeating cycle counted from lastDate. The non-period length cycleLength - nowPeriod then
     * chooses how many phases the cycle has. Example with cycleLength 28 and nowPeriod 5: days 1-5
     * are period, 6-9 safe, 10-19 the ovulation window, and 20-28 safe. tv_log_today is hidden
     * because the header now describes today.
     */
    private void calculateToday() {//月历变化日期逻辑
        tv_log_today.setVisibility(View.GONE);
        cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            historyLastDate = hiList.get(0).getMonth();
        } else {
            historyLastDate = lastDate;
        }
        periodLength = PreferenceUtil.getInt("periodLength", 0);
        nowPeriod = PreferenceUtil.getInt("nowPeriodLength", 0);
        // If the gap from lastDate to today is 30 and cycleLength is 28, day = 30 % 28 + 1 = 3,
        // day 3 of the following cycle. The modulo folds every later cycle onto the range 1 to
        // cycleLength.
        int day = CommonUtil.getGapCount(lastDate) % cycleLength + 1;
        // With more than 19 non-period days, the last 19 are a 10-day ovulation window followed by
        // a 9-day safe tail. Any days before them form an early safe stretch of cycleLength -
        // nowPeriod - 19 days.
        if (cycleLength - nowPeriod > 19) {
            if (nowPeriod - day >= 0) {//来例假
                iv_add.setImageResource(R.mipmap.icon_add);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                setTitleAndContentText(false, day, day, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else if (day - nowPeriod <= cycleLength - nowPeriod - 19) {//安全期
                iv_add.setImageResource(R.mipmap.icon_add_normal);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                setTitleAndContentText(false, day - nowPeriod, day, 2);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else if (day - nowPeriod <= cycleLength - nowPeriod - 9) {//排卵期
                iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                tv_top_day.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                if (isOvulationDate(cycleLength, nowPeriod, day - nowPeriod - (cycleLength - nowPeriod - 19))) {
                    setTitleAndContentText(false, day - nowPeriod - (cycleLength - nowPeriod - 19), day, 3);
                } else {
                    setTitleAndContentText(false, day - nowPeriod - (cycleLength - nowPeriod - 19), day, 1);
                }
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else {//安全期
                iv_add.setImageResource(R.mipmap.icon_add_normal);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                setTitleAndContentText(false, day - nowPeriod - (cycleLength - nowPeriod - 19) - 10, day, 2);
                btn_period_remove.setVisibility(View.GONE);
                btn_period_get.setVisibility(View.VISIBLE);
                btn_period_today.setVisibility(View.GONE);
            }
        } else if (cycleLength - nowPeriod > 9 && cycleLength - nowPeriod <= 19) {
            if (nowPeriod - day >= 0) {//来例假
                iv_add.setImageResource(R.mipmap.icon_add);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                setTitleAndContentText(false, day, day, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else if (day - nowPeriod <= cycleLength - nowPeriod - 9) {//排卵期
                iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                tv_top_day.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                // The window day here is simply day - nowPeriod. In the 25/10 example the window
                // is six days long, so its day 2 (cycle day 12) is the ovulation date.
                if (isOvulationDate(cycleLength, nowPeriod, day - nowPeriod)) {
                    setTitleAndContentText(false, day - nowPeriod, day, 3);
                } else {
                    setTitleAndContentText(false, day - nowPeriod, day, 1);
                }
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else {//安全期
                iv_add.setImageResource(R.mipmap.icon_add_normal);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                // Cycle day 17 of the 25/10 example gives 17 - 10 - 6 = 1, the first day of the
                // safe tail.
                setTitleAndContentText(false, day - nowPeriod - (cycleLength - nowPeriod - 9), day, 2);
                btn_period_remove.setVisibility(View.GONE);
                btn_period_get.setVisibility(View.VISIBLE);
                btn_period_today.setVisibility(View.GONE);
            }
        } else if (cycleLength - nowPeriod <= 9) {
            if (nowPeriod - day >= 0) {//来例假
                iv_add.setImageResource(R.mipmap.icon_add);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                setTitleAndContentText(false, day, day, 0);
                btn_period_remove.setVisibility(View.VISIBLE);
                btn_period_get.setVisibility(View.GONE);
                btn_period_today.setVisibility(View.GONE);
            } else {//安全期,直接加
                iv_add.setImageResource(R.mipmap.icon_add_normal);
                tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                setTitleAndContentText(false, day - nowPeriod, day, 2);
                btn_period_remove.setVisibility(View.GONE);
                btn_period_get.setVisibility(View.VISIBLE);
                btn_period_today.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the header for one of four kinds: 0 period, 1 ovulation window, 2 safe, 3 ovulation
     * date. titleday goes into the title and contentday is the cycle day in the second line.
     * isVisite adds the forecast wording used for predicted later cycles. Chinese text is used
     * when localeLanguage returns "zh", and English otherwise. showAddDialog and changeFlow search
     * these titles for words such as "period", "normal" and the type-0 and type-1 Chinese terms,
     * so label edits must keep them.
     */
    private void setTitleAndContentText(boolean isVisite, int titleday, int contentday, int type) {
        // Made visible on every call because the future-day branches in the selection listener
        // hide it. Those branches run after this method and may hide it again.
        tv_top_content.setVisibility(View.VISIBLE);
        if (type == 0) {
            if ("zh".equals(CommonUtil.localeLanguage())) {
                if (isVisite) {
                    tv_top_day.setText("预测-姨妈期第" + titleday + "天");
                } else {

                    tv_top_day.setText("姨妈期第" + titleday + "天");
                }
                tv_top_content.setText("周期: 第" + contentday + "天    怀孕概率：极低");
            } else {
                if (isVisite) {
                    tv_top_day.setText("Period day " + titleday + " - Forecast");
                } else {
                    tv_top_day.setText("Period day " + titleday);
                }
                tv_top_content.setText("Cycle: day " + contentday + "    Pregnancy：Low");
            }
        } else if (type == 1) {
            if ("zh".equals(CommonUtil.localeLanguage())) {
                if (isVisite) {
                    tv_top_day.setText("预测-排卵期第" + titleday + "天");
                } else {

                    tv_top_day.setText("排卵期第" + titleday + "天");
                }
                tv_top_content.setText("周期: 第" + contentday + "天    怀孕概率：高");
            } else {
                if (isVisite) {
                    tv_top_day.setText("Ovulation day " + titleday + " - Forecast");
                } else {
                    tv_top_day.setText("Ovulation day " + titleday);
                }
                tv_top_content.setText("Cycle: day " + contentday + "    Pregnancy：High");
            }
        } else if (type == 2) {
            if ("zh".equals(CommonUtil.localeLanguage())) {
                if (isVisite) {
                    tv_top_day.setText("预测-安全期第" + titleday + "天");
                } else {

                    tv_top_day.setText("安全期第" + titleday + "天");
                }
                tv_top_content.setText("周期: 第" + contentday + "天    怀孕概率：低");
            } else {
                if (isVisite) {
                    tv_top_day.setText("Normal day " + titleday + " - Forecast");
                } else {
                    tv_top_day.setText("Normal day " + titleday);
                }
                tv_top_content.setText("Cycle: day " + contentday + "    Pregnancy：Medium");
            }
        } else if (type == 3) {
            if ("zh".equals(CommonUtil.localeLanguage())) {
                // Type 3 title for Pro users: they get the date label directly. Other users get it
                // when isShowAd is false, or when isShowAd is true and the stored lockDay string
                // contains the padded selectDate field. Otherwise the window-day label is shown
                // with titleday, as for type 1.
                if (PreferenceUtil.getBoolean("isPro", false)) {
                    if (isVisite) {
                        tv_top_day.setText("预测-排卵日");
                    } else {

                        tv_top_day.setText("排卵日");
                    }
                } else {
                    if (CommonUtil.isShowAd()) {
                        if (PreferenceUtil.getString("lockDay", "").contains(CommonUtil.compleDate(selectDate))) {//包含
                            if (isVisite) {
                                tv_top_day.setText("预测-排卵日");
                            } else {

                                tv_top_day.setText("排卵日");
                            }
                        } else {
                            if (isVisite) {
                                tv_top_day.setText("预测-排卵期第" + titleday + "天");
                            } else {

                                tv_top_day.setText("排卵期第" + titleday + "天");
                            }
                        }
                    } else {
                        if (isVisite) {
                            tv_top_day.setText("预测-排卵日");
                        } else {
                            tv_top_day.setText("排卵日");
                        }
                    }
                }
                tv_top_content.setText("周期: 第" + contentday + "天    怀孕概率：高");
            } else {
                // The English branch applies the same Pro, isShowAd and lockDay rules as the
                // Chinese one above.
                if (PreferenceUtil.getBoolean("isPro", false)) {
                    if (isVisite) {
                        tv_top_day.setText("Ovulation date - Forecast");
                    } else {
                        tv_top_day.setText("Ovulation Date");
                    }
                } else {
                    if (CommonUtil.isShowAd()) {
                        if (PreferenceUtil.getString("lockDay", "").contains(CommonUtil.compleDate(selectDate))) {//包含
                            if (isVisite) {
                                tv_top_day.setText("Ovulation date - Forecast");
                            } else {
                                tv_top_day.setText("Ovulation Date");
                            }
                        } else {
                            if (isVisite) {
                                tv_top_day.setText("Ovulation day " + titleday + " - Forecast");
                            } else {
                                tv_top_day.setText("Ovulation day " + titleday);
                            }
                        }
                    } else {
                        if (isVisite) {
                            tv_top_day.setText("Ovulation date - Forecast");
                        } else {
                            tv_top_day.setText("Ovulation Date");
                        }
                    }
                }
                tv_top_content.setText("Cycle: day " + contentday + "    Pregnancy：High");
            }
        }
    }

    /**
     * Reloads the settings, attaches the calendar listeners and rebuilds every calendar mark, then
     * prunes empty SymptomBean rows. It also writes logLastDate, logCycleLenght, dates,
     * datesOfOvulation and symptomBeans into the shared AppConstant fields. The period buttons,
     * onUpdateSignData and onUpdateCycleData call it again, and each call attaches fresh listener
     * instances.
     */
    private void initData() {
        cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        lastDate = PreferenceUtil.getString("lastDate", null);
        periodLength = PreferenceUtil.getInt("periodLength", 0);
        nowPeriod = PreferenceUtil.getInt("nowPeriodLength", 0);
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            // historyLastDate is published as logLastDate. The selection listener treats it as the
            // earliest day it reacts to.
            historyLastDate = hiList.get(0).getMonth();
            AppConstant.logLastDate = historyLastDate;
        } else {
            historyLastDate = lastDate;
            AppConstant.logLastDate = historyLastDate;
        }
        AppConstant.logCycleLenght = cycleLength;
        // cycleNum counts the running cycle's phases: 4 (period, safe, window, safe) above 19
        // non-period days, 3 (period, window, safe) for 10 to 19, and 2 (period, safe) for 9 or
        // fewer. The current-cycle selection branch keys on it, and history rows store the same
        // numbering.
        if (cycleLength - nowPeriod > 19) {
            cycleNum = 4;
        } else if (cycleLength - nowPeriod > 9 && cycleLength - nowPeriod <= 19) {
            cycleNum = 3;
        } else if (cycleLength - nowPeriod <= 9) {
            cycleNum = 2;
        }
        // The listeners below capture this mCalendar, so the "today" they compare against is the
        // moment initData last ran.
        Calendar mCalendar = Calendar.getInstance();
        currentDate = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setNotSelectDate(historyLastDate);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);

        // Runs when the visible month changes. It updates the title from the new year and month,
        // then compares that month with currentDate through isDateOneBigger. Results 0, 1 and 2
        // lead to different refreshes.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                Log.e("1903", "year: " + year + " , month: " + month);
                StringBuilder sb = new StringBuilder();
                sb.append(year);
                sb.append("-");
                sb.append(month);
                tv_log_title.setText(CommonUtil.transMonthOfYearToEnglish(sb.toString()));
                StringBuilder sb1 = new StringBuilder();
                sb1.append((mCalendar.get(Calendar.YEAR)));
                sb1.append("-");
                sb1.append((mCalendar.get(Calendar.MONTH) + 1));
                sb1.append("-");
                sb1.append(mCalendar.get(Calendar.DAY_OF_MONTH));
                String todayDate = sb1.toString();

                // Result 0 is the only path that can recompute today's header, and only when the
                // selected day is today. The month's marks are rebuilt afterwards.
                if (CommonUtil.isDateOneBigger(sb.toString(), currentDate) == 0) {
                    // todayDate is built unpadded, in the same form onCalendarSelect gives
                    // selectDate.
                    if (selectDate.equals(todayDate)) {
                        calculateToday();
                    }
                    addLogList(year, month);
                } else if (CommonUtil.isDateOneBigger(sb.toString(), currentDate) == 1) {
                    addLogList(year, month);
                    tv_log_today.setVisibility(View.GONE);
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.GONE);
                    btn_period_today.setVisibility(View.VISIBLE);
                } else if (CommonUtil.isDateOneBigger(sb.toString(), currentDate) == 2) {
                    tv_log_today.setVisibility(View.GONE);
                    btn_period_remove.setVisibility(View.GONE);
                    btn_period_get.setVisibility(View.GONE);
                    btn_period_today.setVisibility(View.VISIBLE);
                }
            }
        });

        // Builds each selected date unpadded: month 3 is "3", not "03". Nothing happens for a date
        // before historyLastDate.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                Log.e("1904", "text: " + calendar.getScheme());
                Log.e("1904", "isSign: " + calendar.isSign());
                StringBuilder sb = new StringBuilder();
                sb.append(calendar.getYear());
                sb.append("-");
                sb.append(calendar.getMonth());
                sb.append("-");
                sb.append(calendar.getDay());
                // This local shadows the field, which keeps the previous selection until it is
                // overwritten after the double-tap check.
                String selectDate = sb.toString();

                if (CommonUtil.getGapCount(historyLastDate, selectDate) >= 0) {//大于第一次选取的日期
                    // A second selection of the same date within 500 ms counts as a double tap. It
                    // opens a screen only when the selection is reported as a click and the date
                    // is not after today: RecordActivity if the day has no record, otherwise the
                    // record dialog.
                    long clickNowTime = System.currentTimeMillis();
                    if (CareFragment.this.selectDate.equals(selectDate) && Math.abs(clickNowTime - clickTime) < 500) {
                        if (isClick && CommonUtil.getGapCount(mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH), CareFragment.this.selectDate) <= 0)
                        {
                            // The query key passes through compleDate, the same form every other
                            // SymptomBean lookup in this class uses.
                            List<SymptomBean> list = DataSupport.where("date=?", CommonUtil.compleDate(CareFragment.this.selectDate)).find(SymptomBean.class);

                            if (list == null || list.size() == 0) {
                                Intent intent = new Intent(requireActivity(), RecordActivity.class);
                                intent.putExtra("selectDate", CareFragment.this.selectDate);
                                // isPeriod: on or after lastDate it is true only for gaps 0 to
                                // nowPeriod - 1. Before lastDate it uses the start and period
                                // length of the nearest history row beginning at or before the
                                // date.
                                if (CommonUtil.getGapCount(lastDate, CareFragment.this.selectDate) >= 0) {
                                    if (CommonUtil.getGapCount(lastDate, CareFragment.this.selectDate) < nowPeriod) {
                                        intent.putExtra("isPeriod", true);
                                    } else {
                                        intent.putExtra("isPeriod", false);
                                    }
                                } else {
                                    List<HistogramBean> lastList = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class);
                                    HistogramBean bean = lastList.get(0);
                                    if (CommonUtil.getGapCount(bean.getMonth(), CareFragment.this.selectDate) < bean.getPeriod()) {
                                        intent.putExtra("isPeriod", true);
                                    } else {
                                        intent.putExtra("isPeriod", false);
                                    }
                                }
                                startActivityForResult(intent, 0);
                            } else {
                                if (AddDialog != null) {
                                    if (!(AddDialog.isShow())) {
                                        showAddDialog();
                                    }
                                } else {
                                    showAddDialog();
                                }
                            }
                        }
                    }
                    // Updated after the double-tap test so the test compares against the previous
                    // selection's time and date.
                    clickTime = System.currentTimeMillis();
                    CareFragment.this.selectDate = selectDate;
                    AppConstant.positionDate = selectDate;
                    // Three cases, chosen by where the date falls. At or after lastDate +
                    // cycleLength is a predicted later cycle, labelled as forecast and using
                    // periodLength. From lastDate up to that point is the running cycle, using
                    // nowPeriod and cycleNum. Before lastDate uses the nearest history row. The
                    // phase itself comes from the cell's scheme: "0", "1", or neither.
                    if (CommonUtil.getGapCount(CommonUtil.getDateAfter(lastDate, cycleLength), selectDate) >= 0) {
                        if ("0".equals(calendar.getScheme())) {//来例假
                            iv_add.setImageResource(R.mipmap.icon_add);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                            // (gap + 1) % cycleLength is the cycle day. For example, gap 30 in a
                            // 28-day cycle gives 31 % 28 = 3, the third period day of the next
                            // predicted cycle.
                            setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 0);
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else if ("1".equals(calendar.getScheme())) {//排卵期
                            iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                            tv_top_day.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                            // Forecast titles use periodLength because predicted cycles after the
                            // running one use that length. With cycleLength 28 and periodLength 5,
                            // gap 40 gives cycle day 13 and window day 13 - 5 - 4 = 4.
                            if (cycleLength - periodLength > 19) {
                                if (isOvulationDate(cycleLength, periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength - (cycleLength - periodLength - 19))) {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength - (cycleLength - periodLength - 19), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength - (cycleLength - periodLength - 19), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            } else if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                                if (isOvulationDate(cycleLength, periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength)) {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            }
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else {
                            iv_add.setImageResource(R.mipmap.icon_add_normal);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                            if (cycleLength - periodLength > 19) {
                                // A modulo result of 0 is the last cycle day, so cycleLength is
                                // passed as the content day. The title expression reduces to 9,
                                // the length of the late tail, for any cycle with more than 19
                                // non-period days.
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    setTitleAndContentText(true, cycleLength - periodLength - (cycleLength - periodLength - 19) - 10, cycleLength, 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength > cycleLength - periodLength - 19) {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength - (cycleLength - periodLength - 19) - 10, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else {
                                    // Early safe stretch, numbered from the day after the period.
                                    // The remove button stays visible, as in calculateToday's
                                    // early stretch.
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                    btn_period_remove.setVisibility(View.VISIBLE);
                                    btn_period_get.setVisibility(View.GONE);
                                    btn_period_today.setVisibility(View.GONE);
                                }
                            } else if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    setTitleAndContentText(true, cycleLength - periodLength - (cycleLength - periodLength - 9), cycleLength, 2);
                                } else {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength - (cycleLength - periodLength - 9), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            } else if (cycleLength - periodLength <= 9) {
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    setTitleAndContentText(true, cycleLength - periodLength, cycleLength, 2);
                                } else {
                                    setTitleAndContentText(true, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - periodLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            }
                        }
                        // A non-negative single-date gap is handled as today or an earlier day.
                        // That day's record is shown as icon rows, or the add icon is shown when
                        // no record exists. A negative gap is a future day: it gets the
                        // future-record note and no record controls.
                        if (CommonUtil.getGapCount(selectDate) >= 0) {
                            tv_home_future_record.setVisibility(View.GONE);
                            List<SymptomBean> symptomBeans = DataSupport.where("date=?", CommonUtil.compleDate(CareFragment.this.selectDate)).find(SymptomBean.class);
                            if (symptomBeans != null && symptomBeans.size() != 0) {
                                Log.e("1904", "size: " + symptomBeans.size());
                                iv_add.setVisibility(View.GONE);
                                // addMoodList refills the shared bean lists before they are
                                // displayed, and new adapters and layout managers are attached on
                                // every selection.
                                addMoodList(symptomBeans.get(0));
                                rl_home_top_moodlist.setVisibility(View.VISIBLE);

                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                moodlist_recyclerview.setLayoutManager(layoutManager);
                                // Tapping an icon opens the record dialog unless one is already
                                // showing. The add callback does nothing here.
                                moodListAdapter = new MoodListAdapter(requireActivity(), moodListBeans, new OnRecyclerViewClick() {
                                    @Override
                                    public void setOnRecyclerViewClick() {
                                        if (AddDialog != null) {
                                            if (AddDialog.isShow()) {
                                                return;
                                            }
                                        }
                                        showAddDialog();
                                    }

                                    @Override
                                    public void setOnAddClick() {
                                    }

                                });
                                moodlist_recyclerview.setAdapter(moodListAdapter);
                                // The second row is shown only when addMoodList moved items into
                                // it; otherwise it is hidden so an earlier day's overflow does not
                                // stay on screen.
                                if (moodSecondListBeans.size() != 0) {
                                    moodlist_second_recyclerview.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutSecondManager = new LinearLayoutManager(requireActivity());
                                    layoutSecondManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    moodlist_second_recyclerview.setLayoutManager(layoutSecondManager);
                                    moodSecondListAdapter = new MoodListAdapter(requireActivity(), moodSecondListBeans, new OnRecyclerViewClick() {
                                        @Override
                                        public void setOnRecyclerViewClick() {
                                            if (AddDialog != null) {
                                                if (AddDialog.isShow()) {
                                                    return;
                                                }
                                            }
                                            showAddDialog();
                                        }

                                        @Override
                                        public void setOnAddClick() {
                                        }

                                    });
                                    moodlist_second_recyclerview.setAdapter(moodSecondListAdapter);
                                } else {
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }

                            } else {
                                iv_add.setVisibility(View.VISIBLE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            tv_home_future_record.setVisibility(View.VISIBLE);
                            tv_top_content.setVisibility(View.GONE);
                            iv_add.setVisibility(View.GONE);
                            rl_home_top_moodlist.setVisibility(View.GONE);
                            moodlist_second_recyclerview.setVisibility(View.GONE);
                        }
                        Log.e("1904", "selectGapDay: " + CommonUtil.getGapCount(selectDate));
                        // Today recomputes the header with non-forecast labels from
                        // calculateToday, overwriting the forecast text set above.
                        if (CommonUtil.getGapCount(selectDate) == 0) {
                            calculateToday();
                        }
                        // Future days get the today button and lose the period buttons. Any other
                        // day shows the tv_log_today jump link.
                        if (CommonUtil.getGapCount(selectDate) < 0) {
                            btn_period_remove.setVisibility(View.GONE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.VISIBLE);
                            tv_log_today.setVisibility(View.GONE);
                        } else {
                            tv_log_today.setVisibility(View.VISIBLE);
                        }
                    } else if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                        if ("0".equals(calendar.getScheme())) {
                            iv_add.setImageResource(R.mipmap.icon_add);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                            setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 0);
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else if ("1".equals(calendar.getScheme())) {
                            iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                            tv_top_day.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                            // Uses the same window numbering as calculateToday's 4-phase case,
                            // with the cycle day computed from the selected date instead of today.
                            if (cycleNum == 4) {
                                if (isOvulationDate(cycleLength, nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod - (cycleLength - nowPeriod - 19))) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod - (cycleLength - nowPeriod - 19), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod - (cycleLength - nowPeriod - 19), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            } else if (cycleNum == 3) {
                                if (isOvulationDate(cycleLength, nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod)) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 3);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 1);
                                }
                            }
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else {
                            iv_add.setImageResource(R.mipmap.icon_add_normal);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                            if (cycleNum == 4) {
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    // This row uses gap + 1 without the modulo. In the running
                                    // cycle a zero modulo only occurs when gap + 1 equals
                                    // cycleLength, so the title again comes out as 9.
                                    setTitleAndContentText(false, CommonUtil.getGapCount(lastDate, selectDate) + 1 - nowPeriod - (cycleLength - nowPeriod - 19) - 10, cycleLength, 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod > cycleLength - nowPeriod - 19) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod - (cycleLength - nowPeriod - 19) - 10, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                    btn_period_remove.setVisibility(View.VISIBLE);
                                    btn_period_get.setVisibility(View.GONE);
                                    btn_period_today.setVisibility(View.GONE);
                                }
                            } else if (cycleNum == 3) {
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    setTitleAndContentText(false, CommonUtil.getGapCount(lastDate, selectDate) + 1 - nowPeriod - (cycleLength - nowPeriod - 9), cycleLength, 2);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod - (cycleLength - nowPeriod - 9), (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            } else {
                                if ((CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength == 0) {
                                    setTitleAndContentText(false, CommonUtil.getGapCount(lastDate, selectDate) + 1 - nowPeriod, cycleLength, 2);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength - nowPeriod, (CommonUtil.getGapCount(lastDate, selectDate) + 1) % cycleLength, 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            }
                        }
                        // changeFlow reads the title set just above and runs before the record is
                        // loaded, so a non-period day's flow value is removed before its icons are
                        // built.
                        if (CommonUtil.getGapCount(selectDate) >= 0) {
                            tv_home_future_record.setVisibility(View.GONE);
                            changeFlow();
                            List<SymptomBean> list = DataSupport.where("date=?", CommonUtil.compleDate(CareFragment.this.selectDate)).find(SymptomBean.class);
                            if (list != null && list.size() != 0) {
                                Log.e("1904", "size: " + list.size());
                                iv_add.setVisibility(View.GONE);
                                addMoodList(list.get(0));
                                rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                moodlist_recyclerview.setLayoutManager(layoutManager);
                                moodListAdapter = new MoodListAdapter(requireActivity(), moodListBeans, new OnRecyclerViewClick() {
                                    @Override
                                    public void setOnRecyclerViewClick() {
                                        if (AddDialog != null) {
                                            if (AddDialog.isShow()) {
                                                return;
                                            }
                                        }
                                        showAddDialog();
                                    }

                                    @Override
                                    public void setOnAddClick() {
                                    }

                                });
                                moodlist_recyclerview.setAdapter(moodListAdapter);
                                if (moodSecondListBeans.size() != 0) {
                                    moodlist_second_recyclerview.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutSecondManager = new LinearLayoutManager(requireActivity());
                                    layoutSecondManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    moodlist_second_recyclerview.setLayoutManager(layoutSecondManager);
                                    moodSecondListAdapter = new MoodListAdapter(requireActivity(), moodSecondListBeans, new OnRecyclerViewClick() {
                                        @Override
                                        public void setOnRecyclerViewClick() {
                                            if (AddDialog != null) {
                                                if (AddDialog.isShow()) {
                                                    return;
                                                }
                                            }
                                            showAddDialog();
                                        }

                                        @Override
                                        public void setOnAddClick() {
                                        }

                                    });
                                    moodlist_second_recyclerview.setAdapter(moodSecondListAdapter);
                                } else {
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                iv_add.setVisibility(View.VISIBLE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            tv_home_future_record.setVisibility(View.VISIBLE);
                            tv_top_content.setVisibility(View.GONE);
                            iv_add.setVisibility(View.GONE);
                            rl_home_top_moodlist.setVisibility(View.GONE);

                            moodlist_second_recyclerview.setVisibility(View.GONE);

                        }
                        Log.e("1904", "selectGapDay: " + CommonUtil.getGapCount(selectDate));
                        // Today recomputes the header. Any other day shows the today link, and the
                        // future-day check below then swaps in the today button and hides the link
                        // again.
                        if (CommonUtil.getGapCount(selectDate) == 0) {
                            calculateToday();
                        } else {
                            tv_log_today.setVisibility(View.VISIBLE);
                        }
                        if (CommonUtil.getGapCount(selectDate) < 0) {
                            btn_period_remove.setVisibility(View.GONE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.VISIBLE);
                            tv_log_today.setVisibility(View.GONE);
                        } else if (CommonUtil.getGapCount(selectDate) > 0) {
                            tv_log_today.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // getNearLastDate reads the field, already set to this date. It returns
                        // the start of the nearest history row beginning 0 to 99 days earlier,
                        // whose cycle, period and cycleNum feed the same formulas as the running
                        // cycle.
                        List<HistogramBean> lastList = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class);
                        HistogramBean bean = lastList.get(0);
                        Log.e("1904", "----====: " + lastList.size());
                        if ("0".equals(calendar.getScheme())) {
                            iv_add.setImageResource(R.mipmap.icon_add);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_period));
                            // Example: a history row with cycle 30 and a date 3 days after its
                            // start gives (3 + 1) % 30 = 4, period day 4.
                            setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 0);
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else if ("1".equals(calendar.getScheme())) {
                            iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                            tv_top_day.setTextColor(getResources().getColor(R.color.home_text_ovulation));
                            // The history row's own cycleNum picks the window numbering, so old
                            // cycles keep the phase layout they were saved with.
                            if (bean.getCycleNum() == 4) {

                                if (isOvulationDate(bean.getCycle(), bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 19))) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 19), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 3);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 19), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 1);
                                }


                            } else if (bean.getCycleNum() == 3) {
                                if (isOvulationDate(bean.getCycle(), bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod())) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 3);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 1);
                                }
                            }
                            btn_period_remove.setVisibility(View.VISIBLE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.GONE);
                        } else {
                            iv_add.setImageResource(R.mipmap.icon_add_normal);
                            tv_top_day.setTextColor(getResources().getColor(R.color.cycle_normal));
                            if (bean.getCycleNum() == 4) {
                                // Last day of a 4-phase history cycle: as in the running-cycle
                                // branch, the title reduces to 9 and the start button is offered.
                                if ((CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() == 0) {
                                    setTitleAndContentText(false, CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1 - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 19) - 10, bean.getCycle(), 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else if ((CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() > bean.getCycle() - bean.getPeriod() - 19) {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 19) - 10, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 2);
                                    btn_period_remove.setVisibility(View.GONE);
                                    btn_period_get.setVisibility(View.VISIBLE);
                                    btn_period_today.setVisibility(View.GONE);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 2);
                                    btn_period_remove.setVisibility(View.VISIBLE);
                                    btn_period_get.setVisibility(View.GONE);
                                    btn_period_today.setVisibility(View.GONE);
                                }
                            } else if (bean.getCycleNum() == 3) {
                                // 3-phase history cycle: safe days are numbered after the period
                                // and the window, so its last day again titles as 9.
                                if ((CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() == 0) {
                                    setTitleAndContentText(false, CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1 - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 9), bean.getCycle(), 2);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod() - (bean.getCycle() - bean.getPeriod() - 9), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            } else {
                                if ((CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() == 0) {
                                    setTitleAndContentText(false, CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1 - bean.getPeriod(), bean.getCycle(), 2);
                                } else {
                                    setTitleAndContentText(false, (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle() - bean.getPeriod(), (CommonUtil.getGapCount(bean.getMonth(), selectDate) + 1) % bean.getCycle(), 2);
                                }
                                btn_period_remove.setVisibility(View.GONE);
                                btn_period_get.setVisibility(View.VISIBLE);
                                btn_period_today.setVisibility(View.GONE);
                            }
                        }
                        // Same record display as the running-cycle branch. changeFlow runs first,
                        // so a non-period record loses its flow value before it is shown.
                        if (CommonUtil.getGapCount(selectDate) >= 0) {
                            tv_home_future_record.setVisibility(View.GONE);

                            changeFlow();
                            List<SymptomBean> list = DataSupport.where("date=?", CommonUtil.compleDate(CareFragment.this.selectDate)).find(SymptomBean.class);
                            if (list != null && list.size() != 0) {
                                Log.e("1904", "size: " + list.size());
                                iv_add.setVisibility(View.GONE);
                                addMoodList(list.get(0));
                                rl_home_top_moodlist.setVisibility(View.VISIBLE);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                moodlist_recyclerview.setLayoutManager(layoutManager);
                                moodListAdapter = new MoodListAdapter(requireActivity(), moodListBeans, new OnRecyclerViewClick() {
                                    @Override
                                    public void setOnRecyclerViewClick() {
                                        if (AddDialog != null) {
                                            if (AddDialog.isShow()) {
                                                return;
                                            }
                                        }
                                        showAddDialog();
                                    }

                                    @Override
                                    public void setOnAddClick() {
                                    }

                                });
                                moodlist_recyclerview.setAdapter(moodListAdapter);
                                if (moodSecondListBeans.size() != 0) {
                                    moodlist_second_recyclerview.setVisibility(View.VISIBLE);
                                    LinearLayoutManager layoutSecondManager = new LinearLayoutManager(requireActivity());
                                    layoutSecondManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    moodlist_second_recyclerview.setLayoutManager(layoutSecondManager);
                                    moodSecondListAdapter = new MoodListAdapter(requireActivity(), moodSecondListBeans, new OnRecyclerViewClick() {
                                        @Override
                                        public void setOnRecyclerViewClick() {
                                            if (AddDialog != null) {
                                                if (AddDialog.isShow()) {
                                                    return;
                                                }
                                            }
                                            showAddDialog();
                                        }

                                        @Override
                                        public void setOnAddClick() {
                                        }

                                    });
                                    moodlist_second_recyclerview.setAdapter(moodSecondListAdapter);
                                } else {
                                    moodlist_second_recyclerview.setVisibility(View.GONE);
                                }
                            } else {
                                iv_add.setVisibility(View.VISIBLE);
                                rl_home_top_moodlist.setVisibility(View.GONE);
                                moodlist_second_recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            tv_home_future_record.setVisibility(View.VISIBLE);
                            tv_top_content.setVisibility(View.GONE);
                            iv_add.setVisibility(View.GONE);
                            rl_home_top_moodlist.setVisibility(View.GONE);

                            moodlist_second_recyclerview.setVisibility(View.GONE);
                        }
                        Log.e("1904", "selectGapDay: " + CommonUtil.getGapCount(selectDate));
                        if (CommonUtil.getGapCount(selectDate) == 0) {
                            calculateToday();
                        } else {
                            tv_log_today.setVisibility(View.VISIBLE);
                        }
                        if (CommonUtil.getGapCount(selectDate) < 0) {
                            btn_period_remove.setVisibility(View.GONE);
                            btn_period_get.setVisibility(View.GONE);
                            btn_period_today.setVisibility(View.VISIBLE);
                            tv_log_today.setVisibility(View.GONE);
                        } else if (CommonUtil.getGapCount(selectDate) > 0) {
                            tv_log_today.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
        });

        // Prediction marks. The shared lists are cleared and refilled with one period and one
        // window per cycle, counted from lastDate.
        AppConstant.dates.clear();
        AppConstant.datesOfOvulation.clear();
        Log.e("1903", "dateSize: " + AppConstant.dates.size());
        // The loop runs |gap to the date 124 days after today| / cycleLength times. If that gap is
        // 124 and cycleLength is 28, cycles 0 to 3 are filled, starting at lastDate, then 28, 56
        // and 84 days later.
        for (int i = 0; i < Math.abs(CommonUtil.getGapCount(CommonUtil.getDateAfter(sdf.format(new Date()), 124))) / cycleLength; i++) {
            String startBC;
            String endBC;
            // Cycle 0 is the running one and uses nowPeriodLength; later cycles use periodLength.
            // The end is the start plus the length minus one, so the span covers exactly that many
            // days counting both ends.
            if (i == 0) {
                startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), cycleLength * i);
                endBC = CommonUtil.getDateAfter(startBC, PreferenceUtil.getInt("nowPeriodLength", 0) - 1);
            } else {
                startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), cycleLength * i);
                endBC = CommonUtil.getDateAfter(startBC, PreferenceUtil.getInt("periodLength", 0) - 1);
            }
            AppConstant.dates.addAll(CommonUtil.getDays(startBC, endBC));
        }
        for (int i = 0; i < Math.abs(CommonUtil.getGapCount(CommonUtil.getDateAfter(sdf.format(new Date()), 124))) / cycleLength; i++) {
            if (i == 0) {
                // A 10-to-19 window starts right after the period and lasts cycleLength - period -
                // 9 days. A window for more than 19 non-period days starts at offset periodLength
                // + (cycleLength - periodLength - 19), which equals cycleLength - 19 whatever the
                // period, and ends 9 days later. For cycleLength 28 that is offset 9, cycle day
                // 10.
                if (cycleLength - nowPeriod > 9 && cycleLength - nowPeriod <= 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), nowPeriod + cycleLength * i);
                    String endBC = CommonUtil.getDateAfter(startBC, cycleLength - nowPeriod - 9 - 1);
                    AppConstant.datesOfOvulation.addAll(CommonUtil.getDays(startBC, endBC));
                } else if (cycleLength - nowPeriod > 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + (cycleLength - periodLength - 19) + cycleLength * i);
                    String endBC = CommonUtil.getDateAfter(startBC, 9);
                    AppConstant.datesOfOvulation.addAll(CommonUtil.getDays(startBC, endBC));
                }
            } else {
                if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + cycleLength * i);
                    String endBC = CommonUtil.getDateAfter(startBC, cycleLength - periodLength - 9 - 1);
                    AppConstant.datesOfOvulation.addAll(CommonUtil.getDays(startBC, endBC));
                } else if (cycleLength - periodLength > 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + (cycleLength - periodLength - 19) + cycleLength * i);
                    String endBC = CommonUtil.getDateAfter(startBC, 9);
                    AppConstant.datesOfOvulation.addAll(CommonUtil.getDays(startBC, endBC));
                }
            }
        }
        // Each history row contributes period days from its start for getPeriod days. When
        // ovulationFirstDay is set, it also contributes a window: 10 days for cycleNum 4, or cycle
        // - period - 9 days for cycleNum 3. Rows with cycleNum 2 contribute no window.
        historyDates.clear();
        historyOvulationDates.clear();
        Log.e("1904", "hiListSize: " + hiList.size());
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                historyDates.addAll(CommonUtil.getDays(hiList.get(i).getMonth(), CommonUtil.getDateAfter(hiList.get(i).getMonth(), hiList.get(i).getPeriod() - 1)));
                if (hiList.get(i).getOvulationFirstDay() != null && !"".equals(hiList.get(i).getOvulationFirstDay())) {
                    if (hiList.get(i).getCycleNum() == 4) {
                        historyOvulationDates.addAll(CommonUtil.getDays(hiList.get(i).getOvulationFirstDay(), CommonUtil.getDateAfter(hiList.get(i).getOvulationFirstDay(), 9)));
                    } else if (hiList.get(i).getCycleNum() == 3) {
                        historyOvulationDates.addAll(CommonUtil.getDays(hiList.get(i).getOvulationFirstDay(), CommonUtil.getDateAfter(hiList.get(i).getOvulationFirstDay(), hiList.get(i).getCycle() - hiList.get(i).getPeriod() - 9 - 1)));
                    }
                }
            }
        }
        // Marks are keyed by the cell's toString, so a later put for the same day replaces an
        // earlier one. The order is history period, history ovulation, predicted period, predicted
        // ovulation, so predictions win over history.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (historyDates.size() != 0) {
            for (int i = 0; i < historyDates.size(); i++) {
                String[] str = historyDates.get(i).split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                String text = "0";
                map.put(getSchemeCalendar(year, month, day, 0xFFFF3837, text, false).toString(), getSchemeCalendar(year, month, day, 0xFFFF3837, text, false));
            }
        }
        if (historyOvulationDates.size() != 0) {
            for (int i = 0; i < historyOvulationDates.size(); i++) {
                String[] str = historyOvulationDates.get(i).split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                String text = "1";
                map.put(getSchemeCalendar(year, month, day, 0xFFFFB524, text, false).toString(), getSchemeCalendar(year, month, day, 0xFFFFB524, text, false));
            }
        }

        if (AppConstant.dates.size() != 0) {
            for (int i = 0; i < AppConstant.dates.size(); i++) {
                String[] str = AppConstant.dates.get(i).split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                // Each predicted period day is marked with scheme "0", whichever month it falls
                // in.
                if (mCalendar.get(Calendar.MONTH) + 1 == month) {
                    map.put(getSchemeCalendar(year, month, day, 0xFFFF3837, "0", false).toString(),
                            getSchemeCalendar(year, month, day, 0xFFFF3837, "0", false));
                } else {
                    map.put(getSchemeCalendar(year, month, day, 0xFFFF3837, "0", false).toString(),
                            getSchemeCalendar(year, month, day, 0xFFFF3837, "0", false));
                }
            }
        }
        Log.e("1902", "datesOfOvulation: " + AppConstant.datesOfOvulation.size() + " ,dates: " + AppConstant.dates.size());
        if (AppConstant.datesOfOvulation.size() != 0) {
            for (int i = 0; i < AppConstant.datesOfOvulation.size(); i++) {
                String[] str = AppConstant.datesOfOvulation.get(i).split("-");
                int year = Integer.parseInt(str[0]);
                int month = Integer.parseInt(str[1]);
                int day = Integer.parseInt(str[2]);
                String text = "1";
                map.put(getSchemeCalendar(year, month, day, 0xFFFFB524, text, false).toString(),
                        getSchemeCalendar(year, month, day, 0xFFFFB524, text, false));
            }
        }


        // Hands the whole map to the calendar, replacing the marks it showed before.
        mCalendarView.setSchemeDate(map);
        // Each stored record is checked to see whether its date lies in a period, using the
        // running cycle or the nearest earlier history row. A non-period record whose fields other
        // than flow are all empty is deleted, so a flow-only record survives only on period days.
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
        Log.e("1904", "AppConstant.symptomBeans: " + AppConstant.symptomBeans.size());
        if (AppConstant.symptomBeans != null && AppConstant.symptomBeans.size() > 0) {
            for (int i = 0; i < AppConstant.symptomBeans.size(); i++) {
                SymptomBean bean = AppConstant.symptomBeans.get(i);
                boolean isPeriod = true;
                if (CommonUtil.getGapCount(lastDate, bean.getDate()) >= 0) {
                    if (CommonUtil.getGapCount(lastDate, bean.getDate()) < nowPeriod) {
                        isPeriod = true;
                    } else {
                        isPeriod = false;
                    }
                } else {
                    // With no history row starting within 100 days before the record's date, the
                    // record is treated as a non-period day.
                    List<HistogramBean> lastList = DataSupport.where("month=?", getNearLastDate(bean.getDate())).find(HistogramBean.class);
                    if (lastList.size() == 0) {
                        isPeriod = false;
                    } else {
                        HistogramBean histogramBean = lastList.get(0);
                        if (CommonUtil.getGapCount(getNearLastDate(bean.getDate()), bean.getDate()) < histogramBean.getPeriod()) {
                            isPeriod = true;
                        } else {
                            isPeriod = false;
                        }
                    }
                }
                if (!isPeriod) {
                    if (bean.getLeucorrhea().equals("") && bean.getMood().equals("") &&
                            bean.getSex().equals("") && bean.getNotes().equals("") &&
                            (bean.getSymptoms() == null || bean.getSymptoms().size() == 0) &&
                            (bean.getMedicines() == null || bean.getMedicines().size() == 0)) {
                        DataSupport.deleteAll(SymptomBean.class, "date=?", bean.getDate());
                    }
                }
            }
        }
        // Reloaded so the shared list matches the table after deletions.
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
    }

    /**
     * Returns the start (month field) of the history row with the smallest gap to date, among rows
     * starting 0 to 99 days before it. Returns "" when no row qualifies. Example: starts 40 and 12
     * days before date give the 12-day one, and a start 120 days before is never chosen. On a tie,
     * the first row in findAll order is kept.
     */
    private String getNearLastDate(String date) {
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        String nearMonth = "";
        int day = 100;
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                if (CommonUtil.getGapCount(hiList.get(i).getMonth(), date) >= 0 && CommonUtil.getGapCount(hiList.get(i).getMonth(), date) < day) {
                    day = CommonUtil.getGapCount(hiList.get(i).getMonth(), date);
                    nearMonth = hiList.get(i).getMonth();
                }
            }
        }
        return nearMonth;
    }

    /**
     * Opens the record summary dialog for selectDate. The field is first rewritten through
     * compleDate, so after this call it holds that form, and the dialog's query, date title and
     * RecordActivity extra all use it.
     */
    private void showAddDialog() {
        selectDate = CommonUtil.compleDate(selectDate);
        Log.e("selectDate= ", " " + selectDate);
        // A new layer is built on every call. Callers test the previous one's isShow to avoid
        // stacking dialogs.
        AddDialog = AnyLayer.with(requireActivity());//传入Activity或Fragment
        AddDialog.contentView(R.layout.layout_add_symptoms)//设置弹层内容布局，这里可以直接写入contentView即View类型
                .backgroundColorInt(ContextCompat.getColor(requireActivity(), R.color.update_bg))//设置背景颜色，int类型，也可以是资源id
                .cancelableOnTouchOutside(false)//设置点击外部是否可取消，布尔类型
                .onClickToDismiss(R.id.iv_add_symptoms_close)
                .bindData(new LayerManager.IDataBinder() {//绑定数据
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_bg = anyLayer.getView(R.id.iv_add_symptoms_bg);
                        ImageView iv_add = anyLayer.getView(R.id.iv_add_symptoms);
                        // The dialog's add icon follows the current header. Chinese titles are
                        // matched on the type-0 and type-1 label words. English titles are matched
                        // on "normal" and then "period", and anything else is taken as ovulation.
                        if ("zh".equals(CommonUtil.localeLanguage())) {
                            if ((tv_top_day.getText().toString().contains("姨妈"))) {
                                iv_add.setImageResource(R.mipmap.icon_add);
                            } else if (tv_top_day.getText().toString().contains("排卵")) {
                                iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                            } else {
                                iv_add.setImageResource(R.mipmap.icon_add_normal);
                            }
                        } else {
                            if (tv_top_day.getText().toString().toLowerCase().contains("normal")) {
                                iv_add.setImageResource(R.mipmap.icon_add_normal);
                            } else if (tv_top_day.getText().toString().toLowerCase().contains("period")) {
                                iv_add.setImageResource(R.mipmap.icon_add);
                            } else {
                                iv_add.setImageResource(R.mipmap.icon_add_ovulation);
                            }
                        }
                        RecyclerView dialog_recyclerview = anyLayer.getView(R.id.rc_add_symptoms);
                        TextView tv_date = anyLayer.getView(R.id.tv_add_symptoms_date);
                        tv_date.setText(CommonUtil.transRecordTitleDayToEnglish(selectDate));
                        ImageView iv_close = anyLayer.getView(R.id.iv_add_symptoms_close);

                        // The list is filled only when a record exists. With no record, the
                        // RecyclerView keeps no adapter and shows nothing.
                        List<SymptomBean> list = DataSupport.where("date=?", selectDate).find(SymptomBean.class);
                        if (list != null && list.size() != 0) {
                            addDialogMoodList(list.get(0));
                            LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            dialog_recyclerview.setLayoutManager(layoutManager);
                            // Kept in the field so onUpdateSignData can notify it after refilling
                            // dialogMoodListBeans in place.
                            moodListDialogAdapter = new MoodListDialogAdapter(requireActivity(), dialogMoodListBeans);
                            dialog_recyclerview.setAdapter(moodListDialogAdapter);
                        }
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddDialog.dismiss();
                            }
                        });

                        iv_add.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps are ignored until onResume clears isButtonClick, so
                                // repeated taps cannot stack RecordActivity screens. The launch
                                // goes through the activity, so the result is delivered to
                                // HomeActivity rather than this fragment.
                                if (isButtonClick) {

                                } else {
                                    isButtonClick = true;
                                    Intent intent = new Intent(requireActivity(), RecordActivity.class);
                                    intent.putExtra("selectDate", selectDate);

                                    if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                                        if (CommonUtil.getGapCount(lastDate, selectDate) < nowPeriod) {
                                            intent.putExtra("isPeriod", true);
                                        } else {
                                            intent.putExtra("isPeriod", false);
                                        }
                                    } else {
                                        List<HistogramBean> lastList = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class);
                                        HistogramBean bean = lastList.get(0);
                                        if (CommonUtil.getGapCount(bean.getMonth(), selectDate) < bean.getPeriod()) {
                                            intent.putExtra("isPeriod", true);
                                        } else {
                                            intent.putExtra("isPeriod", false);
                                        }
                                    }
                                    requireActivity().startActivityForResult(intent, 0);
                                }
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * When the header is not a period title, the selected day's record is rewritten without its
     * flow value. It is copied with flow emptied, the stored row is deleted, and the copy is saved
     * only if another field still holds data. Every record flagged non-period with all other
     * fields empty is then deleted. The method depends on tv_top_day already holding the new day's
     * title.
     */
    private void changeFlow() {
        if ("zh".equals(CommonUtil.localeLanguage())) {
            if (!tv_top_day.getText().toString().contains("姨妈")) {
                List<SymptomBean> list = DataSupport.where("date=?", CommonUtil.compleDate(selectDate)).find(SymptomBean.class);
                if (list != null && list.size() != 0) {
                    SymptomBean bean = list.get(0);
                    SymptomBean symptomBean = new SymptomBean();
                    symptomBean.setFlow("");
                    symptomBean.setPeriod(bean.isPeriod());
                    symptomBean.setMedicines(bean.getMedicines());
                    symptomBean.setLeucorrhea(bean.getLeucorrhea());
                    symptomBean.setDate(bean.getDate());
                    symptomBean.setMood(bean.getMood());
                    symptomBean.setNotes(bean.getNotes());
                    symptomBean.setSex(bean.getSex());
                    symptomBean.setSymptoms(bean.getSymptoms());
                    DataSupport.deleteAll(SymptomBean.class, "date=?", CommonUtil.compleDate(selectDate));
                    if (!symptomBean.getLeucorrhea().equals("") || !symptomBean.getMood().equals("")
                            || !symptomBean.getSex().equals("") || !symptomBean.getNotes().equals("")
                            || symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() != 0
                            || symptomBean.getMedicines() != null && symptomBean.getMedicines().size() != 0)
                        symptomBean.save();
                }
            }
        } else {
            if (!tv_top_day.getText().toString().toLowerCase().contains("period")) {
                List<SymptomBean> list = DataSupport.where("date=?", CommonUtil.compleDate(selectDate)).find(SymptomBean.class);
                if (list != null && list.size() != 0) {
                    SymptomBean bean = list.get(0);
                    SymptomBean symptomBean = new SymptomBean();
                    symptomBean.setFlow("");
                    symptomBean.setPeriod(bean.isPeriod());
                    symptomBean.setMedicines(bean.getMedicines());
                    symptomBean.setLeucorrhea(bean.getLeucorrhea());
                    symptomBean.setDate(bean.getDate());
                    symptomBean.setMood(bean.getMood());
                    symptomBean.setNotes(bean.getNotes());
                    symptomBean.setSex(bean.getSex());
                    symptomBean.setSymptoms(bean.getSymptoms());
                    DataSupport.deleteAll(SymptomBean.class, "date=?", CommonUtil.compleDate(selectDate));
                    if (!symptomBean.getLeucorrhea().equals("") || !symptomBean.getMood().equals("")
                            || !symptomBean.getSex().equals("") || !symptomBean.getNotes().equals("")
                            || symptomBean.getSymptoms() != null && symptomBean.getSymptoms().size() != 0
                            || symptomBean.getMedicines() != null && symptomBean.getMedicines().size() != 0)
                        symptomBean.save();
                }
            }
        }
        // This pass trusts each record's stored isPeriod flag rather than recomputing it from
        // dates as initData does.
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
        if (AppConstant.symptomBeans != null && AppConstant.symptomBeans.size() > 0) {
            for (int i = 0; i < AppConstant.symptomBeans.size(); i++) {
                SymptomBean bean = AppConstant.symptomBeans.get(i);
                if (!bean.isPeriod()) {
                    if (bean.getLeucorrhea().equals("") && bean.getMood().equals("") &&
                            bean.getSex().equals("") && bean.getNotes().equals("") &&
                            (bean.getSymptoms() == null || bean.getSymptoms().size() == 0) &&
                            (bean.getMedicines() == null || bean.getMedicines().size() == 0))
                        DataSupport.deleteAll(SymptomBean.class, "date=?", bean.getDate());
                }
            }
        }
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
    }

    /**
     * Builds the icon rows from one record. Flow, sex, mood and leucorrhea go to the first row.
     * The first symptom, first medicine and a notes icon go to the second row once the first row
     * holds four icons. The add icon is appended to the first row last. A record with every field
     * set yields five first-row items and three second-row items.
     */
    private void addMoodList(SymptomBean bean) {

        moodListBeans.clear();
        moodSecondListBeans.clear();
        if (!"".equals(bean.getFlow())) {
            MoodListBean bean1 = new MoodListBean();
            // Any flow value other than Light or Medium shows the heavy icon.
            if (bean.getFlow().equals("Light")) {
                bean1.setImageSrc(R.mipmap.icon_flow_light);
            } else if (bean.getFlow().equals("Medium")) {
                bean1.setImageSrc(R.mipmap.icon_flow_medium);
            } else {
                bean1.setImageSrc(R.mipmap.icon_flow_heavy);
            }
            moodListBeans.add(bean1);
        }
        if (!"".equals(bean.getSex())) {
            MoodListBean bean2 = new MoodListBean();
            if (bean.getSex().equals("Once")) {
                bean2.setImageSrc(R.mipmap.icon_sex_no_sex);
            } else if (bean.getSex().equals("Twice")) {
                bean2.setImageSrc(R.mipmap.icon_sex_protected);
            } else if (bean.getSex().equals("Thrice")) {
                bean2.setImageSrc(R.mipmap.icon_sex_unprotected);
            } else if (bean.getSex().equals("Quartic")) {
                bean2.setImageSrc(R.mipmap.icon_sex_masturbation);
            } else if (bean.getSex().equals("Quintic")) {
                bean2.setImageSrc(R.mipmap.icon_sex_quintic);
            }
            moodListBeans.add(bean2);
        }

        if (!"".equals(bean.getMood())) {
            MoodListBean bean3 = new MoodListBean();
            if (bean.getMood().equals("I'm   OK")) {
                bean3.setImageSrc(R.mipmap.icon_mood_ok);
            } else if (bean.getMood().equals("Happy")) {
                bean3.setImageSrc(R.mipmap.icon_mood_happy);
            } else if (bean.getMood().equals("Angry")) {
                bean3.setImageSrc(R.mipmap.icon_mood_angry);
            } else if (bean.getMood().equals("Sad")) {
                bean3.setImageSrc(R.mipmap.icon_mood_sad);
            } else {
                bean3.setImageSrc(R.mipmap.icon_mood_worried);
            }
            moodListBeans.add(bean3);
        }
        if (!"".equals(bean.getLeucorrhea())) {
            MoodListBean bean4 = new MoodListBean();
            if (bean.getLeucorrhea().equals("Dry")) {
                bean4.setImageSrc(R.mipmap.icon_dry);
            } else if (bean.getLeucorrhea().equals("Sticky")) {
                bean4.setImageSrc(R.mipmap.icon_sticky);
            } else if (bean.getLeucorrhea().equals("Emulsion")) {
                bean4.setImageSrc(R.mipmap.icon_emulsion);
            } else if (bean.getLeucorrhea().equals("Water")) {
                bean4.setImageSrc(R.mipmap.icon_water);
            } else {
                bean4.setImageSrc(R.mipmap.icon_albumen);
            }
            moodListBeans.add(bean4);
        }

        // Only the first symptom is shown in the row; the dialog built by addDialogMoodList lists
        // all of them.
        if (bean.getSymptoms() != null && bean.getSymptoms().size() > 0) {
            String str = bean.getSymptoms().get(0);
            MoodListBean bean5 = new MoodListBean();
            if (str.equals("Fine")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_fine);
            } else if (str.equals("Cramps")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_cramps);
            } else if (str.equals("Tender   Breasts")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_tender_breasts);
            } else if (str.equals("Headache")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_headache);
            } else if (str.equals("Acne")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_acne);
            } else if (str.equals("Fatigue")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_fatigue);
            } else if (str.equals("Diarrhea")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_diarrhea);
            } else if (str.equals("BackAche")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_backache);
            } else if (str.equals("Constipation")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_constipation);
            } else if (str.equals("Insomnia")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_insomnia);
            } else if (str.equals("Bloating")) {
                bean5.setImageSrc(R.mipmap.icon_symptom_bloating);
            } else {
                bean5.setImageSrc(R.mipmap.icon_symptom_nausea);
            }
            // Four is the overflow point, so symptom, medicine and notes spill into the second row
            // only after the four single-value fields have been added.
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(bean5);
            } else {
                moodListBeans.add(bean5);
            }

        }

        if (bean.getMedicines() != null && bean.getMedicines().size() > 0) {
            String str = bean.getMedicines().get(0);
            MoodListBean bean6 = new MoodListBean();
            if (str.equals("Folic   acid")) {
                bean6.setImageSrc(R.mipmap.icon_folic_acid);
            } else if (str.equals("Multidimensional")) {
                bean6.setImageSrc(R.mipmap.icon_multidimensional);
            }
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(bean6);
            } else {
                moodListBeans.add(bean6);
            }
        }
        if (!"".equals(bean.getNotes())) {
            MoodListBean bean7 = new MoodListBean();
            bean7.setImageSrc(R.mipmap.icon_notes_edit);
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(bean7);
            } else {
                moodListBeans.add(bean7);
            }
        }
        // The add icon goes into the first row even when that row already holds four items.
        MoodListBean bean8 = new MoodListBean();
        bean8.setImageSrc(R.mipmap.icon_add_right);
        moodListBeans.add(bean8);
    }

    /**
     * Builds the dialog list with every field, including all symptoms and medicines. Each item
     * carries its text in mood, with type 1 for icon items and type 2 for notes. An "ad" entry is
     * inserted right after the first item, so the list reads item, ad, then the rest; an empty
     * record leaves the list empty. Example: flow and notes give flow, ad, notes.
     */
    private void addDialogMoodList(SymptomBean bean) {
        dialogMoodListBeans.clear();
        if (!"".equals(bean.getFlow())) {
            MoodListBean bean1 = new MoodListBean();
            bean1.setType(1);
            bean1.setMood(bean.getFlow());
            if (bean.getFlow().equals("Light")) {
                bean1.setImageSrc(R.mipmap.icon_flow_light);
            } else if (bean.getFlow().equals("Medium")) {
                bean1.setImageSrc(R.mipmap.icon_flow_medium);
            } else {
                bean1.setImageSrc(R.mipmap.icon_flow_heavy);
            }
            dialogMoodListBeans.add(bean1);
            // The size is 1 only right after the very first item is added, so the checks after
            // each field add the ad entry only once.
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
        if (!"".equals(bean.getSex())) {
            MoodListBean bean2 = new MoodListBean();
            bean2.setType(1);
            bean2.setMood(bean.getSex());
            if (bean.getSex().equals("Once")) {
                bean2.setImageSrc(R.mipmap.icon_sex_no_sex);
            } else if (bean.getSex().equals("Twice")) {
                bean2.setImageSrc(R.mipmap.icon_sex_protected);
            } else if (bean.getSex().equals("Thrice")) {
                bean2.setImageSrc(R.mipmap.icon_sex_unprotected);
            } else if (bean.getSex().equals("Quartic")) {
                bean2.setImageSrc(R.mipmap.icon_sex_masturbation);
            } else if (bean.getSex().equals("Quintic")) {
                bean2.setImageSrc(R.mipmap.icon_sex_quintic);
            }
            dialogMoodListBeans.add(bean2);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }

        if (!"".equals(bean.getMood())) {
            MoodListBean bean3 = new MoodListBean();
            bean3.setType(1);
            bean3.setMood(bean.getMood());
            if (bean.getMood().equals("I'm   OK")) {
                bean3.setImageSrc(R.mipmap.icon_mood_ok);
            } else if (bean.getMood().equals("Happy")) {
                bean3.setImageSrc(R.mipmap.icon_mood_happy);
            } else if (bean.getMood().equals("Angry")) {
                bean3.setImageSrc(R.mipmap.icon_mood_angry);
            } else if (bean.getMood().equals("Sad")) {
                bean3.setImageSrc(R.mipmap.icon_mood_sad);
            } else {
                bean3.setImageSrc(R.mipmap.icon_mood_worried);
            }
            dialogMoodListBeans.add(bean3);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
        if (!"".equals(bean.getLeucorrhea())) {
            MoodListBean bean4 = new MoodListBean();
            bean4.setType(1);
            bean4.setMood(bean.getLeucorrhea());
            if (bean.getLeucorrhea().equals("Dry")) {
                bean4.setImageSrc(R.mipmap.icon_dry);
            } else if (bean.getLeucorrhea().equals("Sticky")) {
                bean4.setImageSrc(R.mipmap.icon_sticky);
            } else if (bean.getLeucorrhea().equals("Emulsion")) {
                bean4.setImageSrc(R.mipmap.icon_emulsion);
            } else if (bean.getLeucorrhea().equals("Water")) {
                bean4.setImageSrc(R.mipmap.icon_water);
            } else {
                bean4.setImageSrc(R.mipmap.icon_albumen);
            }
            dialogMoodListBeans.add(bean4);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }

        if (bean.getSymptoms() != null && bean.getSymptoms().size() > 0) {
            for (int i = 0; i < bean.getSymptoms().size(); i++) {
                String str = bean.getSymptoms().get(i);
                MoodListBean bean5 = new MoodListBean();
                bean5.setType(1);
                bean5.setMood(bean.getSymptoms().get(i));
                if (str.equals("Fine")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_fine);
                } else if (str.equals("Cramps")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_cramps);
                } else if (str.equals("Tender   Breasts")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_tender_breasts);
                } else if (str.equals("Headache")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_headache);
                } else if (str.equals("Acne")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_acne);
                } else if (str.equals("Fatigue")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_fatigue);
                } else if (str.equals("Diarrhea")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_diarrhea);
                } else if (str.equals("BackAche")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_backache);
                } else if (str.equals("Constipation")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_constipation);
                } else if (str.equals("Insomnia")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_insomnia);
                } else if (str.equals("Bloating")) {
                    bean5.setImageSrc(R.mipmap.icon_symptom_bloating);
                } else {
                    bean5.setImageSrc(R.mipmap.icon_symptom_nausea);
                }
                dialogMoodListBeans.add(bean5);
                if (dialogMoodListBeans.size() == 1) {
                    MoodListBean adBean = new MoodListBean();
                    adBean.setMood("ad");
                    adBean.setType(1);
                    dialogMoodListBeans.add(adBean);
                }
            }
        }

        if (bean.getMedicines() != null && bean.getMedicines().size() > 0) {
            for (int i = 0; i < bean.getMedicines().size(); i++) {
                String str = bean.getMedicines().get(i);
                MoodListBean bean6 = new MoodListBean();
                bean6.setType(1);
                bean6.setMood(bean.getMedicines().get(i));
                // Any medicine other than "Folic   acid" gets the multidimensional icon here,
                // whereas addMoodList sets no image for an unmatched name.
                if (str.equals("Folic   acid")) {
                    bean6.setImageSrc(R.mipmap.icon_folic_acid);
                } else {
                    bean6.setImageSrc(R.mipmap.icon_multidimensional);
                }
                dialogMoodListBeans.add(bean6);
                if (dialogMoodListBeans.size() == 1) {
                    MoodListBean adBean = new MoodListBean();
                    adBean.setMood("ad");
                    adBean.setType(1);
                    dialogMoodListBeans.add(adBean);
                }
            }
        }
        if (!"".equals(bean.getNotes())) {
            MoodListBean bean7 = new MoodListBean();
            bean7.setType(2);
            bean7.setMood(bean.getNotes());
            bean7.setImageSrc(R.mipmap.icon_notes_edit);
            dialogMoodListBeans.add(bean7);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
    }


    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * Returning false means no date is intercepted, so every date in range reaches the select
     * listener.
     */
    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
    }

    @Override
    public void onResume() {
        // Clears the launch guard when the fragment is resumed, for example after RecordActivity
        // or NoticeActivity closes.
        super.onResume();
        isButtonClick = false;
    }

    /**
     * Same search as the one-argument version, but measured against the selectDate field. The
     * returned "" case gives an empty query result for the callers.
     */
    private String getNearLastDate() {
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        String nearMonth = "";
        int day = 100;
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                if (CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) >= 0 && CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) < day) {
                    day = CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate);
                    nearMonth = hiList.get(i).getMonth();
                }
            }
        }
        return nearMonth;
    }

    /**
     * Builds the cell used as both key (through toString) and value in the mark maps. The scheme
     * text "0" or "1" is what the selection listener reads back as the phase.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text, boolean isSign) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.setSign(isSign);
        return calendar;
    }

    // 重新计算月份切换后的经期和排卵期标记
    private void addLogList(int year, int month) {
        // Rebuilds the marks when the month changes. Unlike initData, predictions go into local
        // lists, so AppConstant.dates and datesOfOvulation keep the values initData set. The
        // horizon runs from lastDate to 62 days after day 31 of the shown month.
        historyDates.clear();
        historyOvulationDates.clear();
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            for (int i = 0; i < hiList.size(); i++) {
                historyDates.addAll(CommonUtil.getDays(hiList.get(i).getMonth(), CommonUtil.getDateAfter(hiList.get(i).getMonth(), hiList.get(i).getPeriod() - 1)));
                if (hiList.get(i).getOvulationFirstDay() != null && !"".equals(hiList.get(i).getOvulationFirstDay())) {
                    if (hiList.get(i).getCycleNum() == 4) {
                        historyOvulationDates.addAll(CommonUtil.getDays(hiList.get(i).getOvulationFirstDay(), CommonUtil.getDateAfter(hiList.get(i).getOvulationFirstDay(), 9)));
                    } else if (hiList.get(i).getCycleNum() == 3) {
                        historyOvulationDates.addAll(CommonUtil.getDays(hiList.get(i).getOvulationFirstDay(), CommonUtil.getDateAfter(hiList.get(i).getOvulationFirstDay(), hiList.get(i).getCycle() - hiList.get(i).getPeriod() - 9 - 1)));
                    }
                }
            }
        }
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        if (historyDates.size() != 0) {
            for (int i = 0; i < historyDates.size(); i++) {
                String[] str = historyDates.get(i).split("-");
                int year1 = Integer.parseInt(str[0]);
                int month1 = Integer.parseInt(str[1]);
                int day1 = Integer.parseInt(str[2]);
                map.put(getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false).toString(), getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false));
            }
        }
        if (historyOvulationDates.size() != 0) {
            for (int i = 0; i < historyOvulationDates.size(); i++) {
                String[] str = historyOvulationDates.get(i).split("-");
                int year1 = Integer.parseInt(str[0]);
                int month1 = Integer.parseInt(str[1]);
                int day1 = Integer.parseInt(str[2]);
                map.put(getSchemeCalendar(year1, month1, day1, 0xFFFFB524, "1", false).toString(), getSchemeCalendar(year1, month1, day1, 0xFFFFB524, "1", false));
            }
        }
        List<String> dates = new ArrayList<>();
        List<String> datesOfOvulation = new ArrayList<>();
        dates.clear();
        datesOfOvulation.clear();
        // If the shown month's day 31 is about 90 days after lastDate, the gap is about 152, and a
        // 28-day cycle gives 5 predicted cycles from lastDate.
        for (int i = 0; i < Math.abs(CommonUtil.getGapCount(PreferenceUtil.getString("lastDate", null), CommonUtil.getDateAfter(year + "-" + month + "-31", 62)) / cycleLength); i++) {
            String startBC;
            String endBC;
            if (i == 0) {
                startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), cycleLength * i);
                endBC = CommonUtil.getDateAfter(startBC, PreferenceUtil.getInt("nowPeriodLength", 0) - 1);
            } else {
                startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), cycleLength * i);
                endBC = CommonUtil.getDateAfter(startBC, PreferenceUtil.getInt("periodLength", 0) - 1);
            }
            dates.addAll(CommonUtil.getDays(startBC, endBC));
        }
        Calendar mCalendar = Calendar.getInstance();
        // Window starts and lengths follow the same rules as initData: cycle 0 is tested with
        // nowPeriod, later cycles with periodLength.
        for (int i = 0; i < Math.abs(CommonUtil.getGapCount(PreferenceUtil.getString("lastDate", null), CommonUtil.getDateAfter(year + "-" + month + "-31", 62))) / cycleLength; i++) {
            if (i == 0) {
                Log.e("1904", "gap: " + (cycleLength - nowPeriod));
                if (cycleLength - nowPeriod > 9 && cycleLength - nowPeriod <= 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), nowPeriod + cycleLength * i);
                    datesOfOvulation.addAll(CommonUtil.getDays(startBC, CommonUtil.getDateAfter(startBC, cycleLength - nowPeriod - 9 - 1)));
                } else if (cycleLength - nowPeriod > 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + (cycleLength - periodLength - 19) + cycleLength * i);
                    datesOfOvulation.addAll(CommonUtil.getDays(startBC, CommonUtil.getDateAfter(startBC, 9)));
                }
            } else {
                Log.e("1904", "gap: " + (cycleLength - nowPeriod));
                if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + cycleLength * i);
                    datesOfOvulation.addAll(CommonUtil.getDays(startBC, CommonUtil.getDateAfter(startBC, cycleLength - periodLength - 9 - 1)));
                } else if (cycleLength - periodLength > 19) {
                    String startBC = CommonUtil.getDateAfter(PreferenceUtil.getString("lastDate", null), periodLength + (cycleLength - periodLength - 19) + cycleLength * i);
                    datesOfOvulation.addAll(CommonUtil.getDays(startBC, CommonUtil.getDateAfter(startBC, 9)));
                }
            }
        }
        // Predicted periods are put after the history marks and predicted windows after them, so
        // the same override order as initData applies.
        if (dates.size() != 0) {
            for (int i = 0; i < dates.size(); i++) {
                String[] str = dates.get(i).split("-");
                int year1 = Integer.parseInt(str[0]);
                int month1 = Integer.parseInt(str[1]);
                int day1 = Integer.parseInt(str[2]);
                if (mCalendar.get(Calendar.MONTH) + 1 == month1) {
                    map.put(getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false).toString(),
                            getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false));
                } else {
                    map.put(getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false).toString(),
                            getSchemeCalendar(year1, month1, day1, 0xFFFF3837, "0", false));
                }
            }
        }
        Log.e("1902", "datesLog: " + dates.size() + " ,datesOfOvulationLog: " + datesOfOvulation.size());
        if (datesOfOvulation.size() != 0) {
            for (int i = 0; i < datesOfOvulation.size(); i++) {
                String[] str = datesOfOvulation.get(i).split("-");
                int year1 = Integer.parseInt(str[0]);
                int month1 = Integer.parseInt(str[1]);
                int day1 = Integer.parseInt(str[2]);
                map.put(getSchemeCalendar(year1, month1, day1, 0xFFFFB524, "1", false).toString(),
                        getSchemeCalendar(year1, month1, day1, 0xFFFFB524, "1", false));
            }
        }
        // Replaces the calendar's marks with this rebuilt map.
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Dispatches clicks from the header icons, the period buttons, the today controls and the
     * record row according to the clicked view's id.
     */
    @OnClick({2131362149, 2131362721, 2131362157, 2131362477, 2131361955, 2131361954, 2131361953})
    public void onViewClicked(View view) {
        Calendar mCalendar = Calendar.getInstance();
        switch (view.getId()) {
            case R.id.iv_about:
                if (isButtonClick) {

                } else {
                    isButtonClick = true;
                    // NoticeActivity receives the selected date and the current header text as it
                    // is displayed, forecast wording included.
                    Intent noticeIntent = new Intent(requireActivity(), NoticeActivity.class);
                    noticeIntent.putExtra("selectDate", selectDate);
                    noticeIntent.putExtra("cycle_title", tv_top_day.getText().toString());
                    noticeIntent.putExtra("cycle_content", tv_top_content.getText().toString());
                    startActivity(noticeIntent);
                }
                break;
            case R.id.btn_period_get:
                // Marks selectDate as a new period start. On or after lastDate, the running cycle
                // must be at least 18 days long, or an error dialog is shown. Otherwise the
                // running cycle is saved as a history row whose cycle is the gap and whose period
                // is nowPeriod. Example: gap 30 with nowPeriod 5 leaves 25 non-period days, giving
                // cycleNum 4 and an ovulationFirstDay of lastDate plus 11.
                if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                    if (CommonUtil.getGapCount(lastDate, selectDate) < 18) {
                        RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                        rxDialogDataError.setCanceledOnTouchOutside(true);
                        rxDialogDataError.show();
                    } else {
                        HistogramBean bean = new HistogramBean();
                        bean.setMonth(lastDate);
                        bean.setCycle(CommonUtil.getGapCount(lastDate, selectDate));
                        if (CommonUtil.getGapCount(lastDate, selectDate) - nowPeriod > 19) {
                            bean.setCycleNum(4);
                            bean.setOvulationFirstDay(CommonUtil.getDateAfter(lastDate, nowPeriod + (CommonUtil.getGapCount(lastDate, selectDate) - nowPeriod - 19)));
                        } else if (CommonUtil.getGapCount(lastDate, selectDate) - nowPeriod > 9 && CommonUtil.getGapCount(lastDate, selectDate) - nowPeriod <= 19) {
                            bean.setCycleNum(3);
                            bean.setOvulationFirstDay(CommonUtil.getDateAfter(lastDate, nowPeriod));
                        } else if (CommonUtil.getGapCount(lastDate, selectDate) - nowPeriod <= 9) {
                            bean.setCycleNum(2);
                        }
                        bean.setPeriod(nowPeriod);
                        bean.save();
                        // Both keys are written before initData, which reads them back. The new
                        // running cycle starts with the default period length.
                        PreferenceUtil.put("nowPeriodLength", periodLength);
                        PreferenceUtil.put("lastDate", selectDate);
                        initData();
                    }
                } else {
                    // A date before lastDate ends an earlier history cycle instead.
                    updateGetPeriod();
                }
                ((HomeActivity) requireActivity()).setCycleUpdate();
                // Scrolls back to selectDate so the calendar shows the chosen day again after the
                // data change.
                mCalendarView.scrollToCalendar(Integer.parseInt(selectDate.split("-")[0]), Integer.parseInt(selectDate.split("-")[1]), Integer.parseInt(selectDate.split("-")[2]));
                break;
            case R.id.btn_period_remove:
                // Ends the running period before selectDate. A gap over 15 days or a gap of 0
                // shows the error dialog, and isDialogShow keeps only one open. A gap equal to
                // nowPeriod, the first day after the period, shows the remove-date dialog instead.
                // Otherwise nowPeriodLength becomes the gap: gap 4 keeps days 0 to 3 from lastDate
                // as period.
                if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                    if (CommonUtil.getGapCount(lastDate, selectDate) > 15) {
                        if (!isDialogShow) {
                            RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                            rxDialogDataError.setCanceledOnTouchOutside(true);
                            rxDialogDataError.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isDialogShow = false;
                                }
                            });
                            rxDialogDataError.show();
                            isDialogShow = true;
                        }
                    } else {
                        if (CommonUtil.getGapCount(lastDate, selectDate) == 0) {
                            if (!isDialogShow) {
                                RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                                rxDialogDataError.setCanceledOnTouchOutside(true);
                                rxDialogDataError.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        isDialogShow = false;
                                    }
                                });
                                rxDialogDataError.show();
                                isDialogShow = true;
                            }
                            // Returns early, skipping the cycle update and scroll below; the
                            // remove-date dialog path does the same.
                            return;
                        } else {
                            Log.e("1904", "getDateAfter: " + CommonUtil.getDateAfter(lastDate, nowPeriod));
                            if (CommonUtil.getGapCount(CommonUtil.getDateAfter(lastDate, nowPeriod), selectDate) == 0) {
                                showDateOfRemoveDialog();
                                return;
                            } else {
                                PreferenceUtil.put("nowPeriodLength", CommonUtil.getGapCount(lastDate, selectDate));
                                initData();
                            }
                        }
                    }
                } else {//<0
                    // A date before lastDate shortens the period of the nearest history row
                    // instead.
                    updateRemovePeriod();
                }
                ((HomeActivity) requireActivity()).setCycleUpdate();
                mCalendarView.scrollToCalendar(Integer.parseInt(selectDate.split("-")[0]), Integer.parseInt(selectDate.split("-")[1]), Integer.parseInt(selectDate.split("-")[2]));

                break;
            case R.id.iv_add:
                if (isButtonClick) {

                } else {
                    isButtonClick = true;
                    Intent intent = new Intent(requireActivity(), RecordActivity.class);
                    // RecordActivity gets the padded date here, unlike the double-tap path, which
                    // passes selectDate as it stands.
                    intent.putExtra("selectDate", CommonUtil.compleDate(selectDate));
                    if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                        if (CommonUtil.getGapCount(lastDate, selectDate) < nowPeriod) {
                            intent.putExtra("isPeriod", true);
                        } else {
                            intent.putExtra("isPeriod", false);
                        }
                    } else {
                        List<HistogramBean> lastList = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class);
                        HistogramBean bean = lastList.get(0);
                        if (CommonUtil.getGapCount(bean.getMonth(), selectDate) < bean.getPeriod()) {
                            intent.putExtra("isPeriod", true);
                        } else {
                            intent.putExtra("isPeriod", false);
                        }
                    }
                    requireActivity().startActivityForResult(intent, 0);
                }
                break;
            case R.id.tv_log_today:
            case R.id.btn_period_today:
                // currentDate is refreshed so month comparisons use today's month even if the date
                // has changed since initData ran.
                currentDate = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1);
                mCalendarView.scrollToCalendar(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
                break;
            case R.id.rl_home_top_moodlist:
                if (AddDialog != null) {
                    if (AddDialog.isShow()) {
                        return;
                    }
                }
                showAddDialog();
                break;
        }
    }

    /**
     * Moves the end of a history cycle to selectDate. The nearest row starting 0 to 99 days
     * earlier must give a cycle of at least 18 days. If that row is the last one from findAll,
     * lastDate becomes selectDate and the row is recalculated with that row's period. Otherwise
     * the row is shortened the same way, and a later row whose start lies within its own cycle
     * length after selectDate is moved to start at selectDate. initData then reloads everything.
     */
    private void updateGetPeriod() {
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            String nearDate = "";
            HistogramBean nearBean = null;
            int dayCount = 100;
            for (int i = 0; i < hiList.size(); i++) {
                if (CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) >= 0 && CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) < dayCount) {
                    dayCount = CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate);
                    nearDate = hiList.get(i).getMonth();
                    nearBean = hiList.get(i);
                }
            }
            if (nearDate.equals(hiList.get(hiList.size() - 1).getMonth())) {
                if (CommonUtil.getGapCount(nearDate, selectDate) < 18) {
                    RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                    rxDialogDataError.setCanceledOnTouchOutside(true);
                    rxDialogDataError.show();
                    return;
                }
                PreferenceUtil.put("lastDate", selectDate);
                HistogramBean bean = new HistogramBean();
                bean.setMonth(nearDate);
                bean.setCycle(CommonUtil.getGapCount(nearDate, selectDate));
                // Example: gap 32 with period 5 leaves 27 non-period days, giving cycleNum 4 and
                // an ovulation start 5 + 8 = 13 days after nearDate, that is, 32 - 19.
                if (CommonUtil.getGapCount(nearDate, selectDate) - hiList.get(hiList.size() - 1).getPeriod() > 19) {
                    bean.setCycleNum(4);
                    bean.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, hiList.get(hiList.size() - 1).getPeriod() + (CommonUtil.getGapCount(nearDate, selectDate) - hiList.get(hiList.size() - 1).getPeriod() - 19)));
                } else if (CommonUtil.getGapCount(nearDate, selectDate) - hiList.get(hiList.size() - 1).getPeriod() > 9 && CommonUtil.getGapCount(nearDate, selectDate) - hiList.get(hiList.size() - 1).getPeriod() <= 19) {
                    bean.setCycleNum(3);
                    bean.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, hiList.get(hiList.size() - 1).getPeriod()));
                } else if (CommonUtil.getGapCount(nearDate, selectDate) - hiList.get(hiList.size() - 1).getPeriod() <= 9) {
                    bean.setCycleNum(2);
                }
                bean.setPeriod(hiList.get(hiList.size() - 1).getPeriod());
                // The update matches on the row's start, so the row keeps its start date and only
                // its cycle and phase fields change.
                bean.updateAll("month=?", nearDate);
            } else {
                if (CommonUtil.getGapCount(nearDate, selectDate) < 18) {
                    RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                    rxDialogDataError.setCanceledOnTouchOutside(true);
                    rxDialogDataError.show();
                    return;
                }
                HistogramBean bean1 = new HistogramBean();
                bean1.setMonth(nearDate);
                bean1.setCycle(CommonUtil.getGapCount(nearDate, selectDate));
                if (CommonUtil.getGapCount(nearDate, selectDate) - nearBean.getPeriod() > 19) {
                    bean1.setCycleNum(4);
                    bean1.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, nearBean.getPeriod() + (CommonUtil.getGapCount(nearDate, selectDate) - nearBean.getPeriod() - 19)));
                } else if (CommonUtil.getGapCount(nearDate, selectDate) - nearBean.getPeriod() > 9 && CommonUtil.getGapCount(nearDate, selectDate) - nearBean.getPeriod() <= 19) {
                    bean1.setCycleNum(3);
                    bean1.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, nearBean.getPeriod()));
                } else if (CommonUtil.getGapCount(nearDate, selectDate) - nearBean.getPeriod() <= 9) {
                    bean1.setCycleNum(2);
                }
                bean1.setPeriod(nearBean.getPeriod());
                bean1.updateAll("month=?", nearDate);


                HistogramBean nextBean = null;
                String month = "";
                // Looks for a row starting after selectDate whose start is fewer than its cycle
                // length days away. If several rows match, the last one in list order wins.
                for (int i = 0; i < hiList.size(); i++) {
                    if (CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) < 0) {
                        Log.e("2007", "day: " + CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate));
                        if (CommonUtil.getGapCount(selectDate, hiList.get(i).getMonth()) < hiList.get(i).getCycle()) {
                            int day = CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate);
                            month = hiList.get(i).getMonth();
                            nextBean = hiList.get(i);
                        }
                    }
                }
                if (nextBean != null) {

                    HistogramBean bean = new HistogramBean();
                    bean.setMonth(selectDate);
                    // The next row now starts at selectDate and keeps its end, so its cycle grows
                    // by the days in between. Example: a row starting 5 days after selectDate with
                    // cycle 28 becomes one with cycle 33.
                    bean.setCycle(nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()));
                    bean.setPeriod(nextBean.getPeriod());
                    if (nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()) - nextBean.getPeriod() > 19) {
                        bean.setCycleNum(4);
                        bean.setOvulationFirstDay(CommonUtil.getDateAfter(selectDate, nextBean.getPeriod() + (nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()) - nextBean.getPeriod() - 19)));
                    } else if (nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()) - nextBean.getPeriod() > 9 && nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()) - nextBean.getPeriod() <= 19) {
                        bean.setCycleNum(3);
                        bean.setOvulationFirstDay(CommonUtil.getDateAfter(selectDate, nextBean.getPeriod()));
                    } else if (nextBean.getCycle() + CommonUtil.getGapCount(selectDate, nextBean.getMonth()) - nextBean.getPeriod() <= 9) {
                        bean.setCycleNum(2);
                    }
                    // Matched on that row's old start, which is replaced by selectDate.
                    bean.updateAll("month=?", month);
                }
            }
            initData();
        }
    }


    /**
     * Shortens the period of the history row nearest before selectDate. The limits match the
     * running-cycle remove: a gap over 15 or of 0 shows the error dialog, and the day right after
     * the row's period shows the remove-date dialog. Otherwise the period becomes the gap, the
     * cycle length stays, and cycleNum and ovulationFirstDay are recomputed from the cycle minus
     * the new period.
     */
    private void updateRemovePeriod() {
        List<HistogramBean> hiList = DataSupport.findAll(HistogramBean.class);
        if (hiList.size() != 0) {
            String nearDate = "";
            HistogramBean bean = null;
            int dayCount = 100;
            for (int i = 0; i < hiList.size(); i++) {
                if (CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) >= 0) {
                    if (CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate) < dayCount) {
                        dayCount = CommonUtil.getGapCount(hiList.get(i).getMonth(), selectDate);
                        nearDate = hiList.get(i).getMonth();
                        bean = hiList.get(i);
                    }
                }
            }
            if (CommonUtil.getGapCount(nearDate, selectDate) > 15) {
                RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                rxDialogDataError.setCanceledOnTouchOutside(true);
                rxDialogDataError.show();
            } else {
                if (CommonUtil.getGapCount(nearDate, selectDate) == 0) {
                    RxDialogDataError rxDialogDataError = new RxDialogDataError(requireActivity());
                    rxDialogDataError.setCanceledOnTouchOutside(true);
                    rxDialogDataError.show();
                } else {
                    if (CommonUtil.getGapCount(CommonUtil.getDateAfter(nearDate, bean.getPeriod()), selectDate) == 0) {
                        showDateOfRemoveDialog();
                    } else {
                        HistogramBean bean1 = new HistogramBean();
                        bean1.setMonth(nearDate);
                        bean1.setCycle(bean.getCycle());
                        bean1.setPeriod(CommonUtil.getGapCount(nearDate, selectDate));
                        if (bean.getCycle() - CommonUtil.getGapCount(nearDate, selectDate) > 19) {
                            bean1.setCycleNum(4);
                            // nearDate + gap + (cycle - 19 - gap) is nearDate + cycle - 19, the
                            // same window start as every other 4-phase case.
                            bean1.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, CommonUtil.getGapCount(nearDate, selectDate) + (bean.getCycle() - 19 - CommonUtil.getGapCount(nearDate, selectDate))));
                        } else if (bean.getCycle() - CommonUtil.getGapCount(nearDate, selectDate) > 9 && bean.getCycle() - CommonUtil.getGapCount(nearDate, selectDate) <= 19) {
                            bean1.setCycleNum(3);
                            // For 10 to 19 non-period days, the window starts on the day after the
                            // shortened period.
                            bean1.setOvulationFirstDay(CommonUtil.getDateAfter(nearDate, CommonUtil.getGapCount(nearDate, selectDate)));
                        } else {
                            bean1.setCycleNum(2);
                        }
                        // Only the matched row changes; initData then rebuilds the marks from all
                        // rows.
                        bean1.updateAll("month=?", nearDate);
                        initData();
                    }
                }
            }
        }
    }

    private void showDateOfRemoveDialog() {
        // Shows the remove-date dialog unless it is already showing. The close view registered
        // through onClickToDismiss dismisses it, and touches outside it do not.
        if (anyLayer != null) {
            if (anyLayer.isShow()) {
                return;
            }
        }
        anyLayer = AnyLayer.with(requireActivity());//传入Activity或Fragment
        anyLayer.contentView(R.layout.dialog_date_of_remove)//设置弹层内容布局，这里可以直接写入contentView即View类型
                .backgroundColorInt(ContextCompat.getColor(requireActivity(), R.color.black_33))//设置背景颜色，int类型，也可以是资源id
                .cancelableOnTouchOutside(false)//设置点击外部是否可取消，布尔类型
                .onClickToDismiss(R.id.iv_data_error_close).show();
    }

    @Override
    public void onUpdateSignData() {
        // Listener callback. If the selected day's record still exists, the dialog list is
        // refilled in place and its adapter notified; otherwise the dialog is dismissed. Marks are
        // then rebuilt and the calendar scrolls back to selectDate.
        List<SymptomBean> symptomBeans = DataSupport.where("date=?", CommonUtil.compleDate(selectDate)).find(SymptomBean.class);
        if (symptomBeans != null && symptomBeans.size() != 0) {
            addDialogMoodList(symptomBeans.get(0));
            if (moodListDialogAdapter != null) {
                moodListDialogAdapter.notifyDataSetChanged();
            }
        } else {
            if (AddDialog != null) {
                AddDialog.dismiss();
            }
        }
        initData();
        // selectDate may be in compleDate form here after showAddDialog; splitting on "-" parses
        // it either way.
        mCalendarView.scrollToCalendar(Integer.parseInt(selectDate.split("-")[0]), Integer.parseInt(selectDate.split("-")[1]), Integer.parseInt(selectDate.split("-")[2]));
    }

    @Override
    public void onUpdateSignData1() {

    }

    @Override
    public void onUpdateCycleData() {
        // The header is computed first, then the marks, so today's label reflects the new
        // settings. lastDate is loaded first, as in finishCreateView: calculateToday reads the field.
        lastDate = PreferenceUtil.getString("lastDate", null);
        calculateToday();
        initData();
    }

    /**
     * day is the 1-based day inside the ovulation window. With more than 19 non-period days the
     * window is 10 days long and day 6 is the ovulation date. With 10 to 19 non-period days the
     * window has L = cycleLength - period - 9 days, and the date is day max(1, L - 4). So L = 1 is
     * always true, L = 2 to 5 gives day 1, L = 6 gives day 2, and L = 10 gives day 6. With 9 or
     * fewer non-period days there is no window and the result is always false.
     */
    private boolean isOvulationDate(int cycleLength, int period, int day) {
        if (cycleLength - period > 19 && day == 6) {
            return true;
        } else {
            if (cycleLength - period > 9 && cycleLength - period <= 19) {
                switch (cycleLength - period - 9) {
                    case 1:
                        return true;
                    case 2:
                        if (day == 1) {
                            return true;
                        }
                        break;
                    case 3:
                        if (day == 1) {
                            return true;
                        }
                        break;
                    case 4:
                        if (day == 1) {
                            return true;
                        }
                        break;
                    case 5:
                        if (day == 1) {
                            return true;
                        }
                        break;
                    case 6:
                        if (day == 2) {
                            return true;
                        }
                        break;
                    case 7:
                        if (day == 3) {
                            return true;
                        }
                        break;
                    case 8:
                        if (day == 4) {
                            return true;
                        }
                        break;
                    case 9:
                        if (day == 5) {
                            return true;
                        }
                        break;
                    case 10:
                        if (day == 6) {
                            return true;
                        }
                        break;
                }
            } else {
                return false;
            }
        }
        return false;
    }

}
