/*
 * Checks CommonUtil's string date helpers: padded yyyy-MM-dd output from unpadded input, signed
 * day gaps, inclusive day lists, month comparison and the spread of ovulation rates. A day past
 * the month's end rolls forward, so 2026-2-31 stands for 2026-03-03 in every helper. The gap
 * checks that run against today build their input from LocalDate.now, so they hold on any run
 * date.
 */
package com.belverex.rdq.jmnqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belverex.rdq.jmnqa.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

/** Rules for CommonUtil's dates. */
@RunWith(RobolectricTestRunner.class)
public class DateRulesTest {

    @Test
    public void outputIsPaddedAndInputMayBeUnpaddedOrRolledOver() {
        assertEquals("2026-03-05", CommonUtil.compleDate("2026-3-5"));
        assertEquals("2026-03-05", CommonUtil.transDate("2026-3-5"));
        // February 2026 has 28 days, so day 31 is three days past the 28th.
        assertEquals("2026-03-03", CommonUtil.compleDate("2026-2-31"));
        assertEquals("2026-03-03", CommonUtil.getDateAfter("2026-2-31", 0));
        assertEquals("2026-02-01", CommonUtil.getDateAfter("2026-1-31", 1));
        // 2024 is a leap year, so the day before March 1 is February 29.
        assertEquals("2024-02-29", CommonUtil.getDateAfter("2024-3-1", -1));
        // One day to Dec 31, then nine more into January.
        assertEquals("2026-01-09", CommonUtil.getDateAfter("2025-12-30", 10));
        // null and "" throw nothing
        assertEquals(0, CommonUtil.getGapCount(null, ""));
        assertEquals(0, CommonUtil.getGapCount(""));
        assertTrue(CommonUtil.getDays(null, "").isEmpty());
        CommonUtil.compleDate(null);
        CommonUtil.getDateAfter("", 1);
    }

    @Test
    public void gapsCountCalendarDaysAcrossMonthAndYearEnds() {
        assertEquals(1, CommonUtil.getGapCount("2026-1-31", "2026-02-01"));
        assertEquals(1, CommonUtil.getGapCount("2025-12-31", "2026-1-1"));
        // The gap is the second date minus the first, so swapping them flips the sign.
        assertEquals(-1, CommonUtil.getGapCount("2026-1-1", "2025-12-31"));
        // Leap year: Feb 28 to 29 to Mar 1 is 2 days.
        assertEquals(2, CommonUtil.getGapCount("2024-2-28", "2024-3-1"));
        assertEquals(1, CommonUtil.getGapCount("2025-2-28", "2025-3-1"));
        // Both dates resolve to 2026-03-03.
        assertEquals(0, CommonUtil.getGapCount("2026-2-31", "2026-3-3"));
        // 31 + 30 + 31 + 30 + 31 + 31 + 30 days, from March through September, make 214.
        assertEquals(214, CommonUtil.getGapCount("2026-3-1", "2026-10-1"));
        LocalDate today = LocalDate.now();
        LocalDate before = today.minusDays(40);
        // The one-argument form counts from the date to today and accepts unpadded input; a future
        // date gives a negative count.
        assertEquals(40, CommonUtil.getGapCount(before.getYear() + "-" + before.getMonthValue() + "-" + before.getDayOfMonth()));
        assertEquals(-3, CommonUtil.getGapCount(today.plusDays(3).toString()));
    }

    @Test
    public void daysAreInclusiveAndEmptyWhenEndIsBeforeStart() {
        assertEquals(Arrays.asList("2025-12-30", "2025-12-31", "2026-01-01"),
                CommonUtil.getDays("2025-12-30", "2026-1-1"));
        // The rolled-over start equals the end, so the inclusive list holds one day.
        assertEquals(Collections.singletonList("2026-03-03"), CommonUtil.getDays("2026-2-31", "2026-03-03"));
        assertTrue(CommonUtil.getDays("2026-1-2", "2026-1-1").isEmpty());
    }

    @Test
    public void monthsCompareAndRatesStayNearTheirBase() {
        // 0 when the months are equal (padding ignored), 1 when the first is later, 2 when it is
        // earlier.
        assertEquals(0, CommonUtil.isDateOneBigger("2026-3", "2026-03"));
        assertEquals(1, CommonUtil.isDateOneBigger("2026-10", "2026-9"));
        assertEquals(2, CommonUtil.isDateOneBigger("2025-12", "2026-1"));
        for (int i = 0; i < 10; i++) {
            String date = CommonUtil.getDateAfter("2026-1-1", i);
            int rate = CommonUtil.getOvulationRate(date, 20);
            assertTrue(rate >= 18 && rate <= 22);
            // 2025-12-32 rolls over to 2026-01-01, so each pair names the same day, and the rate
            // must match however the date is written.
            assertEquals(rate, CommonUtil.getOvulationRate("2025-12-" + (32 + i), 20));
        }
    }
}
