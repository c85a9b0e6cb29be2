package com.belverex.rdq.jmnqa.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.belverex.rdq.jmnqa.R;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Base of the app's screens. It sets up the bars, layout and bindings in PwdBaseActivity's order,
 * then calls initView.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Taps closer together than this count as one.
     */
    private static final int FAST_CLICK_DELAY = 500;

    protected ImmersionBar mImmersionBar;
    private Unbinder bind;
    private long lastClickTime;
    private final LoadingLayer loadingLayer = new LoadingLayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.init();
        setContentView(getLayout());
        bind = ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    protected abstract @LayoutRes int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Gives the top spacer the height of the status bar, which the content is drawn under.
     */
    protected void setStatusHeight(View view) {
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Shrinks the view a little while it is pressed. The touch is not consumed, so the click
     * still reaches the view.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void addScaleTouch(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
                    break;
            }
            return false;
        });
    }

    /**
     * True when this tap follows the last accepted one within 500 ms; such a tap is ignored.
     */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Shows the loading layer with the message, replacing one already shown.
     */
    public void showIDProductionDialog(String message) {
        loadingLayer.show(this, message);
    }

    public void hideLoadingAnylayer() {
        loadingLayer.hide();
    }
}
