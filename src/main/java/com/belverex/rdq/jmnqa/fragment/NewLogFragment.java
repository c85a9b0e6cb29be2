/*
 * Drives the home log screen: a vertical strip with one card per day, each card tagged as a
 * period, ovulation or normal day and carrying a day number and a pregnancy value, plus a header
 * that restyles itself for the selected card. initData reads cycle settings from preferences and
 * past cycles from HistogramBean rows, builds every card through addItemCard, and selects today's
 * card. Each selection goes through setAllStatus, which updates the shared selectDate, the header
 * and the symptom rows, then extends the strip with updateCardItems. SymptomBean records stored
 * per date feed the header rows, the per-card previews and the add-symptoms dialog, and
 * HomeActivity calls back through OvulationListener when records or cycle settings change. Ad
 * banners, a pro button and a per-day unlock dialog are shown or hidden from preference flags such
 * as isPro, isBannerClose and lockDay.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.daimajia.androidanimations.library.YoYo;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.RecordActivity;
import com.belverex.rdq.jmnqa.adapter.HomeDateAdapter;
import com.belverex.rdq.jmnqa.adapter.MoodListAdapter;
import com.belverex.rdq.jmnqa.adapter.MoodListDialogAdapter;
import com.belverex.rdq.jmnqa.application.App;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.bean.MoodListBean;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.listener.OnRecyclerViewClick;
import com.belverex.rdq.jmnqa.listener.OvulationListener;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.OSUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.GalleryLayoutManager;
import com.belverex.rdq.jmnqa.widget.HomeDialogHelper;
import com.belverex.rdq.jmnqa.widget.HomeWaitDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The fragment is also the OvulationListener that HomeActivity notifies, and it registers itself
 * in finishCreateView. Its host must be HomeActivity, because several methods cast
 * requireActivity() to it, and any other host fails with ClassCastException.
 */
public class NewLogFragment  extends BaseFragment implements OvulationListener {

    /**
     * BFYAdMethod.showBannerAd fills this frame with the banner ad. csl_log_banner wraps it, and
     * the code shows or hides that wrapper rather than this frame.
     */
    @BindView(R.id.banner_container)
    FrameLayout container;
    /**
     * ll_home_pregnacy and ll_home_unlock take turns: setAllStatus shows the pregnancy panel for
     * unlocked days and the unlock panel for locked ones.
     */
    @BindView(R.id.ll_home_pregnacy)
    LinearLayout ll_home_pregnacy;
    @BindView(R.id.iv_period_day)
    ImageView iv_period_day;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_home_month)
    TextView tv_home_month;
    @BindView(R.id.tv_days_symbol)
    TextView tv_days_symbol;
    @BindView(R.id.tv_pregnancy_home)
    TextView tv_pregnancy_home;
    @BindView(R.id.tv_period_day)
    TextView tv_period_day;
    @BindView(R.id.tv_home_unlock)
    TextView tv_home_unlock;
    @BindView(R.id.iv_cycle_bg)
    ImageView iv_cycle_bg;
    @BindView(R.id.csl_container)
    ConstraintLayout csl_log_banner;
    @BindView(R.id.iv_free_ad)
    ImageView iv_free_ad;
    @BindView(R.id.iv_home_pro)
    ImageView iv_home_pro;
    @BindView(R.id.iv_home_ad)
    ImageView iv_home_ad;
    @BindView(R.id.rc_home_date)
    RecyclerView rc_home_date;
    @BindView(R.id.iv_home_add)
    ImageView iv_home_add;
    @BindView(R.id.moodlist_recyclerview)
    RecyclerView moodlist_recyclerview;
    @BindView(R.id.moodlist_second_recyclerview)
    RecyclerView moodlist_second_recyclerview;
    @BindView(R.id.iv_cycle_today)
    ImageView iv_cycle_today;
    /**
     * The back-to-today button. setAllStatus hides it on today's card and points iv_cycle_today up
     * or down on any other card.
     */
    @BindView(R.id.rl_cycle_today)
    RelativeLayout rl_cycle_today;
    @BindView(R.id.iv_home_unlock)
    ImageView iv_home_unlock;
    @BindView(R.id.ll_home_unlock)
    LinearLayout ll_home_unlock;
    @BindView(R.id.iv_close_vip)
    ImageView iv_close_vip;
    @BindView(R.id.iv_ad_close)
    ImageView iv_ad_close;

    @BindView(R.id.csl_main_cycle)
    ConstraintLayout csl_main_cycle;
    @BindView(R.id.rl_home_top_moodlist)
    RelativeLayout rl_home_top_moodlist;

    /**
     * Date of the selected card. initData first builds it as year-month-day with a 1-based month
     * and no zero padding, and setAllStatus replaces it with each card's date. It keys the
     * SymptomBean lookups, the RecordActivity intent and the unlock dialog.
     */
    String selectDate = "";
    /**
     * Set in initData and not changed afterwards. setAllStatus, setRecordData and the
     * back-to-today scroll all measure their day gaps from it.
     */
    private String today = "";
    private HomeWaitDialog mWaitDialog;
    /**
     * One timestamp per card. addItemCard appends it and initData sorts the list. updateCardItems
     * reads the last element as the newest date in the strip, so this list must grow in step with
     * cardItems.
     */
    private List<Long> dateTimeStamp = new ArrayList<>();
    /**
     * Backing list of the date strip. initData hands it to HomeDateAdapter, and updateCardItems
     * appends to it and passes it back to the adapter.
     */
    private ArrayList<CardItem> cardItems = new ArrayList<>();
    /**
     * First header row of icons. addMoodList clears and refills it, and setRecordData then builds
     * a MoodListAdapter from it.
     */
    private List<MoodListBean> moodListBeans = new ArrayList<>();
    /**
     * Overflow header row. It receives symptom, medicine and notes icons only once the first row
     * already holds four.
     */
    private List<MoodListBean> moodSecondListBeans = new ArrayList<>();
    /**
     * Full item list for the add-symptoms dialog. onUpdateSignData refills this same list and then
     * notifies moodListDialogAdapter, which was built from it, so the list must be refilled in
     * place rather than replaced.
     */
    private List<MoodListBean> dialogMoodListBeans = new ArrayList<>();
    private CountDownTimer countDownTimer;
    private GalleryLayoutManager galleryLayoutManager;
    private MoodListAdapter moodListAdapter;
    private MoodListAdapter moodSecondListAdapter;
    private MoodListDialogAdapter moodListDialogAdapter;
    /**
     * Cycle length in days, read from preferences with a default of 0. addItemCard takes the day
     * count modulo this value, so it must be positive before any card is built.
     */
    private int cycleLength;
    /**
     * Period length used for forecast cycles, meaning dates from lastDate + cycleLength onward.
     * nowPeriod covers the current cycle instead.
     */
    private int periodLength;
    /**
     * Index of today's card in cardItems: the day count from historyLastDate to the selected date,
     * clamped at 0. The gallery layout manager is attached at this position.
     */
    public int todayCount = 0;
    /**
     * The add-symptoms dialog. showAddDialog creates a new one on each call, and onUpdateSignData
     * dismisses it when the selected date no longer has a record.
     */
    private AnyLayer AddDialog;
    AnyLayer pregnacyAnyLayer;
    private AnyLayer taskAnyLayer;
    /**
     * First date of the card strip: the month of the first stored HistogramBean, or lastDate when
     * no history rows exist.
     */
    String historyLastDate;
    private int mAdError = 0;
    /**
     * Period length of the current cycle. It applies to dates from lastDate up to lastDate +
     * cycleLength, and the add buttons also use it to set the isPeriod extra.
     */
    private int nowPeriod;
    private YoYo.YoYoString rope;

    /**
     * Sets up the promotion views, builds the card strip and wires up selection. initData must run
     * before the gallery manager exists, because it computes todayCount and creates the adapter.
     * On this first call galleryLayoutManager is still null, so initData skips its own reattach.
     * Afterwards the fragment registers itself with HomeActivity, so cycle and record changes
     * reach onUpdateCycleData and onUpdateSignData.
     */
    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // Created once and reused. showDialog and hideDialog only toggle whether it is visible.
        mWaitDialog = HomeDialogHelper.getWaitDialog(requireActivity(), "loading...");
        // Promotion visibility follows these rules. Pro users see none of these views. With ads
        // enabled, the pro button shows and the close-vip cross follows isShowProTip. On a day-pro
        // day the free-ad button and the banner hide. Otherwise the free-ad button shows, and the
        // banner shows and loads unless the user closed it earlier, which is stored as
        // isBannerClose. With ads disabled, everything is hidden.
        if (!PreferenceUtil.getBoolean("isPro", false)) {
            if (CommonUtil.isShowAd()) {
                iv_home_pro.setVisibility(View.VISIBLE);
                if (CommonUtil.isShowProTip()) {
                    iv_close_vip.setVisibility(View.VISIBLE);
                } else {
                    iv_close_vip.setVisibility(View.GONE);
                }
                if (CommonUtil.isDayPro()) {
                    iv_free_ad.setVisibility(View.GONE);
                    csl_log_banner.setVisibility(View.GONE);
                } else {
                    if (!PreferenceUtil.getBoolean("isBannerClose", false)) {
                        csl_log_banner.setVisibility(View.VISIBLE);
                        // Loads a banner into container using the ad server and the adJson
                        // parameter from BFYConfig. This runs only on the path where the banner
                        // wrapper was just made visible.
                        BFYAdMethod.showBannerAd(requireActivity(), true, BFYConfig.getAdServer(),
                                BFYConfig.getOtherParamsForKey("adJson", ""), container);
                    } else {
                        csl_log_banner.setVisibility(View.GONE);
                    }
                    iv_free_ad.setVisibility(View.VISIBLE);
                }
            } else {
                iv_free_ad.setVisibility(View.GONE);
                iv_home_pro.setVisibility(View.GONE);
                iv_close_vip.setVisibility(View.GONE);
                csl_log_banner.setVisibility(View.GONE);
            }
        } else {
            iv_free_ad.setVisibility(View.GONE);
            iv_home_pro.setVisibility(View.GONE);
            iv_close_vip.setVisibility(View.GONE);
            csl_log_banner.setVisibility(View.GONE);
        }

        // Applied after the rules above, so iv_home_ad and the banner stay hidden whenever ads are
        // off, whatever the pro state.
        if (!CommonUtil.isShowAd()) {
            iv_home_ad.setVisibility(View.GONE);
            csl_log_banner.setVisibility(View.GONE);
        }

        initData();

        // Created only after initData, so todayCount is already known when the strip is attached.
        galleryLayoutManager = new GalleryLayoutManager(LinearLayoutManager.VERTICAL);
        galleryLayoutManager.attach(rc_home_date, todayCount);

        galleryLayoutManager.setCallbackInFling(true);
        galleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                Log.e("1910", "selected:" + position);
                if (homeDateAdapter != null) {
                    // The position indexes cardItems directly. updateCardItems only ever appends
                    // to that list, so the index of a card that is already shown does not change.
                    setAllStatus(homeDateAdapter.getCardItems().get(position));
                }
            }
        });

        ((HomeActivity)requireActivity()).setCycleListener(this);

        // For non-pro users with ads, the unlock dialog opens automatically at most once per
        // process, and only when lockDay does not yet contain today's completed date. initData's
        // first-run branch appends exactly that kind of entry, and this check reads it.
        if (!PreferenceUtil.getBoolean("isPro", false) && CommonUtil.isShowAd()) {
            if (App.getInstance().isFirst) {
                if (!PreferenceUtil.getString("lockDay", "").contains(CommonUtil.compleDate(selectDate))) {
                    // Cleared before the dialog is shown, so closing it does not bring the
                    // automatic prompt back during this process.
                    App.getInstance().isFirst = false;
                    showPregnacyPro(selectDate);
                }
            }
        }

    }

    /**
     * Closes the loading dialog if it is showing. The strip's onScrolled calls it on every scroll,
     * and setSmoothToPosition calls it when no scroll is needed.
     */
    private void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Shows the loading dialog unless it is already visible. The back-to-today path opens it
     * before scrolling, and the scroll listener closes it once the strip moves.
     */
    public void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Pops a view in by scaling both axes from 0 to 1 over 500 ms with a decelerating curve. An
     * AlphaAnimation running for the same 500 ms fades it in; it is attached with setAnimation
     * rather than started directly. setAllStatus uses this on the lock icon for every selection.
     */
    public void startAnimation(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);//Y轴不变，X轴从0f-1.0f
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);//X轴不变，Y轴从0f-1.0f
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());//减速
        animatorSet.play(scaleX).with(scaleY);//两个动画同时开始
        animatorSet.start();

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        view.setAnimation(alphaAnimation);

    }

    /**
     * Rebuilds the whole date strip from stored settings and history, then selects today's card.
     * It runs from finishCreateView and again from onUpdateCycleData, so every list is cleared
     * before it is refilled. The strip spans from historyLastDate to lastDate + 60 days, and
     * todayCount is today's offset into it. Example: history starting 40 days before today and
     * lastDate 10 days before today gives cards from 40 days back to 50 days ahead, and todayCount
     * 40.
     */
    private void initData() {
        Calendar mCal = Calendar.getInstance();//取当前日期。
        int year = mCal.get(Calendar.YEAR);
        int month = (mCal.get(Calendar.MONTH) + 1);
        int day = mCal.get(Calendar.DAY_OF_MONTH);
        selectDate = year + "-" + (month) + "-" + day;
        // Runs only on a new user's first pass. Today's completed date is appended to lockDay, a
        // single growing string that the unlock checks search with contains().
        if (!PreferenceUtil.getBoolean("newUserReal", false)) {
            PreferenceUtil.put("newUserReal", true);
            PreferenceUtil.put("lockDay", PreferenceUtil.getString("lockDay", "") + CommonUtil.compleDate(selectDate));
        }
        // AppConstant.positionDate is a static value shared with other code. setAllStatus rewrites
        // it on each selection, and updateCardItems and setSmoothToPosition read it.
        AppConstant.positionDate = selectDate;

        today = year + "-" + (month) + "-" + day;
        // currentDate records where the strip is positioned. setSmoothToPosition scrolls by the
        // distance from it to positionDate.
        currentDate = today;

        // The month header follows the selected date, and setAllStatus rewrites it for each card.
        tv_home_month.setText(CommonUtil.transMonthToEnglish(selectDate));

        // A missing preference yields 0 here. addItemCard needs a positive cycle length, so the
        // cycle settings must be stored before this screen builds its cards.
        cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        lastDate = PreferenceUtil.getString("lastDate", null);

        // Each history row carries a start date in its month field, plus a cycle and a period
        // length. When rows exist, the strip starts at the first row's date, so past cycles get
        // cards as well.
        List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
        if (histogramBeans.size() != 0) {
            historyLastDate = histogramBeans.get(0).getMonth();
        } else {
            historyLastDate = lastDate;
        }

        periodLength = PreferenceUtil.getInt("periodLength", 0);
        nowPeriod = PreferenceUtil.getInt("nowPeriodLength", 0);

        dateTimeStamp.clear();
        cardItems.clear();

        // Each date becomes a card through addItemCard, which also appends that date's timestamp
        // to dateTimeStamp.
        List<String> addDates = CommonUtil.getDays(historyLastDate, CommonUtil.getDateAfter(lastDate, 60));
        for (int i = 0; i < addDates.size(); i++) {
            cardItems.add(addItemCard(addDates.get(i)));
        }

        // Kept ascending so that updateCardItems can take the last element as the newest card
        // date.
        Collections.sort(dateTimeStamp);

        // Throughout this class, getGapCount(a, b) serves as the number of days from a to b,
        // positive when b is later. Here it gives the index of today's card. If the strip starts
        // after today the value is negative, and it is clamped to the first card.
        todayCount = CommonUtil.getGapCount(historyLastDate, selectDate);
        if (todayCount < 0) {
            todayCount = 0;
        }

        // Each rebuild creates a new adapter, and setAllStatus renders today's card immediately
        // rather than waiting for the gallery manager to report a selection.
        homeDateAdapter = new HomeDateAdapter(requireActivity(), cardItems);
        rc_home_date.setAdapter(homeDateAdapter);
        setAllStatus(homeDateAdapter.getCardItems().get(todayCount));
        // On a rebuild, today's card is put back in the middle as the selected one.
        if (galleryLayoutManager != null) {
            galleryLayoutManager.attach(rc_home_date, todayCount);
        }
        // initData runs again on every cycle change, so the listener of the last run is replaced.
        rc_home_date.removeOnScrollListener(dateScrollListener);
        // onScrolled adds dy to totalDy and closes the loading dialog, which ends the spinner that
        // the back-to-today button opens.
        rc_home_date.addOnScrollListener(dateScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("1911", "onScrollStateChanged: " + newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("11111111111", "onScrolled: dy : " + dy);
                totalDy+=dy;
                hideDialog();
            }
        });
    }

    public HomeDateAdapter homeDateAdapter;
    private RecyclerView.OnScrollListener dateScrollListener;

    /**
     * Fills the header rows for one date from its SymptomBean record. With a record, the add
     * button hides and one or two horizontal rows are built through addMoodList. Without a record,
     * the rows hide; the add button shows for today and past dates but not for dates after today.
     * Tapping any header icon opens the add-symptoms dialog unless it is already showing.
     */
    private void setRecordData(String date) {
        List<SymptomBean> symptomBeanList = DataSupport.where("date=?", date).find(SymptomBean.class);
        if (symptomBeanList != null && symptomBeanList.size() != 0) {
            rl_home_top_moodlist.setVisibility(View.VISIBLE);
            iv_home_add.setVisibility(View.GONE);
            addMoodList(symptomBeanList.get(0));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            moodlist_recyclerview.setLayoutManager(linearLayoutManager);
            // A new adapter is built on every call. Both rows react to a tap the same way, by
            // opening the add-symptoms dialog.
            moodListAdapter=new MoodListAdapter(requireActivity(), moodListBeans, new OnRecyclerViewClick() {
                @Override
                public void setOnRecyclerViewClick() {
                    if (AddDialog == null || !AddDialog.isShow()) {
                        showAddDialog();
                    }
                }

                @Override
                public void setOnAddClick() {

                }
            });
            moodlist_recyclerview.setAdapter(moodListAdapter);

            // The overflow row is shown only when addMoodList moved items into it, which happens
            // once the first row already holds four.
            if (moodSecondListBeans.size() != 0) {
                moodlist_second_recyclerview.setVisibility(View.VISIBLE);
                LinearLayoutManager secondLinearLayoutManager = new LinearLayoutManager(requireActivity());
                secondLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                moodlist_second_recyclerview.setLayoutManager(secondLinearLayoutManager);
                moodSecondListAdapter = new MoodListAdapter(requireActivity(), moodSecondListBeans, new OnRecyclerViewClick() {
                    @Override
                    public void setOnRecyclerViewClick() {
                        if (AddDialog == null || !AddDialog.isShow()) {
                            showAddDialog();
                        }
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
            rl_home_top_moodlist.setVisibility(View.GONE);
            if (CommonUtil.getGapCount(today, date) > 0) {
                iv_home_add.setVisibility(View.GONE);
            } else {
                iv_home_add.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Turns one record into header icons. Flow, sex, mood and leucorrhea always go into the first
     * row when they are non-empty. Symptom, medicine and notes go there only while it holds fewer
     * than four items, and into the second row otherwise. Only the first symptom and the first
     * medicine are shown. Example: flow, sex, mood, one symptom and notes gives a first row of
     * flow, sex, mood, symptom and the add icon, and a second row of notes.
     */
    private void addMoodList(SymptomBean newBean) {
        moodListBeans.clear();
        moodSecondListBeans.clear();

        // Unrecorded fields hold empty strings. Any flow other than Light or Medium shows the
        // heavy icon.
        if (!"".equals(newBean.getFlow())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getFlow().equals("Light")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_light);
            } else if (newBean.getFlow().equals("Medium")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_medium);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_flow_heavy);
            }
            moodListBeans.add(moodListBean);
        }
        // Five sex values map to icons. Any other value still adds an entry, but without setting
        // an image.
        if (!"".equals(newBean.getSex())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getSex().equals("Once")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_no_sex);
            } else if (newBean.getSex().equals("Twice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_protected);
            } else if (newBean.getSex().equals("Thrice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_unprotected);
            } else if (newBean.getSex().equals("Quartic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_masturbation);
            } else if (newBean.getSex().equals("Quintic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_quintic);
            }
            moodListBeans.add(moodListBean);
        }
        if (!"".equals(newBean.getMood())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getMood().equals("I'm   OK")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_ok);
            } else if (newBean.getMood().equals("Happy")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_happy);
            } else if (newBean.getMood().equals("Angry")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_angry);
            } else if (newBean.getMood().equals("Sad")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_sad);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_mood_worried);
            }
            moodListBeans.add(moodListBean);
        }
        // Leucorrhea values other than the four named ones fall back to the albumen icon.
        if (!"".equals(newBean.getLeucorrhea())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getLeucorrhea().equals("Dry")) {
                moodListBean.setImageSrc(R.mipmap.icon_dry);
            } else if (newBean.getLeucorrhea().equals("Sticky")) {
                moodListBean.setImageSrc(R.mipmap.icon_sticky);
            } else if (newBean.getLeucorrhea().equals("Emulsion")) {
                moodListBean.setImageSrc(R.mipmap.icon_emulsion);
            } else if (newBean.getLeucorrhea().equals("Water")) {
                moodListBean.setImageSrc(R.mipmap.icon_water);
            }  else {//albumen
                moodListBean.setImageSrc(R.mipmap.icon_albumen);
            }
            moodListBeans.add(moodListBean);
        }
        // Only the first symptom is shown, and names that match none of the branches take the
        // nausea icon. From this point on, an item moves to the second row once the first row
        // holds four.
        if (newBean.getSymptoms() != null && newBean.getSymptoms().size() > 0) {
            String symptom = newBean.getSymptoms().get(0);
            MoodListBean moodListBean = new MoodListBean();
            if (symptom.equals("Fine")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_fine);
            } else if (symptom.equals("Cramps")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_cramps);
            } else if (symptom.equals("Tender   Breasts")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_tender_breasts);
            } else if (symptom.equals("Headache")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_headache);
            } else if (symptom.equals("Acne")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_acne);
            } else if (symptom.equals("Fatigue")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_fatigue);
            } else if (symptom.equals("Diarrhea")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_diarrhea);
            } else if (symptom.equals("BackAche")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_backache);
            } else if (symptom.equals("Constipation")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_constipation);
            } else if (symptom.equals("Insomnia")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_insomnia);
            } else if (symptom.equals("Bloating")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_bloating);
            } else {//Nausea
                moodListBean.setImageSrc(R.mipmap.icon_symptom_nausea);
            }
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(moodListBean);
            } else {
                moodListBeans.add(moodListBean);
            }
        }
        // Only the first medicine is shown. Two names map to icons; any other adds an entry
        // without setting an image.
        if (newBean.getMedicines() != null && newBean.getMedicines().size() > 0) {
            String medicine = newBean.getMedicines().get(0);
            MoodListBean moodListBean = new MoodListBean();
            if (medicine.equals("Folic   acid")) {
                moodListBean.setImageSrc(R.mipmap.icon_folic_acid);
            } else if(medicine.equals("Multidimensional")){
                moodListBean.setImageSrc(R.mipmap.icon_multidimensional);
            }
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(moodListBean);
            } else {
                moodListBeans.add(moodListBean);
            }
        }
        // Notes appear as a single edit icon, whatever their text.
        if (!"".equals(newBean.getNotes())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setImageSrc(R.mipmap.icon_notes_edit);
            if (moodListBeans.size() >= 4) {
                moodSecondListBeans.add(moodListBean);
            } else {
                moodListBeans.add(moodListBean);
            }
        }

        // The add icon is appended after all the overflow checks, unconditionally, so it always
        // ends the first row. With four items already there, that row reaches five entries.
        MoodListBean moodListBean = new MoodListBean();
        moodListBean.setImageSrc(R.mipmap.icon_add_right);
        moodListBeans.add(moodListBean);
    }

    /**
     * Builds the preview of up to three icons that addItemCard stores on each card. Flow, sex and
     * mood are appended unconditionally, and those three alone can reach the limit. Leucorrhea,
     * symptom, medicine and notes are appended only while the list holds fewer than three. Unlike
     * addMoodList, it returns a new list and adds no add icon. Example: mood, symptom, medicine
     * and notes recorded gives mood, symptom, medicine, and notes is dropped.
     */
    private List<MoodListBean> addMoodListWithAdapter(SymptomBean newBean) {
        List<MoodListBean> moodListBeans = new ArrayList<>();
        if (!"".equals(newBean.getFlow())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getFlow().equals("Light")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_light);
            } else if (newBean.getFlow().equals("Medium")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_medium);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_flow_heavy);
            }
            moodListBeans.add(moodListBean);
        }
        if (!"".equals(newBean.getSex())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getSex().equals("Once")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_no_sex);
            } else if (newBean.getSex().equals("Twice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_protected);
            } else if (newBean.getSex().equals("Thrice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_unprotected);
            } else if (newBean.getSex().equals("Quartic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_masturbation);
            } else if (newBean.getSex().equals("Quintic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_quintic);
            }
            moodListBeans.add(moodListBean);
        }
        if (!"".equals(newBean.getMood())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getMood().equals("I'm   OK")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_ok);
            } else if (newBean.getMood().equals("Happy")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_happy);
            } else if (newBean.getMood().equals("Angry")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_angry);
            } else if (newBean.getMood().equals("Sad")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_sad);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_mood_worried);
            }
            moodListBeans.add(moodListBean);
        }
        if (!"".equals(newBean.getLeucorrhea())) {
            MoodListBean moodListBean = new MoodListBean();
            if (newBean.getLeucorrhea().equals("Dry")) {
                moodListBean.setImageSrc(R.mipmap.icon_dry);
            } else if (newBean.getLeucorrhea().equals("Sticky")) {
                moodListBean.setImageSrc(R.mipmap.icon_sticky);
            } else if (newBean.getLeucorrhea().equals("Emulsion")) {
                moodListBean.setImageSrc(R.mipmap.icon_emulsion);
            } else if (newBean.getLeucorrhea().equals("Water")) {
                moodListBean.setImageSrc(R.mipmap.icon_water);
            }  else {//albumen
                moodListBean.setImageSrc(R.mipmap.icon_albumen);
            }
            // The cap of three is applied from here on. The earlier categories cannot exceed it,
            // since at most three entries exist before this point.
            if (moodListBeans.size()<3) {
                moodListBeans.add(moodListBean);
            }
        }
        if (newBean.getSymptoms() != null && newBean.getSymptoms().size() > 0) {
            String symptom = newBean.getSymptoms().get(0);
            MoodListBean moodListBean = new MoodListBean();
            if (symptom.equals("Fine")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_fine);
            } else if (symptom.equals("Cramps")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_cramps);
            } else if (symptom.equals("Tender   Breasts")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_tender_breasts);
            } else if (symptom.equals("Headache")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_headache);
            } else if (symptom.equals("Acne")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_acne);
            } else if (symptom.equals("Fatigue")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_fatigue);
            } else if (symptom.equals("Diarrhea")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_diarrhea);
            } else if (symptom.equals("BackAche")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_backache);
            } else if (symptom.equals("Constipation")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_constipation);
            } else if (symptom.equals("Insomnia")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_insomnia);
            } else if (symptom.equals("Bloating")) {
                moodListBean.setImageSrc(R.mipmap.icon_symptom_bloating);
            } else {//Nausea
                moodListBean.setImageSrc(R.mipmap.icon_symptom_nausea);
            }
            if (moodListBeans.size()<3) {
                moodListBeans.add(moodListBean);
            }
        }
        if (newBean.getMedicines() != null && newBean.getMedicines().size() > 0) {
            String medicine = newBean.getMedicines().get(0);
            MoodListBean moodListBean = new MoodListBean();
            if (medicine.equals("Folic   acid")) {
                moodListBean.setImageSrc(R.mipmap.icon_folic_acid);
            }else if(medicine.equals("Multidimensional")){
                moodListBean.setImageSrc(R.mipmap.icon_multidimensional);
            }
            if (moodListBeans.size()<3) {
                moodListBeans.add(moodListBean);
            }
        }
        if (!"".equals(newBean.getNotes())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setImageSrc(R.mipmap.icon_notes_edit);
            if (moodListBeans.size()<3) {
                moodListBeans.add(moodListBean);
            }
        }
        return moodListBeans;
    }

    /**
     * Hides every promotion view and closes the task layer if it is open. It then re-renders the
     * selected card, so setAllStatus re-evaluates the lock and pregnancy panels against the
     * current preference flags. The iv_home_pro null check skips everything when the views are not
     * bound.
     */
    public void setProGone() {
        if (iv_home_pro != null) {
            if (taskAnyLayer != null && taskAnyLayer.isShow()) {
                taskAnyLayer.dismiss();
            }
            iv_home_pro.setVisibility(View.GONE);

            iv_close_vip.setVisibility(View.GONE);
            if (iv_free_ad != null) {
                iv_free_ad.setVisibility(View.GONE);
                csl_log_banner.setVisibility(View.GONE);
            }

            // The card list starts at historyLastDate, so the index is measured from there and
            // clamped at 0.
            todayCount = CommonUtil.getGapCount(historyLastDate, selectDate);
            if (todayCount < 0) {
                todayCount = 0;
            }
            if (homeDateAdapter != null) {
                setAllStatus(homeDateAdapter.getCardItems().get(todayCount));
            }
        }
    }

    /**
     * Hides only the free-ad button and the banner, leaving the pro button as it is. The null
     * check covers calls made before the views are bound.
     */
    public void setAdGone() {
        if (iv_free_ad != null) {
            iv_free_ad.setVisibility(View.GONE);
            csl_log_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Stops repeated taps from opening RecordActivity more than once. Both add buttons set it, and
     * it returns to false only in onResume.
     */
    private boolean isButtonClick = false;

    /**
     * Clears the add-button guard and reapplies the banner and free-ad visibility with the same
     * rules as finishCreateView. It does not reload the banner ad, and it leaves the pro button
     * and the close-vip cross unchanged.
     */
    @Override
    public void onResume() {
        super.onResume();
        isButtonClick = false;

        if (!PreferenceUtil.getBoolean("isPro", false)) {
            if (CommonUtil.isShowAd()) {
                if (CommonUtil.isDayPro()) {
                    iv_free_ad.setVisibility(View.GONE);
                    csl_log_banner.setVisibility(View.GONE);
                } else {
                    if (!PreferenceUtil.getBoolean("isBannerClose", false)) {
                        csl_log_banner.setVisibility(View.VISIBLE);
                    } else {
                        csl_log_banner.setVisibility(View.GONE);
                    }
                    iv_free_ad.setVisibility(View.VISIBLE);
                }
            } else {
                iv_free_ad.setVisibility(View.GONE);
                csl_log_banner.setVisibility(View.GONE);
            }
        } else {
            iv_free_ad.setVisibility(View.GONE);
            csl_log_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last accepted tap for the throttled buttons. iv_free_ad and iv_ad_close share it
     * with a one-second window, and the seven-days button uses it with two seconds, so a tap on
     * one can swallow a quick tap on another.
     */
    private long currentTime = 0;
    /**
     * Pixel distance of the most recent back-to-today scroll.
     */
    private int currentDy = 0;
    private float totalDy = 0;
    /**
     * Date the strip was last positioned on. After setAllStatus or setSmoothToPosition runs, it
     * equals AppConstant.positionDate.
     */
    private String currentDate = "";
    /**
     * Start of the current cycle, read from the lastDate preference. Forecast cycles begin at
     * lastDate + cycleLength, and dates before lastDate fall back to history rows.
     */
    String lastDate;

    /**
     * A single handler that ButterKnife binds to nine views and that dispatches on the view id.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_home_pro, R.id.iv_free_ad, R.id.iv_home_add, R.id.iv_back, R.id.rl_cycle_today, R.id.ll_home_unlock, R.id.iv_close_vip, R.id.iv_ad_close, R.id.iv_home_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes the host activity.
                requireActivity().finish();
                break;
            case R.id.iv_home_pro:
                // Logs an analytics event and opens HomeActivity's pro dialog with type 0.
                CommonUtil.mobclickAnalytics(requireActivity(), "014_.2.0.0_paid1");
                ((HomeActivity)requireActivity()).showProDialog(0);
                break;
            // Accepts at most one tap per second and needs a network connection. It then logs an
            // event and asks HomeActivity for the ad flow with the given toast text and type 4.
            case R.id.iv_free_ad:
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                if (!OSUtil.isNetworkAvailable(requireActivity())) {
                    Toast.makeText(requireActivity(), getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtil.mobclickAnalytics(requireActivity(), "011_.2.0.0_ad10");
                ((HomeActivity)requireActivity()).toastToAd("视频结束，永久清理所有广告",null,4);
                break;
            case R.id.iv_ad_close:
                if (System.currentTimeMillis() - currentTime < 1000) {
                    return;
                }
                currentTime = System.currentTimeMillis();

                // The flag is saved in preferences, so later onResume and finishCreateView passes
                // keep the banner hidden.
                PreferenceUtil.put("isBannerClose", true);
                csl_log_banner.setVisibility(View.GONE);
                break;
            case R.id.ll_home_unlock:
                // Opens the unlock dialog for the selected card's date.
                showPregnacyPro(selectDate);
                break;
            case R.id.iv_home_add:

                // Ignores the tap while an earlier one is pending; onResume clears the flag.
                if (isButtonClick) {
                    return;
                }
                isButtonClick = true;

                Intent intent = new Intent(requireActivity(), RecordActivity.class);
                intent.putExtra("selectDate", selectDate);
                // isPeriod tells RecordActivity whether the selected date falls inside a period.
                // For dates on or after lastDate, nowPeriod decides: with nowPeriod 5, a date 4
                // days after lastDate gives true and a date 5 days after gives false. Earlier
                // dates use the closest history row starting on or before them, compared against
                // that row's period length.
                if (CommonUtil.getGapCount(lastDate, selectDate) >= 0) {
                    if (CommonUtil.getGapCount(lastDate, selectDate) < nowPeriod) {
                        intent.putExtra("isPeriod", true);
                    } else {
                        intent.putExtra("isPeriod", false);
                    }
                } else {
                    HistogramBean bean = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class).get(0);
                    if (CommonUtil.getGapCount(bean.getMonth(), selectDate) < bean.getPeriod()) {
                        intent.putExtra("isPeriod", true);
                    } else {
                        intent.putExtra("isPeriod", false);
                    }
                }

                // Started from the activity rather than the fragment, so HomeActivity's
                // onActivityResult receives the result, with request code 0.
                requireActivity().startActivityForResult(intent, 0);
                break;
            case R.id.rl_cycle_today:
                // scroll the date list back to today
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog appears 50 ms after the tap and the scroll runs 50 ms
                        // after that. The strip's onScrolled closes the dialog once the list
                        // moves.
                        showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                    // gapCount is the number of days from today to the selected
                                    // card, and each day scrolls 49.5 dp. A card 3 days ahead
                                    // scrolls up by 3 × dp2px(49.5); at density 2 that is 3 × 99 =
                                    // 297 px. A card behind today scrolls down by the same rule.
                                    int gapCount = CommonUtil.getGapCount(today, selectDate);
                                    if (gapCount >= 0) {
                                        currentDy = gapCount * DensityUtil.dp2px(49.5f) ;
                                        rc_home_date.scrollBy(0, -currentDy);

                                    } else {
                                        currentDy = Math.abs(gapCount) * DensityUtil.dp2px(49.5f);
                                        rc_home_date.scrollBy(0, +currentDy);
                                    }
                            }
                        }, 50);

                    }
                }, 50);
                break;
            case R.id.iv_close_vip:
                // Stores the current date under proTip and hides the cross.
                PreferenceUtil.put("proTip", CommonUtil.getDateToString(System.currentTimeMillis()));
                iv_close_vip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Removes the flow entry from the selected date's record whenever tv_period_day no longer
     * shows a period label. In zh that means the period wording used for cycleNum 0; elsewhere it
     * means the word period. The record is copied without flow, the old rows are deleted, and the
     * copy is saved only if some other field still holds data. A sweep then deletes every stored
     * record that is not marked as a period and holds nothing besides flow.
     */
    private void changeFlow() {
        if ("zh".equals(CommonUtil.localeLanguage())) {
            if (!tv_period_day.getText().toString().contains("姨妈")) {
                List<SymptomBean> symptomBeanList = DataSupport.where("date=?", selectDate).find(SymptomBean.class);
                if (symptomBeanList != null && symptomBeanList.size() != 0) {
                    SymptomBean symptomBean = symptomBeanList.get(0);
                    SymptomBean newBean = new SymptomBean();
                    newBean.setFlow("");
                    newBean.setPeriod(symptomBean.isPeriod());
                    newBean.setMedicines(symptomBean.getMedicines());
                    newBean.setLeucorrhea(symptomBean.getLeucorrhea());
                    newBean.setDate(symptomBean.getDate());
                    newBean.setMood(symptomBean.getMood());
                    newBean.setNotes(symptomBean.getNotes());
                    newBean.setSex(symptomBean.getSex());
                    newBean.setSymptoms(symptomBean.getSymptoms());
                    // deleteAll removes every row for this date, not only the first, so the copy
                    // becomes the only record for it.
                    DataSupport.deleteAll(SymptomBean.class, "date=?", selectDate);
                    // A copy with nothing left in it is not saved, so the date ends up with no
                    // record at all.
                    if (newBean.getLeucorrhea().equals("") && newBean.getMood().equals("") && newBean.getSex().equals("") && newBean.getNotes().equals("") && (newBean.getSymptoms() == null || newBean.getSymptoms().size() == 0) && (newBean.getMedicines() == null || newBean.getMedicines().size() == 0)) {

                    } else {
                        newBean.save();
                    }
                }
            }
        } else {
            if (!tv_period_day.getText().toString().toLowerCase().contains("period")) {
                List<SymptomBean> symptomBeanList = DataSupport.where("date=?", selectDate).find(SymptomBean.class);
                if (symptomBeanList != null && symptomBeanList.size() != 0) {
                    SymptomBean symptomBean = symptomBeanList.get(0);
                    SymptomBean newBean = new SymptomBean();
                    newBean.setFlow("");
                    newBean.setPeriod(symptomBean.isPeriod());
                    newBean.setMedicines(symptomBean.getMedicines());
                    newBean.setLeucorrhea(symptomBean.getLeucorrhea());
                    newBean.setDate(symptomBean.getDate());
                    newBean.setMood(symptomBean.getMood());
                    newBean.setNotes(symptomBean.getNotes());
                    newBean.setSex(symptomBean.getSex());
                    newBean.setSymptoms(symptomBean.getSymptoms());
                    DataSupport.deleteAll(SymptomBean.class, "date=?", selectDate);
                    if (newBean.getLeucorrhea().equals("") && newBean.getMood().equals("") && newBean.getSex().equals("") && newBean.getNotes().equals("") && (newBean.getSymptoms() == null || newBean.getSymptoms().size() == 0) && (newBean.getMedicines() == null || newBean.getMedicines().size() == 0)) {

                    } else {
                        newBean.save();
                    }

                }
            }
        }
        // The first read drives the sweep below, and the second read brings the shared cache back
        // in line with the table after the deletions.
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
        if (AppConstant.symptomBeans != null && AppConstant.symptomBeans.size() > 0) {
            for (int i = 0; i < AppConstant.symptomBeans.size(); i++) {
                SymptomBean symptomBean = AppConstant.symptomBeans.get(i);
                if (!symptomBean.isPeriod() && symptomBean.getLeucorrhea().equals("") && symptomBean.getMood().equals("") && symptomBean.getSex().equals("") && symptomBean.getNotes().equals("") && (symptomBean.getSymptoms() == null || symptomBean.getSymptoms().size() == 0) && (symptomBean.getMedicines() == null || symptomBean.getMedicines().size() == 0)) {
                    DataSupport.deleteAll(SymptomBean.class, "date=?", symptomBean.getDate());
                }
            }
        }
        AppConstant.symptomBeans = DataSupport.findAll(SymptomBean.class);
    }


    /**
     * Opens the add-symptoms dialog for selectDate. Its add icon is chosen from the phase label in
     * tv_period_day, and its list shows every recorded item through addDialogMoodList. Tapping the
     * add icon opens RecordActivity exactly as iv_home_add does, with the same isPeriod rule and
     * the same isButtonClick guard. Touches outside do not close the dialog; the close icon and
     * onUpdateSignData do.
     */
    private void showAddDialog() {
        Log.e("selectDateb= ", " " + selectDate);
        AddDialog = AnyLayer.with(requireActivity());
        AddDialog.contentView(R.layout.layout_add_symptoms)
                .backgroundColorInt(ContextCompat.getColor(requireActivity(), R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.iv_add_symptoms_close)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_add_symptoms_bg = anyLayer.getView(R.id.iv_add_symptoms_bg);
                        ImageView iv_add_symptoms = anyLayer.getView(R.id.iv_add_symptoms);
                        // The phase is read back from the label text. zh checks the period wording
                        // and then the ovulation wording; other locales check normal and then
                        // period. Whatever remains is treated as ovulation.
                        if ("zh".equals(CommonUtil.localeLanguage())) {
                            if (tv_period_day.getText().toString().contains("姨妈")) {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add);
                            } else if (tv_period_day.getText().toString().contains("排卵")) {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add_ovulation);
                            } else {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add_normal);
                            }
                        } else {
                            if (tv_period_day.getText().toString().toLowerCase().contains("normal")) {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add_normal);
                            } else if (tv_period_day.getText().toString().toLowerCase().contains("period")) {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add);
                            } else {
                                iv_add_symptoms.setImageResource(R.mipmap.icon_add_ovulation);
                            }
                        }

                        RecyclerView rc_add_symptoms = anyLayer.getView(R.id.rc_add_symptoms);
                        TextView tv_add_symptoms_date = anyLayer.getView(R.id.tv_add_symptoms_date);
                        tv_add_symptoms_date.setText(CommonUtil.transRecordTitleDayToEnglish(selectDate));
                        ImageView iv_add_symptoms_close = anyLayer.getView(R.id.iv_add_symptoms_close);
                        List<SymptomBean> symptomBeanList = DataSupport.where("date=?", selectDate).find(SymptomBean.class);
                        // Without a record, the list gets no adapter, and only the date header and
                        // the add icon show.
                        if (symptomBeanList == null || symptomBeanList.size() == 0) {

                        } else {
                            addDialogMoodList(symptomBeanList.get(0));
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            rc_add_symptoms.setLayoutManager(linearLayoutManager);
                            moodListDialogAdapter = new MoodListDialogAdapter(requireActivity(), dialogMoodListBeans);
                            rc_add_symptoms.setAdapter(moodListDialogAdapter);
                        }
                        iv_add_symptoms_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddDialog.dismiss();
                            }
                        });
                        iv_add_symptoms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isButtonClick) {
                                    return;
                                }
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
                                    HistogramBean bean = DataSupport.where("month=?", getNearLastDate()).find(HistogramBean.class).get(0);
                                    if (CommonUtil.getGapCount(bean.getMonth(), selectDate) < bean.getPeriod()) {
                                        intent.putExtra("isPeriod", true);
                                    } else {
                                        intent.putExtra("isPeriod", false);
                                    }
                                }

                                requireActivity().startActivityForResult(intent, 0);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Builds the dialog's full list in dialogMoodListBeans, in the order flow, sex, mood,
     * leucorrhea, every symptom, every medicine, then notes. Each item keeps its raw text in mood.
     * After the first real item, an extra type-1 entry with mood "ad" is added; size() equals 1
     * only at that moment, so the entry always sits at index 1. Example: a mood and two symptoms
     * gives mood, ad, symptom, symptom.
     */
    private void addDialogMoodList(SymptomBean newBean) {
        dialogMoodListBeans.clear();
        if (!"".equals(newBean.getFlow())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setType(1);
            moodListBean.setMood(newBean.getFlow());
            if (newBean.getFlow().equals("Light")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_light);
            } else if (newBean.getFlow().equals("Medium")) {
                moodListBean.setImageSrc(R.mipmap.icon_flow_medium);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_flow_heavy);
            }
            dialogMoodListBeans.add(moodListBean);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
        if (!"".equals(newBean.getSex())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setType(1);
            moodListBean.setMood(newBean.getSex());
            if (newBean.getSex().equals("Once")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_no_sex);
            } else if (newBean.getSex().equals("Twice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_protected);
            } else if (newBean.getSex().equals("Thrice")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_unprotected);
            } else if (newBean.getSex().equals("Quartic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_masturbation);
            } else if (newBean.getSex().equals("Quintic")) {
                moodListBean.setImageSrc(R.mipmap.icon_sex_quintic);
            }
            dialogMoodListBeans.add(moodListBean);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
        if (!"".equals(newBean.getMood())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setType(1);
            moodListBean.setMood(newBean.getMood());
            if (newBean.getMood().equals("I'm   OK")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_ok);
            } else if (newBean.getMood().equals("Happy")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_happy);
            } else if (newBean.getMood().equals("Angry")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_angry);
            } else if (newBean.getMood().equals("Sad")) {
                moodListBean.setImageSrc(R.mipmap.icon_mood_sad);
            } else {
                moodListBean.setImageSrc(R.mipmap.icon_mood_worried);
            }
            dialogMoodListBeans.add(moodListBean);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }
        if (!"".equals(newBean.getLeucorrhea())) {
            MoodListBean moodListBean = new MoodListBean();
            moodListBean.setType(1);
            moodListBean.setMood(newBean.getLeucorrhea());
            if (newBean.getLeucorrhea().equals("Dry")) {
                moodListBean.setImageSrc(R.mipmap.icon_dry);
            } else if (newBean.getLeucorrhea().equals("Sticky")) {
                moodListBean.setImageSrc(R.mipmap.icon_sticky);
            } else if (newBean.getLeucorrhea().equals("Emulsion")) {
                moodListBean.setImageSrc(R.mipmap.icon_emulsion);
            } else if (newBean.getLeucorrhea().equals("Water")) {
                moodListBean.setImageSrc(R.mipmap.icon_water);
            }  else {//albumen
                moodListBean.setImageSrc(R.mipmap.icon_albumen);
            }
            dialogMoodListBeans.add(moodListBean);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }

        if (newBean.getSymptoms() != null && newBean.getSymptoms().size() > 0) {
            for (int i = 0; i < newBean.getSymptoms().size(); i++) {
                String symptom = newBean.getSymptoms().get(i);
                MoodListBean moodListBean = new MoodListBean();
                moodListBean.setType(1);
                moodListBean.setMood(newBean.getSymptoms().get(i));
                if (symptom.equals("Fine")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_fine);
                } else if (symptom.equals("Cramps")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_cramps);
                } else if (symptom.equals("Tender   Breasts")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_tender_breasts);
                } else if (symptom.equals("Headache")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_headache);
                } else if (symptom.equals("Acne")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_acne);
                } else if (symptom.equals("Fatigue")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_fatigue);
                } else if (symptom.equals("Diarrhea")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_diarrhea);
                } else if (symptom.equals("BackAche")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_backache);
                } else if (symptom.equals("Constipation")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_constipation);
                } else if (symptom.equals("Insomnia")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_insomnia);
                } else if (symptom.equals("Bloating")) {
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_bloating);
                } else {//Nausea
                    moodListBean.setImageSrc(R.mipmap.icon_symptom_nausea);
                }
                dialogMoodListBeans.add(moodListBean);
                if (dialogMoodListBeans.size() == 1) {
                    MoodListBean adBean = new MoodListBean();
                    adBean.setMood("ad");
                    adBean.setType(1);
                    dialogMoodListBeans.add(adBean);
                }
            }
        }
        if (newBean.getMedicines() != null && newBean.getMedicines().size() > 0) {
            for (int i = 0; i < newBean.getMedicines().size(); i++) {
                String medicines = newBean.getMedicines().get(i);
                MoodListBean moodListBean = new MoodListBean();
                moodListBean.setType(1);
                moodListBean.setMood(newBean.getMedicines().get(i));
                // In the dialog, every medicine other than folic acid takes the multidimensional
                // icon.
                if (medicines.equals("Folic   acid")) {
                    moodListBean.setImageSrc(R.mipmap.icon_folic_acid);
                } else {
                    moodListBean.setImageSrc(R.mipmap.icon_multidimensional);
                }
                dialogMoodListBeans.add(moodListBean);
                if (dialogMoodListBeans.size() == 1) {
                    MoodListBean adBean = new MoodListBean();
                    adBean.setMood("ad");
                    adBean.setType(1);
                    dialogMoodListBeans.add(adBean);
                }
            }
        }

        if (!"".equals(newBean.getNotes())) {
            MoodListBean moodListBean = new MoodListBean();
            // Notes use type 2 and carry the full note text, while every other item is type 1.
            moodListBean.setType(2);
            moodListBean.setMood(newBean.getNotes());
            moodListBean.setImageSrc(R.mipmap.icon_notes_edit);
            dialogMoodListBeans.add(moodListBean);
            if (dialogMoodListBeans.size() == 1) {
                MoodListBean adBean = new MoodListBean();
                adBean.setMood("ad");
                adBean.setType(1);
                dialogMoodListBeans.add(adBean);
            }
        }

    }

    /**
     * Called through OvulationListener after a record changes. If a record exists, the dialog list
     * is cleared, refilled and its adapter notified. If none exists, the dialog closes. The date
     * cards are redrawn and setRecordData refreshes the header rows in both cases.
     */
    @Override
    public void onUpdateSignData() {
        List<SymptomBean> symptomBeanList = DataSupport.where("date=?", selectDate).find(SymptomBean.class);
        if (symptomBeanList != null && symptomBeanList.size() != 0) {

            addDialogMoodList(symptomBeanList.get(0));
            if (moodListDialogAdapter != null) {
                moodListDialogAdapter.notifyDataSetChanged();
            }

        } else {
            if (AddDialog != null) {
                AddDialog.dismiss();
            }
        }
        homeDateAdapter.notifyDataSetChanged();
        setRecordData(selectDate);

    }

    /**
     * Redraws the date cards only; the header and the dialog are left unchanged.
     */
    @Override
    public void onUpdateSignData1() {
        homeDateAdapter.notifyDataSetChanged();
    }

    /**
     * Cycle settings changed, so the whole strip is rebuilt and today is selected again through
     * initData.
     */
    @Override
    public void onUpdateCycleData() {
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_log2;
    }


    /**
     * Shows the unlock dialog for a date. It returns early when the fragment is not attached,
     * because requireActivity would throw. The close icon logs an event and dismisses the dialog.
     * btn_well_received opens HomeActivity's pro dialog with type 4. cl_not_now needs a network,
     * then calls showIDProductionDialog and schedules the delayed reward step. btn_see_seven_days
     * dismisses the dialog and logs an event, throttled to two seconds.
     */
    public void showPregnacyPro(String date) {
        if (!isAdded()) {
            return;
        }
        CommonUtil.mobclickAnalytics(requireActivity(), "002_.2.0.0_ad1");
        AnyLayer.with(requireActivity())
                .contentView(R.layout.dialog_unlock_pregnacy)
                .backgroundColorInt(ContextCompat.getColor(requireActivity(), R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss((layer, v) -> {
                    // Logged when the dialog is closed from its close icon; onClickToDismiss also
                    // dismisses the layer.
                    CommonUtil.mobclickAnalytics(requireActivity(), "003_.2.0.0_ad2");
                }, R.id.iv_data_error_close)
                .onClick(R.id.btn_well_received, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        anyLayer.dismiss();
                        ((HomeActivity)requireActivity()).showProDialog(4);
                        CommonUtil.tencentAnalytics(requireActivity(), "click_task_to_pro");
                    }
                })
                .onClick(R.id.cl_not_now, (anyLayer, view) -> {
                    // Without a network, a toast appears and the return skips the delayed step.
                    if (!OSUtil.isNetworkAvailable(requireActivity())) {
                        ToastUtils.showLong("网络异常，请重试");
                        return;
                    } else {
                        CommonUtil.mobclickAnalytics(requireActivity(), "004_.2.0.0_ad3");
                        showIDProductionDialog(requireContext(), "广告后，立即解锁");
                    }
                    // Runs 2 s later: NewLogFragment$5 hides the loading layer and shows the reward
                    // video, whose reward unlocks the day. pregnacyAnyLayer is assigned in bindData
                    // below.
                    new Handler().postDelayed(new NewLogFragment$5(this), 2000);
                })
                .onClick(R.id.btn_see_seven_days, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                        // Dismissal comes before the throttle check, so a throttled tap still
                        // closes the dialog but skips the analytics event.
                        if (System.currentTimeMillis() - currentTime < 2000) {
                            return;
                        }
                        currentTime = System.currentTimeMillis();

                        CommonUtil.tencentAnalytics(requireActivity(), "click_to_unlock_week");
                    }
                })
                .bindData(anyLayer -> {
                    pregnacyAnyLayer = anyLayer;
                    TextView btn_not_now = anyLayer.getView(R.id.btn_not_now);
                    // A gap of 0 from the current date means the dialog is for today, which gets a
                    // different button text. The tip text changes when the selected label is not
                    // an ovulation label.
                    if (CommonUtil.getGapCount(CommonUtil.getDateToString(System.currentTimeMillis()), date) == 0) {
                        btn_not_now.setText("查看今日概率");
                    }
                    TextView tv_unlock_tips = anyLayer.getView(R.id.tv_unlock_tips);
                    if (!tv_period_day.getText().toString().contains("排卵")) {
                        tv_unlock_tips.setText("精准预测受孕日！");
                    }
                })
                .show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Extends the strip forward until it reaches 45 days past positionDate. New dates run from the
     * day after the newest card to that end. Each date is added only if its timestamp is later
     * than the last one in dateTimeStamp, and addItemCard advances that value as it appends.
     * Example: with the newest card 30 days after the selected date, about 15 cards are appended.
     */
    public void updateCardItems() {
        String addEndDay = CommonUtil.getDateAfter(AppConstant.positionDate, 45);
        List<String> addDates = new ArrayList<>();
        // The last element is the newest card, because dateTimeStamp is sorted and only ever grows
        // at its end.
        String dateAfterLast = CommonUtil.getDateAfter(CommonUtil.getDateToString(dateTimeStamp.get(dateTimeStamp.size() - 1)), 1);
        Log.e("1904", "afterLastDay: " + dateAfterLast);
        addDates.addAll(CommonUtil.getDays(dateAfterLast, addEndDay));
        // Nothing is added when the strip already reaches positionDate + 45 days.
        if (addDates.size() == 0) {
            return;
        }
        for (int i = 0; i < addDates.size(); i++) {
            // The comparison is against the last timestamp, which rises with each appended card,
            // so dates stay strictly ascending and any date already present is skipped.
            if (CommonUtil.getStringToDate(addDates.get(i)) > dateTimeStamp.get(dateTimeStamp.size() - 1)) {
                cardItems.add(addItemCard(addDates.get(i)));
            }
        }
        Log.e("1910", "addDates: " + addDates.size());
        // The adapter receives the same cardItems list again, now longer.
        homeDateAdapter.setCardItems(cardItems);
    }



    /**
     * Scrolls the strip from currentDate to AppConstant.positionDate at 49.5 dp per day, forward
     * for later dates and backward for earlier ones, then records the new position. Example: a
     * positionDate 2 days before currentDate scrolls by -2 × dp2px(49.5).
     */
    public void setSmoothToPosition() {
        int gapCount = CommonUtil.getGapCount(currentDate, AppConstant.positionDate);
        // With a zero gap there is no scroll and so no onScrolled call, so the loading dialog is
        // closed here instead.
        if (gapCount==0){
            hideDialog();
        }
        if (gapCount >= 0) {
            int scrollDy = gapCount * DensityUtil.dp2px(49.5f);
            rc_home_date.scrollBy(0, scrollDy);
        } else {
            int scrollDy = Math.abs(gapCount) * DensityUtil.dp2px(49.5f);
            rc_home_date.scrollBy(0, -scrollDy);
        }

        // Saving the target means the next call scrolls only by the difference from this point.
        currentDate = AppConstant.positionDate;
    }


    /**
     * Renders the header for one card and makes that card the selection. The order matters:
     * selectDate and positionDate are updated first, then the lock panels, then the phase styling
     * and the label text, and only then changeFlow, which reads that label, and setRecordData.
     * Finally the lock icon pops in, and updateCardItems runs 200 ms later.
     */
    public void setAllStatus(CardItem CardItem) {
        Log.e("1910", "gapDay: " + CommonUtil.getGapCount(today, CardItem.getDate()));
        // For the back-to-today arrow: it is hidden on today, shows an up arrow for later cards
        // (the scroll back goes up), and a down arrow for earlier ones.
        if (CommonUtil.getGapCount(today, CardItem.getDate()) == 0) {
            rl_cycle_today.setVisibility(View.GONE);
        } else if (CommonUtil.getGapCount(today, CardItem.getDate()) > 0) {
            rl_cycle_today.setVisibility(View.VISIBLE);
            iv_cycle_today.setImageResource(R.mipmap.icon_up_to_top);
        } else {
            rl_cycle_today.setVisibility(View.VISIBLE);
            iv_cycle_today.setImageResource(R.mipmap.icon_down_to_top);
        }
        // positionDate and currentDate both follow the selection, so setSmoothToPosition measures
        // later moves from this card.
        selectDate = CardItem.getDate();
        AppConstant.positionDate = selectDate;
        currentDate = AppConstant.positionDate;
        // tv_days shows the card's pregnancy value as addItemCard set it: 1 on period days,
        // getWeek's result on normal days, and getOvulationRate's result on ovulation days.
        tv_days.setText("" + CardItem.getPregnancy());
        tv_home_month.setText(CommonUtil.transMonthToEnglish(CardItem.getDate()));

        // Start of the first forecast cycle. Dates on or after it get the forecast wording in both
        // languages.
        String afterTime = CommonUtil.getDateAfter(lastDate, cycleLength);
        // Pro users always see the pregnancy panel. With ads on, free users see it only for dates
        // whose string is found in lockDay; otherwise the unlock panel replaces it, and INVISIBLE
        // keeps its space in the layout. With ads off, the panel is always shown.
        if (PreferenceUtil.getBoolean("isPro", false)) {
            ll_home_pregnacy.setVisibility(View.VISIBLE);
            ll_home_unlock.setVisibility(View.GONE);
        } else {
            if (CommonUtil.isShowAd()) {
                if (PreferenceUtil.getString("lockDay", "").contains(CardItem.getDate())) {
                    ll_home_pregnacy.setVisibility(View.VISIBLE);
                    ll_home_unlock.setVisibility(View.GONE);
                } else {
                    ll_home_pregnacy.setVisibility(View.INVISIBLE);
                    ll_home_unlock.setVisibility(View.VISIBLE);
                }
            } else {
                ll_home_pregnacy.setVisibility(View.VISIBLE);
                ll_home_unlock.setVisibility(View.GONE);
            }
        }

        // cycleNum comes from addItemCard: 0 is period, 1 is ovulation, anything else is normal.
        // Each branch sets its own images, colours and label, and HomeActivity's tab background
        // index 0, 1 or 2.
        if (CardItem.getCycleNum() == 0) {
            iv_cycle_bg.setImageResource(R.mipmap.icon_mask_period);
            iv_period_day.setImageResource(R.mipmap.icon_home_card);
            iv_home_add.setImageResource(R.mipmap.icon_add);
            tv_days_symbol.setTextColor(getResources().getColor(R.color.cycle_period99));
            tv_pregnancy_home.setTextColor(getResources().getColor(R.color.cycle_period99));
            tv_home_unlock.setTextColor(getResources().getColor(R.color.cycle_period99));
            iv_home_unlock.setImageResource(R.mipmap.icon_period_lock);
            tv_home_month.setTextColor(getResources().getColor(R.color.cycle_period99));
            tv_days.setTextColor(getResources().getColor(R.color.cycle_period));
            tv_period_day.setTextColor(getResources().getColor(R.color.cycle_period));
            if ("zh".equals(CommonUtil.localeLanguage())) {
                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                    tv_period_day.setText("预测-姨妈期第" + CardItem.getDays() + "天");
                } else {
                    tv_period_day.setText("姨妈期第" + CardItem.getDays() + "天");
                }
            } else {
                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                    tv_period_day.setText("Period day " + CardItem.getDays() + " - Forecast");
                } else {
                    tv_period_day.setText("Period day " + CardItem.getDays());
                }
            }
            ((HomeActivity)requireActivity()).setTabButtonBackground(0);
        } else if (CardItem.getCycleNum() == 1) {
            iv_cycle_bg.setImageResource(R.mipmap.icon_mask_ovulation);
            iv_period_day.setImageResource(R.mipmap.icon_top_ovulation);
            iv_home_add.setImageResource(R.mipmap.icon_add_ovulation);
            tv_days_symbol.setTextColor(getResources().getColor(R.color.cycle_ovulation99));
            tv_pregnancy_home.setTextColor(getResources().getColor(R.color.cycle_ovulation99));
            tv_home_month.setTextColor(getResources().getColor(R.color.cycle_ovulation99));
            tv_home_unlock.setTextColor(getResources().getColor(R.color.cycle_ovulation99));
            iv_home_unlock.setImageResource(R.mipmap.icon_ovulation_lock);
            tv_days.setTextColor(getResources().getColor(R.color.cycle_ovulation));
            tv_period_day.setTextColor(getResources().getColor(R.color.cycle_ovulation));
            if ("zh".equals(CommonUtil.localeLanguage())) {
                // A pregnancy value from 83 to 87 gets the ovulation-date label. For a free user
                // with ads whose date is not in lockDay, it falls back to the numbered
                // ovulation-day label.
                if (CardItem.getPregnancy() >= 83 && CardItem.getPregnancy() <= 87) {
                    if (PreferenceUtil.getBoolean("isPro", false)) {
                        if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                            tv_period_day.setText("预测-排卵日");
                        } else {
                            tv_period_day.setText("排卵日");
                        }
                    } else {
                        if (CommonUtil.isShowAd()) {
                            if (PreferenceUtil.getString("lockDay", "").contains(CardItem.getDate())) {
                                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                    tv_period_day.setText("预测-排卵日");
                                } else {
                                    tv_period_day.setText("排卵日");
                                }
                            } else {
                                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                    tv_period_day.setText("预测-排卵期第" + CardItem.getDays() + "天");
                                } else {
                                    tv_period_day.setText("排卵期第" + CardItem.getDays() + "天");
                                }
                            }
                        } else {
                            if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                tv_period_day.setText("预测-排卵日");
                            } else {
                                tv_period_day.setText("排卵日");
                            }
                        }
                    }
                } else {
                    if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                        tv_period_day.setText("预测-排卵期第" + CardItem.getDays() + "天");
                    } else {
                        tv_period_day.setText("排卵期第" + CardItem.getDays() + "天");
                    }
                }
            } else {
                // Same rules as the zh branch, with English labels.
                if (CardItem.getPregnancy() >= 83 && CardItem.getPregnancy() <= 87) {
                    if (PreferenceUtil.getBoolean("isPro", false)) {
                        if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                            tv_period_day.setText("Ovulation date - Forecast");
                        } else {
                            tv_period_day.setText("Ovulation date");
                        }
                    } else {
                        if (CommonUtil.isShowAd()) {
                            if (PreferenceUtil.getString("lockDay", "").contains(CardItem.getDate())) {
                                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                    tv_period_day.setText("Ovulation date - Forecast");
                                } else {
                                    tv_period_day.setText("Ovulation date");
                                }
                            } else {
                                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                    tv_period_day.setText("Ovulation day " + CardItem.getDays() + " - Forecast");
                                } else {
                                    tv_period_day.setText("Ovulation day " + CardItem.getDays());
                                }
                            }
                        } else {
                            if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                                tv_period_day.setText("Ovulation date - Forecast");
                            } else {
                                tv_period_day.setText("Ovulation date");
                            }
                        }
                    }
                } else {
                    if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                        tv_period_day.setText("Ovulation day " + CardItem.getDays() + " - Forecast");
                    } else {
                        tv_period_day.setText("Ovulation day " + CardItem.getDays());
                    }
                }
            }
            ((HomeActivity)requireActivity()).setTabButtonBackground(1);
        } else {
            iv_cycle_bg.setImageResource(R.mipmap.icon_mask_normal);
            iv_period_day.setImageResource(R.mipmap.icon_top_normal);
            iv_home_add.setImageResource(R.mipmap.icon_add_normal);
            tv_days_symbol.setTextColor(getResources().getColor(R.color.cycle_normal99));
            tv_pregnancy_home.setTextColor(getResources().getColor(R.color.cycle_normal99));
            tv_home_month.setTextColor(getResources().getColor(R.color.cycle_normal99));
            tv_home_unlock.setTextColor(getResources().getColor(R.color.cycle_normal99));
            iv_home_unlock.setImageResource(R.mipmap.icon_normal_lock);
            tv_days.setTextColor(getResources().getColor(R.color.cycle_normal));
            tv_period_day.setTextColor(getResources().getColor(R.color.cycle_normal));
            if ("zh".equals(CommonUtil.localeLanguage())) {
                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                    tv_period_day.setText("预测-安全期第" + CardItem.getDays() + "天");
                } else {
                    tv_period_day.setText("安全期第" + CardItem.getDays() + "天");
                }
            } else {
                if (CommonUtil.getGapCount(afterTime, CardItem.getDate()) >= 0) {
                    tv_period_day.setText("Normal day " + CardItem.getDays() + " - Forecast");
                } else {
                    tv_period_day.setText("Normal day " + CardItem.getDays());
                }
            }

            ((HomeActivity)requireActivity()).setTabButtonBackground(2);
        }
        // Runs after tv_period_day is set above, so changeFlow reads this selection's label.
        changeFlow();
        // Loads the header rows for the new selection after changeFlow may have removed its flow
        // entry.
        setRecordData(CardItem.getDate());
        startAnimation(iv_home_unlock);
        // Delayed by 200 ms, so the strip grows after the selection has been rendered.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCardItems();
            }
        }, 200);
    }

    /**
     * Finds the history row whose start date lies closest on or before the given date. Among rows
     * 0 to 99 days back, the smallest gap wins, and on ties the first row is kept. Example: rows
     * starting 10 and 40 days earlier give the 10-day one. It returns an empty string when no row
     * qualifies, including when every row is 100 or more days back.
     */
    private String getNearLastDate(String todayDate) {
        String date = "";
        List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
        if (histogramBeans.size() != 0) {
            int lastDay = 100;
            for (int i = 0; i < histogramBeans.size(); i++) {
                if (CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), todayDate) >= 0 && CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), todayDate) < lastDay) {
                    lastDay = CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), todayDate);
                    date = histogramBeans.get(i).getMonth();
                }
            }
        }
        return date;
    }

    /**
     * The same search, measured against selectDate. The add buttons use it for dates before
     * lastDate.
     */
    private String getNearLastDate() {
        String date = "";
        List<HistogramBean> histogramBeans = DataSupport.findAll(HistogramBean.class);
        if (histogramBeans.size() != 0) {
            int lastDay = 100;
            for (int i = 0; i < histogramBeans.size(); i++) {
                if (CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), selectDate) >= 0 && CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), selectDate) < lastDay) {
                    lastDay = CommonUtil.getGapCount(histogramBeans.get(i).getMonth(), selectDate);
                    date = histogramBeans.get(i).getMonth();
                }
            }
        }
        return date;
    }

    /**
     * Sets the ovulation-window pregnancy base for cycles where w = cycle - period - 9 lies
     * between 1 and 10; periodDay is the 1-based day inside that window. Callers reach it only
     * with 9 < cycle - period <= 19, which keeps w in that range. For w up to 5, the peak of 85
     * sits on day 1 and the values fall 75, 60, 45, 30. From w = 6, the peak moves to day w - 4,
     * with rising values before it and 75, 60, 45, 30 after it. Example: w = 8 gives 30, 52, 75,
     * 85, 75, 60, 45, 30.
     */
    private void calculatePregnancy(String time, CardItem CardItem, int cycleLength, int periodLength, int periodDay) {
        if (cycleLength - periodLength - 9 == 1) {
            CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
        } else if (cycleLength - periodLength - 9 == 2) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            }
        } else if (cycleLength - periodLength - 9 == 3) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            }
        } else if (cycleLength - periodLength - 9 == 4) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            }
        } else if (cycleLength - periodLength - 9 == 5) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        } else if (cycleLength - periodLength - 9 == 6) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 5) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        } else if (cycleLength - periodLength - 9 == 7) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 5) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 6) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        } else if (cycleLength - periodLength - 9 == 8) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 52));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 5) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 6) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 7) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        } else if (cycleLength - periodLength - 9 == 9) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 5) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 6) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 7) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 8) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        } else if (cycleLength - periodLength - 9 == 10) {
            if (periodDay == 1) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            } else if (periodDay == 2) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 41));
            } else if (periodDay == 3) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 52));
            } else if (periodDay == 4) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 63));
            } else if (periodDay == 5) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 6) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
            } else if (periodDay == 7) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
            } else if (periodDay == 8) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
            } else if (periodDay == 9) {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
            } else {
                CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
            }
        }
    }

    /**
     * Builds one card: its date, preview icons from its SymptomBean record, its phase in cycleNum,
     * the day number within that phase, and its pregnancy value. Three date ranges choose the
     * parameters. From lastDate + cycleLength onward, forecast cycles use periodLength. From
     * lastDate up to that point, the current cycle uses nowPeriod. Before lastDate, the nearest
     * history row supplies its own cycle and period. The method also appends the date's timestamp
     * to dateTimeStamp.
     */
    private CardItem addItemCard(String time) {
        dateTimeStamp.add(CommonUtil.getStringToDate(time));
        String paddedDate = CommonUtil.transDate(time);
        CardItem CardItem = new CardItem();
        CardItem.setDate(time);
        // The record lookup uses the transDate form of the date.
        List<SymptomBean> symptomBeans = DataSupport.where("date=?", paddedDate).find(SymptomBean.class);
        if (symptomBeans.size() != 0) {
            CardItem.setMoodListBeans(addMoodListWithAdapter(symptomBeans.get(0)));
        }
        String afterTime = CommonUtil.getDateAfter(lastDate, cycleLength);

        int line = (CommonUtil.getGapCount(lastDate, time) + 1) % cycleLength;
        if (CommonUtil.getGapCount(afterTime, time) >= 0) {
            if (cycleLength - periodLength > 19) {
                if (line > 0 && line <= periodLength) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);

                } else if (line > periodLength && line <= periodLength + (cycleLength - periodLength - 19)) {//normal
                    CardItem.setCycleNum(2);
                    CardItem.setDays(line - periodLength);
                    CardItem.setPregnancy(CommonUtil.getWeek(time));

                } else if (line > cycleLength - periodLength - 19 + periodLength && line <= periodLength + (cycleLength - periodLength - 19) + 10) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(line - periodLength - (cycleLength - periodLength - 19));
                    // Window day d = line - P - (C - P - 19) maps to the bases 30, 41, 52, 63, 75,
                    // 85, 75, 60, 45, 30 for d from 1 to 10. Each base is passed to
                    // getOvulationRate together with the date.
                    if (line - periodLength - (cycleLength - periodLength - 19) == 6) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
                    } else if ((line - periodLength - (cycleLength - periodLength - 19)) - 6 == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if ((line - periodLength - (cycleLength - periodLength - 19)) - 6 == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
                    } else if ((line - periodLength - (cycleLength - periodLength - 19)) - 6 == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
                    } else if ((line - periodLength - (cycleLength - periodLength - 19)) - 6 == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    } else if (line - periodLength - (cycleLength - periodLength - 19) == 5) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if (line - periodLength - (cycleLength - periodLength - 19) == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 63));
                    } else if (line - periodLength - (cycleLength - periodLength - 19) == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 52));
                    } else if (line - periodLength - (cycleLength - periodLength - 19) == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 41));
                    } else if (line - periodLength - (cycleLength - periodLength - 19) == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    }
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - periodLength - (cycleLength - periodLength - 19) - 10);
                    } else {
                        CardItem.setDays(line - periodLength - (cycleLength - periodLength - 19) - 10);
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (cycleLength - periodLength > 9 && cycleLength - periodLength <= 19) {
                if (line > 0 && line <= periodLength) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);

                } else if (line > periodLength && line <= periodLength + (cycleLength - periodLength - 9)) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(line - periodLength);
                    calculatePregnancy(time, CardItem, cycleLength, periodLength, line - periodLength);

                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - periodLength - (cycleLength - periodLength - 9));
                    } else {
                        CardItem.setDays(line - periodLength - (cycleLength - periodLength - 9));
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (cycleLength - periodLength <= 9) {
                if (line > 0 && line <= periodLength) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - periodLength);
                    } else {
                        CardItem.setDays(line - periodLength);
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            }

        } else if (CommonUtil.getGapCount(lastDate, time) >= 0) {
            if (cycleLength - nowPeriod > 19) {
                if (line > 0 && line <= nowPeriod) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);

                } else if (line > nowPeriod && line <= nowPeriod + (cycleLength - nowPeriod - 19)) {//normal
                    CardItem.setCycleNum(2);
                    CardItem.setDays(line - nowPeriod);
                    CardItem.setPregnancy(CommonUtil.getWeek(time));

                } else if (line > cycleLength - nowPeriod - 19 + nowPeriod && line <= nowPeriod + (cycleLength - nowPeriod - 19) + 10) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(line - nowPeriod - (cycleLength - nowPeriod - 19));
                    if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 6) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
                    } else if ((line - nowPeriod - (cycleLength - nowPeriod - 19)) - 6 == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if ((line - nowPeriod - (cycleLength - nowPeriod - 19)) - 6 == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
                    } else if ((line - nowPeriod - (cycleLength - nowPeriod - 19)) - 6 == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
                    } else if ((line - nowPeriod - (cycleLength - nowPeriod - 19)) - 6 == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    } else if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 5) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 63));
                    } else if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 52));
                    } else if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 41));
                    } else if (line - nowPeriod - (cycleLength - nowPeriod - 19) == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    }
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - nowPeriod - (cycleLength - nowPeriod - 19) - 10);
                    } else {
                        CardItem.setDays(line - nowPeriod - (cycleLength - nowPeriod - 19) - 10);
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (cycleLength - nowPeriod > 9 && cycleLength - nowPeriod <= 19) {
                if (line > 0 && line <= nowPeriod) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);

                } else if (line > nowPeriod && line <= nowPeriod + (cycleLength - nowPeriod - 9)) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(line - nowPeriod);
                    calculatePregnancy(time, CardItem, cycleLength, nowPeriod, line - nowPeriod);
                    Log.e("1904", "------");

                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - nowPeriod - (cycleLength - nowPeriod - 9));
                    } else {
                        CardItem.setDays(line - nowPeriod - (cycleLength - nowPeriod - 9));
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (cycleLength - nowPeriod <= 9) {
                if (line > 0 && line <= nowPeriod) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(line);
                    CardItem.setPregnancy(1);
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (line == 0) {
                        CardItem.setDays(cycleLength - nowPeriod);
                    } else {
                        CardItem.setDays(line - nowPeriod);
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            }
        } else {
            // Dates before lastDate use the closest history row on or before the date. That row's
            // own cycle and period drive the same three layouts, with day playing the role of
            // line.
            HistogramBean histogramBean = DataSupport.where("month=?", getNearLastDate(time)).find(HistogramBean.class).get(0);
            // The cycle position is counted from the row's start date. The modulo by its cycle
            // wraps around when the row lies more than one cycle back.
            int day = (CommonUtil.getGapCount(getNearLastDate(time), time) + 1) % histogramBean.getCycle();
            if (histogramBean.getCycle() - histogramBean.getPeriod() > 19) {
                if (day > 0 && day <= histogramBean.getPeriod()) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(day);
                    CardItem.setPregnancy(1);
                } else if (day > histogramBean.getPeriod() && day <= histogramBean.getPeriod() + (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) {//normal
                    CardItem.setCycleNum(2);
                    CardItem.setDays(day - histogramBean.getPeriod());
                    CardItem.setPregnancy(CommonUtil.getWeek(time));

                } else if (day > histogramBean.getPeriod() + (histogramBean.getCycle() - histogramBean.getPeriod() - 19) && day <= histogramBean.getPeriod() + (histogramBean.getCycle() - histogramBean.getPeriod() - 19) + 10) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19));
                    if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 6) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 85));
                    } else if ((day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) - 6 == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if ((day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) - 6 == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 60));
                    } else if ((day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) - 6 == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 45));
                    } else if ((day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19)) - 6 == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    } else if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 5) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 75));
                    } else if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 4) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 63));
                    } else if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 3) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 52));
                    } else if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 2) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 41));
                    } else if (day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 19) == 1) {
                        CardItem.setPregnancy(CommonUtil.getOvulationRate(time, 30));
                    }
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (day == 0) {
                        CardItem.setDays(histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9));
                    } else {
                        CardItem.setDays(day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9));
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (histogramBean.getCycle() - histogramBean.getPeriod() > 9 && histogramBean.getCycle() - histogramBean.getPeriod() <= 19) {
                if (day > 0 && day <= histogramBean.getPeriod()) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(day);
                    CardItem.setPregnancy(1);

                } else if (day > histogramBean.getPeriod() && day <= histogramBean.getPeriod() + (histogramBean.getCycle() - histogramBean.getPeriod() - 9)) {//ovulation
                    CardItem.setCycleNum(1);
                    CardItem.setDays(day - histogramBean.getPeriod());
                    calculatePregnancy(time, CardItem, histogramBean.getCycle(), histogramBean.getPeriod(), day - histogramBean.getPeriod());

                } else {//normal
                    CardItem.setCycleNum(2);
                    if (day == 0) {
                        CardItem.setDays(histogramBean.getCycle() - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9));
                    } else {
                        CardItem.setDays(day - histogramBean.getPeriod() - (histogramBean.getCycle() - histogramBean.getPeriod() - 9));
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            } else if (histogramBean.getCycle() - histogramBean.getPeriod() <= 9) {
                if (day > 0 && day <= histogramBean.getPeriod()) {//period
                    CardItem.setCycleNum(0);
                    CardItem.setDays(day);
                    CardItem.setPregnancy(1);
                } else {//normal
                    CardItem.setCycleNum(2);
                    if (day == 0) {
                        CardItem.setDays(histogramBean.getCycle() - histogramBean.getPeriod());
                    } else {
                        CardItem.setDays(day - histogramBean.getPeriod());
                    }
                    CardItem.setPregnancy(CommonUtil.getWeek(time));
                }
            }
        }
        return CardItem;
    }

}
