/*
 * Shows the about screen: app name, icon and a version line that stays hidden until the background
 * is tapped five times in quick succession. Badges mark a pending update and a privacy policy that
 * changed since it was last opened. Row taps lead to the notice and contact screens, an update
 * check, and the user agreement or privacy pages. The buttonClick flag blocks repeat navigation
 * until onResume clears it, while the update row uses its own 1.5-second timer.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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
import com.belverex.rdq.jmnqa.activity.AboutNoticeActivity;
import com.belverex.rdq.jmnqa.activity.ContactUsActivity;
import com.belverex.rdq.jmnqa.application.App;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

public class AboutFragment extends BaseFragment {

    /**
     * Set by the first navigating tap and cleared in onResume, so further taps before this screen
     * resumes are ignored.
     */
    private boolean buttonClick = false;
    /**
     * Time of the last update check in milliseconds; zero lets the first check run at once.
     */
    private long currentTime = 0;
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
    @BindView(R.id.cl_about)
    ConstraintLayout cl_about;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void finishCreateView(Bundle state) {
        tv_about_title_en.setText(AppUtils.getAppName());
        iv_about_icon.setImageResource(CommonUtil.getAppIcon());
        tv_about_version.setText("Version "+CommonUtil.getVersionName(requireContext())+" / "+ BFYMethod.getRelyVersion(BuildConfig.relyVersion));
        showUpdateTips();

        // Tapping the privacy row copies the remote value into preferences, so the badge is gone
        // the next time this view is created.
        if (!PreferenceUtil.getString("PrivacyPolicy","").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {// 与本地不同 显示提示
            iv_policy_tips.setVisibility(View.VISIBLE);
        }else {
            iv_policy_tips.setVisibility(View.INVISIBLE);
        }

        // Hidden by default; only the five-tap gesture reveals it, and nothing hides it again
        // while this view lives.
        tv_about_version.setVisibility(View.INVISIBLE);
        cl_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isClickFiveTimes()){
                    tv_about_version.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        buttonClick = false;
    }
    private void showUpdateTips() {
        // Read only when the view is created, so the badge does not change while the screen stays
        // open.
        if (App.isOldUpdate) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    private long ClickTime;//上一次点击的时间
    private int times = 0;//点击次数


    /**
     * 点击五次的方法
     */
    private boolean isClickFiveTimes() {
        long nowTime = System.currentTimeMillis();
        // A tap within 400 ms of the previous one counts; a slower tap starts a new count at 1, so
        // the fifth quick tap reaches 5.
        if (Math.abs(nowTime - ClickTime) < 400) {
            times++;
        } else {
            times = 1;
        }
        ClickTime = nowTime;

        // The count resets to 0 on success, so another reveal needs five fresh quick taps; for
        // example, taps at 0, 300, 600, 900 and 1200 ms return true on the fifth.
        if (times >= 5) {
            times = 0;
            return true;
        }
        return false;
    }


    @OnClick({R.id.rl_about_update, R.id.rl_about_notice, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_test_google})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about_notice:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(requireContext(), AboutNoticeActivity.class));
                break;
            case R.id.rl_about_update:
                // Drops update taps less than 1500 ms after the last accepted one; for example,
                // taps at 0 and 1000 ms run one check, and a tap at 2000 ms runs another.
                if (System.currentTimeMillis() - currentTime < 1500) return;
                currentTime = System.currentTimeMillis();
                // The answer arrives in the callback: no update gives a toast, and any other type
                // starts the library's update flow.
                BFYMethod.getUpdateType(false, true, type -> {
                    if (type == ShowUpdateType.ShowUpdateTypeNone) { //显示暂无更新
                        ToastUtils.showShort(getResources().getString(R.string.lastest_version));

                    } else { //显示正常逻辑
                        BFYMethod.updateApk(requireContext());
                    }
                });
                break;
            case R.id.rl_setting_score:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                if (buttonClick) return;
                buttonClick = true;
                // Requires the host activity to be a BaseActivity; any other host makes this cast
                // throw ClassCastException.
                BFYMethod.openUrl((BaseActivity) requireActivity(), UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_test_google:
                if (buttonClick) return;
                buttonClick = true;
                // Hides the badge and saves the current policy value before opening the page, so
                // the check in finishCreateView finds a match next time.
                iv_policy_tips.setVisibility(View.INVISIBLE);
                PreferenceUtil.put("PrivacyPolicy",BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));

                BFYMethod.openUrl((BaseActivity) requireActivity(), UrlType.UrlTypePrivacy);
                break;

        }
    }
}
