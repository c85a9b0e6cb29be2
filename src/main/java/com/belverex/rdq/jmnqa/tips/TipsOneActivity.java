/*
 * Displays the activity_tips_one layout and passes its top image to the base class's status-height
 * helper. It finishes when the back icon is tapped, with clicks filtered by the inherited
 * fast-click check.
 */
package com.belverex.rdq.jmnqa.tips;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;

public class TipsOneActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    ImageView iv_screen;

    @Override
    protected int getLayout() {
        return R.layout.activity_tips_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Ignores a tap that the base class reports as too soon after the last one.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
