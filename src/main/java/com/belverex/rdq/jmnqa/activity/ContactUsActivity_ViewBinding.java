/*
 * Connects ContactUsActivity's layout to its field and click handler: the constructor looks up the
 * views once and installs a listener, and unbind undoes both, after which the binding cannot be
 * used again.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

/**
 * Binds the e-mail text of ContactUsActivity and routes the back arrow to onViewClicked.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  private View viewBack;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Without an explicit root the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_contact_email = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'tv_contact_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind throws, since the references it clears are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contact_email = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
