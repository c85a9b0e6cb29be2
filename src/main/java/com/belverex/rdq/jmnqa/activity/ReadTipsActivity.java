/*
 * Shows four tip images, each opening its own tips activity when tapped, and a back button that
 * closes the screen. initView hands the top image to BaseActivity's setStatusHeight and adds
 * addScaleTouch behaviour to each tip image. Clicks are checked with isFastClick before the id
 * switch runs.
 */
package com.belverex.rdq.jmnqa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.tips.TipsFourActivity;
import com.belverex.rdq.jmnqa.tips.TipsOneActivity;
import com.belverex.rdq.jmnqa.tips.TipsThreeActivity;
import com.belverex.rdq.jmnqa.tips.TipsTwoActivity;

public class ReadTipsActivity extends BaseActivity {
    @BindView(R.id.iv_screen)
    ImageView iv_screen;
    @BindView(R.id.iv_read_tips_1)
    ImageView iv_read_tips_1;
    @BindView(R.id.iv_read_tips_2)
    ImageView iv_read_tips_2;
    @BindView(R.id.iv_read_tips_3)
    ImageView iv_read_tips_3;
    @BindView(R.id.iv_read_tips_4)
    ImageView iv_read_tips_4;


    @Override
    protected int getLayout() {
        return R.layout.activity_read_tips;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passes iv_screen to BaseActivity's setStatusHeight; the binding must already be done, or
        // this view is null.
        setStatusHeight(iv_screen);
        addScaleTouch(iv_read_tips_1);
        addScaleTouch(iv_read_tips_2);
        addScaleTouch(iv_read_tips_3);
        addScaleTouch(iv_read_tips_4);
    }

    @OnClick({R.id.iv_back,R.id.iv_read_tips_1,R.id.iv_read_tips_2,R.id.iv_read_tips_3,R.id.iv_read_tips_4})
    public void onViewClicked(View view) {
        // A click that isFastClick rejects is dropped before the switch, so the back button is
        // throttled too.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_read_tips_1:
                startActivity(new Intent(this, TipsOneActivity.class));
                break;
            case R.id.iv_read_tips_2:
                // The second and third images are mapped crosswise: the second opens
                // TipsThreeActivity and the third opens TipsTwoActivity.
                startActivity(new Intent(this, TipsThreeActivity.class));
                break;
            case R.id.iv_read_tips_3:
                startActivity(new Intent(this, TipsTwoActivity.class));
                break;
            case R.id.iv_read_tips_4:
                startActivity(new Intent(this, TipsFourActivity.class));
                break;
        }
    }
}
