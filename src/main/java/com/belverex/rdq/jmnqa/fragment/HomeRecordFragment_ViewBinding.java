/*
 * Binds HomeRecordFragment's two date labels and its banner from the inflated layout; unbind nulls
 * them once.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverex.rdq.jmnqa.R;
import com.ms.banner.Banner;

public class HomeRecordFragment_ViewBinding implements Unbinder {
  private HomeRecordFragment target;

  public HomeRecordFragment_ViewBinding(HomeRecordFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has a different type.
    target.tv_date_xq = Utils.findRequiredViewAsType(source, R.id.tv_date_xq, "field 'tv_date_xq'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeRecordFragment target = this.target;
    // Calling unbind again after target has been cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date_xq = null;
    target.tv_date = null;
    target.banner_home = null;
  }
}
