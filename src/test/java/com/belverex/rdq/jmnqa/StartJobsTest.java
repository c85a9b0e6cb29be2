/*
 * Checks MainActivity's home tab, its tab switching and the first-run setup started from banner
 * page 1. The setup test walks LastPeriodActivity through three steps, checks the stored
 * preferences, then taps the same page again and expects HomeActivity directly. The static `tap`
 * and `idle` helpers are also used by ScreenJobsTest and SettingsJobsTest.
 */
package com.belverex.rdq.jmnqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.LastPeriodActivity;
import com.belverex.rdq.jmnqa.activity.MainActivity;
import com.belverex.rdq.jmnqa.fragment.AboutFragment;
import com.belverex.rdq.jmnqa.fragment.BulletFragment;
import com.belverex.rdq.jmnqa.fragment.DayMoodFragment;
import com.belverex.rdq.jmnqa.fragment.HomeRecordFragment;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.WheelPicker;
import com.ms.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Start (home tab and the other tabs) and the first-run setup from banner page 1. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Test
    public void homeTabShowsTodayAndBannerAndTabsSwitch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Date now = new Date();
        // The weekday and date labels are compared with English formats of the current time.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(now), text(main, R.id.tv_date_xq));
        assertEquals(new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(now), text(main, R.id.tv_date));
        // The banner has two pages; page 1 leads to setup and page 2 leads to reading tips.
        assertEquals(2, pager(main).getAdapter().getCount());
        assertEquals(HomeRecordFragment.class, shown(main));

        tap(main.findViewById(R.id.rbt_tab_mood));
        assertEquals(DayMoodFragment.class, shown(main));
        tap(main.findViewById(R.id.rbt_tab_bullet));
        assertEquals(BulletFragment.class, shown(main));
        tap(main.findViewById(R.id.rbt_tab_about));
        assertEquals(AboutFragment.class, shown(main));
        tap(main.findViewById(R.id.rbt_tab_home));
        assertEquals(HomeRecordFragment.class, shown(main));
    }

    @Test
    public void firstBannerPageRunsSetupThenOpensHomeDirectly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With no stored setup values, page 1 starts LastPeriodActivity.
        tap(pager(main).getChildAt(0));
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(LastPeriodActivity.class.getName(), setup.getComponent().getClassName());

        LastPeriodActivity last = Robolectric.buildActivity(LastPeriodActivity.class, setup).setup().get();
        WheelPicker wheel = last.findViewById(R.id.wheelpicker);
        View next = last.findViewById(R.id.btn_continue);
        wheel.setValue(wheel.getMaxValue() - 3); // three days ago
        tap(next);
        // The same wheel and continue button serve all three steps: last date, then cycle length
        // 30, then period length 6.
        wheel.setValue(30);
        tap(next);
        wheel.setValue(6);
        tap(next);

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()),
                PreferenceUtil.getString("lastDate", ""));
        assertEquals(30, PreferenceUtil.getInt("cycleLength", 0));
        assertEquals(6, PreferenceUtil.getInt("periodLength", 0));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        // The last step stores the three values, starts HomeActivity and finishes the setup
        // screen.
        assertTrue(last.isFinishing());

        // Now that the values are stored, page 1 starts HomeActivity at once.
        tap(pager(main).getChildAt(0));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The Banner's first child is the ViewPager that holds its pages.
     */
    private static ViewPager pager(Activity main) {
        return (ViewPager) ((Banner) main.findViewById(R.id.banner_home)).getChildAt(0);
    }

    /**
     * Fails if more than one fragment is visible and returns null if none is, so each tab check
     * proves exactly one fragment is shown.
     */
    private static Class<?> shown(MainActivity main) {
        Class<?> shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps, then lets the debounce and the 500 ms fast-click guard pass. */
    static void tap(View view) {
        // performClick returns true only when the view has a click listener, so tapping a view
        // without one fails here.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Runs the main-looper tasks that are already due, without moving the clock forward.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
