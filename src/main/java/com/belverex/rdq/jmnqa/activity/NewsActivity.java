/*
 * Shows a wait dialog reading loading..., then runs loadNewsData on the main thread after 800 ms;
 * the back image finishes the activity.
 */
package com.belverex.rdq.jmnqa.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.base.BaseActivity;
import com.belverex.rdq.jmnqa.widget.DialogHelper;
import com.belverex.rdq.jmnqa.widget.WaitDialog;

public class NewsActivity extends BaseActivity {

    private WaitDialog mWaitDialog;


    @Override
    protected void initView(Bundle savedInstanceState) {

        mWaitDialog = DialogHelper.getWaitDialog(this, "loading...");

        showDialog();
        // Handler() uses the looper of the creating thread, here the main thread, so loadNewsData
        // runs there 800 ms later.
        new Handler().postDelayed(() -> loadNewsData(), 800);

    }

    private void loadNewsData() {
    }

    /**
     * hideDialog and showDialog both do nothing when the dialog is null or already in the wanted
     * state, so repeated calls are harmless.
     */
    private void hideDialog(){
        if (mWaitDialog != null
                && mWaitDialog.isShowing()){
            mWaitDialog.dismiss();
        }
    }

    private void showDialog(){
        if (mWaitDialog != null
                && !mWaitDialog.isShowing()){
            mWaitDialog.show();
        }
    }

    @OnClick({R.id.iv_status_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_status_back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news;
    }
}
