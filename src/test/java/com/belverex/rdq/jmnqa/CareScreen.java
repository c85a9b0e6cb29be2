/*
 * Builds HomeActivity through Robolectric on a cycle seeded into preferences, switches to the
 * cycle tab and exposes the CareFragment view for reading text and visibility and for clicks and
 * calendar taps. Each action then runs the main looper for a fixed virtual time, so posted work
 * settles before a test reads the view. The field shown holds the month the calendar is taken to
 * display. For it to stay right, the calendar must be swiped only through tap, and only click on
 * btn_period_today may reset it.
 */
package com.belverex.rdq.jmnqa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.fragment.CareFragment;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.time.LocalDate;

/** The cycle tab (CareFragment) of HomeActivity opened on a stored cycle, driven by taps. */
final class CareScreen {
    final ActivityController<HomeActivity> controller;
    final HomeActivity home;
    final View root;
    /**
     * First day of the month taken to be shown; it starts at the current month.
     */
    private LocalDate shown = LocalDate.now().withDayOfMonth(1);

    /** A stored cycle that started lastDaysAgo days before today, then the cycle tab. */
    CareScreen(int lastDaysAgo, int cycle, int period) {
        // Stored as yyyy-MM-dd; lastDaysAgo 3 makes today cycle day 4.
        PreferenceUtil.put("lastDate", day(-lastDaysAgo).toString());
        PreferenceUtil.put("cycleLength", cycle);
        PreferenceUtil.put("periodLength", period);
        PreferenceUtil.put("nowPeriodLength", period);
        // setup() runs create, start and resume, so the preferences must be written before this.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        home.findViewById(R.id.rbt_main_cycle).performClick();
        // Lets the tab switch commit before the fragment list is searched.
        idle(200);
        CareFragment care = null;
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof CareFragment) care = (CareFragment) f;
        }
        root = care.getView();
    }

    static LocalDate day(int fromToday) {
        return LocalDate.now().plusDays(fromToday);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    boolean shows(int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    void click(int id) {
        root.findViewById(id).performClick();
        if (id == R.id.btn_period_today) shown = LocalDate.now().withDayOfMonth(1);
        idle(10);
    }

    /** Swipes the calendar to the day's month and taps its cell. */
    void tap(LocalDate d) {
        View cal = root.findViewById(R.id.log_calendarView);
        // The grid is taken as 7 by 7: a header row and then six week rows, each cell a seventh of
        // the width and height.
        float w = cal.getWidth() / 7f, h = cal.getHeight() / 7f;
        LocalDate month = d.withDayOfMonth(1);
        while (!shown.equals(month)) {
            int dir = shown.isBefore(month) ? 1 : -1;
            // Drags three cell widths from the centre: dir 1 drags left to reach the next month,
            // -1 drags right to reach the previous one, and each swipe moves shown by one month.
            touch(cal, w * 3.5f, h * 3.5f, w * 3.5f - dir * w * 3, h * 3.5f);
            shown = shown.plusMonths(dir);
        }
        // Sunday-first index: getValue gives Monday 1 to Sunday 7, so % 7 turns Sunday into 0; a
        // month starting on Wednesday puts day 10 at 3 + 9 = 12.
        int cell = month.getDayOfWeek().getValue() % 7 + d.getDayOfMonth() - 1;
        // The extra row skips the header, so cell 12 is hit at x = 5.5w, y = 2.5h.
        float x = (cell % 7 + 0.5f) * w, y = (cell / 7 + 1.5f) * h;
        touch(cal, x, y, x, y);
    }

    private static void touch(View v, float x, float y, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share one down time, and UP comes 50 ms later; equal points make a tap,
        // different points a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x2, y2, 0));
        idle(10);
    }
}
