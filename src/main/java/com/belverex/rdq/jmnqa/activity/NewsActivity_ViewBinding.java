/*
 * Binds only NewsActivity's back image: its clicks go through a debounced listener to
 * onViewClicked, and unbind detaches the listener.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  private View view2131362248;

  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    // No field is bound for this id, so the view kept here is the only reference unbind needs.
    view = Utils.findRequiredView(source, R.id.iv_status_back, "method 'onViewClicked'");
    view2131362248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target field itself is tested and then nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362248.setOnClickListener(null);
    view2131362248 = null;
  }
}
