/*
 * Connects SettingFragment's fields to the views in the source tree and sends clicks on nine views
 * to its onViewClicked method. The constructor looks up and assigns each view. For clickable views
 * it also keeps a private reference and attaches a listener that forwards the clicked view. unbind
 * relies on those references to detach the listeners, then nulls everything, so it must follow the
 * constructor and run only once. Because onViewClicked switches on view.getId(), each id bound
 * here needs a matching case there for its click to do anything.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.ms.banner.Banner;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private SettingFragment target;

  /**
   * These nine View fields hold the clickable views so unbind can remove their listeners.
   * rl_setting_about and iv_back appear only here, since the fragment has no fields for them.
   */
  private View statusView;

  private View feedbackView;

  private View scoreView;

  private View invitedView;

  private View moreView;

  private View proView;

  private View moreAppCloseView;

  private View aboutView;

  private View backView;

  /**
   * Each lookup throws if source has no view with the id or the view is not of the requested
   * class. A layout missing any of these ids fails at bind time, not at the first click.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onViewClicked'");
    target.rl_status = Utils.castView(view, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    statusView = view;
    // All DebouncingOnClickListener instances share one enabled flag. After a click on any of
    // these views, other clicks are ignored until the re-enable posted to the main thread has run.
    // This works on top of the fragment's own isButtonClick and currentTime checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_setting_period = Utils.findRequiredViewAsType(source, R.id.tv_setting_period, "field 'tv_setting_period'", TextView.class);
    target.tv_setting_cycle = Utils.findRequiredViewAsType(source, R.id.tv_setting_cycle, "field 'tv_setting_cycle'", TextView.class);
    target.tv_setting_last_period = Utils.findRequiredViewAsType(source, R.id.tv_setting_last_period, "field 'tv_setting_last_period'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_feedback, "field 'rl_setting_feedback' and method 'onViewClicked'");
    target.rl_setting_feedback = Utils.castView(view, R.id.rl_setting_feedback, "field 'rl_setting_feedback'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "field 'rl_setting_score' and method 'onViewClicked'");
    target.rl_setting_score = Utils.castView(view, R.id.rl_setting_score, "field 'rl_setting_score'", RelativeLayout.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "field 'rl_setting_invited' and method 'onViewClicked'");
    target.rl_setting_invited = Utils.castView(view, R.id.rl_setting_invited, "field 'rl_setting_invited'", RelativeLayout.class);
    invitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_more, "field 'rl_setting_more' and method 'onViewClicked'");
    target.rl_setting_more = Utils.castView(view, R.id.rl_setting_more, "field 'rl_setting_more'", ConstraintLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_setting_pro, "field 'csl_setting_pro' and method 'onViewClicked'");
    target.csl_setting_pro = Utils.castView(view, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
    proView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // banner_more has no listener, so only its field is set and later cleared.
    target.banner_more = Utils.findRequiredViewAsType(source, R.id.banner_more, "field 'banner_more'", Banner.class);
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more_app_close, "field 'iv_more_app_close' and method 'onViewClicked'");
    target.iv_more_app_close = Utils.castView(view, R.id.iv_more_app_close, "field 'iv_more_app_close'", ImageView.class);
    moreAppCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_more_app_ad = Utils.findRequiredViewAsType(source, R.id.iv_more_app_ad, "field 'iv_more_app_ad'", ImageView.class);
    // rl_setting_about and iv_back have no fields. They are looked up only for their click
    // handlers.
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches any repeat call.
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    // SettingFragment.setProGone checks csl_setting_pro for null for this reason.
    target.rl_status = null;
    target.tv_setting_period = null;
    target.tv_setting_cycle = null;
    target.tv_setting_last_period = null;
    target.rl_setting_feedback = null;
    target.rl_setting_score = null;
    target.rl_setting_invited = null;
    target.rl_setting_more = null;
    target.csl_setting_pro = null;
    target.banner_more = null;
    target.iv_policy_tips = null;
    target.iv_more_app_close = null;
    target.iv_more_app_ad = null;

    // The listeners capture target. Removing them breaks the link from the views back to the
    // fragment.
    statusView.setOnClickListener(null);
    statusView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    invitedView.setOnClickListener(null);
    invitedView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    proView.setOnClickListener(null);
    proView = null;
    moreAppCloseView.setOnClickListener(null);
    moreAppCloseView = null;
    // These two views have no target fields. Clearing the listener and the private reference is
    // all that releases them.
    aboutView.setOnClickListener(null);
    aboutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
