package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.util.AppConstant;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

/**
 * The pro offer as a screen, on the layout of HomeActivity's pro sheet. Buy and restore go to
 * billing; only a successful payment unlocks pro.
 */
public class ProActivity extends BaseActivity {

    @BindView(R.id.tv_pro_price)
    TextView tv_pro_price;
    @BindView(R.id.tv_origin_price)
    TextView tv_origin_price;

    @Override
    protected int getLayout() {
        return R.layout.activity_pro;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The shown price and the amount charged read the same key with the same default.
        tv_pro_price.setText(BFYConfig.getOtherParamsForKey("money", "19"));
        tv_origin_price.setText(getString(R.string.original_price) + BFYConfig.getOtherParamsForKey("original_price", "36"));
    }

    @OnClick({R.id.btn_pro_try, R.id.tv_pro_restore, R.id.btn_pro_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pro_try:
                finish();
                break;
            case R.id.btn_pro_buy:
                PayUtil.pay(this, BFYConfig.getOtherParamsForKey("money", "19"), this::goPro);
                break;
            case R.id.tv_pro_restore:
                PayUtil.restorePay(this, this::goPro);
                break;
        }
    }

    /**
     * Unlocks pro as HomeActivity's sheet does after a payment, then closes.
     */
    private void goPro() {
        PreferenceUtil.put("isPro", true);
        AppConstant.isAdShow = false;
        finish();
    }
}
