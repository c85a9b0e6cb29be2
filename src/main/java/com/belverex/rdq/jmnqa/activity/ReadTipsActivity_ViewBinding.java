/*
 * Binds ReadTipsActivity's top image and four tip images and routes clicks on the tip images and
 * the back button to onViewClicked. Each tip image is looked up once; that one lookup fills the
 * activity field and is also kept here for its listener. The back button has a listener but no
 * activity field. unbind nulls the activity's image fields and removes all five listeners, and it
 * throws if it is called twice.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class ReadTipsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled on unbind; a null value marks the bindings as cleared and makes any further unbind
     * throw.
     */
    private ReadTipsActivity target;

    private View readTips1View;
    private View readTips2View;
    private View readTips3View;
    private View readTips4View;
    /**
     * The back button is kept only so its listener can be removed; the activity has no field for
     * it.
     */
    private View backView;

    @UiThread
    public ReadTipsActivity_ViewBinding(ReadTipsActivity target) {
        // The decor view is the whole window, so every id in the activity's layout is found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReadTipsActivity_ViewBinding(final ReadTipsActivity target, View source) {
        this.target = target;

        View view;
        // iv_screen is only a field and gets no listener, because its id is not in the activity's
        // click list.
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'iv_screen'", ImageView.class);
        // A single lookup serves both the field and the click handler, so the description names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.iv_read_tips_1, "field 'iv_read_tips_1' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView and throws with this description if
        // it is not, rather than failing with a ClassCastException later.
        target.iv_read_tips_1 = Utils.castView(view, R.id.iv_read_tips_1, "field 'iv_read_tips_1'", ImageView.class);
        // The same View is kept untyped here, only so unbind can clear its listener.
        readTips1View = view;
        // Every tip listener calls the same onViewClicked, which tells the images apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_read_tips_2, "field 'iv_read_tips_2' and method 'onViewClicked'");
        target.iv_read_tips_2 = Utils.castView(view, R.id.iv_read_tips_2, "field 'iv_read_tips_2'", ImageView.class);
        readTips2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_read_tips_3, "field 'iv_read_tips_3' and method 'onViewClicked'");
        target.iv_read_tips_3 = Utils.castView(view, R.id.iv_read_tips_3, "field 'iv_read_tips_3'", ImageView.class);
        readTips3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_read_tips_4, "field 'iv_read_tips_4' and method 'onViewClicked'");
        target.iv_read_tips_4 = Utils.castView(view, R.id.iv_read_tips_4, "field 'iv_read_tips_4'", ImageView.class);
        readTips4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up last and only for its click, since the activity never reads the back view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        ReadTipsActivity target = this.target;
        // The check runs before anything is cleared, so a second call leaves the fields as they
        // are and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's image fields are nulled, so initView or any other use after unbind would
        // see null.
        target.iv_screen = null;
        target.iv_read_tips_1 = null;
        target.iv_read_tips_2 = null;
        target.iv_read_tips_3 = null;
        target.iv_read_tips_4 = null;

        // Removing the listeners frees the anonymous classes that hold the activity.
        readTips1View.setOnClickListener(null);
        readTips1View = null;
        readTips2View.setOnClickListener(null);
        readTips2View = null;
        readTips3View.setOnClickListener(null);
        readTips3View = null;
        readTips4View.setOnClickListener(null);
        readTips4View = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
