/*
 * Binds AboutNoticeActivity's two text fields and its back-button handler to a layout through
 * ButterKnife's Unbinder; unbind clears them and may run only once.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class AboutNoticeActivity_ViewBinding implements Unbinder {
  private AboutNoticeActivity target;

  /**
   * Back button kept only so unbind can detach its click listener.
   */
  private View view7f09013f;

  public AboutNoticeActivity_ViewBinding(AboutNoticeActivity target) {
    // Uses the window's decor view, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutNoticeActivity_ViewBinding(final AboutNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either text view is missing from source or is not a TextView.
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_notice_email = Utils.findRequiredViewAsType(source, R.id.tv_notice_email, "field 'tv_notice_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f09013f = view;
    // The debounced listener hands the tapped view to onViewClicked, which closes the activity on
    // the back button's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutNoticeActivity target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.tv_notice_email = null;

    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
