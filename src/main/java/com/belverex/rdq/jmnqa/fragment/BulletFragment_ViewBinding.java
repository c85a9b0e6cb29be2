/*
 * Wires the tv_bullet view in BulletFragment's layout to onViewClicked through a debouncing
 * listener and removes it again in unbind. A second unbind throws IllegalStateException.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class BulletFragment_ViewBinding implements Unbinder {
  private BulletFragment target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View tvBulletView;

  @UiThread
  public BulletFragment_ViewBinding(final BulletFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks tv_bullet, naming onViewClicked as the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_bullet, "method 'onViewClicked'");
    tvBulletView = view;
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
    BulletFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvBulletView.setOnClickListener(null);
    tvBulletView = null;
  }
}
