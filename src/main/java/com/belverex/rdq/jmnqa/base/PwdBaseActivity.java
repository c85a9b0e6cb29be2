/*
 * Base for screens built on an RxLifecycle AppCompat activity. attachBaseContext applies the
 * language saved in preferences before creation, and getResources pins font scale to 1. onCreate
 * then styles the status and navigation bars, creates the optional presenter, inflates the
 * subclass layout, binds ButterKnife views, records the concrete class name in preferences and
 * finally calls initView. onDestroy releases in order: the presenter is detached, view bindings
 * are cleared and the immersion bar is destroyed, while finish also hides the soft keyboard.
 */
package com.belverex.rdq.jmnqa.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belverex.rdq.jmnqa.R;
import com.belverex.rdq.jmnqa.util.LanguageUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * PRESENTER comes from createPresenter and stays null unless a subclass overrides it, which is why
 * onDestroy checks for null before detaching.
 */
public abstract class PwdBaseActivity <PRESENTER extends BasePresenter> extends RxAppCompatActivity{

    protected Activity activity;
    private Unbinder bind;
    /**
     * Fetched lazily by hideSoftKeyBoard and dropped in onDestroy.
     */
    private InputMethodManager imm;


    protected ImmersionBar mImmersionBar;
    protected PRESENTER mPresenter;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the bar style is in place before the layout is inflated.
        initImmersionBar();
        activity = this;
        // Leaves a presenter that is already assigned untouched instead of replacing it.
        if (this.mPresenter==null){
            this.mPresenter =createPresenter();
        }
        setContentView(getLayout());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        bind = ButterKnife.bind(this);
        // Stores the simple name of the running subclass, so a subclass named MainActivity writes
        // MainActivity under the key className.
        PreferenceUtil.put("className",getClass().getSimpleName());

        // Called last, so subclasses can rely on bound views and the presenter being set.
        initView(savedInstanceState);

    }



//    防止系统字体或字体大小影响到APP显示
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale=1;
        resources.updateConfiguration(null,null);
        return resources;
    }

    /**
     * 沉浸式状态栏问题
     */
    private void initFitsSystemWindows() {
        ViewGroup rootView = findViewById(android.R.id.content);
        View childView = rootView.getChildAt(0);
        if (childView != null) {
            childView.setFitsSystemWindows(true);
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate and passes the saved language value, with an empty default when
        // none is stored, to LanguageUtil so resources follow that language.
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, PreferenceUtil.getString("language","")));
    }

    private void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.navigationBarColor(R.color.white);
        // init applies the settings made above; it must come after them for them to take effect.
        mImmersionBar.init();
    }

    protected abstract @LayoutRes int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * Returns null by default, so subclasses without a presenter need not override it.
     */
    protected PRESENTER createPresenter(){
        return null;
    }






    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void switchAccount() {

    }

    protected void updatepushInfos(String toJson) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detach runs before unbind, while the bound views still exist.
        if (this.mPresenter!=null){
            this.mPresenter.detachView();
        }
        if (bind!=null){
            bind.unbind();
        }

        imm=null;
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软件盘
     */
    public void hideSoftKeyBoard() {
        // Does nothing when no view has focus; the input service is looked up once and cached in
        // imm.
        View view = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        }

        if (view != null) {
            if (imm != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
