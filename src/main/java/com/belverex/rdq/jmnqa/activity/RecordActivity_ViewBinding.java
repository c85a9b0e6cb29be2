/*
 * Binds RecordActivity's views, which include six recycler views, a title, a notes field, banner
 * and tips layouts and a LightningView, and routes clicks on the close-ad, back and save views to
 * onViewClicked. Required lookups under the window's decor view or a given root throw when an id
 * is missing or a view has the wrong type. iv_close_ad is both a field and a click target, while
 * back and save have only listeners. unbind nulls all sixteen activity fields and removes the
 * three listeners, and it throws if it is called a second time.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.widget.LightningView;

public class RecordActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, or null after unbind; that null also guards against a repeated unbind.
     */
    private RecordActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners.
     */
    private View closeAdView;
    private View recordBackView;
    private View recordSaveView;

    @UiThread
    public RecordActivity_ViewBinding(RecordActivity target) {
        // Searching the decor view makes every id in the activity's layout reachable.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordActivity_ViewBinding(final RecordActivity target, View source) {
        this.target = target;

        View view;
        // The six recycler views are filled in before any listener is set, so all fields exist by
        // the time a click arrives.
        target.flow_recyclerview = Utils.findRequiredViewAsType(source, R.id.flow_recyclerview, "field 'flow_recyclerview'", RecyclerView.class);
        target.mood_recyclerview = Utils.findRequiredViewAsType(source, R.id.mood_recyclerview, "field 'mood_recyclerview'", RecyclerView.class);
        target.symptoms_recyclerview = Utils.findRequiredViewAsType(source, R.id.symptoms_recyclerview, "field 'symptoms_recyclerview'", RecyclerView.class);
        target.sex_recyclerview = Utils.findRequiredViewAsType(source, R.id.sex_recyclerview, "field 'sex_recyclerview'", RecyclerView.class);
        target.medicine_recyclerview = Utils.findRequiredViewAsType(source, R.id.medicine_recyclerview, "field 'medicine_recyclerview'", RecyclerView.class);
        target.leucorrhea_recyclerview = Utils.findRequiredViewAsType(source, R.id.leucorrhea_recyclerview, "field 'leucorrhea_recyclerview'", RecyclerView.class);
        target.tv_record_title = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tv_record_title'", TextView.class);
        target.et_record_notes = Utils.findRequiredViewAsType(source, R.id.et_record_notes, "field 'et_record_notes'", EditText.class);
        target.ll_record_flow = Utils.findRequiredViewAsType(source, R.id.ll_record_flow, "field 'll_record_flow'", LinearLayout.class);
        // The field name differs from the id: the activity's container field holds the view with
        // id banner_container.
        target.container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'container'", FrameLayout.class);
        target.cl_banner = Utils.findRequiredViewAsType(source, R.id.cl_banner, "field 'cl_banner'", ConstraintLayout.class);
        // One lookup fills iv_close_ad and also gets the listener, and castView checks that the
        // view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_close_ad, "field 'iv_close_ad' and method 'onViewClicked'");
        target.iv_close_ad = Utils.castView(view, R.id.iv_close_ad, "field 'iv_close_ad'", ImageView.class);
        closeAdView = view;
        // The close-ad click goes to the same handler as back and save, and the activity tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cl_show_ad_over_tips = Utils.findRequiredViewAsType(source, R.id.cl_show_ad_over_tips, "field 'cl_show_ad_over_tips'", ConstraintLayout.class);
        target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
        target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
        // The type check uses the custom LightningView class, so this id must name that widget in
        // the layout, or binding throws.
        target.lv_light = Utils.findRequiredViewAsType(source, R.id.lv_light, "field 'lv_light'", LightningView.class);
        // The back and save views become listener targets only; the activity holds no field for
        // them.
        view = Utils.findRequiredView(source, R.id.iv_record_back, "method 'onViewClicked'");
        recordBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_record_save, "method 'onViewClicked'");
        recordSaveView = view;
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
        RecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind throws at the check above before touching
        // any view.
        this.target = null;

        // All sixteen fields set in the constructor are nulled, so activity code running after
        // unbind must not use them.
        target.flow_recyclerview = null;
        target.mood_recyclerview = null;
        target.symptoms_recyclerview = null;
        target.sex_recyclerview = null;
        target.medicine_recyclerview = null;
        target.leucorrhea_recyclerview = null;
        target.tv_record_title = null;
        target.et_record_notes = null;
        target.ll_record_flow = null;
        target.container = null;
        target.cl_banner = null;
        target.iv_close_ad = null;
        target.cl_show_ad_over_tips = null;
        target.ll_tips = null;
        target.iv_tips = null;
        target.lv_light = null;

        // Removing the three listeners frees the anonymous classes that hold the activity.
        closeAdView.setOnClickListener(null);
        closeAdView = null;
        recordBackView.setOnClickListener(null);
        recordBackView = null;
        recordSaveView.setOnClickListener(null);
        recordSaveView = null;
    }
}
