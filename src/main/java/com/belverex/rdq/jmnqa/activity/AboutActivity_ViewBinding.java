/*
 * Connects AboutActivity's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, following ButterKnife's Unbinder contract. The constructor looks up each
 * required view by id and assigns the nine widget fields on the activity. It also attaches to six
 * clickable views a DebouncingOnClickListener that forwards to onViewClicked. Each clickable view
 * is kept here so unbind can detach its listener; unbind then clears the activity's fields and may
 * succeed only once.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AboutActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener; the five fields below do the
   * same for the score, invited, update, privacy and notice rows in that order.
   */
  private View view7f090064;

  private View view7f09019e;

  private View view7f09019b;

  private View view7f0901bc;

  private View view7f0901a8;

  private View view7f090182;

  /**
   * Binds against the activity window's decor view, so the activity's content must already be set
   * when this runs or the lookups below fail.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted description names the field in that error.
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.tv_about_score_en = Utils.findRequiredViewAsType(source, R.id.tv_about_score_en, "field 'tv_about_score_en'", TextView.class);
    target.tv_about_invited_en = Utils.findRequiredViewAsType(source, R.id.tv_about_invited_en, "field 'tv_about_invited_en'", TextView.class);
    target.tv_update_en = Utils.findRequiredViewAsType(source, R.id.tv_update_en, "field 'tv_update_en'", TextView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.iv_about_icon = Utils.findRequiredViewAsType(source, R.id.iv_about_icon, "field 'iv_about_icon'", ImageView.class);
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.ll_about_center = Utils.findRequiredViewAsType(source, R.id.ll_about_center, "field 'll_about_center'", LinearLayout.class);
    // Clickable views are fetched without a type check, since only setOnClickListener is called on
    // them.
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'onViewClicked'");
    view7f090064 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before its re-enable post
    // has run on the main thread. Otherwise it calls doClick with the tapped view, so
    // onViewClicked can switch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    view7f0901a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails here instead of going on to touch views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbind; any later code that
    // reads them gets null.
    target.tv_about_version = null;
    target.tv_about_score_en = null;
    target.tv_about_invited_en = null;
    target.tv_update_en = null;
    target.tv_about_title_en = null;
    target.iv_about_icon = null;
    target.iv_policy_tips = null;
    target.iv_new_update = null;
    target.ll_about_center = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer refer to the activity.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901a8.setOnClickListener(null);
    view7f0901a8 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
  }
}
