/*
 * Opens HomeActivity's log tab with ads on, on a cycle that started two days ago. It checks the
 * paid and ad paths: the pro sheet and ProActivity, the free-video button, the closable banner and
 * tip, and the unlock dialog for locked days. In these tests buying, restoring and video requests
 * do not succeed, so they end with isPro false, the ad flag on and locked days still locked. The
 * final test alone installs PaidBilling so that a purchase succeeds. Sheets and dialogs are looked
 * up through the activity. A null lookup therefore means the view is gone, and tap fails with the
 * id's resource name when its view is missing.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.LogJobsTest.cycle;
import static com.belverex.rdq.jmnqa.LogJobsTest.day;
import static com.belverex.rdq.jmnqa.LogJobsTest.home;
import static com.belverex.rdq.jmnqa.LogJobsTest.idle;
import static com.belverex.rdq.jmnqa.LogJobsTest.log;
import static com.belverex.rdq.jmnqa.LogJobsTest.scrollRows;
import static com.belverex.rdq.jmnqa.LogJobsTest.shown;
import static com.belverex.rdq.jmnqa.LogJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.ProActivity;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** Pro, ads and the unlock dialog; billing stays unpaid and locked days locked. */
@RunWith(RobolectricTestRunner.class)
public class ProAndAdsTest {

    /**
     * Rebuilt by openLog before each test; the purchase test replaces it after storing an earlier
     * cycle.
     */
    private HomeActivity activity;
    private View root;

    @Before
    public void openLog() {
        // The ad flag is static, so it is set again before each test.
        AppConstant.isAdShow = true;
        // With lastDate two days back, today is Period day 3 and the peak day, lastDate + 14, lies
        // 12 rows down.
        cycle(day(-2), 28, 5, true);
        activity = home();
        root = log(activity).getView();
    }

    private void tap(int id) {
        View view = activity.findViewById(id);
        assertNotNull("not shown: " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        // Runs the main looper for 600 ms so whatever the click opened or closed has settled.
        idle(600);
    }

    private String tryAgain() {
        return activity.getString(R.string.try_again);
    }

    /** The locked peak day (lastDate + 14) reads as a plain ovulation day and hides its rate. */
    private void assertPeakLocked() {
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        // Locked, the peak shows as a plain ovulation day rather than the "Ovulation date" label
        // of an unlocked peak.
        assertEquals("Ovulation day 6", text(root, R.id.tv_period_day));
        assertEquals(View.INVISIBLE, shown(root, R.id.ll_home_pregnacy));
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_unlock));
        assertNull(activity.findViewById(R.id.btn_update)); // no "you are pro" notice
    }

    @Test
    public void proSheetShowsPricesAndBillingLeavesThePeakLocked() {
        scrollRows(root, 12);
        assertPeakLocked();
        tap(R.id.iv_home_pro);
        // The sheet's views are searched from the decor view.
        assertEquals("19", text(activity.getWindow().getDecorView(), R.id.tv_pro_price));
        assertEquals(activity.getString(R.string.original_price) + "36",
                text(activity.getWindow().getDecorView(), R.id.tv_origin_price));
        // Neither buying nor restoring changes anything: the peak stays locked and the pro button
        // stays visible.
        tap(R.id.btn_pro_buy);
        assertPeakLocked();
        tap(R.id.tv_pro_restore);
        assertPeakLocked();
        assertEquals(View.VISIBLE, shown(root, R.id.iv_home_pro));
        tap(R.id.iv_pro_close);
        // Closing the sheet removes its buy button from the activity's views.
        assertNull(activity.findViewById(R.id.btn_pro_buy));
    }

    @Test
    public void proScreenShowsPricesAndStaysUnpaid() {
        Activity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        assertEquals("19", ((TextView) pro.findViewById(R.id.tv_pro_price)).getText().toString());
        assertEquals(pro.getString(R.string.original_price) + "36",
                ((TextView) pro.findViewById(R.id.tv_origin_price)).getText().toString());
        pro.findViewById(R.id.btn_pro_buy).performClick();
        idle(600);
        pro.findViewById(R.id.tv_pro_restore).performClick();
        idle(600);
        // The screen neither finishes nor grants pro, and the ad flag stays on.
        assertFalse(pro.isFinishing());
        assertFalse(PreferenceUtil.getBoolean("isPro", false));
        assertEquals(true, AppConstant.isAdShow);
    }

    @Test
    public void freeAdButtonAsksForAVideoAndSaysTryAgainWithoutFill() {
        tap(R.id.iv_free_ad);
        // The try-again toast has not shown after 8 s of virtual time and shows within 1.5 s more.
        idle(3000 + 5000);
        assertNotEquals(tryAgain(), ShadowToast.getTextOfLatestToast());
        idle(1500);
        assertEquals(tryAgain(), ShadowToast.getTextOfLatestToast());
        // freeDay stays empty, and both the button and the banner remain.
        assertEquals("", PreferenceUtil.getString("freeDay", ""));
        assertEquals(View.VISIBLE, shown(root, R.id.iv_free_ad));
        assertEquals(View.VISIBLE, shown(root, R.id.csl_container));
    }

    @Test
    public void closedBannerAndTodaysClosedVipTipStayClosed() {
        assertEquals(View.VISIBLE, shown(root, R.id.csl_container));
        assertEquals(View.VISIBLE, shown(root, R.id.iv_close_vip)); // closed on no day yet
        // Closes both the banner and today's pro tip.
        tap(R.id.iv_ad_close);
        tap(R.id.iv_close_vip);
        assertEquals(View.GONE, shown(root, R.id.csl_container));
        assertEquals(View.GONE, shown(root, R.id.iv_close_vip));

        // A fresh HomeActivity reads the saved state: both stay closed, while the free-ad button
        // still shows.
        View again = log(home()).getView();
        assertEquals(View.GONE, shown(again, R.id.csl_container));
        assertEquals(View.GONE, shown(again, R.id.iv_close_vip));
        assertEquals(View.VISIBLE, shown(again, R.id.iv_free_ad));

        PreferenceUtil.put("proTip", day(-1)); // closed yesterday: shown again today
        assertEquals(View.VISIBLE, shown(log(home()).getView(), R.id.iv_close_vip));
    }

    @Test
    public void unlockDialogOffersProVideoOrLater() {
        scrollRows(root, 1); // tomorrow is locked
        // Kept to check later that tomorrow was never added to lockDay.
        String tomorrow = day(1);
        tap(R.id.ll_home_unlock);
        // This choice swaps the unlock dialog for the pro sheet.
        tap(R.id.btn_well_received);
        assertNull(activity.findViewById(R.id.cl_not_now));
        assertNotNull(activity.findViewById(R.id.btn_pro_buy));
        tap(R.id.iv_pro_close);

        tap(R.id.ll_home_unlock);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the network can be restored, then cleared so the app sees no connection.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(R.id.cl_not_now);
        // With no network, the video option shows only this fixed toast and no loading view.
        assertEquals("网络异常，请重试", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        assertNull(activity.findViewById(R.id.tv_loading_msg));

        shadowOf(cm).setActiveNetworkInfo(network);
        tap(R.id.cl_not_now);
        // With the network back, a loading view shows a fixed message, goes away within 2 s, and
        // the try-again toast follows within 7 s more.
        assertEquals("广告后，立即解锁", text(activity.getWindow().getDecorView(), R.id.tv_loading_msg));
        idle(2000);
        assertNull(activity.findViewById(R.id.tv_loading_msg));
        idle(7000);
        assertEquals(tryAgain(), ShadowToast.getTextOfLatestToast());
        // Tomorrow was not added to lockDay and still shows its unlock button.
        assertFalse(PreferenceUtil.getString("lockDay", "").contains(tomorrow));
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_unlock));

        tap(R.id.btn_see_seven_days);
        // After btn_see_seven_days the dialog is no longer in the activity's views.
        assertNull(activity.findViewById(R.id.cl_not_now));
    }

    /** Billing that answers paid, for this test alone. */
    @Implements(PayUtil.class)
    public static class PaidBilling {
        @Implementation
        public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
            // Calls onSuccess at once, whatever the activity and price.
            result.onSuccess();
        }
    }

    @Test
    @Config(shadows = PaidBilling.class, instrumentedPackages = "com.bafenyi.zh.bafenyipaylib")
    public void purchaseOpensTodaysDetailsWhenEarlierCyclesAreStored() {
        // A new HomeActivity is built after storing an earlier cycle, replacing the one from
        // openLog.
        LogJobsTest.storedCycle(day(-30), 28, 5);
        activity = home();
        root = log(activity).getView();
        tap(R.id.iv_home_pro);
        tap(R.id.btn_pro_buy);
        // After the paid callback, isPro is true, and the log shows today, Period day 3, with its
        // rate visible and rl_cycle_today gone.
        assertEquals(true, PreferenceUtil.getBoolean("isPro", false));
        assertEquals(View.GONE, shown(root, R.id.rl_cycle_today));
        assertEquals("Period day 3", text(root, R.id.tv_period_day));
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_pregnacy));
    }
}
