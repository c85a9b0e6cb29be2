/*
 * Runs the app's main screen: a bottom tab bar that swaps three fragments in one container, plus
 * reward-video ad flows, a purchase sheet and animated tip overlays. On creation it fills the
 * shared English-to-Chinese label map, rolls the stored last period date forward past elapsed
 * cycles, records today's date and shows the log fragment. Tab clicks hide the shown fragment and
 * show or add the target, with lastSelectedPosition tracking which one is visible. Ad and payment
 * callbacks write preference flags and tell fragments to hide ad or pro entries, and
 * child-activity results are passed on to the two registered OvulationListeners.
 */
package com.belverex.rdq.jmnqa.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.fadai.particlesmasher.ParticleSmasher;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.fragment.CareFragment;
import com.belverex.rdq.jmnqa.fragment.NewLogFragment;
import com.belverex.rdq.jmnqa.fragment.SettingFragment;
import com.belverex.rdq.jmnqa.listener.OvulationListener;
import com.belverex.rdq.jmnqa.listener.RewardCallBack;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.DialogHelper;
import com.belverex.rdq.jmnqa.widget.LightningView;
import com.belverex.rdq.jmnqa.widget.WaitDialog;
import com.plattysoft.leonids.ParticleSystem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class HomeActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife from activity_home, so any code that touches
     * them must run after binding has taken place.
     */
    @BindView(R.id.rbt_main_cycle)
    RadioButton rbt_main_cycle;
    /**
     * The three log-tab buttons are alternatives: setTabButtonBackground leaves exactly one of
     * them visible, and toggleState checks or unchecks all three together.
     */
    @BindView(R.id.rbt_main_log)
    RadioButton rbt_main_log;
    @BindView(R.id.rbt_main_log_normal)
    RadioButton rbt_main_log_normal;
    @BindView(R.id.rbt_main_log_ovulation)
    RadioButton rbt_main_log_ovulation;
    @BindView(R.id.rbt_main_care)
    RadioButton rbt_main_care;
    /**
     * view_tab and iv_tab_shadow are always switched in opposite directions: the cycle tab shows
     * view_tab and hides the shadow, and the log and care tabs do the reverse.
     */
    @BindView(R.id.view_tab)
    View view_tab;
    @BindView(R.id.tv_main_tip)
    TextView tv_main_tip;
    @BindView(R.id.lv_light)
    LightningView lv_light;
    @BindView(R.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R.id.iv_tab_shadow)
    ImageView iv_tab_shadow;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    /**
     * Overlay that holds ll_tips. Its visibility is what the delayed smash in
     * showAdOverTipsDialog1 checks, so hiding it cancels a pending smash.
     */
    @BindView(R.id.cl_show_ad_over_tips)
    ConstraintLayout cl_show_ad_over_tips;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * Index into fragments of the fragment now shown. toggleFragment hides this entry before
     * showing the next one, so it must always match the visible fragment.
     */
    int lastSelectedPosition = LOGFRAGMENT;

    private WaitDialog mWaitDialog;
    /**
     * Holds the timer from the latest showRewardVideoAd call; each call replaces it, and the ad's
     * show callback cancels it.
     */
    private CountDownTimer countDownTimer;

    /**
     * The three fragments are created once, here, and reused. getFragments puts them at indices 0,
     * 1 and 2 in this order.
     */
    private NewLogFragment newLogFragment = new NewLogFragment();
    private CareFragment careFragment = new CareFragment();
    private SettingFragment settingFragment = new SettingFragment();

    /**
     * Set by fragments through the setters below and null until then. onActivityResult notifies
     * both, and setCycleUpdate notifies only the cycle listener.
     */
    private OvulationListener mLogListener;
    private OvulationListener mCycleListener;

    /**
     * Indices into the list from getFragments: CYCLEFRAGMENT (1) selects careFragment and
     * CAREFRAGMENT (2) selects settingFragment.
     */
    private static final int LOGFRAGMENT = 0;
    private static final int CYCLEFRAGMENT = 1;
    private static final int CAREFRAGMENT = 2;

    private ArrayList<Fragment> fragments;
    private FragmentManager fm;

    private ParticleSmasher smasher;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    private String price = "22";

    /**
     * Set by showProDialog. After a purchase, showGoPro sends its extra analytics event only when
     * this value is 4.
     */
    private int clickBuyWay = 0;//判断是从哪个入口进入的购买弹窗

    @Override
    protected int getLayout() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        //初始化等待框
        mWaitDialog = DialogHelper.getWaitDialog(HomeActivity.this, "loading...");
        // showAdOverTipsDialog1 uses this instance to break ll_tips into particles, and the hide
        // steps call reShowView on it to restore the view.
        smasher = new ParticleSmasher(this);

        //添加英文对应的中文文字
        AppConstant.enTozhMap.put("No sex", "没有");
        AppConstant.enTozhMap.put("Protected", "保护性行为");
        AppConstant.enTozhMap.put("Unprotected", "无保护性行为");
        AppConstant.enTozhMap.put("Masturbation", "自慰");
        AppConstant.enTozhMap.put("I'm   OK", "正常");
        AppConstant.enTozhMap.put("Happy", "开心");
        AppConstant.enTozhMap.put("Angry", "生气");
        AppConstant.enTozhMap.put("Sad", "伤心");
        AppConstant.enTozhMap.put("Worried", "苦恼");
        AppConstant.enTozhMap.put("Light", "少量");
        AppConstant.enTozhMap.put("Medium", "适中");
        AppConstant.enTozhMap.put("Heavy", "较多");
        AppConstant.enTozhMap.put("Fine", "正常");
        AppConstant.enTozhMap.put("Cramps", "绞痛");
        AppConstant.enTozhMap.put("Tender   Breasts", "乳房压痛");
        AppConstant.enTozhMap.put("Headache", "头痛");
        AppConstant.enTozhMap.put("Acne", "粉刺");
        AppConstant.enTozhMap.put("Fatigue", "疲倦");
        AppConstant.enTozhMap.put("Diarrhea", "腹泻");
        AppConstant.enTozhMap.put("BackAche", "背痛");
        AppConstant.enTozhMap.put("Constipation", "便秘");
        AppConstant.enTozhMap.put("Insomnia", "失眠");
        AppConstant.enTozhMap.put("Bloating", "腹胀");
        AppConstant.enTozhMap.put("Nausea", "恶心");
        AppConstant.enTozhMap.put("Folic   acid", "叶酸");
        AppConstant.enTozhMap.put("Multidimensional", "多维片");
        AppConstant.enTozhMap.put("Dry", "干燥");
        AppConstant.enTozhMap.put("Sticky", "黏稠");
        AppConstant.enTozhMap.put("Emulsion", "乳液状");
        AppConstant.enTozhMap.put("Water", "水状");
        AppConstant.enTozhMap.put("Albumen", "蛋清状");
        AppConstant.enTozhMap.put("Once", "一次");
        AppConstant.enTozhMap.put("Twice", "两次");
        AppConstant.enTozhMap.put("Thrice", "三次");
        AppConstant.enTozhMap.put("Quartic", "四次");
        AppConstant.enTozhMap.put("Quintic", "五次");

        // Must run before anything reads lastDate, because it moves the stored date forward to the
        // current cycle.
        init();

        // Calendar.MONTH counts from 0, so a March date gives 2 before the +1.
        Calendar cl = Calendar.getInstance();
        int year = cl.get(Calendar.YEAR);
        int month = cl.get(Calendar.MONTH) + 1;//注意需要加1
        int day = cl.get(Calendar.DAY_OF_MONTH);
        // The date is built without zero padding, so the ninth day of the third month gives year +
        // "-3-9" rather than "-03-09". The cycle tab later hands this string to
        // careFragment.setSmoothToPosition.
        AppConstant.positionDate = year + "-" + month + "-" + day;

        // The status bar is set up first. initFragment then needs the bound tab buttons, because
        // toggleState sets their checked state.
        initToolbar();
        initFragment();
    }

    /**
     * Shows a loading layer with msg and waits 3 s. It then hides the layer and plays a reward
     * video, forwarding type to it. Only when the reward succeeds does it dismiss popLayer, store
     * showAdComplete and today's freeDay, hide the log fragment's ads and pop the tip overlay.
     * Type 2 or 3 sets the "ads removed for today" tip and type 4 the "member privilege" tip, each
     * with its own analytics event. Any other type leaves the tip text unchanged.
     */
    public void toastToAd(String msg, AnyLayer popLayer, int type) {
        showIDProductionDialog(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingAnylayer();
                showRewardVideoAd(new RewardCallBack() {
                    @Override
                    public void onRewardSuccessShow() {
                        // popLayer may be null, and it is dismissed only on a successful reward; a
                        // failed or skipped video leaves it open.
                        if (popLayer != null) {
                            popLayer.dismiss();
                        }

                        PreferenceUtil.put("showAdComplete", true);

                        if (type == 2) {
                            tv_main_tip.setText("成功去除今日所有广告~");
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "011_.2.0.0_ad10");
                        } else if (type == 3) {
                            tv_main_tip.setText("成功去除今日所有广告~");
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "018_.2.0.0_ad17");

                        } else if (type == 4) {
                            tv_main_tip.setText("成功领取会员专属特权~");
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "021_.2.0.0_ad20");
                        }
                        // freeDay stores today's date string as formatted by
                        // CommonUtil.getDateToString, presumably for comparison against later
                        // dates.
                        PreferenceUtil.put("freeDay", CommonUtil.getDateToString(System.currentTimeMillis()));
                        if (newLogFragment != null) {
                            newLogFragment.setAdGone();
                        }
                        // Runs last, after tv_main_tip has been set, so the overlay opens with the
                        // new text.
                        showAdOverTipsThenHide();
                    }
                }, type);

            }
        }, 3000);

    }

    /**
     * Opens the tip box with its light sweep. After 3 s it restores ll_tips in case it was
     * smashed, hides the overlay and stops the sweep. Views are null-checked because the runnable
     * fires 3 s later.
     */
    public void showAdOverTipsThenHide() {
        showAdOverTipsDialog();

        new Handler().postDelayed(() -> {

            if (smasher != null && ll_tips != null) {
                smasher.reShowView(ll_tips);
            }

            if (cl_show_ad_over_tips != null) {
                cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                ll_tips.clearAnimation();
            }
            if (lv_light != null) {
                lv_light.stopAnimation();
            }
        }, 3000);
    }

    /**
     * Scales the tip box from 30% to full size over 500 ms and starts the light sweep. The sweep
     * is stopped by showAdOverTipsThenHide.
     */
    private void showAdOverTipsDialog() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet scaleAnimSet = new AnimatorSet();
        scaleAnimSet.play(scaleX).with(scaleY);
        scaleAnimSet.start();

        lv_light.startAnimation();
    }

    /**
     * Shows the unlock tip without a light sweep. Timeline from the call: text set at 0 ms,
     * overlay opened at 300 ms, particle burst at 400 ms, scale finished at 800 ms, smash at 1300
     * ms and overlay restored and hidden at 3300 ms.
     */
    public void showUnlockDialog() {
        tv_main_tip.setText("恭喜成功解锁怀孕概率");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                showAdOverTipsDialog1();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (smasher != null && ll_tips != null) {
                            smasher.reShowView(ll_tips);
                        }

                        if (cl_show_ad_over_tips != null) {
                            cl_show_ad_over_tips.setVisibility(View.INVISIBLE);
                            ll_tips.clearAnimation();
                        }
                    }
                }, 3000);
            }
        }, 300);

    }

    /**
     * Uses the same 500 ms scale-in as showAdOverTipsDialog but has no light sweep. After 100 ms
     * it fires a one-shot particle burst from iv_tips, and 500 ms after the scale ends it smashes
     * ll_tips, but only if the overlay is still visible.
     */
    private void showAdOverTipsDialog1() {
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet scaleAnimSet = new AnimatorSet();
        scaleAnimSet.play(scaleX).with(scaleY);
        scaleAnimSet.start();

        new Handler().postDelayed(() -> {
            // The overlay may already be unbound when this delayed step runs, so no particles are
            // emitted in that case.
            if (cl_show_ad_over_tips == null) {
                return;
            }

            // Leonids ParticleSystem: at most 130 particles, each living 450 ms. oneShot then
            // emits 100 of them from iv_tips in a single burst.
            ParticleSystem system = new ParticleSystem(this, 130, R.drawable.circle_white_8, 450);
            system.setSpeedRange(0.2f, 0.35f)
                    .setScaleRange(0.8f, 1.3f)
                    .setAcceleration(0.0001f, 90)
                    .setRotationSpeedRange(90, 180)
                    .setFadeOut(200, new AccelerateInterpolator())
                    .oneShot(iv_tips, 100);
        }, 100);

        // The listener is added after start(), but the 500 ms animation has not ended yet, so
        // onAnimationEnd still fires.
        scaleAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(() -> {
                    // If the 3 s hide step in showUnlockDialog has already made the overlay
                    // invisible, the smash is skipped so the hidden box is not exploded.
                    if (cl_show_ad_over_tips == null || cl_show_ad_over_tips.getVisibility() != View.VISIBLE) {
                        return;
                    }

                    if (smasher != null) {
                        smasher.with(ll_tips)
                                .setStyle(1)
                                .setHorizontalMultiple(1.3f)
                                .setVerticalMultiple(6)
                                .start();
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Shows the wait dialog and starts a 6 s watchdog. If the ad has not reported showing by then,
     * the dialog closes and a try-again toast appears. When the ad shows, the timer is cancelled
     * and an analytics event is sent for type 1, 3 or 4 only. When the ad closes with a true flag,
     * rewardCallBack runs 500 ms later; otherwise the reward is refused with a toast.
     */
    public void showRewardVideoAd(RewardCallBack rewardCallBack, int type) {
        showDialog();
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Logs the whole seconds left at each 1 s tick; integer division turns 5999 ms
                // into 5.
                Log.e("1910", "l: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                hideDialog();
                Toast.makeText(HomeActivity.this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            }
        };
        countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean b) {
                // The ad callback may not arrive on the main thread, so the analytics call, the
                // timer cancel and the dialog hide are posted to the UI thread.
                HomeActivity.this.runOnUiThread(new Runnable() {  // 需要在UI线程执行的话要调runOnUiThread()
                    @Override
                    public void run() {
                        if (type == 1) {
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "005_.2.0.0_ad4");
                        } else if (type == 3) {
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "009_.2.0.0_ad8");
                        } else if (type == 4) {
                            CommonUtil.mobclickAnalytics(HomeActivity.this, "012_.2.0.0_ad11");
                        }
                        // Stops the watchdog so the try-again toast does not appear over a video
                        // that did show.
                        countDownTimer.cancel();
                        hideDialog();
                    }
                });
            }

            @Override
            public void onCloseRewardVideo(boolean b) {
                // The flag decides whether the reward is granted. The false branch tells the user
                // the video was not watched to the end, so no reward is given.
                if (b) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rewardCallBack.onRewardSuccessShow();
                        }
                    }, 500);
                } else {
                    Toast.makeText(HomeActivity.this, "未看完，不能获得奖励！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGetReward(boolean b, int i, String s, int i1, String s1) {

            }

            @Override
            public void onErrorRewardVideo(boolean b, String s, int i, boolean b1) {

            }
        });
    }

    /**
     * Only dismisses a showing dialog, so both the watchdog and the show callback can call this
     * without conflict.
     */
    private void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) { //加载中
            mWaitDialog.dismiss();
        }
    }

    /**
     * Skips showing when the dialog is already visible, so repeated ad requests do not stack
     * dialogs.
     */
    private void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) { //加载中
            mWaitDialog.show();
        }
    }

    /**
     * Runs after a successful purchase or restore. If another tab is shown it switches to the log
     * tab, then after 50 ms shows the log fragment's dialog and after another 50 ms refreshes its
     * cards and scrolls. It opens the pro confirmation layer, stores isPro, turns off
     * AppConstant.isAdShow and hides the pro entries in the log and setting fragments.
     */
    private void showGoPro() {
        iv_tab_shadow.setVisibility(View.VISIBLE);
        view_tab.setVisibility(View.GONE);

        if (lastSelectedPosition != 0) {
            toggleState(true, false, false);
            toggleFragment(LOGFRAGMENT);
            // Fragment transactions commit asynchronously, so the calls into newLogFragment are
            // posted after the switch instead of running right away.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (newLogFragment != null) {
                        newLogFragment.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                newLogFragment.updateCardItems();
                                newLogFragment.setSmoothToPosition();
                            }
                        }, 50);
                    }
                }
            }, 50);
        }

        AnyLayer.with(this)
                .contentView(R.layout.dialog_vip_pro)
                .backgroundColorInt(ContextCompat.getColor(this, R.color.update_bg))
                .cancelableOnTouchOutside(false)
                .onClickToDismiss(R.id.btn_update, new LayerManager.OnLayerClickListener() {
                    // The confirmation's button closes the confirmation itself through
                    // onClickToDismiss, and here it also closes the purchase sheet held in
                    // mAnyLayer.
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        if (mAnyLayer != null) {
                            if (mAnyLayer.isShow()) {
                                mAnyLayer.dismiss();
                            }
                        }
                    }
                }).bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(AnyLayer anyLayer) {

            }

        })
                .show();

        if (clickBuyWay == 4) {
            CommonUtil.tencentAnalytics(this, "success_buy_from_task");
        }

        PreferenceUtil.put("isPro", true);
        AppConstant.isAdShow = (false);


        if (newLogFragment != null) {
            newLogFragment.setProGone();
        }
        if (settingFragment != null) {
            settingFragment.setProGone();
        }
    }

    /**
     * Moves lastDate forward in whole cycles until it is less than one cycleLength behind. With
     * cycleLength 28 and a gap of 70, count is 2 and the date moves 56; a gap of 30 moves it 28; a
     * gap of 20 leaves it unchanged. The first launch only moves the date and sets nowPeriodLength
     * and isNotFirstInto. Later launches also save one HistogramBean for each cycle skipped.
     */
    private void init() {
        String lastDate = PreferenceUtil.getString("lastDate", null);
        int cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        int periodLength = PreferenceUtil.getInt("periodLength", 0);
        if (!PreferenceUtil.getBoolean("isNotFirstInto", false)) {
            int dateGap = CommonUtil.getGapCount(lastDate);
            // The two-or-more-cycles case jumps by count full cycles; the branch below covers
            // exactly one elapsed cycle. In both cases the remainder left afterwards is smaller
            // than cycleLength.
            if (dateGap >= PreferenceUtil.getInt("cycleLength", 0) * 2) {
                int count = dateGap / PreferenceUtil.getInt("cycleLength", 0);
                lastDate = CommonUtil.getDateAfter(lastDate, count * PreferenceUtil.getInt("cycleLength", 0));
                PreferenceUtil.put("lastDate", lastDate);
            } else if (dateGap >= PreferenceUtil.getInt("cycleLength", 0)) {
                lastDate = CommonUtil.getDateAfter(lastDate, PreferenceUtil.getInt("cycleLength", 0));
                PreferenceUtil.put("lastDate", lastDate);
            }

            //设置跨度天数
            PreferenceUtil.put("nowPeriodLength", periodLength);

            PreferenceUtil.put("isNotFirstInto", true);
        } else {
            int dateGap = CommonUtil.getGapCount(lastDate);
            if (dateGap >= PreferenceUtil.getInt("cycleLength", 0) * 2) {
                int count = dateGap / PreferenceUtil.getInt("cycleLength", 0);
                PreferenceUtil.put("lastDate", CommonUtil.getDateAfter(lastDate, count * PreferenceUtil.getInt("cycleLength", 0)));
                // forGap equals count, so one record is saved for each skipped cycle. With a gap
                // of 70 and cycleLength 28, records start at the old lastDate and at +28, while
                // the stored date becomes +56.
                int forGap = dateGap / PreferenceUtil.getInt("cycleLength", 0);
                Log.e("2006", "forGap: " + forGap);
                for (int i = 0; i < forGap; i++) {
                    // lastDate still holds the old value here, because only the stored preference
                    // was updated above.
                    String realLastDate = CommonUtil.getDateAfter(lastDate, i * PreferenceUtil.getInt("cycleLength", 0));
                    Log.e("2006", "realLastDate: " + realLastDate);
                    HistogramBean histogramBean = new HistogramBean();
                    histogramBean.setMonth(realLastDate);
                    histogramBean.setCycle(cycleLength);
                    histogramBean.setPeriod(periodLength);
                    // The days after the period decide the record's shape. For cycle 28 and period
                    // 5 the gap is 23, which is over 19, so cycleNum is 4 and ovulation starts 5 +
                    // 4 = 9 days in. For cycle 20 and period 5 the gap is 15, so cycleNum is 3 and
                    // ovulation starts 5 days in. For cycle 12 and period 5 the gap is 7, so
                    // cycleNum is 2 and no ovulation day is set.
                    int ovulationGap = cycleLength - periodLength;
                    if (ovulationGap > 19) {
                        histogramBean.setCycleNum(4);
                        ovulationGap = ovulationGap - 19;
                        histogramBean.setOvulationFirstDay(CommonUtil.getDateAfter(realLastDate, periodLength + ovulationGap));
                    } else if (ovulationGap > 9 && ovulationGap <= 19) {
                        histogramBean.setCycleNum(3);
                        histogramBean.setOvulationFirstDay(CommonUtil.getDateAfter(realLastDate, periodLength));
                    } else if (ovulationGap <= 9) {
                        histogramBean.setCycleNum(2);
                    }
                    histogramBean.save();
                }
            } else if (dateGap >= PreferenceUtil.getInt("cycleLength", 0)) {
                PreferenceUtil.put("lastDate", CommonUtil.getDateAfter(lastDate, PreferenceUtil.getInt("cycleLength", 0)));

                HistogramBean histogramBean = new HistogramBean();
                // The record is labelled with the old lastDate, which is the start of the cycle
                // that just ended, not the new stored date.
                histogramBean.setMonth(lastDate);
                histogramBean.setCycle(cycleLength);
                histogramBean.setPeriod(periodLength);
                int ovulationGap = cycleLength - periodLength;
                if (ovulationGap > 19) {
                    histogramBean.setCycleNum(4);
                    ovulationGap = ovulationGap - 19;
                    histogramBean.setOvulationFirstDay(CommonUtil.getDateAfter(lastDate, periodLength + ovulationGap));
                } else if (ovulationGap > 9 && ovulationGap <= 19) {
                    histogramBean.setCycleNum(3);
                    histogramBean.setOvulationFirstDay(CommonUtil.getDateAfter(lastDate, periodLength));
                } else if (ovulationGap <= 9) {
                    histogramBean.setCycleNum(2);
                }
                histogramBean.save();
            }
        }
    }


    /**
     * Each call replaces the previous listener; only the latest registered one is notified.
     */
    public void setCycleListener(OvulationListener mCycleListener) {
        this.mCycleListener = mCycleListener;
    }

    public void setLogListener(OvulationListener mLogListener) {
        this.mLogListener = mLogListener;
    }

    /**
     * Only the cycle listener is told to reload here, unlike onActivityResult, which also notifies
     * the log listener.
     */
    public void setCycleUpdate() {
        if (newLogFragment != null) {
            if (mCycleListener != null) {
                mCycleListener.onUpdateCycleData();
            }
        }
    }

    /**
     * Type 0 shows the plain log button, type 1 the ovulation one and any other value the normal
     * one. Exactly one stays visible, and because toggleState checks all three together, whichever
     * is visible shows the log tab's state.
     */
    public void setTabButtonBackground(int type) {
        if (type == 0) {
            rbt_main_log.setVisibility(View.VISIBLE);
            rbt_main_log_normal.setVisibility(View.GONE);
            rbt_main_log_ovulation.setVisibility(View.GONE);
        } else if (type == 1) {
            rbt_main_log.setVisibility(View.GONE);
            rbt_main_log_normal.setVisibility(View.GONE);
            rbt_main_log_ovulation.setVisibility(View.VISIBLE);
        } else {
            rbt_main_log.setVisibility(View.GONE);
            rbt_main_log_normal.setVisibility(View.VISIBLE);
            rbt_main_log_ovulation.setVisibility(View.GONE);
        }
    }

    private void initToolbar() {
        mImmersionBar
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * The first fragment is placed with replace, which leaves it added, so toggleFragment later
     * shows it with show rather than adding it again.
     */
    private void initFragment() {
        fragments = getFragments();
        fm = getSupportFragmentManager();
        toggleState(true, false, false);
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.tb, fragments.get(LOGFRAGMENT));
        fragmentTransaction.commit();
        lastSelectedPosition = LOGFRAGMENT;
    }

    /**
     * Each tab button's checked state is set directly, so only the requested tab reads as checked,
     * whatever grouping the layout uses.
     */
    private void toggleState(boolean logCheck, boolean cycleCheck, boolean careCheck) {
        rbt_main_log.setChecked(logCheck);
        rbt_main_log_normal.setChecked(logCheck);
        rbt_main_log_ovulation.setChecked(logCheck);
        rbt_main_cycle.setChecked(cycleCheck);
        rbt_main_care.setChecked(careCheck);
    }

    /**
     * Returns a new list on each call, holding the same three instances. Their order defines the
     * index constants.
     */
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(newLogFragment);
        fragList.add(careFragment);
        fragList.add(settingFragment);
        return fragList;
    }

    /**
     * Hides the fragment at lastSelectedPosition and either shows the target or adds it to the
     * container the first time. commitAllowingStateLoss avoids the exception a plain commit throws
     * once state has been saved, at the cost of the change not being kept in that saved state.
     */
    private void toggleFragment(int toIndex) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment toFragment = fragments.get(toIndex);

        if (toFragment.isAdded()) {
            transaction.hide(fragments.get(lastSelectedPosition)).show(toFragment);
        } else {
            transaction.hide(fragments.get(lastSelectedPosition)).add(R.id.tb, toFragment);
        }
        transaction.commitAllowingStateLoss();
        lastSelectedPosition = toIndex;
    }

    /**
     * Only resultCode is inspected, and codes other than 101, 102 and 103 are ignored. Code 101
     * reloads cycle data in both listeners. Code 102 calls onUpdateSignData1 on the cycle listener
     * but onUpdateSignData on the log listener. Code 103 calls onUpdateSignData on both.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            if (mCycleListener != null) {
                mCycleListener.onUpdateCycleData();
            }
            if (mLogListener != null) {
                mLogListener.onUpdateCycleData();
            }
        } else if (resultCode == 102) {
            Log.e("1910", "====");
            if (mCycleListener != null) {
                mCycleListener.onUpdateSignData1();
            }
            if (mLogListener != null) {
                mLogListener.onUpdateSignData();
            }
        } else if (resultCode == 103) {
            if (mCycleListener != null) {
                mCycleListener.onUpdateSignData();
            }
            if (mLogListener != null) {
                mLogListener.onUpdateSignData();
            }
        }
    }

    /**
     * Holds the purchase sheet from the latest showProDialog call, so showGoPro can close it after
     * a purchase.
     */
    private AnyLayer mAnyLayer;

    /**
     * Opens the purchase sheet from the bottom. The displayed price comes from the "money" config
     * value (default "19") and the struck-out price from "original_price" (default "36"). Buy
     * starts payment and restore re-checks a past purchase; both lead to showGoPro on success. The
     * close icon dismisses the sheet.
     */
    public void showProDialog(int buyWay) {
        clickBuyWay = buyWay;
        mAnyLayer = AnyLayer.with(this);

        mAnyLayer.contentView(R.layout.activity_pro)
                .cancelableOnTouchOutside(false)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.iv_pro_close)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_pro_close = (ImageView) anyLayer.getView(R.id.iv_pro_close);
                        Button btn_pro_try = (Button) anyLayer.getView(R.id.btn_pro_try);
                        btn_pro_try.setBackgroundResource(R.drawable.btn_log_none);
                        iv_pro_close.setVisibility(View.VISIBLE);
                        TextView tv_pro_price = (TextView) anyLayer.getView(R.id.tv_pro_price);
                        TextView tv_origin_price = (TextView) anyLayer.getView(R.id.tv_origin_price);
                        tv_pro_price.setText(BFYConfig.getOtherParamsForKey("money", "19"));
                        tv_origin_price.setText(HomeActivity.this.getString(R.string.original_price) + BFYConfig.getOtherParamsForKey("original_price", "36"));
                    }
                })
                .onClick(R.id.btn_pro_buy, (layer, v) -> {
                    buy();
                    CommonUtil.mobclickAnalytics(this, "016_.2.0.0_paid3");
                })
                .onClick(R.id.tv_pro_restore, (layer, v) -> restoreSkin())
                .show();
    }

    /**
     * Charges the same "money" value with the same default that the sheet displays, so the shown
     * price and the charged price stay aligned. Only the success callback is handled.
     */
    private void buy() {
        PayUtil.pay(HomeActivity.this, BFYConfig.getOtherParamsForKey("money", "19"), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                CommonUtil.mobclickAnalytics(HomeActivity.this, "017_.2.0.0_paid4");
                showGoPro();
            }
        });
    }

    /**
     * Restores an earlier purchase; success unlocks pro the same way buy does.
     */
    private void restoreSkin() {
        PayUtil.restorePay(HomeActivity.this, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showGoPro();
            }
        });
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, and zero-pads values under 10.
     * For example, 3,725,000 ms gives 1 h 2 min 5 s, shown as "01时02分05秒" in Chinese or "Trial
     * time: 01h 02m 05s" otherwise.
     */
    private void calculationTime(Button button, long millisecond) {
        long day = millisecond / (1000 * 60 * 60 * 24);
        long hour = millisecond % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        long min = millisecond % (1000 * 60 * 60) / (1000 * 60);
        long second = millisecond % (1000 * 60) / (1000);
        if ("zh".equals(CommonUtil.localeLanguage())) {
            button.setText("试用时间：" + String.format("%s时%s分%s秒", hour < 10 ? "0" + hour : hour, min < 10 ? "0" + min : min, second < 10 ? "0" + second : second));
        } else {
            button.setText("Trial time: " + String.format("%sh %sm %ss", hour < 10 ? "0" + (hour + day * 24) : ((hour + day * 24) > 0 ? (hour + day * 24) : 0), min < 10 ? "0" + min : min, second < 10 ? "0" + second : second));
        }
    }

    /**
     * The three log buttons share one case. If another tab was shown, it switches and then, after
     * two 50 ms delays, refreshes the log cards and scrolls. The cycle tab shows index 1
     * (careFragment) and after 50 ms scrolls it to positionDate. The care tab shows index 2
     * (settingFragment) without checking whether it is already the current one.
     */
    @OnClick({R.id.rbt_main_log, R.id.rbt_main_log_ovulation, R.id.rbt_main_log_normal
            , R.id.rbt_main_cycle, R.id.rbt_main_care})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_main_log:
            case R.id.rbt_main_log_normal:
            case R.id.rbt_main_log_ovulation:
                iv_tab_shadow.setVisibility(View.VISIBLE);
                view_tab.setVisibility(View.GONE);
                if (lastSelectedPosition != LOGFRAGMENT) {
                    toggleState(true, false, false);
                    toggleFragment(LOGFRAGMENT);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (newLogFragment != null) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        newLogFragment.updateCardItems();
                                        newLogFragment.setSmoothToPosition();
                                    }
                                }, 50);
                            }
                        }
                    }, 50);
                }
                break;
            case R.id.rbt_main_cycle:
                iv_tab_shadow.setVisibility(View.GONE);
                view_tab.setVisibility(View.VISIBLE);
                if (lastSelectedPosition != CYCLEFRAGMENT) {
                    toggleState(false, true, false);
                    toggleFragment(CYCLEFRAGMENT);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (careFragment != null) {
                                careFragment.setSmoothToPosition(AppConstant.positionDate);
                            }
                        }
                    }, 50);
                }
                break;
            case R.id.rbt_main_care:
                iv_tab_shadow.setVisibility(View.VISIBLE);
                view_tab.setVisibility(View.GONE);
                toggleState(false, false, true);
                toggleFragment(CAREFRAGMENT);
                break;
        }
    }
}
