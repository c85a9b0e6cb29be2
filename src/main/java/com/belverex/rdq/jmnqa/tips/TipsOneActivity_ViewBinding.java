/*
 * Binds TipsOneActivity to its layout. Construction finds the screen image and the back icon,
 * failing if either is absent, sets the activity's iv_screen and forwards debounced back clicks to
 * onViewClicked. unbind() undoes this exactly once.
 */
package com.belverex.rdq.jmnqa.tips;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class TipsOneActivity_ViewBinding implements Unbinder {
  private TipsOneActivity target;

  private View ivBack;

  public TipsOneActivity_ViewBinding(TipsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TipsOneActivity_ViewBinding(final TipsOneActivity target, View source) {
    this.target = target;

    View view;
    target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so that unbind() can detach its click listener later.
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TipsOneActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_screen = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
