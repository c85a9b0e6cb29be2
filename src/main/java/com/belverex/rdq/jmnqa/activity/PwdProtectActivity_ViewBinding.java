/*
 * Binds PwdProtectActivity's two panel layouts and sends clicks on its back, set, close and change
 * buttons to onViewClicked. Lookups are made under the window's decor view or under a given root,
 * and a missing id or wrong type throws during construction. The four clickable views are kept
 * only so unbind can remove their listeners. After unbind the activity's panel fields are null, so
 * they must not be used after that call.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class PwdProtectActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings are gone, and any further unbind throws.
     */
    private PwdProtectActivity target;

    private View ivPwdBackView;
    private View btnSetPwdView;
    private View btnClosePwdView;
    private View btnChangePwdView;

    @UiThread
    public PwdProtectActivity_ViewBinding(PwdProtectActivity target) {
        // Searches the decor view so that every view in the activity's layout is reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PwdProtectActivity_ViewBinding(final PwdProtectActivity target, View source) {
        this.target = target;

        View view;
        // Both panels are required; initView and onActivityResult change their visibility without
        // null checks.
        target.ll_set_password = Utils.findRequiredViewAsType(source, R.id.ll_set_password, "field 'll_set_password'", LinearLayout.class);
        target.ll_pwd_protect = Utils.findRequiredViewAsType(source, R.id.ll_pwd_protect, "field 'll_pwd_protect'", LinearLayout.class);
        // All four buttons share one handler, and the activity's switch on view id decides the
        // action.
        view = Utils.findRequiredView(source, R.id.iv_pwd_back, "method 'onViewClicked'");
        ivPwdBackView = view;
        // Each click is wrapped in a debouncing listener before reaching the activity, so a quick
        // double tap does not start PasswordActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_set_pwd, "method 'onViewClicked'");
        btnSetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_pwd, "method 'onViewClicked'");
        btnClosePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onViewClicked'");
        btnChangePwdView = view;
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
        PwdProtectActivity target = this.target;
        // The null check comes before any cleanup, so a double unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_set_password = null;
        target.ll_pwd_protect = null;

        // Detaching each listener releases the anonymous class that holds the activity.
        ivPwdBackView.setOnClickListener(null);
        ivPwdBackView = null;
        btnSetPwdView.setOnClickListener(null);
        btnSetPwdView = null;
        btnClosePwdView.setOnClickListener(null);
        btnClosePwdView = null;
        btnChangePwdView.setOnClickListener(null);
        btnChangePwdView = null;
    }
}
