package com.belverex.rdq.jmnqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.RecordActivity;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.bean.HistogramBean;
import com.belverex.rdq.jmnqa.bean.SymptomBean;
import com.belverex.rdq.jmnqa.fragment.NewLogFragment;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

/** The cycle log of HomeActivity's log tab and the card rules of the three cycle kinds. */
@RunWith(RobolectricTestRunner.class)
public class LogJobsTest {

    @Before
    public void freeUser() {
        AppConstant.isAdShow = true; // a static: no other test may leave it off
    }

    /** Today plus the given number of days, as the app stores dates. */
    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static void cycle(String lastDate, int cycle, int period, boolean notFirstRun) {
        PreferenceUtil.put("lastDate", lastDate);
        PreferenceUtil.put("cycleLength", cycle);
        PreferenceUtil.put("periodLength", period);
        PreferenceUtil.put("nowPeriodLength", period);
        PreferenceUtil.put("isNotFirstInto", notFirstRun);
    }

    /** A finished cycle stored as the calendar and the log read it. */
    static void storedCycle(String month, int cycle, int period) {
        HistogramBean stored = new HistogramBean();
        stored.setMonth(month);
        stored.setCycle(cycle);
        stored.setPeriod(period);
        stored.save();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(500);
        return activity;
    }

    static NewLogFragment log(HomeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewLogFragment) return (NewLogFragment) f;
        }
        throw new AssertionError("no log fragment");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int shown(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    /** Drags the date list by whole rows (later days are further down) and lets it settle. */
    static void scrollRows(View root, int rows) {
        RecyclerView list = root.findViewById(R.id.rc_home_date);
        list.scrollBy(0, rows * list.getChildAt(0).getHeight());
        idle(500);
    }

    @Test
    public void logShowsCardsPhaseLockAndRecords() {
        storedCycle(day(-30), 28, 5);
        cycle(day(-2), 28, 5, true);
        PreferenceUtil.put("lockDay", day(12)); // the peak day, unlocked by an earlier reward
        SymptomBean record = new SymptomBean();
        record.setDate(day(0));
        record.setFlow("Light");
        record.setMood("Happy");
        record.setNotes("tired");
        record.save();

        HomeActivity activity = home();
        View root = log(activity).getView();
        List<CardItem> cards = log(activity).homeDateAdapter.getCardItems();
        assertEquals(89, cards.size());
        assertEquals(day(-30), cards.get(0).getDate());
        assertEquals(day(58), cards.get(88).getDate());

        // Today: third day of the period, the first day's rate is open, its record shows.
        assertEquals("Period day 3", text(root, R.id.tv_period_day));
        assertEquals("1", text(root, R.id.tv_days));
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_pregnacy));
        assertEquals(View.GONE, shown(root, R.id.ll_home_unlock));
        assertEquals(View.GONE, shown(root, R.id.rl_cycle_today));
        assertEquals(View.VISIBLE, shown(root, R.id.rl_home_top_moodlist));
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.moodlist_recyclerview)).getAdapter().getItemCount());
        assertEquals("Light", DataSupport.where("date=?", day(0)).find(SymptomBean.class).get(0).getFlow());

        // Tomorrow is locked.
        scrollRows(root, 1);
        assertEquals("Period day 4", text(root, R.id.tv_period_day));
        assertEquals(View.INVISIBLE, shown(root, R.id.ll_home_pregnacy));
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_unlock));
        assertEquals(View.GONE, shown(root, R.id.iv_home_add)); // no record for a future day

        // The unlocked peak day.
        scrollRows(root, 11);
        assertEquals("Ovulation date", text(root, R.id.tv_period_day));
        int rate = Integer.parseInt(text(root, R.id.tv_days));
        assertTrue(rate >= 83 && rate <= 87);
        assertEquals(View.VISIBLE, shown(root, R.id.ll_home_pregnacy));
        assertEquals(View.VISIBLE, shown(root, R.id.rl_cycle_today));

        // A day of the stored cycle, laid out by its HistogramBean.
        scrollRows(root, -41);
        assertEquals("Period day 2", text(root, R.id.tv_period_day));
        assertEquals(View.VISIBLE, shown(root, R.id.iv_home_add));
        // a record saved from the add button marks the day's card at once
        root.findViewById(R.id.iv_home_add).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        RecordActivity recordScreen = Robolectric.buildActivity(RecordActivity.class, started).setup().get();
        ((RecyclerView) recordScreen.findViewById(R.id.mood_recyclerview)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(20);
        recordScreen.findViewById(R.id.rl_record_save).performClick();
        shadowOf(activity).receiveResult(started, 103, null);
        idle(100);
        RecyclerView list = root.findViewById(R.id.rc_home_date);
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_date_sign).getVisibility());

        root.findViewById(R.id.rl_cycle_today).performClick();
        idle(1000);
        assertEquals(View.GONE, shown(root, R.id.rl_cycle_today));
        assertEquals("Period day 3", text(root, R.id.tv_period_day));
        assertEquals(day(0), AppConstant.positionDate);
    }

    /** "P1 P2 N1 O1 ..." for n cards from index from: phase letter (cycleNum 0, 1, 2) and cycle day. */
    private static String phases(List<CardItem> cards, int from, int n) {
        StringBuilder out = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            out.append(' ').append("PON".charAt(cards.get(i).getCycleNum())).append(cards.get(i).getDays());
        }
        return out.toString();
    }

    private static String run(char phase, int n) {
        StringBuilder out = new StringBuilder();
        for (int d = 1; d <= n; d++) out.append(' ').append(phase).append(d);
        return out.toString();
    }

    /** Each ovulation card's rate is its base +-2; period days rate 1 and safe days 2..8. */
    private static void assertRates(List<CardItem> cards, int from, int n, int... ovulationBases) {
        int o = 0;
        for (int i = from; i < from + n; i++) {
            int rate = cards.get(i).getPregnancy();
            int kind = cards.get(i).getCycleNum();
            if (kind == 1) assertTrue(cards.get(i).getDate() + " " + rate, Math.abs(rate - ovulationBases[o++]) <= 2);
            else if (kind == 0) assertEquals(1, rate);
            else assertTrue(rate >= 2 && rate <= 8);
        }
        assertEquals(ovulationBases.length, o);
    }

    @Test
    public void cardsFollowTheThreeCycleKinds() {
        // 20 or more non-period days (here 21 now, 20 forecast): period, safe days, ten ovulation
        // days peaking on the 6th, nine safe days. The current cycle uses the period as it went
        // (7 days), the forecast the usual one (8).
        cycle(day(-1), 28, 8, true);
        PreferenceUtil.put("nowPeriodLength", 7);
        HomeActivity activity = home();
        List<CardItem> cards = log(activity).homeDateAdapter.getCardItems();
        assertEquals(run('P', 7) + run('N', 2) + run('O', 10) + run('N', 9), phases(cards, 0, 28));
        assertEquals(run('P', 8) + run('N', 1) + run('O', 10) + run('N', 9), phases(cards, 28, 28));
        assertRates(cards, 28, 28, 30, 41, 52, 63, 75, 85, 75, 60, 45, 30);
        View root = log(activity).getView();
        scrollRows(root, 27);
        assertEquals("Period day 1 - Forecast", text(root, R.id.tv_period_day));

        // 10 to 19: the ovulation days follow the period, peaking 14 days before the next one.
        cycle(day(-1), 25, 6, true);
        cards = log(home()).homeDateAdapter.getCardItems();
        assertEquals(run('P', 6) + run('O', 10) + run('N', 9), phases(cards, 0, 25));
        assertRates(cards, 0, 25, 30, 41, 52, 63, 75, 85, 75, 60, 45, 30);
        cycle(day(-1), 25, 15, true);
        cards = log(home()).homeDateAdapter.getCardItems();
        assertEquals(run('P', 15) + run('O', 1) + run('N', 9), phases(cards, 0, 25));
        assertRates(cards, 0, 25, 85);

        // 9 or fewer: no ovulation days at all.
        cycle(day(-1), 21, 12, true);
        cards = log(home()).homeDateAdapter.getCardItems();
        assertEquals(run('P', 12) + run('N', 9) + run('P', 12), phases(cards, 0, 33));
        assertRates(cards, 0, 33);
    }
}
