/*
 * Drives HomeActivity's settings tab against stored lastDate, cycleLength and periodLength
 * preferences. The test reads the cycle-tab labels, edits values in MyStatusActivity through wheel
 * dialogs, and hands that activity's result back to HomeActivity before a pause and resume. It
 * then checks that the cycle, care and log tabs show the new values, and that each settings row
 * starts its own screen or intent.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.StartJobsTest.idle;
import static com.belverex.rdq.jmnqa.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.activity.AboutActivity;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.MyStatusActivity;
import com.belverex.rdq.jmnqa.fragment.NewLogFragment;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.WheelPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The settings tab of HomeActivity, My status and the other rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Test
    public void settingsShowValuesMyStatusRebuildsBothTabsAndRowsOpen() {
        // A last period 12 days ago with a 28-day cycle and 5-day period sets the labels read
        // below.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.DAY_OF_MONTH, -12);
        PreferenceUtil.put("lastDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(last.getTime()));
        PreferenceUtil.put("cycleLength", 28);
        PreferenceUtil.put("periodLength", 5);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idle();
        tap(home.findViewById(R.id.rbt_main_cycle));
        // The labels are read before any change so the later assertNotEquals can show they
        // changed.
        String logDay = text(home, R.id.tv_period_day);
        String careDay = text(home, R.id.tv_top_day);
        tap(home.findViewById(R.id.rbt_main_care));
        assertEquals(new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(last.getTime()),
                text(home, R.id.tv_setting_last_period));
        assertEquals("28", text(home, R.id.tv_setting_cycle));
        assertEquals("5", text(home, R.id.tv_setting_period));

        tap(home.findViewById(R.id.rl_status));
        // The for-result request is kept so its intent can be passed back with the result later.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        MyStatusActivity status = Robolectric.buildActivity(MyStatusActivity.class, request.intent).setup().get();
        tap(status.findViewById(R.id.rl_cycle));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((WheelPicker) shadowOf(dialog).getView()).setValue(40);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(40, PreferenceUtil.getInt("cycleLength", 0));
        assertEquals(status.getString(R.string.screens_days, 40), text(status, R.id.tv_my_status_cycle));
        // Changing the cycle sets result code 101 and saves cycleLength at once.
        assertEquals(101, shadowOf(status).getResultCode());
        tap(status.findViewById(R.id.rl_last));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        WheelPicker dates = (WheelPicker) shadowOf(dialog).getView();
        // This is one step closer to the end than the max - 3 that StartJobsTest uses for three
        // days ago, which fits "Period day 3" on both tabs below.
        dates.setValue(dates.getMaxValue() - 2);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        shadowOf(home).receiveResult(request.intent, shadowOf(status).getResultCode(), shadowOf(status).getResultIntent());
        // The pause and resume after the result are what refresh the tabs.
        controller.pause().resume();
        idle();
        assertNotEquals(logDay, text(home, R.id.tv_period_day));
        assertNotEquals(careDay, text(home, R.id.tv_top_day));
        assertEquals("Period day 3", text(home, R.id.tv_period_day));
        assertEquals("Period day 3", text(home, R.id.tv_top_day));
        assertEquals("40", text(home, R.id.tv_setting_cycle));
        // the log's centred, highlighted card is today's again
        tap(home.findViewById(R.id.rbt_main_log));
        NewLogFragment log = LogJobsTest.log(home);
        RecyclerView list = log.getView().findViewById(R.id.rc_home_date);
        // The child under the centre point is the centred card, and it must be selected and dated
        // today.
        View mid = list.findChildViewUnder(list.getWidth() / 2f, list.getHeight() / 2f);
        assertTrue(mid.isSelected());
        assertEquals(LogJobsTest.day(0), log.homeDateAdapter.getCardItems().get(list.getChildAdapterPosition(mid)).getDate());
        tap(home.findViewById(R.id.rbt_main_care));

        tap(home.findViewById(R.id.rl_setting_about));
        assertEquals(AboutActivity.class.getName(), next(home).getComponent().getClassName());
        tap(home.findViewById(R.id.rl_setting_feedback));
        // The feedback row opens a fixed web address as intent data.
        assertEquals("https://www.example.com/feedback", next(home).getDataString());
        tap(home.findViewById(R.id.rl_setting_invited));
        // The invite row starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, next(home).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        tap(home.findViewById(R.id.rl_setting_score));
        // The rating row targets this package's store page.
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());
        tap(home.findViewById(R.id.csl_setting_pro));
        // The pro row shows a screen with a buy button inside HomeActivity instead of starting an
        // activity.
        assertNotNull(home.findViewById(R.id.btn_pro_buy));
    }

    /**
     * Pops the next started intent, so each call reads the one started by the tap just before it.
     */
    private static Intent next(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Reads a TextView's text; a view of another type fails with ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
