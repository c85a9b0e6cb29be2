/*
 * Drives PwdProtectActivity and PasswordActivity together through Robolectric. The protect screen
 * starts PasswordActivity with the int extra type: 0 to set a password and 1 to change it. The
 * test builds that activity from the captured intent, types each entry into et_password and
 * confirms it with btn_password_ok. It then passes the finished activity's result back to the
 * protect screen by hand with receiveResult. The stored password is read through PreferenceUtil
 * under the key password. The protect screen shows one of two panels: ll_set_password when no
 * password is set and ll_pwd_protect when one is.
 */
package com.belverex.rdq.jmnqa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belverex.rdq.jmnqa.activity.PasswordActivity;
import com.belverex.rdq.jmnqa.activity.PwdProtectActivity;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password protection set, change and close; empty, wrong and mismatched entries are refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest {

    @Test
    public void setChangeAndClose() {
        PwdProtectActivity protect = Robolectric.buildActivity(PwdProtectActivity.class, new Intent()).setup().get();
        assertShown(protect, R.id.ll_set_password);

        // Setting takes two entries; the title turns into the repeat prompt after the first, and
        // the password is stored only after a matching second entry.
        PasswordActivity set = open(protect, R.id.btn_set_pwd, 0);
        assertEquals(protect.getString(R.string.password_new), title(set));
        enter(set, "1234");
        assertEquals(protect.getString(R.string.password_again), title(set));
        enter(set, "1234");
        assertEquals("1234", PreferenceUtil.getString("password", ""));
        // 101 is the result code after setting a password, and 102 after changing one.
        giveBack(protect, set, 101);
        assertShown(protect, R.id.ll_pwd_protect);
        assertEquals(protect.getString(R.string.set_pwd_success), ShadowToast.getTextOfLatestToast());

        // Changing takes three entries: the current password, the new one, then the new one again.
        PasswordActivity change = open(protect, R.id.btn_change_pwd, 1);
        assertEquals(protect.getString(R.string.password_current), title(change));
        enter(change, "1234");
        enter(change, "5678");
        enter(change, "5678");
        assertEquals("5678", PreferenceUtil.getString("password", ""));
        giveBack(protect, change, 102);
        assertShown(protect, R.id.ll_pwd_protect);

        // The click only opens a confirm dialog, so the password stays until btn_sure_confirm.
        click(protect, R.id.btn_close_pwd);
        assertEquals("5678", PreferenceUtil.getString("password", ""));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure_confirm).performClick();
        // Confirming leaves the key empty, and the protect screen goes back to the set panel.
        assertEquals("", PreferenceUtil.getString("password", ""));
        assertShown(protect, R.id.ll_set_password);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyWrongAndMismatchedEntriesAreRefused() {
        PasswordActivity set = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        // An empty entry is refused with a toast before any comparison.
        enter(set, "");
        assertEquals(set.getString(R.string.password_empty), ShadowToast.getTextOfLatestToast());
        enter(set, "1111");
        enter(set, "2222");
        // A second entry that differs is refused; the flow goes back to the new-password prompt,
        // and the default none shows the key was never written.
        assertEquals(set.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(set.getString(R.string.password_new), title(set));
        assertEquals("none", PreferenceUtil.getString("password", "none"));
        assertFalse(set.isFinishing());

        // Seeds a current password so the change flow has one to check against.
        PreferenceUtil.put("password", "1234");
        PasswordActivity change = Robolectric.buildActivity(PasswordActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // A wrong current password is refused, and the prompt stays on the current password.
        enter(change, "9999");
        assertEquals(change.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(change.getString(R.string.password_current), title(change));
        enter(change, "1234");
        enter(change, "5678");
        // A mismatch in the new pair keeps the old password and leaves the screen open.
        enter(change, "8765");
        assertEquals(change.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", PreferenceUtil.getString("password", ""));
        assertFalse(change.isFinishing());
    }

    /**
     * Clicks a protect-screen button and checks that the started intent targets PasswordActivity
     * with the expected type. It then builds the activity from that same intent so the activity
     * sees the extra.
     */
    private static PasswordActivity open(PwdProtectActivity protect, int button, int type) {
        click(protect, button);
        Intent intent = shadowOf(protect).getNextStartedActivity();
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    /**
     * Checks that the password screen is finishing with the code, then hands its intent, code and
     * result intent to the protect screen's onActivityResult.
     */
    private static void giveBack(PwdProtectActivity protect, PasswordActivity password, int code) {
        assertTrue(password.isFinishing());
        assertEquals(code, shadowOf(password).getResultCode());
        shadowOf(protect).receiveResult(password.getIntent(), code, shadowOf(password).getResultIntent());
    }

    private static void enter(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(text);
        click(activity, R.id.btn_password_ok);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the main-thread work the click posted, such as toasts and panel changes, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_password_title)).getText().toString();
    }

    private static void assertShown(Activity activity, int panel) {
        // The other of the two panels must be GONE.
        int other = panel == R.id.ll_set_password ? R.id.ll_pwd_protect : R.id.ll_set_password;
        assertEquals(View.VISIBLE, activity.findViewById(panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(other).getVisibility());
    }
}
