package com.belverex.rdq.jmnqa.fragment;

import android.os.Bundle;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseFragment;

/**
 * Tip page about the ovulation days. The layout is static.
 */
public class TipOvulationFragment extends BaseFragment {

    @Override
    public void finishCreateView(Bundle state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tip_ovulation;
    }

}
