/*
 * Fills PasswordActivity's prompt and entry fields and forwards taps on the back arrow and confirm
 * button to onViewClicked, holding those two views so unbind can remove the listeners. Binding
 * needs all four ids in the layout; unbind clears everything and refuses a second call.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

/**
 * Binds PasswordActivity's prompt and entry field, and routes the back arrow and the confirm
 * button to onViewClicked.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View viewBack;

  private View viewOk;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tv_password_title = Utils.findRequiredViewAsType(source, R.id.tv_password_title, "field 'tv_password_title'", TextView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_ok, "method 'onViewClicked'");
    viewOk = view;
    // Debounced, so a quick double tap on confirm reaches next() once rather than advancing two
    // steps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above catches a repeated call.
    this.target = null;

    target.tv_password_title = null;
    target.et_password = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
