/*
 * Drives a settings screen that shows stored cycle values and sends taps to other screens or to
 * BFYMethod actions. finishCreateView sets the starting visibility of the pro banner and the
 * more-apps row once. onResume runs every time the fragment returns: it refreshes the policy badge
 * and the three cycle values, and clears isButtonClick. onViewClicked uses that flag and
 * currentTime to stop some taps from firing twice. The bound fields are filled by
 * SettingFragment_ViewBinding and are null before binding and after unbind.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.activity.AboutActivity;
import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.activity.MyStatusActivity;
import com.belverex.rdq.jmnqa.base.BaseFragment;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.belverex.rdq.jmnqa.widget.MoreAppViewHolder;
import com.ms.banner.Banner;

import java.util.ArrayList;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.rl_status)
    RelativeLayout rl_status;
    @BindView(R.id.tv_setting_period)
    TextView tv_setting_period;
    @BindView(R.id.tv_setting_cycle)
    TextView tv_setting_cycle;
    @BindView(R.id.tv_setting_last_period)
    TextView tv_setting_last_period;
    @BindView(R.id.rl_setting_feedback)
    RelativeLayout rl_setting_feedback;
    @BindView(R.id.rl_setting_score)
    RelativeLayout rl_setting_score;
    @BindView(R.id.rl_setting_invited)
    RelativeLayout rl_setting_invited;
    @BindView(R.id.rl_setting_more)
    ConstraintLayout rl_setting_more;
    @BindView(R.id.csl_setting_pro)
    ConstraintLayout csl_setting_pro;
  @BindView(R.id.banner_more)
  Banner banner_more;
  @BindView(R.id.iv_policy_tips)
  ImageView iv_policy_tips;
  @BindView(R.id.iv_more_app_close)
  ImageView iv_more_app_close;
  @BindView(R.id.iv_more_app_ad)
  ImageView iv_more_app_ad;

    /**
     * Set by the status, feedback and more-apps taps and cleared only in onResume. Each of those
     * entries therefore opens at most once until the fragment resumes again.
     */
    private boolean isButtonClick = false;
    /**
     * Time of the last accepted invite tap, in epoch milliseconds. Starting at 0 lets the first
     * tap through.
     */
    private long currentTime = 0;

    @Override
    public void finishCreateView(Bundle state) {
        // Pro users never see the banner. Other users see it only while CommonUtil.isShowAd()
        // returns true.
        if (PreferenceUtil.getBoolean("isPro", false)) {
            csl_setting_pro.setVisibility(View.GONE);
        } else {
            if (CommonUtil.isShowAd()) {
                csl_setting_pro.setVisibility(View.VISIBLE);
            } else {
                csl_setting_pro.setVisibility(View.GONE);
            }
        }
        // The more-apps row starts hidden every time the view is created.
        rl_setting_more.setVisibility(View.GONE);
    }
    public void setProGone(){
        // Null-checked because the field is set only while the view is bound.
        if (csl_setting_pro != null){
            csl_setting_pro.setVisibility(View.GONE);
        }
    }
  private void setMoreApp(ArrayList<String> list) {
    banner_more.setPages(list, new MoreAppViewHolder()).setBannerStyle(0).start();
  }

    @Override
    public void onResume() {
        super.onResume();
        isButtonClick = false;
    String policy = PreferenceUtil.getString("PrivacyPolicy", "");
    // The dot is shown whenever the locally saved policy string differs from the value BFYConfig
    // returns for the same key, and hidden when they match.
    if (!policy.equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))){
      iv_policy_tips.setVisibility(View.VISIBLE);
    }else {
      iv_policy_tips.setVisibility(View.INVISIBLE);
    }

        String lastDate = PreferenceUtil.getString("lastDate", null);
        // Missing keys read as 0, so the text shows "0" until a value is saved. For example, a
        // stored cycleLength of 28 is shown as "28".
        int cycleLength = PreferenceUtil.getInt("cycleLength", 0);
        int periodLength = PreferenceUtil.getInt("periodLength", 0);
        tv_setting_last_period.setText(CommonUtil.transTodayToEnglish(lastDate));
        tv_setting_cycle.setText(cycleLength + "");
        tv_setting_period.setText(periodLength + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }
    @OnClick({R.id.csl_setting_pro, R.id.iv_back,R.id.iv_more_app_close, R.id.rl_status, R.id.rl_setting_about, R.id.rl_setting_feedback, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_setting_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.csl_setting_pro:
                CommonUtil.mobclickAnalytics(requireActivity(), "015_.2.0.0_paid2");
                ((HomeActivity) requireActivity()).showProDialog(0);
                break;
            case R.id.iv_back:
                requireActivity().finish();
                break;
            case R.id.rl_status:
                if (isButtonClick) return;
                isButtonClick = true;
                // Started from the activity with request code 0, so the result goes to the
                // activity's onActivityResult, not to this fragment's.
                requireActivity().startActivityForResult(new Intent(requireActivity(), MyStatusActivity.class), 0);
                break;
            case R.id.iv_more_app_close:
        // The flag is saved before the banner, its close button and the ad icon are hidden.
        PreferenceUtil.put("banShowMoreAppBanner", true);
                    banner_more.setVisibility(View.GONE);
                    iv_more_app_close.setVisibility(View.GONE);
                iv_more_app_ad.setVisibility(View.GONE);
        break;
            case R.id.rl_setting_about:
                startActivity(new Intent(requireActivity(), AboutActivity.class));
                break;
            case R.id.rl_setting_feedback:
                if (isButtonClick) return;
                isButtonClick = true;
                // The cast requires the host to extend BFYBaseActivity.
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(),
                        com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack);
                break;
            case R.id.rl_setting_invited:
                // Worked example: a tap at 10,000 ms is accepted and sets currentTime. A tap at
                // 10,300 ms is dropped because 300 < 500. A tap at 10,600 ms is accepted and
                // resets the clock.
                if (System.currentTimeMillis() - currentTime < 500) return;
                currentTime = System.currentTimeMillis();
                BFYMethod.share(requireActivity());
                break;
            case R.id.rl_setting_score:
                BFYMethod.score(requireActivity());
                break;
            case R.id.rl_setting_more:
                if (isButtonClick) return;
                isButtonClick = true;
                BFYMethod.openUrl((BFYBaseActivity) requireActivity(),
                        com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp);
                break;
        }
    }

}
