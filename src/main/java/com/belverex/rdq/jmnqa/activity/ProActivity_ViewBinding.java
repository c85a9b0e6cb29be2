/*
 * Binds a ProActivity's two price text views and routes clicks on three more views to its single
 * onViewClicked handler, then undoes all of it in unbind. The one-argument constructor searches
 * the activity's window decor view, and the two-argument constructor looks each id up under the
 * given root, throwing if an id is absent or a view has the wrong type. Each view that gets a
 * listener is also kept in a field, so unbind can detach that listener later. unbind works once,
 * and a second call throws.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class ProActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, which nulls it; a null value marks the bindings as
     * already cleared.
     */
    private ProActivity target;

    private View btnProTryView;
    private View tvProRestoreView;
    private View btnProBuyView;

    @UiThread
    public ProActivity_ViewBinding(ProActivity target) {
        // The decor view is the root of the whole window, so every id set by the activity's layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProActivity_ViewBinding(final ProActivity target, View source) {
        this.target = target;

        View view;
        target.tv_pro_price = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tv_pro_price'", TextView.class);
        target.tv_origin_price = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tv_origin_price'", TextView.class);
        // The description string is used only in the error message when the id is missing; the
        // view is not stored on the activity, only in btnProTryView.
        view = Utils.findRequiredView(source, R.id.btn_pro_try, "method 'onViewClicked'");
        btnProTryView = view;
        // The try, restore and buy clicks all go to the same handler, which must tell them apart
        // by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pro_restore, "method 'onViewClicked'");
        tvProRestoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pro_buy, "method 'onViewClicked'");
        btnProBuyView = view;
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
        ProActivity target = this.target;
        // Reading and nulling target first makes a repeated unbind fail here, before any view
        // field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_pro_price = null;
        target.tv_origin_price = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        btnProTryView.setOnClickListener(null);
        btnProTryView = null;
        tvProRestoreView.setOnClickListener(null);
        tvProRestoreView = null;
        btnProBuyView.setOnClickListener(null);
        btnProBuyView = null;
    }
}
