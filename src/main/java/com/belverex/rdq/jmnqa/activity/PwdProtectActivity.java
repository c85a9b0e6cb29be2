/*
 * Lets the user turn password protection on, change it, or turn it off, based on the "password"
 * preference, where an empty string means no password. initView and onActivityResult show exactly
 * one of two panels: the protection panel when a password is stored, the set-password panel
 * otherwise. The set and change buttons start PasswordActivity for a result with type 0 or 1.
 * Closing asks for confirmation and then writes an empty password. Result code 101 refreshes the
 * panels and shows a toast, and 102 only shows the toast.
 */
package com.belverex.rdq.jmnqa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.RxDialogSure;

public class PwdProtectActivity extends BaseActivity {

    @BindView(R.id.ll_set_password)
    LinearLayout ll_set_password;
    @BindView(R.id.ll_pwd_protect)
    LinearLayout ll_pwd_protect;

    @Override
    protected int getLayout() {
        return R.layout.activity_pwd_protect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        // The empty default means a missing key is handled the same way as a cleared password, so
        // the set-password panel is shown.
        String pswd = PreferenceUtil.getString("password", "");
        if (!"".equals(pswd)) {
            //开启密码保护
            ll_pwd_protect.setVisibility(View.VISIBLE);
            ll_set_password.setVisibility(View.GONE);
        } else {
            ll_pwd_protect.setVisibility(View.GONE);
            ll_set_password.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the mImmersionBar instance set up by BaseActivity to give this screen dark status-bar
     * text.
     */
    private void initTitle() {
        mImmersionBar
                .statusBarDarkFont(true, 0f)
                .init();
    }

    @Override
    protected void onResume() {
        // Nothing is refreshed on resume, so the panels change only in initView, in the close
        // dialog, or through onActivityResult.
        super.onResume();
    }

    @OnClick({R.id.iv_pwd_back, R.id.btn_set_pwd, R.id.btn_close_pwd, R.id.btn_change_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_back:
                finish();
                break;
            case R.id.btn_set_pwd: //启动密码
                Intent intentPwd = new Intent(this, PasswordActivity.class);
                intentPwd.putExtra("type", 0);
                // Both launches use request code 0; onActivityResult ignores requestCode and
                // branches only on resultCode.
                startActivityForResult(intentPwd, 0);
                break;
            case R.id.btn_change_pwd://修改密码
                Intent intentChange = new Intent(this, PasswordActivity.class);
                intentChange.putExtra("type", 1);
                startActivityForResult(intentChange, 0);
                break;
            case R.id.btn_close_pwd: //关闭密码保护
                // Declared final so the confirm listener can dismiss this same dialog.
                final RxDialogSure rxDialogSure = new RxDialogSure(this);
                rxDialogSure.setCanceledOnTouchOutside(true);
                rxDialogSure.setOnConfirmButtion(new RxDialogSure.ConfirmDialogListener() {
                    @Override
                    public void onClick() {
                        // Writes an empty string rather than removing the key; the empty checks in
                        // this class treat it as no password.
                        PreferenceUtil.put("password", "");
                        ll_pwd_protect.setVisibility(View.GONE);
                        ll_set_password.setVisibility(View.VISIBLE);
                        rxDialogSure.dismiss();
                    }
                });
                rxDialogSure.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: password set, 102: password changed
        if (101 == resultCode) {
            // Reads the stored value again instead of assuming success, so a 101 result that left
            // the password empty still shows the set-password panel.
            String pswd = PreferenceUtil.getString("password", "");
            if (!"".equals(pswd)) {
                //开启密码保护
                ll_pwd_protect.setVisibility(View.VISIBLE);
                ll_set_password.setVisibility(View.GONE);
            } else {
                ll_pwd_protect.setVisibility(View.GONE);
                ll_set_password.setVisibility(View.VISIBLE);
            }
            Toast.makeText(this, getResources().getString(R.string.set_pwd_success), Toast.LENGTH_SHORT).show();
        } else if (102 == resultCode) {
            // A change keeps protection on, so the panels stay as they are and only the toast is
            // shown. Any other result code, such as a cancel, changes nothing and shows nothing.
            Toast.makeText(this, getResources().getString(R.string.set_pwd_success), Toast.LENGTH_SHORT).show();

        }
    }
}
