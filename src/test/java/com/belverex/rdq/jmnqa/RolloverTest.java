/*
 * Checks how HomeActivity rolls the stored cycle forward when it opens. LogJobsTest helpers set
 * the state: `cycle` stores a start day, cycle length, period length and a flag that is false in
 * the first-run test and true in the others, and `home` opens the activity. Each test then reads
 * the lastDate preference and the HistogramBean rows; in the first-run test lastDate moves forward
 * but no rows are stored.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.LogJobsTest.cycle;
import static com.belverex.rdq.jmnqa.LogJobsTest.day;
import static com.belverex.rdq.jmnqa.LogJobsTest.home;
import static com.belverex.rdq.jmnqa.LogJobsTest.log;
import static com.belverex.rdq.jmnqa.LogJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** HomeActivity's cycle rollover on the first and on later runs. */
@RunWith(RobolectricTestRunner.class)
public class RolloverTest {

    @Test
    public void openingAfterAWholeCycleStoresIt() {
        // A start 30 days ago with a 28-day cycle is one whole cycle, so lastDate moves to day(-30
        // + 28) = day(-2) and one row is stored for day(-30). Today is the third day from day(-2),
        // shown as "Period day 3".
        cycle(day(-30), 28, 5, true);
        String label = text(log(home()).getView(), R.id.tv_period_day);
        assertEquals(day(-2), PreferenceUtil.getString("lastDate", null));
        List<HistogramBean> beans = DataSupport.findAll(HistogramBean.class);
        assertEquals(1, beans.size());
        assertEquals(day(-30), beans.get(0).getMonth());
        assertEquals(28, beans.get(0).getCycle());
        assertEquals(5, beans.get(0).getPeriod());
        assertEquals("Period day 3", label);
    }

    @Test
    public void firstRunMovesLastDateOnlyAndSetsTheRunFlag() {
        // From day(-60) with 28 days, 60 = 2 × 28 + 4, so lastDate lands on day(-4); the stored
        // period length 3 is reset to 5.
        cycle(day(-60), 28, 5, false);
        PreferenceUtil.put("nowPeriodLength", 3);
        home();
        assertEquals(day(-4), PreferenceUtil.getString("lastDate", null));
        assertEquals(5, PreferenceUtil.getInt("nowPeriodLength", 0));
        assertTrue(PreferenceUtil.getBoolean("isNotFirstInto", false));

        cycle(day(-30), 28, 5, false);
        home();
        assertEquals(day(-2), PreferenceUtil.getString("lastDate", null));

        // day(-27) is less than a whole 28-day cycle ago, so lastDate stays.
        cycle(day(-27), 28, 5, false);
        home();
        assertEquals(day(-27), PreferenceUtil.getString("lastDate", null));
        // None of the three first-run openings stored a row.
        assertEquals(0, DataSupport.findAll(HistogramBean.class).size());
    }

    /**
     * {cycle, period, cycleNum, ovulation start after the cycle start or -1 for none}, at the
     * edges of the kinds: 20, 19, 10 and 9 non-period days.
     */
    private static final int[][] KINDS = {{28, 8, 4, 9}, {25, 6, 3, 6}, {25, 15, 3, 15}, {21, 12, 2, -1}};

    @Test
    public void laterRunsStoreEachPassedCycleByItsKind() {
        for (int[] kind : KINDS) {
            for (int passed = 1; passed <= 2; passed++) {
                // Cleared per case so the row count covers only this case.
                DataSupport.deleteAll(HistogramBean.class);
                // Puts the start `passed` whole cycles plus two days back, so lastDate always
                // lands on day(-2). For {28, 8, 4, 9} with passed = 2, back = 58 and rows start at
                // day(-58) and day(-30).
                int back = passed * kind[0] + 2;
                cycle(day(-back), kind[0], kind[1], true);
                home();
                assertEquals(day(-2), PreferenceUtil.getString("lastDate", null));
                List<HistogramBean> beans = DataSupport.findAll(HistogramBean.class);
                assertEquals(passed, beans.size());
                for (int i = 0; i < passed; i++) {
                    HistogramBean bean = beans.get(i);
                    int start = -back + i * kind[0];
                    assertEquals(day(start), bean.getMonth());
                    assertEquals(kind[0], bean.getCycle());
                    assertEquals(kind[1], bean.getPeriod());
                    assertEquals(kind[2], bean.getCycleNum());
                    // For {25, 6, 3, 6} with passed = 1 the row starts at day(-27), so its
                    // ovulation day is day(-21); -1 expects null.
                    assertEquals(kind[3] < 0 ? null : day(start + kind[3]), bean.getOvulationFirstDay());
                }
            }
        }
    }
}
