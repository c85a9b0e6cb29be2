/*
 * Builds the home screen through CareScreen with three numbers for each case, then taps calendar
 * days and clicks views. It checks the titles, visibility, saved settings and started intents that
 * follow. One case walks phase titles over a cycle and the jump back to today, and one checks that
 * an edit keeps the shown month. One checks that a recorded day opens an in-screen layer rather
 * than an activity. The last follows the notice intent into NoticeActivity and its tip sheet.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.CareScreen.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belverex.rdq.jmnqa.activity.NoticeActivity;
import com.belverex.rdq.jmnqa.activity.RecordActivity;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The calendar tab, the notice screen, and the detail layer of a one-digit day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    /**
     * Short English month name followed by the unpadded day, so the 5th gives a one-digit day.
     * Locale.US keeps the expected text the same on any test machine.
     */
    private static String title(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("MMM d", Locale.US));
    }

    @Test
    public void calendarShowsPhasesJumpsBackAndOpensRecord() {
        // With last fourteen days back, titles count from it. last+2 is period day 3 and last+10
        // is ovulation day 2. last+29 is one day past a 28-day cycle, so it is day 2 of the
        // forecast period.
        CareScreen s = new CareScreen(14, 28, 5);
        LocalDate last = day(-14);
        assertEquals("Ovulation Date", s.text(R.id.tv_top_day));
        s.tap(last.plusDays(2));
        assertEquals("Period day 3", s.text(R.id.tv_top_day));
        s.tap(last.plusDays(10));
        assertEquals("Ovulation day 2", s.text(R.id.tv_top_day));
        s.tap(last.plusDays(29));
        assertEquals("Period day 2 - Forecast", s.text(R.id.tv_top_day));
        // A tapped future day shows the button back to today and the future-record hint.
        assertTrue(s.shows(R.id.btn_period_today));
        assertTrue(s.shows(R.id.tv_home_future_record));

        // Returning to today brings back the first title and hides that button again.
        s.click(R.id.btn_period_today);
        assertEquals("Ovulation Date", s.text(R.id.tv_top_day));
        assertFalse(s.shows(R.id.btn_period_today));

        // double tap on a past period day without a record opens RecordActivity
        CareScreen.idle(1000);
        s.tap(last.plusDays(1));
        s.tap(last.plusDays(1));
        // The selectDate extra goes through CommonUtil.compleDate before it is compared with the
        // ISO form of the tapped day.
        Intent record = shadowOf(s.home).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(last.plusDays(1).toString(), CommonUtil.compleDate(record.getStringExtra("selectDate")));
        assertTrue(record.getBooleanExtra("isPeriod", false));
    }

    @Test
    public void titleNamesTheShownMonthAfterAnEditThere() {
        LocalDate first = day(0).withDayOfMonth(1);
        // the period began 4 days before this month; a 40-day cycle has not rolled over by its end
        CareScreen s = new CareScreen((int) (day(0).toEpochDay() - first.toEpochDay()) + 4, 40, 5);
        String thisMonth = s.text(R.id.tv_log_title);
        // Two days before the first lies in the previous month, so the title changes to that
        // month.
        s.tap(first.minusDays(2));
        String shown = s.text(R.id.tv_log_title);
        assertNotEquals(thisMonth, shown);
        s.click(R.id.btn_period_remove);
        // The asserted 2 matches the days first-4 and first-3, which come before the tapped day.
        assertEquals(2, PreferenceUtil.getInt("nowPeriodLength", 0));
        // After the edit, the title stays on the month it was made in, not the current one.
        assertEquals(shown, s.text(R.id.tv_log_title));
    }

    @Test
    public void doubleTapOnRecordedOneDigitDayOpensDetailLayer() {
        LocalDate today = day(0);
        // A day from 1 to 9 of the current month that is never after today: today itself early in
        // the month, else the 9th.
        LocalDate d = today.getDayOfMonth() <= 9 ? today : today.withDayOfMonth(9);
        SymptomBean bean = new SymptomBean();
        bean.setDate(d.toString());
        bean.setMood("Happy");
        bean.save();
        // As in the other cases, the first number counts back from today, here to three days
        // before d.
        CareScreen s = new CareScreen((int) (today.toEpochDay() - d.toEpochDay()) + 3, 28, 5);
        CareScreen.idle(1000);
        s.tap(d);
        s.tap(d);
        // A day with a saved record opens no activity; its list is looked up in the home screen
        // itself.
        assertNull(shadowOf(s.home).getNextStartedActivity());
        RecyclerView list = s.home.findViewById(R.id.rc_add_symptoms);
        assertNotNull(list);
        assertEquals(title(d), ((TextView) s.home.findViewById(R.id.tv_add_symptoms_date)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount()); // the mood and the ad placeholder
    }

    @Test
    public void noticeShowsDayAndTipSheet() {
        CareScreen s = new CareScreen(14, 28, 5);
        // Twelve days back is two days after a start fourteen days back, so it is period day 3.
        LocalDate d = day(-12);
        s.tap(d);
        s.click(R.id.iv_about);
        Intent intent = shadowOf(s.home).getNextStartedActivity();
        NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
        assertEquals(title(d), ((TextView) notice.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("Period day 3", ((TextView) notice.findViewById(R.id.tv_cycle_title)).getText().toString());
        // Only the start of the content, the cycle day, is checked; the rest after the space is
        // left open.
        assertTrue(((TextView) notice.findViewById(R.id.tv_cycle_content)).getText().toString().startsWith("Cycle: day 3 "));

        notice.findViewById(R.id.tv_get_more).performClick();
        CareScreen.idle(500);
        ViewPager pager = notice.findViewById(R.id.vp_get_more);
        LinearLayout dots = notice.findViewById(R.id.ll_point_group);
        // Three tip pages with one dot each; only the dot of the current page is enabled.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        // The jump is without smooth scrolling, and a short idle follows before the dots are read.
        pager.setCurrentItem(2, false);
        CareScreen.idle(100);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(2).isEnabled());
        // the up arrow closes the sheet only; opened again it has one dot a page; its back closes the screen
        notice.findViewById(R.id.tv_up_to_top).performClick();
        CareScreen.idle(1000);
        assertNull(notice.findViewById(R.id.vp_get_more));
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.tv_get_more).performClick();
        CareScreen.idle(500);
        dots = notice.findViewById(R.id.ll_point_group);
        assertEquals(3, dots.getChildCount());
        ((ViewPager) notice.findViewById(R.id.vp_get_more)).setCurrentItem(1, false);
        CareScreen.idle(100);
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());
        notice.findViewById(R.id.iv_back).performClick();
        CareScreen.idle(1000);
        // isFinishing turns true once finish() has been called, even though Robolectric has not
        // destroyed the activity.
        assertTrue(notice.isFinishing());
    }
}
