/*
 * Robolectric tests that drive MainActivity's bottom tabs and check what each tap causes. tab()
 * taps a tab button and returns the view of the fragment now visible, and the tests then tap rows
 * of that view. The checks cover toasts, clipboard text, stored preferences and the intents
 * MainActivity started, which next() hands back one by one. Pages opened by those intents are
 * built from the intents themselves to check their content. Between taps that open pages, the test
 * pauses and resumes the activity through the shared controller.
 */
package com.belverex.rdq.jmnqa;

import static com.belverex.rdq.jmnqa.StartJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bafenyi.barrage.ui.BarrageActivity;
import com.belverex.rdq.jmnqa.activity.AboutNoticeActivity;
import com.belverex.rdq.jmnqa.activity.CheckTimeActivity;
import com.belverex.rdq.jmnqa.activity.ContactUsActivity;
import com.belverex.rdq.jmnqa.activity.MainActivity;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** About (through MainActivity's about tab), day mood and barrage. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {

    /**
     * JUnit makes a new instance of the test class for each test method, so each test gets its own
     * MainActivity that has been set up through create, start and resume.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    @Test
    public void aboutTabShowsAppAndOpensItsPages() {
        // A non-empty stored policy value is what this test pairs with a visible policy dot.
        // Opening the privacy page later empties the value and hides the dot.
        PreferenceUtil.put("PrivacyPolicy", "an older policy");
        View about = tab(R.id.rbt_tab_about);
        assertEquals(main.getApplicationInfo().loadLabel(main.getPackageManager()).toString(), text(about, R.id.tv_about_title_en));
        View dot = about.findViewById(R.id.iv_policy_tips);
        assertEquals(View.VISIBLE, dot.getVisibility());

        tap(about.findViewById(R.id.rl_about_update));
        // The update row answers with a toast, and its text is read from the toast view's
        // android.R.id.message view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(main.getString(R.string.lastest_version), toast.getText().toString());

        tap(about.findViewById(R.id.rl_setting_invited));
        // Each page's intent is checked right after its tap, so next() returns the intent that
        // this tap started.
        assertEquals("https://www.example.com/agreement", next().getDataString());
        controller.pause().resume();
        tap(about.findViewById(R.id.rl_test_google));
        assertEquals("https://www.example.com/privacy", next().getDataString());
        // The dot is checked only after the privacy page opens. The agreement page opened before
        // it is not tied to the dot by this test.
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertEquals("", PreferenceUtil.getString("PrivacyPolicy", null));

        controller.pause().resume();
        tap(about.findViewById(R.id.rl_about_notice));
        AboutNoticeActivity notice = Robolectric.buildActivity(AboutNoticeActivity.class, next()).setup().get();
        assertTrue(text(notice.getWindow().getDecorView(), R.id.tv_company_name).startsWith("Copyright © "));
        assertTrue(text(notice.getWindow().getDecorView(), R.id.tv_notice_email).contains("@"));

        controller.pause().resume();
        tap(about.findViewById(R.id.rl_setting_score));
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, next()).setup().get();
        assertTrue(text(contact.getWindow().getDecorView(), R.id.tv_contact_email).contains("@"));

        View version = about.findViewById(R.id.tv_about_version);
        View centre = about.findViewById(R.id.cl_about);
        // Four clicks on the centre leave the version hidden, and the fifth click shows it.
        for (int i = 0; i < 4; i++) centre.performClick();
        assertEquals(View.INVISIBLE, version.getVisibility());
        centre.performClick();
        assertEquals(View.VISIBLE, version.getVisibility());
    }

    @Test
    public void dayMoodShowsDaysAndQuoteCopiesItAndOpensFourPages() {
        View mood = tab(R.id.rbt_tab_mood);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday, today and tomorrow come from one Calendar moved a day at a time, so month
        // ends roll over. For example, on the 1st, yesterday reads 30 or 31.
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), text(mood, R.id.tv_last_day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), text(mood, R.id.tv_now_day));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), text(mood, R.id.tv_next_day));
        // The shown quote is not fixed, so the test checks only that it is one of these five.
        List<String> quotes = Arrays.asList("Nothing is impossible", "All things come to those who wait",
                "When love is not madness，it is not love", "Nothing for nothing", "Let bygones be bygones");
        String en = text(mood, R.id.tv_text_en);
        assertTrue(en, quotes.contains(en));

        tap(mood.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the English line, a newline and then the Chinese line on the clipboard, and
        // confirms with a toast.
        assertEquals(en + "\n" + text(mood, R.id.tv_text_zh), clipboard.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Entries and titles pair by index: the i-th bottom image opens CheckTimeActivity with the
        // i-th title.
        int[] entries = {R.id.iv_bottom_1, R.id.iv_bottom_2, R.id.iv_bottom_3, R.id.iv_bottom_4};
        String[] titles = {"接种疫苗注意事项", "备孕饮食注意事项", "孕检时间表", "孕前检查注意事项"};
        for (int i = 0; i < entries.length; i++) {
            tap(mood.findViewById(entries[i]));
            CheckTimeActivity page = Robolectric.buildActivity(CheckTimeActivity.class, next()).setup().get();
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.tv_title));
        }
    }

    @Test
    public void bulletOpensBarrageWhereTypedLineIsSentAndEmptyIsNot() {
        tap(tab(R.id.rbt_tab_bullet).findViewById(R.id.tv_bullet));
        Intent intent = next();
        assertEquals(BarrageActivity.class.getName(), intent.getComponent().getClassName());
        BarrageActivity barrage = Robolectric.buildActivity(BarrageActivity.class, intent).setup().get();
        // The barrage views are reached by child index. The root's first child is the stage of
        // sent lines, and its second is the bar holding the input field and then the send button.
        ViewGroup root = (ViewGroup) ((ViewGroup) barrage.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup stage = (ViewGroup) root.getChildAt(0);
        ViewGroup bar = (ViewGroup) root.getChildAt(1);
        EditText input = (EditText) bar.getChildAt(0);
        Button send = (Button) bar.getChildAt(1);

        // Input of only spaces adds nothing to the stage. A typed line adds one TextView with that
        // text and clears the field.
        input.setText("   ");
        send.performClick();
        assertEquals(0, stage.getChildCount());
        input.setText("hello there");
        send.performClick();
        assertEquals(1, stage.getChildCount());
        assertEquals("hello there", ((TextView) stage.getChildAt(0)).getText().toString());
        assertEquals("", input.getText().toString());
    }

    /** Taps a bottom tab and returns the view of the fragment it shows. */
    private View tab(int id) {
        tap(main.findViewById(id));
        // The first visible fragment is taken as the tab's view, because the fragments of hidden
        // tabs fail isVisible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Returns the oldest started intent not yet taken, or null when none is left.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
