/*
 * Connects CheckTimeActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and wires the back arrow to onViewClicked. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class CheckTimeActivity_ViewBinding implements Unbinder {
  private CheckTimeActivity target;

  private View backView;

  public CheckTimeActivity_ViewBinding(CheckTimeActivity target) {
    // The search root is the window's decor view, so lookups only find views already attached
    // there.
    this(target, target.getWindow().getDecorView());
  }

  public CheckTimeActivity_ViewBinding(final CheckTimeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has a different view type, and the exception
    // message names the field.
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    target.iv_check_time = Utils.findRequiredViewAsType(source, R.id.iv_check_time, "field 'iv_check_time'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.cl_bg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'cl_bg'", ConstraintLayout.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener ignores further clicks until the main thread has handled the
    // previous one, so rapid taps on the arrow run onViewClicked once.
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckTimeActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;
    target.iv_check_time = null;
    target.tv_content = null;
    target.tv_title = null;
    target.cl_bg = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the arrow
    // view no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
