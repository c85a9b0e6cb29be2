/*
 * Connects AboutFragment to its inflated layout. The constructor looks up each annotated view by
 * id, stores it in the fragment's fields, and wires five rows to the shared onViewClicked handler
 * through debouncing listeners. unbind reverses this by nulling the fields and detaching the
 * listeners. It works once, and a second call throws IllegalStateException.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  /**
   * The rows are kept here so unbind can remove their listeners; the fragment has no fields for
   * them.
   */
  private View rlSettingScoreView;
  private View rlSettingInvitedView;
  private View rlAboutUpdateView;
  private View rlTestGoogleView;
  private View rlAboutNoticeView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so the layout
    // and these fields must stay in step.
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.tv_about_score_en = Utils.findRequiredViewAsType(source, R.id.tv_about_score_en, "field 'tv_about_score_en'", TextView.class);
    target.tv_about_invited_en = Utils.findRequiredViewAsType(source, R.id.tv_about_invited_en, "field 'tv_about_invited_en'", TextView.class);
    target.tv_update_en = Utils.findRequiredViewAsType(source, R.id.tv_update_en, "field 'tv_update_en'", TextView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.iv_about_icon = Utils.findRequiredViewAsType(source, R.id.iv_about_icon, "field 'iv_about_icon'", ImageView.class);
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.cl_about = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'cl_about'", ConstraintLayout.class);
    // The text names the method that needed this view and appears in the error when the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    rlSettingScoreView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, on
    // top of the fragment's own buttonClick and timer guards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each row passes its own view, and onViewClicked chooses the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    rlSettingInvitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    rlAboutUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    rlTestGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    rlAboutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops them from keeping the old view tree alive.
    target.tv_about_version = null;
    target.tv_about_score_en = null;
    target.tv_about_invited_en = null;
    target.tv_update_en = null;
    target.tv_about_title_en = null;
    target.iv_about_icon = null;
    target.iv_policy_tips = null;
    target.iv_new_update = null;
    target.cl_about = null;

    // Each listener is removed before its reference is dropped, so the rows can no longer call
    // back into the fragment.
    rlSettingScoreView.setOnClickListener(null);
    rlSettingScoreView = null;
    rlSettingInvitedView.setOnClickListener(null);
    rlSettingInvitedView = null;
    rlAboutUpdateView.setOnClickListener(null);
    rlAboutUpdateView = null;
    rlTestGoogleView.setOnClickListener(null);
    rlTestGoogleView = null;
    rlAboutNoticeView.setOnClickListener(null);
    rlAboutNoticeView = null;
  }
}
