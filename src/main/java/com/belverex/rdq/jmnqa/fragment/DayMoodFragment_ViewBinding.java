/*
 * Binds DayMoodFragment's six date and quote text views and attaches debounced click listeners to
 * the copy button and the four bottom icons. Every listener forwards to onViewClicked. unbind
 * clears the fields and listeners, and it may be called only once.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

public class DayMoodFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private DayMoodFragment target;

  /**
   * The five click views have no fields in the fragment, so these private references are the only
   * way unbind can reach them.
   */
  private View copyView;

  private View bottom1View;

  private View bottom2View;

  private View bottom3View;

  private View bottom4View;

  public DayMoodFragment_ViewBinding(final DayMoodFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the layout lacks the id or the view is not a TextView.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_now_day = Utils.findRequiredViewAsType(source, R.id.tv_now_day, "field 'tv_now_day'", TextView.class);
    target.tv_last_day = Utils.findRequiredViewAsType(source, R.id.tv_last_day, "field 'tv_last_day'", TextView.class);
    target.tv_next_day = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tv_next_day'", TextView.class);
    target.tv_text_en = Utils.findRequiredViewAsType(source, R.id.tv_text_en, "field 'tv_text_en'", TextView.class);
    target.tv_text_zh = Utils.findRequiredViewAsType(source, R.id.tv_text_zh, "field 'tv_text_zh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyView = view;
    // All five listeners call the same handler, which chooses its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_1, "method 'onViewClicked'");
    bottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_2, "method 'onViewClicked'");
    bottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_3, "method 'onViewClicked'");
    bottom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_4, "method 'onViewClicked'");
    bottom4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DayMoodFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
    target.tv_now_day = null;
    target.tv_last_day = null;
    target.tv_next_day = null;
    target.tv_text_en = null;
    target.tv_text_zh = null;

    // Each listener is detached before its reference is dropped, so the views stop calling into
    // the fragment.
    copyView.setOnClickListener(null);
    copyView = null;
    bottom1View.setOnClickListener(null);
    bottom1View = null;
    bottom2View.setOnClickListener(null);
    bottom2View = null;
    bottom3View.setOnClickListener(null);
    bottom3View = null;
    bottom4View.setOnClickListener(null);
    bottom4View = null;
  }
}
