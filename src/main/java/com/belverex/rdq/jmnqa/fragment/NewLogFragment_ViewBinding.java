/*
 * Binds views from the source tree to NewLogFragment's fields and sends clicks on nine of them to
 * its onViewClicked method. The constructor looks up each view by id and assigns it to a target
 * field. Each clickable view is also stored in a private field of this class. unbind reads those
 * private fields to detach the listeners, then clears everything, so it has to run after the
 * constructor and only once. Between the two calls every view field on the target is non-null.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class NewLogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private NewLogFragment target;

  /**
   * Each private View field below exists only so that unbind can remove that view's click
   * listener. The target's own field for the same view is nulled separately.
   */
  private View homeAddView;

  private View cycleTodayView;

  private View unlockView;

  private View homeAdView;

  private View freeAdView;

  private View homeProView;

  private View closeVipView;

  private View adCloseView;

  private View backView;

  /**
   * Lookups fail fast. findRequiredView throws if source has no view with the id. The AsType and
   * castView variants also throw when the view is not of the given class, and the quoted text
   * names the field in the error message.
   */
  public NewLogFragment_ViewBinding(final NewLogFragment target, View source) {
    this.target = target;

    target.rc_home_date = Utils.findRequiredViewAsType(source, R.id.rc_home_date, "field 'rc_home_date'", RecyclerView.class);
    target.tv_home_month = Utils.findRequiredViewAsType(source, R.id.tv_home_month, "field 'tv_home_month'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_period_day = Utils.findRequiredViewAsType(source, R.id.tv_period_day, "field 'tv_period_day'", TextView.class);
    // Every listener only forwards the clicked view, so onViewClicked must tell the views apart
    // by their id.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_add, "field 'iv_home_add' and method 'onViewClicked'");
    target.iv_home_add = Utils.castView(view, R.id.iv_home_add, "field 'iv_home_add'", ImageView.class);
    homeAddView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. A click on any
    // bound view therefore swallows further clicks on all of them until the main thread runs the
    // re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked receives the same object
        // that was assigned to the matching field.
        target.onViewClicked(p0);
      }
    });
    target.iv_period_day = Utils.findRequiredViewAsType(source, R.id.iv_period_day, "field 'iv_period_day'", ImageView.class);
    target.csl_main_cycle = Utils.findRequiredViewAsType(source, R.id.csl_main_cycle, "field 'csl_main_cycle'", ConstraintLayout.class);
    target.tv_days_symbol = Utils.findRequiredViewAsType(source, R.id.tv_days_symbol, "field 'tv_days_symbol'", TextView.class);
    target.tv_pregnancy_home = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_home, "field 'tv_pregnancy_home'", TextView.class);
    target.iv_cycle_today = Utils.findRequiredViewAsType(source, R.id.iv_cycle_today, "field 'iv_cycle_today'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_cycle_today, "field 'rl_cycle_today' and method 'onViewClicked'");
    target.rl_cycle_today = Utils.castView(view, R.id.rl_cycle_today, "field 'rl_cycle_today'", RelativeLayout.class);
    cycleTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_home_top_moodlist = Utils.findRequiredViewAsType(source, R.id.rl_home_top_moodlist, "field 'rl_home_top_moodlist'", RelativeLayout.class);
    target.moodlist_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_recyclerview, "field 'moodlist_recyclerview'", RecyclerView.class);
    target.moodlist_second_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_second_recyclerview, "field 'moodlist_second_recyclerview'", RecyclerView.class);
    target.iv_cycle_bg = Utils.findRequiredViewAsType(source, R.id.iv_cycle_bg, "field 'iv_cycle_bg'", ImageView.class);
    target.ll_home_pregnacy = Utils.findRequiredViewAsType(source, R.id.ll_home_pregnacy, "field 'll_home_pregnacy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_unlock, "field 'll_home_unlock' and method 'onViewClicked'");
    target.ll_home_unlock = Utils.castView(view, R.id.ll_home_unlock, "field 'll_home_unlock'", LinearLayout.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_home_unlock = Utils.findRequiredViewAsType(source, R.id.iv_home_unlock, "field 'iv_home_unlock'", ImageView.class);
    target.tv_home_unlock = Utils.findRequiredViewAsType(source, R.id.tv_home_unlock, "field 'tv_home_unlock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_ad, "field 'iv_home_ad' and method 'onViewClicked'");
    target.iv_home_ad = Utils.castView(view, R.id.iv_home_ad, "field 'iv_home_ad'", ImageView.class);
    homeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_free_ad, "field 'iv_free_ad' and method 'onViewClicked'");
    target.iv_free_ad = Utils.castView(view, R.id.iv_free_ad, "field 'iv_free_ad'", ImageView.class);
    freeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field and id names differ here: csl_log_banner is read from R.id.csl_container, and
    // container from R.id.banner_container.
    target.csl_log_banner = Utils.findRequiredViewAsType(source, R.id.csl_container, "field 'csl_log_banner'", ConstraintLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_pro, "field 'iv_home_pro' and method 'onViewClicked'");
    target.iv_home_pro = Utils.castView(view, R.id.iv_home_pro, "field 'iv_home_pro'", ImageView.class);
    homeProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_vip, "field 'iv_close_vip' and method 'onViewClicked'");
    target.iv_close_vip = Utils.castView(view, R.id.iv_close_vip, "field 'iv_close_vip'", ImageView.class);
    closeVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_close, "field 'iv_ad_close' and method 'onViewClicked'");
    target.iv_ad_close = Utils.castView(view, R.id.iv_ad_close, "field 'iv_ad_close'", ImageView.class);
    adCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field. It is looked up only to attach the click handler.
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
    NewLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so the guard above trips on any later call.
    this.target = null;

    // After these assignments the fragment no longer holds any of its views. Reading one of these
    // fields after unbind yields null.
    target.rc_home_date = null;
    target.tv_home_month = null;
    target.tv_days = null;
    target.tv_period_day = null;
    target.iv_home_add = null;
    target.iv_period_day = null;
    target.csl_main_cycle = null;
    target.tv_days_symbol = null;
    target.tv_pregnancy_home = null;
    target.iv_cycle_today = null;
    target.rl_cycle_today = null;
    target.rl_home_top_moodlist = null;
    target.moodlist_recyclerview = null;
    target.moodlist_second_recyclerview = null;
    target.iv_cycle_bg = null;
    target.ll_home_pregnacy = null;
    target.ll_home_unlock = null;
    target.iv_home_unlock = null;
    target.tv_home_unlock = null;
    target.iv_home_ad = null;
    target.iv_free_ad = null;
    target.csl_log_banner = null;
    target.container = null;
    target.iv_home_pro = null;
    target.iv_close_vip = null;
    target.iv_ad_close = null;

    // Each anonymous listener captures target. Removing it stops the views from keeping the
    // fragment reachable, and dropping the private reference releases the view itself.
    homeAddView.setOnClickListener(null);
    homeAddView = null;
    cycleTodayView.setOnClickListener(null);
    cycleTodayView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
    homeAdView.setOnClickListener(null);
    homeAdView = null;
    freeAdView.setOnClickListener(null);
    freeAdView = null;
    homeProView.setOnClickListener(null);
    homeProView = null;
    closeVipView.setOnClickListener(null);
    closeVipView = null;
    adCloseView.setOnClickListener(null);
    adCloseView = null;
    // The back view has no target field, so only its listener and the private reference are
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
  }
}
