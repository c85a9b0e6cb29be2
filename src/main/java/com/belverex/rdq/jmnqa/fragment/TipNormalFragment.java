/*
 * Shows a static tip page: it supplies the fragment_tip_normal layout and does nothing after the
 * view is created.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.os.Bundle;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseFragment;

public class TipNormalFragment extends BaseFragment {

    @Override
    public void finishCreateView(Bundle state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tip_normal;
    }

}
