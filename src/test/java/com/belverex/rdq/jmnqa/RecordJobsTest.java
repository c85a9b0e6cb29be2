/*
 * Records a day through RecordActivity and checks what is stored as SymptomBean rows and what the
 * home screen shows. `open` double-taps a calendar day on a CareScreen and keeps the started
 * intent in `started`, `choose` clicks list positions, and `save` hands the result back to the
 * home activity against that intent, so each `save` must follow an `open`. `on` reads the stored
 * rows for a day, and the tests check them after saving, after reopening and after building a new
 * CareScreen.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.CareScreen.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverex.rdq.jmnqa.activity.RecordActivity;
import com.belverex.rdq.jmnqa.bean.SymptomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recording a day and the SymptomBean rules: save, replace and the purge of empty records. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * Returns every row whose date column equals the ISO text of d, as LocalDate.toString gives it
     * (yyyy-MM-dd), so callers can count duplicates as well as read fields.
     */
    private static List<SymptomBean> on(LocalDate d) {
        return DataSupport.where("date=?", d.toString()).find(SymptomBean.class);
    }

    /**
     * Clicks each adapter position in the order given and idles 20 ms after each click, so a
     * click's posted work is done before the next one. findViewHolderForAdapterPosition gives null
     * for a position that is not laid out, so only visible positions can be chosen.
     */
    private static void choose(RecordActivity a, int list, int... items) {
        RecyclerView rv = a.findViewById(list);
        for (int i : items) {
            rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            CareScreen.idle(20);
        }
    }

    /**
     * Set by each `open` and read by the next `save`; without an `open` first, `save` would
     * deliver its result against null or a stale intent.
     */
    private Intent started;

    /** Double-taps the day: RecordActivity opens, or on a recorded day the detail layer, whose add icon opens it. */
    private RecordActivity open(CareScreen s, LocalDate d) {
        CareScreen.idle(1000);
        s.tap(d);
        s.tap(d);
        // No started activity means the day already has a record and the detail layer opened
        // instead; its add icon starts RecordActivity, and closing the layer puts the home screen
        // back as it was.
        started = shadowOf(s.home).getNextStartedActivity();
        if (started == null) {
            s.home.findViewById(R.id.iv_add_symptoms).performClick();
            started = shadowOf(s.home).getNextStartedActivity();
            s.home.findViewById(R.id.iv_add_symptoms_close).performClick();
        }
        // Builds RecordActivity from the captured intent so it gets the same day the home screen
        // sent.
        return Robolectric.buildActivity(RecordActivity.class, started).setup().get();
    }

    /**
     * Requires result code 103 and a finishing activity, then pauses the home controller, delivers
     * that result and resumes it, as a return from RecordActivity would; the 100 ms idle lets the
     * home screen refresh.
     */
    private void save(CareScreen s, RecordActivity a) {
        a.findViewById(R.id.rl_record_save).performClick();
        assertEquals(103, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        s.controller.pause();
        shadowOf(s.home).receiveResult(started, 103, null);
        s.controller.resume();
        CareScreen.idle(100);
    }

    @Test
    public void recordShowsOnCalendarAndDetailLayerAndLosesFlowOffPeriod() {
        CareScreen s = new CareScreen(14, 28, 5);
        LocalDate d = day(-13);
        RecordActivity a = open(s, d);
        // The flow row is visible for day(-13), while the second test shows it GONE for day(-4).
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_record_flow).getVisibility());
        choose(a, R.id.flow_recyclerview, 1);
        choose(a, R.id.mood_recyclerview, 1);
        choose(a, R.id.symptoms_recyclerview, 1, 3);
        ((EditText) a.findViewById(R.id.et_record_notes)).setText("tired");
        save(s, a);

        SymptomBean bean = on(d).get(0);
        assertEquals("Medium", bean.getFlow());
        assertEquals("Happy", bean.getMood());
        // Symptom positions 1 and 3 come back in click order, after flow position 1 gave "Medium"
        // and mood position 1 gave "Happy".
        assertEquals(Arrays.asList("Cramps", "Headache"), bean.getSymptoms());
        assertEquals("tired", bean.getNotes());
        assertTrue(s.shows(R.id.rl_home_top_moodlist));
        // Five items, one each for Medium, Happy, Cramps, Headache and the note.
        assertEquals(5, ((RecyclerView) s.root.findViewById(R.id.moodlist_recyclerview)).getAdapter().getItemCount());

        s.click(R.id.rl_home_top_moodlist);
        RecyclerView layer = s.home.findViewById(R.id.rc_add_symptoms);
        // Measures at an exact 320 px width and at most 2000 px height, then lays out, so the
        // layer's children exist to be read.
        layer.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        layer.layout(0, 0, 320, layer.getMeasuredHeight());
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < layer.getChildCount(); i++) {
            TextView t = layer.getChildAt(i).findViewById(R.id.tv_mood_dialog);
            // Children without tv_mood_dialog are skipped, so only the entry texts are collected.
            if (t != null) texts.add(t.getText().toString());
        }
        assertEquals(Arrays.asList("Medium", "Happy", "Cramps", "Headache", "tired"), texts);
        s.home.findViewById(R.id.iv_add_symptoms_close).performClick();
        CareScreen.idle(500);

        // the period now ends before the day: its flow goes, the rest stays
        s.click(R.id.btn_period_remove);
        // Removing the period clears the flow to an empty string but keeps the mood.
        bean = on(d).get(0);
        assertEquals("", bean.getFlow());
        assertEquals("Happy", bean.getMood());
    }

    @Test
    public void savingReplacesTheDayAndNothingChosenKeepsNoRecord() {
        CareScreen s = new CareScreen(14, 28, 5);
        LocalDate d = day(-4);
        RecordActivity a = open(s, d);
        assertEquals(View.GONE, a.findViewById(R.id.ll_record_flow).getVisibility());
        choose(a, R.id.mood_recyclerview, 1);
        save(s, a);

        a = open(s, d);
        // The reopened screen preselects the mood saved before.
        assertTrue(((RecyclerView) a.findViewById(R.id.mood_recyclerview)).findViewHolderForAdapterPosition(1).itemView.isSelected());
        choose(a, R.id.mood_recyclerview, 3);
        save(s, a);
        assertEquals(1, on(d).size());
        // Saving a new mood replaces the day's row rather than adding a second one.
        assertEquals("Sad", on(d).get(0).getMood());

        a = open(s, d);
        // Clicking the chosen position again deselects it; saving with nothing chosen leaves no
        // row.
        choose(a, R.id.mood_recyclerview, 3);
        save(s, a);
        assertEquals(0, on(d).size());
    }

    @Test
    public void openingTheCalendarPurgesEmptyRecordsOffPeriod() {
        LocalDate last = day(-14);
        // Three period rows: an empty one a day after `last`, one with only a flow six days after,
        // and one with only a note seven days after.
        String[][] rows = {{last.plusDays(1).toString(), "", ""}, {last.plusDays(6).toString(), "Light", ""}, {last.plusDays(7).toString(), "", "note"}};
        for (String[] row : rows) {
            SymptomBean bean = new SymptomBean();
            bean.setDate(row[0]);
            bean.setFlow(row[1]);
            bean.setNotes(row[2]);
            bean.setPeriod(true);
            bean.save();
        }
        // Building a CareScreen opens the calendar: the empty row a day after `last` stays, the
        // flow-only row is purged and the note row stays.
        new CareScreen(14, 28, 5);
        assertEquals(1, on(last.plusDays(1)).size());
        assertEquals(0, on(last.plusDays(6)).size());
        assertEquals(1, on(last.plusDays(7)).size());
    }
}
