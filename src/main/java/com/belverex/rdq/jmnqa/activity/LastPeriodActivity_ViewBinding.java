/*
 * Binds LastPeriodActivity's continue button and wheel picker into its fields and routes clicks on
 * the continue button and the back image to onViewClicked through debounced listeners; unbind
 * undoes this, once.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.widget.WheelPicker;

public class LastPeriodActivity_ViewBinding implements Unbinder {
  private LastPeriodActivity target;

  private View view2131361930;

  private View view2131362244;

  public LastPeriodActivity_ViewBinding(LastPeriodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LastPeriodActivity_ViewBinding(final LastPeriodActivity target, View source) {
    this.target = target;

    View view;
    // btn_continue is both a field and a click source, so the view is cast into the field and also
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onViewClicked'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", Button.class);
    view2131361930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wheelpicker = Utils.findRequiredViewAsType(source, R.id.wheelpicker, "field 'wheelpicker'", WheelPicker.class);
    // iv_skill_back gets a listener but no field, so view2131362244 is the only reference that
    // lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.iv_skill_back, "method 'onViewClicked'");
    view2131362244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LastPeriodActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_continue = null;
    target.wheelpicker = null;

    view2131361930.setOnClickListener(null);
    view2131361930 = null;
    view2131362244.setOnClickListener(null);
    view2131362244 = null;
  }
}
