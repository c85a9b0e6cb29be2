/*
 * Opens the barrage screen with a sign string chosen in finishCreateView from the running app's
 * package name.
 */
package com.belverex.rdq.jmnqa.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bafenyi.barrage.ui.BarrageActivity;
import com.blankj.utilcode.util.AppUtils;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseFragment;

public class BulletFragment extends BaseFragment {

    private String sign = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bullet;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // One specific package name gets the first sign; every other package gets the second.
        if (AppUtils.getAppPackageName().equals("com.pnf.qsxr.pl8") ){
            sign = "YOUR_BARRAGE_SIGN_A";
        } else {
            sign = "YOUR_BARRAGE_SIGN_B";
        }
    }

    @OnClick(R.id.tv_bullet)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bullet:
                BarrageActivity.startActivity(requireContext(), sign);
                break;
        }
    }
}
