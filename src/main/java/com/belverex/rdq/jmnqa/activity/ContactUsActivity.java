/*
 * Shows the contact address, formatted into the contact_us_email string from
 * CommonUtil.getEmail(), on a screen whose back arrow simply closes it.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.CommonUtil;

/**
 * Shows the contact e-mail address.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.tv_contact_email)
    TextView tv_contact_email;

    @Override
    protected int getLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The address is only the format argument, so the string resource decides the wording
        // around it.
        tv_contact_email.setText(getString(R.string.contact_us_email, CommonUtil.getEmail()));
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
