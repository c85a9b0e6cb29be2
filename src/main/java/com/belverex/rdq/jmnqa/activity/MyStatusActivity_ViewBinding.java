/*
 * Binds MyStatusActivity's views for ButterKnife. Three text views, a native ad container and its
 * wrapper layout are stored only as fields. The back image, the ad close image and three row
 * layouts get debounced click listeners, and each calls onViewClicked with the clicked view. Those
 * five views are also held here so unbind can detach them. unbind runs once, clearing seven
 * activity fields and five listeners.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class MyStatusActivity_ViewBinding implements Unbinder {
  private MyStatusActivity target;

  /**
   * Held only for unbind: view2131362248 is the back image, view2131362111 the ad close image, and
   * the next three are the rl_last, rl_cycle and rl_period rows, in that order.
   */
  private View view2131362248;

  private View view2131362111;

  private View view2131362717;

  private View view2131362708;

  private View view2131361948;

  public MyStatusActivity_ViewBinding(MyStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStatusActivity_ViewBinding(final MyStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_status_back, "field 'iv_status_back' and method 'onViewClicked'");
    target.iv_status_back = Utils.castView(view, R.id.iv_status_back, "field 'iv_status_back'", ImageView.class);
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_my_status_last = Utils.findRequiredViewAsType(source, R.id.tv_my_status_last, "field 'tv_my_status_last'", TextView.class);
    target.tv_my_status_cycle = Utils.findRequiredViewAsType(source, R.id.tv_my_status_cycle, "field 'tv_my_status_cycle'", TextView.class);
    target.tv_my_status_period = Utils.findRequiredViewAsType(source, R.id.tv_my_status_period, "field 'tv_my_status_period'", TextView.class);
    // The field named container is bound to the native_container id, so field name and id differ;
    // renaming either one means changing this line.
    target.container = Utils.findRequiredViewAsType(source, R.id.native_container, "field 'container'", FrameLayout.class);
    target.cl_native = Utils.findRequiredViewAsType(source, R.id.cl_native, "field 'cl_native'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close_ad, "field 'iv_close_ad' and method 'onViewClicked'");
    target.iv_close_ad = Utils.castView(view, R.id.iv_close_ad, "field 'iv_close_ad'", ImageView.class);
    view2131362111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row layouts are click targets with no field, so the stored view is the only
    // reference to each.
    view = Utils.findRequiredView(source, R.id.rl_last, "method 'onViewClicked'");
    view2131362717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cycle, "method 'onViewClicked'");
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_period, "method 'onViewClicked'");
    view2131361948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyStatusActivity target = this.target;
    // Null means unbind already ran, so it throws rather than detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status_back = null;
    target.tv_my_status_last = null;
    target.tv_my_status_cycle = null;
    target.tv_my_status_period = null;
    target.container = null;
    target.cl_native = null;
    target.iv_close_ad = null;

    // Listeners are removed through the views held here, not through the activity fields, so this
    // works even though those fields were just nulled.
    view2131362248.setOnClickListener(null);
    view2131362248 = null;
    view2131362111.setOnClickListener(null);
    view2131362111 = null;
    view2131362717.setOnClickListener(null);
    view2131362717 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131361948.setOnClickListener(null);
    view2131361948 = null;
  }
}
