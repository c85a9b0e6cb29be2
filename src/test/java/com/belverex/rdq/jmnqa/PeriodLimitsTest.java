/*
 * Drives CareFragment through CareScreen. Each case seeds a cycle so that today falls on a chosen
 * cycle day, then reads the header and checks which of the two period buttons shows. Other cases
 * tap calendar days and press those buttons to find where a new period may start and where the
 * current one may end. Outcomes are read from the HistogramBean rows in LitePal and from the
 * preferences lastDate and nowPeriodLength. A refused action shows an RxDialogDataError. error
 * spots a new one by comparing it with the dialog seen before, then closes it.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.CareScreen.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.RxDialogDataError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** CareFragment's phase rules for today (calculateToday) and the limits of btn_period_get / btn_period_remove. */
@RunWith(RobolectricTestRunner.class)
public class PeriodLimitsTest {

    /** Opens the calendar on cycle day {@code cycleDay} and checks the header and which button is offered. */
    private static void today(int cycle, int period, int cycleDay, String title, boolean getOffered) {
        // Stores today under lockDay before the screen is built, as LogJobsTest does for a day
        // unlocked earlier.
        PreferenceUtil.put("lockDay", day(0).toString());
        // A start cycleDay - 1 days back makes today cycle day cycleDay; day 12 stores a start 11
        // days ago.
        CareScreen s = new CareScreen(cycleDay - 1, cycle, period);
        String at = cycle + "/" + period + " day " + cycleDay;
        assertEquals(at, title, s.text(R.id.tv_top_day));
        assertTrue(at, s.text(R.id.tv_top_content).startsWith("Cycle: day " + cycleDay + " "));
        // One of the two buttons shows: start on a safe day after the ovulation days, or after the
        // period when there are none, and end everywhere else.
        assertEquals(at, getOffered, s.shows(R.id.btn_period_get));
        assertEquals(at, !getOffered, s.shows(R.id.btn_period_remove));
    }

    @Test
    public void moreThanNineteenFreeDaysGiveFourPhases() {
        // 25/5: period 1-5, safe 6, ovulation 7-16 (date 12), safe 17-25
        today(25, 5, 5, "Period day 5", false);
        // 25 - 5 = 20 free days, less ten ovulation days and nine trailing safe days, leaves one
        // safe day before ovulation.
        today(25, 5, 6, "Normal day 1", false);
        today(25, 5, 7, "Ovulation day 1", false);
        today(25, 5, 12, "Ovulation Date", false);
        // The first safe day after ovulation is where a new period may be started.
        today(25, 5, 17, "Normal day 1", true);
        today(25, 5, 25, "Normal day 9", true);
    }

    @Test
    public void tenToNineteenFreeDaysGiveThreePhases() {
        // 24/5: period 1-5, ovulation 6-15 (date 11), safe 16-24
        today(24, 5, 6, "Ovulation day 1", false);
        // 24 - 5 = 19 free days, so the ten ovulation days follow the period directly: days 6-15.
        today(24, 5, 11, "Ovulation Date", false);
        today(24, 5, 16, "Normal day 1", true);
        // 15/5: a one-day window that is the ovulation date
        today(15, 5, 6, "Ovulation Date", false);
        // 15 - 5 = 10 free days: one ovulation day, then nine safe days.
        today(15, 5, 7, "Normal day 1", true);
    }

    @Test
    public void nineOrFewerFreeDaysHaveNoOvulation() {
        // 14 - 5 = 9 free days, so the period is followed only by safe days.
        today(14, 5, 5, "Period day 5", false);
        today(14, 5, 6, "Normal day 1", true);
        today(14, 5, 14, "Normal day 9", true);
    }

    /** The data-error dialog, if one opened since {@code before}; it is closed with its button. */
    private static Dialog error(Dialog before) {
        // Counts as a new error only if it differs from before, is an RxDialogDataError and is
        // showing; otherwise null.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == before || !(d instanceof RxDialogDataError) || !d.isShowing()) return null;
        d.findViewById(R.id.btn_data_error_close).performClick();
        CareScreen.idle(10);
        return d;
    }

    @Test
    public void periodStartsAtLeastEighteenDaysAfterLastDate() {
        CareScreen s = new CareScreen(19, 20, 5);
        LocalDate last = day(-19);
        // 17 days after lastDate is too soon; it is refused with nothing stored and lastDate
        // unchanged.
        s.tap(last.plusDays(17));
        s.click(R.id.btn_period_get);
        Dialog shown = error(null);
        assertNotNull(shown);
        assertEquals(0, DataSupport.findAll(HistogramBean.class).size());
        assertEquals(last.toString(), PreferenceUtil.getString("lastDate", ""));

        // At 18 days it is accepted: the old cycle is saved 18 days long, and lastDate moves to
        // the tapped day, which the header now shows as Period day 1.
        s.tap(last.plusDays(18));
        s.click(R.id.btn_period_get);
        assertNull(error(shown));
        List<HistogramBean> cycles = DataSupport.findAll(HistogramBean.class);
        assertEquals(1, cycles.size());
        HistogramBean old = cycles.get(0);
        assertEquals(last.toString(), old.getMonth());
        assertEquals(18, old.getCycle());
        assertEquals(5, old.getPeriod());
        assertEquals(3, old.getCycleNum());
        // 18 - 5 = 13 free days puts ovulation straight after the 5-day period, at lastDate + 5.
        assertEquals(last.plusDays(5).toString(), CommonUtil.compleDate(old.getOvulationFirstDay()));
        // compleDate pads the stored value before it is compared.
        assertEquals(last.plusDays(18).toString(), CommonUtil.compleDate(PreferenceUtil.getString("lastDate", "")));
        assertEquals("Period day 1", s.text(R.id.tv_top_day));
    }

    @Test
    public void periodEndsOneToFifteenDaysAfterLastDate() {
        CareScreen s = new CareScreen(16, 28, 5);
        LocalDate last = day(-16);
        Dialog before = null;
        // Gap 0 (the start day) and gap 16 (past 15) are both refused and leave nowPeriodLength at
        // 5.
        for (int gap : new int[]{0, 16}) {
            s.tap(last.plusDays(gap));
            s.click(R.id.btn_period_remove);
            before = error(before);
            assertNotNull("gap " + gap, before);
            assertEquals(5, PreferenceUtil.getInt("nowPeriodLength", 0));
        }
        // the day after the current end asks to confirm and changes nothing
        s.tap(last.plusDays(5));
        s.click(R.id.btn_period_remove);
        assertNull(error(before));
        // The confirmation is found in the activity's own views, not as a dialog, and closing it
        // removes it.
        assertNotNull(s.home.findViewById(R.id.iv_data_error_close));
        s.home.findViewById(R.id.iv_data_error_close).performClick();
        CareScreen.idle(500);
        assertNull(s.home.findViewById(R.id.iv_data_error_close));
        assertEquals(5, PreferenceUtil.getInt("nowPeriodLength", 0));

        // Gap 15 is accepted: the period now runs 15 days, which leaves 13 free days. The tapped
        // day is cycle day 16, the first day after the period, so the header shows it as the first
        // ovulation day.
        s.tap(last.plusDays(15));
        s.click(R.id.btn_period_remove);
        assertNull(error(before));
        assertEquals(15, PreferenceUtil.getInt("nowPeriodLength", 0));
        assertEquals("Ovulation day 1", s.text(R.id.tv_top_day));
    }

    @Test
    public void periodStartInAnOlderCycleMovesTheNextStartEarlier() {
        LogJobsTest.storedCycle(day(-70).toString(), 30, 5);
        LogJobsTest.storedCycle(day(-40).toString(), 30, 5);
        CareScreen s = new CareScreen(10, 30, 5);
        // 45 days ago lies inside the cycle stored from 70 days ago, 25 days after its start.
        LocalDate start = day(-45);
        s.tap(start);
        assertTrue(s.shows(R.id.btn_period_get));
        s.click(R.id.btn_period_get);
        List<HistogramBean> cycles = DataSupport.findAll(HistogramBean.class);
        // The older cycle is cut to 70 - 45 = 25 days. The next one now starts at the tapped day
        // and runs to lastDate, 45 - 10 = 35 days.
        assertEquals(25, cycles.get(0).getCycle());
        HistogramBean moved = cycles.get(1);
        assertEquals(start.toString(), CommonUtil.compleDate(moved.getMonth()));
        assertEquals(35, moved.getCycle());
        // a 35-day cycle from the new start: ovulation opens 19 days before its end
        assertEquals(start.plusDays(16).toString(), CommonUtil.compleDate(moved.getOvulationFirstDay()));
    }
}
