/*
 * Walks a single entry field through up to three prompts, tracked in step: the current password
 * for a change, then the new one, then the same again. next() reads the field on each confirm,
 * compares it with the stored password or with newPassword, and either advances with showStep,
 * which clears the field and retitles it, or stays. Only a matching second entry writes "password"
 * and finishes; the back arrow leaves at any step without storing.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.PwdBaseActivity;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

/**
 * Sets (extra type 0) or changes (type 1) the protection password. Setting asks for the new
 * password twice and answers 101; changing first asks for the current one and answers 102. An
 * empty or mismatched entry is refused with a toast and nothing is stored.
 */
public class PasswordActivity extends PwdBaseActivity {

    private static final int STEP_CURRENT = 0;
    private static final int STEP_NEW = 1;
    private static final int STEP_AGAIN = 2;

    @BindView(R.id.tv_password_title)
    TextView tv_password_title;
    @BindView(R.id.et_password)
    EditText et_password;

    private int type;
    private int step;
    private String newPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        // Any type other than 1 is treated as setting, e.g. a missing extra gives 0 and skips the
        // current-password prompt.
        showStep(type == 1 ? STEP_CURRENT : STEP_NEW);
    }

    private void showStep(int step) {
        // showStep is the only place step changes, so the title and the step never disagree.
        this.step = step;
        et_password.setText("");
        switch (step) {
            case STEP_CURRENT:
                tv_password_title.setText(R.string.password_current);
                break;
            case STEP_NEW:
                tv_password_title.setText(R.string.password_new);
                break;
            case STEP_AGAIN:
                tv_password_title.setText(R.string.password_again);
                break;
        }
    }

    private void toast(int text) {
        Toast.makeText(this, getString(text), Toast.LENGTH_SHORT).show();
    }

    private void next() {
        String input = et_password.getText().toString();
        // Only the exact empty string is refused; since nothing is trimmed, spaces count as input.
        if ("".equals(input)) {
            toast(R.string.password_empty);
            return;
        }
        switch (step) {
            case STEP_CURRENT:
                if (input.equals(PreferenceUtil.getString("password", ""))) {
                    showStep(STEP_NEW);
                } else {
                    // The step stays at the current-password prompt; only the field is cleared for
                    // another try.
                    toast(R.string.password_wrong);
                    et_password.setText("");
                }
                break;
            case STEP_NEW:
                // Held in memory only until the second entry confirms it.
                newPassword = input;
                showStep(STEP_AGAIN);
                break;
            case STEP_AGAIN:
                if (input.equals(newPassword)) {
                    PreferenceUtil.put("password", newPassword);
                    // The result tells the caller which flow completed, e.g. a change started with
                    // type 1 returns 102.
                    setResult(type == 1 ? 102 : 101);
                    finish();
                } else {
                    // Both entries are asked for again.
                    toast(R.string.password_mismatch);
                    showStep(STEP_NEW);
                }
                break;
        }
    }

    @OnClick({R.id.iv_password_back, R.id.btn_password_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password_back:
                finish();
                break;
            case R.id.btn_password_ok:
                next();
                break;
        }
    }
}
