package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.CommonUtil;

public class AboutNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_notice_email)
    TextView tv_notice_email;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_notice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //企业相关信息
        String appName = AppUtils.getAppName();
        if (appName.equals("备孕日记")) {
            tv_company_name.setText("Copyright © "+CommonUtil.getAppCompany());
            tv_notice_email.setText("通过" + CommonUtil.getEmail() + "告知我们");
        } else {
            tv_company_name.setText("Copyright © "+CommonUtil.getAppCompany());
            tv_notice_email.setText("通过" + CommonUtil.getEmail() + "告知我们");
        }
    }

    /**
     * Only the back button is bound; tapping it closes this activity and returns to the previous
     * screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
