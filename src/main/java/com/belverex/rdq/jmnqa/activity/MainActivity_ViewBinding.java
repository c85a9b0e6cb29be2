/*
 * Wires MainActivity's four tab buttons: each is looked up once in the given root, cast to
 * RadioButton and stored both in the activity's field and in a private field here, so unbind can
 * remove the same listener it installed. Every listener forwards to onViewClicked through
 * ButterKnife's debouncing listener, which drops further taps until its re-enable step has run on
 * the main thread. After unbind the activity's tab fields are null, and a second unbind throws.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

/**
 * Binds the four tabs and routes their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View tabHomeView;
    private View tabMoodView;
    private View tabBulletView;
    private View tabAboutView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The window's decor view is the search root, so setContentView must have run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, and appears in the exception thrown
        // when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rbt_tab_home, "field 'rbt_tab_home' and method 'onViewClicked'");
        // castView throws if the view found is not a RadioButton, so changing the widget type in
        // the layout breaks binding at start.
        target.rbt_tab_home = Utils.castView(view, R.id.rbt_tab_home, "field 'rbt_tab_home'", RadioButton.class);
        tabHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_tab_mood, "field 'rbt_tab_mood' and method 'onViewClicked'");
        target.rbt_tab_mood = Utils.castView(view, R.id.rbt_tab_mood, "field 'rbt_tab_mood'", RadioButton.class);
        tabMoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_tab_bullet, "field 'rbt_tab_bullet' and method 'onViewClicked'");
        target.rbt_tab_bullet = Utils.castView(view, R.id.rbt_tab_bullet, "field 'rbt_tab_bullet'", RadioButton.class);
        tabBulletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbt_tab_about, "field 'rbt_tab_about' and method 'onViewClicked'");
        target.rbt_tab_about = Utils.castView(view, R.id.rbt_tab_about, "field 'rbt_tab_about'", RadioButton.class);
        tabAboutView = view;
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
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbt_tab_home = null;
        target.rbt_tab_mood = null;
        target.rbt_tab_bullet = null;
        target.rbt_tab_about = null;

        tabHomeView.setOnClickListener(null);
        tabHomeView = null;
        tabMoodView.setOnClickListener(null);
        tabMoodView = null;
        tabBulletView.setOnClickListener(null);
        tabBulletView = null;
        tabAboutView.setOnClickListener(null);
        tabAboutView = null;
    }
}
