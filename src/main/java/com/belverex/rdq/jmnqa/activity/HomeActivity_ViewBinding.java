/*
 * Wires HomeActivity's views for ButterKnife. The constructor looks up each required view under a
 * root and stores it into the activity's fields. Five radio buttons also get debounced click
 * listeners, and all five forward to the single onViewClicked method. Those five views are also
 * kept in this object so that unbind can detach their listeners later. unbind may run only once:
 * it drops the target reference, clears the activity's thirteen view fields and removes the five
 * listeners.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.widget.LightningView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that nullness is what makes a second unbind call throw.
   */
  private HomeActivity target;

  /**
   * Each of these view fields keeps one clickable view only so unbind can remove its listener;
   * they are declared in the same order the constructor binds them.
   */
  private View view2131362318;

  private View view2131362320;

  private View view2131362319;

  private View view2131362322;

  private View view2131362321;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the lookup root, so the required views are found only once
    // the activity's content view is set; called earlier, the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under the root, and castView throws when the view is not a RadioButton, so a mismatched
    // layout fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.rbt_main_log, "field 'rbt_main_log' and method 'onViewClicked'");
    target.rbt_main_log = Utils.castView(view, R.id.rbt_main_log, "field 'rbt_main_log'", RadioButton.class);
    view2131362318 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on in a posted runnable, so a quick double tap, even on two different buttons, calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons call the same handler with the clicked view, so the activity has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_main_cycle, "field 'rbt_main_cycle' and method 'onViewClicked'");
    target.rbt_main_cycle = Utils.castView(view, R.id.rbt_main_cycle, "field 'rbt_main_cycle'", RadioButton.class);
    view2131362320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_main_care, "field 'rbt_main_care' and method 'onViewClicked'");
    target.rbt_main_care = Utils.castView(view, R.id.rbt_main_care, "field 'rbt_main_care'", RadioButton.class);
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_main_log_normal, "field 'rbt_main_log_normal' and method 'onViewClicked'");
    target.rbt_main_log_normal = Utils.castView(view, R.id.rbt_main_log_normal, "field 'rbt_main_log_normal'", RadioButton.class);
    view2131362322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_main_log_ovulation, "field 'rbt_main_log_ovulation' and method 'onViewClicked'");
    target.rbt_main_log_ovulation = Utils.castView(view, R.id.rbt_main_log_ovulation, "field 'rbt_main_log_ovulation'", RadioButton.class);
    view2131362321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound from here on are fields only, with no listener, so no reference to them is kept
    // for unbind.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // view_tab is bound as a plain View with no cast, so a view of any type with that id is
    // accepted.
    target.view_tab = Utils.findRequiredView(source, R.id.view_tab, "field 'view_tab'");
    target.iv_tab_shadow = Utils.findRequiredViewAsType(source, R.id.iv_tab_shadow, "field 'iv_tab_shadow'", ImageView.class);
    target.lv_light = Utils.findRequiredViewAsType(source, R.id.lv_light, "field 'lv_light'", LightningView.class);
    target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_main_tip = Utils.findRequiredViewAsType(source, R.id.tv_main_tip, "field 'tv_main_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbt_main_log = null;
    target.rbt_main_cycle = null;
    target.rbt_main_care = null;
    target.rbt_main_log_normal = null;
    target.rbt_main_log_ovulation = null;
    target.webview = null;
    target.view_tab = null;
    target.iv_tab_shadow = null;
    target.lv_light = null;
    target.cl_show_ad_over_tips = null;
    target.ll_tips = null;
    target.iv_tips = null;
    target.tv_main_tip = null;

    // Removing each listener detaches the anonymous class, which captures the activity, from the
    // view; the stored reference is then dropped too.
    view2131362318.setOnClickListener(null);
    view2131362318 = null;
    view2131362320.setOnClickListener(null);
    view2131362320 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362322.setOnClickListener(null);
    view2131362322 = null;
    view2131362321.setOnClickListener(null);
    view2131362321 = null;
  }
}
