/*
 * Binds CareFragment's widgets from an inflated layout into its fields and sends clicks on seven
 * of those views to the fragment's single onViewClicked handler. The constructor looks up each
 * required view by id and fills the target field. For each clickable view it also keeps a private
 * reference so that unbind can detach the listener later. unbind clears the thirteen bound fields
 * and the seven listeners. It may run only once, because it nulls target and a second call throws
 * IllegalStateException.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.haibin.calendarview.CalendarView;

public class CareFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private CareFragment target;

  /**
   * This and the other private View fields exist only so unbind can remove the click listener from
   * the same view instance.
   */
  private View tvLogTodayView;

  private View ivAddView;

  private View btnPeriodRemoveView;

  private View btnPeriodGetView;

  private View btnPeriodTodayView;

  private View rlHomeTopMoodlistView;

  private View ivAboutView;

  public CareFragment_ViewBinding(final CareFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that Butterknife raises when the id is missing
    // from the layout or the view has the wrong type, so a layout change fails fast at bind time.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.log_calendarView, "field 'mCalendarView'", CalendarView.class);
    // The lookup and the cast are separate steps because the same view both fills a field and
    // receives a listener.
    view = Utils.findRequiredView(source, R.id.tv_log_today, "field 'tv_log_today' and method 'onViewClicked'");
    target.tv_log_today = Utils.castView(view, R.id.tv_log_today, "field 'tv_log_today'", TextView.class);
    tvLogTodayView = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, so onViewClicked has to tell the source
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top_day = Utils.findRequiredViewAsType(source, R.id.tv_top_day, "field 'tv_top_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_period_remove, "field 'btn_period_remove' and method 'onViewClicked'");
    target.btn_period_remove = Utils.castView(view, R.id.btn_period_remove, "field 'btn_period_remove'", Button.class);
    btnPeriodRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_get, "field 'btn_period_get' and method 'onViewClicked'");
    target.btn_period_get = Utils.castView(view, R.id.btn_period_get, "field 'btn_period_get'", Button.class);
    btnPeriodGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_period_today, "field 'btn_period_today' and method 'onViewClicked'");
    target.btn_period_today = Utils.castView(view, R.id.btn_period_today, "field 'btn_period_today'", Button.class);
    btnPeriodTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top_content = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tv_top_content'", TextView.class);
    target.tv_log_title = Utils.findRequiredViewAsType(source, R.id.tv_log_title, "field 'tv_log_title'", TextView.class);
    target.tv_home_future_record = Utils.findRequiredViewAsType(source, R.id.tv_home_future_record, "field 'tv_home_future_record'", TextView.class);
    target.moodlist_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_recyclerview, "field 'moodlist_recyclerview'", RecyclerView.class);
    target.moodlist_second_recyclerview = Utils.findRequiredViewAsType(source, R.id.moodlist_second_recyclerview, "field 'moodlist_second_recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_top_moodlist, "field 'rl_home_top_moodlist' and method 'onViewClicked'");
    target.rl_home_top_moodlist = Utils.castView(view, R.id.rl_home_top_moodlist, "field 'rl_home_top_moodlist'", RelativeLayout.class);
    rlHomeTopMoodlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_about gets a listener but no field in the fragment, so ivAboutView is the only reference
    // this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onViewClicked'");
    ivAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes any later unbind call hit the
    // already-cleared check.
    CareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views from a layout that is being torn
    // down.
    target.mCalendarView = null;
    target.tv_log_today = null;
    target.iv_add = null;
    target.tv_top_day = null;
    target.btn_period_remove = null;
    target.btn_period_get = null;
    target.btn_period_today = null;
    target.tv_top_content = null;
    target.tv_log_title = null;
    target.tv_home_future_record = null;
    target.moodlist_recyclerview = null;
    target.moodlist_second_recyclerview = null;
    target.rl_home_top_moodlist = null;

    // Each listener is removed before the reference is dropped, so the view can no longer call
    // into the fragment.
    tvLogTodayView.setOnClickListener(null);
    tvLogTodayView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnPeriodRemoveView.setOnClickListener(null);
    btnPeriodRemoveView = null;
    btnPeriodGetView.setOnClickListener(null);
    btnPeriodGetView = null;
    btnPeriodTodayView.setOnClickListener(null);
    btnPeriodTodayView = null;
    rlHomeTopMoodlistView.setOnClickListener(null);
    rlHomeTopMoodlistView = null;
    ivAboutView.setOnClickListener(null);
    ivAboutView = null;
  }
}
