/*
 * Looks up four NoticeActivity views into its fields and hooks two click targets to onViewClicked,
 * keeping those two views here so unbind can detach their listeners. The constructor must run
 * after the layout is set, and unbind may run only once: it nulls the target first, so a second
 * call throws.
 */
package com.belverex.rdq.jmnqa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;

/**
 * Binds NoticeActivity's three texts and centre image, and routes the back arrow and the "more"
 * text to onViewClicked. Every id must exist in activity_notice, or construction throws.
 */
public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewSkillBack;

  private View viewGetMore;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // With no root given, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tv_notice_title'", TextView.class);
    target.tv_cycle_title = Utils.findRequiredViewAsType(source, R.id.tv_cycle_title, "field 'tv_cycle_title'", TextView.class);
    target.tv_cycle_content = Utils.findRequiredViewAsType(source, R.id.tv_cycle_content, "field 'tv_cycle_content'", TextView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    // Only a listener is bound for these two ids; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.iv_skill_back, "method 'onViewClicked'");
    viewSkillBack = view;
    // The debouncing listener lets a burst of taps reach onViewClicked once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_more, "method 'onViewClicked'");
    viewGetMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tv_notice_title = null;
    target.tv_cycle_title = null;
    target.tv_cycle_content = null;
    target.iv_center = null;

    viewSkillBack.setOnClickListener(null);
    viewSkillBack = null;
    viewGetMore.setOnClickListener(null);
    viewGetMore = null;
  }
}
