/*
 * Drives the About screen. initView fills in the title, icon and version text and sets two badge
 * dots. onViewClicked routes taps on the bound rows to finishing, opening another screen or URL,
 * or running an update check. Four of those rows share the buttonClick flag, which blocks further
 * launches until onResume clears it, while the update row has its own 1500 ms throttle in
 * currentTime. A hidden tap gesture on the centre layout is counted by isClickFiveTimes using
 * ClickTime and times.
 */
package com.belverex.rdq.jmnqa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belverex.rdq.jmnqa.BuildConfig;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.application.App;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_about_version)
    TextView tv_about_version;

    @BindView(R.id.tv_about_score_en)
    TextView tv_about_score_en;
    @BindView(R.id.tv_about_invited_en)
    TextView tv_about_invited_en;
    @BindView(R.id.tv_update_en)
    TextView tv_update_en;

    @BindView(R.id.tv_about_title_en)
    TextView tv_about_title_en;
    @BindView(R.id.iv_about_icon)
    ImageView iv_about_icon;

    @BindView(R.id.iv_policy_tips)
    ImageView iv_policy_tips;
    @BindView(R.id.iv_new_update)
    ImageView iv_new_update;

    @BindView(R.id.ll_about_center)
    LinearLayout ll_about_center;
    /**
     * Set by the four launching rows before they act; while true, taps on those rows return at
     * once. Only onResume resets it, so coming back to this screen re-enables them.
     */
    private boolean buttonClick = false;
    /**
     * Time in ms of the last accepted update-check tap; starting at 0 lets the first tap always
     * pass the 1500 ms gate.
     */
    private long currentTime = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_about_title_en.setText(AppUtils.getAppName());
        iv_about_icon.setImageResource(CommonUtil.getAppIcon());


        // The label joins the app's version name and BFYMethod.getRelyVersion of the build's
        // relyVersion; it is filled here but made invisible further down in this method.
        tv_about_version.setText("Version " + CommonUtil.getVersionName(this) + " / " + BFYMethod.getRelyVersion(BuildConfig.relyVersion));
        showUpdateTips();
        //小红点
        String prePolicy = PreferenceUtil.getString("PrivacyPolicy", "");
        String policy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        // The dot shows whenever the locally stored PrivacyPolicy value differs from the remote
        // config value; tapping the privacy row writes the remote value back, which makes them
        // equal.
        if (!prePolicy.equals(policy)) {
            iv_policy_tips.setVisibility(View.VISIBLE);
        } else {
            iv_policy_tips.setVisibility(View.INVISIBLE);
        }
        tv_about_version.setVisibility(View.INVISIBLE);

        // Each tap on the centre layout is passed to isClickFiveTimes, and the title view is made
        // visible only when that returns true.
        ll_about_center.setOnClickListener(v -> {
            if(isClickFiveTimes()){
                tv_about_title_en.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.iv_about_back, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_about_update,
            R.id.rl_test_google,R.id.rl_about_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_about_back:
                finish();
                break;
            case R.id.rl_setting_score:
                // Ignores taps while an earlier launch from a guarded row is pending; the flag is
                // cleared in onResume.
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                if (buttonClick) return;
                buttonClick = true;
                BFYMethod.openUrl(AboutActivity.this, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_about_update:
                // Drops taps within 1500 ms of the last accepted one: with taps at 10000 and 11000
                // ms the second is dropped, and one at 11600 ms runs.
                if (System.currentTimeMillis() - currentTime < 1500) return;
                currentTime = System.currentTimeMillis();

                // The result arrives through the callback: ShowUpdateTypeNone shows a toast saying
                // the app is current, and any other type starts updateApk.
                BFYMethod.getUpdateType(false, true, type -> {
                    if (type == ShowUpdateType.ShowUpdateTypeNone) {
                        ToastUtils.showShort(getResources().getString(R.string.lastest_version));
                    } else {
                        //更新
                        BFYMethod.updateApk(AboutActivity.this);
                    }
                });
                break;
            case R.id.rl_test_google:
                if (buttonClick) return;
                buttonClick = true;
                // The dot is hidden and the remote value is saved before the page opens, so the
                // comparison in initView matches on later visits until the remote value changes.
                iv_policy_tips.setVisibility(View.INVISIBLE);

                String policy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
                PreferenceUtil.put("PrivacyPolicy", policy);

                BFYMethod.openUrl(this, UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, AboutNoticeActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the guarded rows once this screen is back in front, for example after
        // returning from ContactUsActivity.
        buttonClick = false;
    }

    private void showUpdateTips() {
        // The badge depends only on the static App.isOldUpdate flag and is read once, from
        // initView.
        if (App.isOldUpdate) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Time of the previous centre tap, and the count of consecutive taps that each came within 400
     * ms of the tap before.
     */
    private long ClickTime;
    private int times;

    /**
     * Returns true on the sixth tap of a quick run. The first tap's gap from the last tap is
     * large, so it resets times to 0, and taps two to six each add one, reaching 5. After a true
     * the count restarts at 0 while ClickTime keeps the latest tap, so five more quick taps
     * trigger it again.
     */
    private boolean isClickFiveTimes(){
        long subClickTime;
        // This local currentTime shadows the field of the same name, so the tap counter never
        // changes the update-check throttle.
        long currentTime = System.currentTimeMillis();
        subClickTime = currentTime - ClickTime;
        // Math.abs also counts a clock that moved back by less than 400 ms as a quick tap.
        if (Math.abs(subClickTime) < 400) {
            times++;
        }else{
            times = 0;
        }
        ClickTime = currentTime;
        if (times >= 5) {
            times = 0;
            return true;
        } else {
            return false;
        }
    }

}
