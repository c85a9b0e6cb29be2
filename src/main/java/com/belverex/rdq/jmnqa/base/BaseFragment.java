package com.belverex.rdq.jmnqa.base;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views, then calls
 * finishCreateView. The bindings are released in onDestroyView, so bound fields are null while
 * the fragment has no view.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Taps closer together than this count as one.
     */
    private static final int FAST_CLICK_DELAY = 500;

    private Unbinder unbinder;
    private long lastClickTime;
    private final LoadingLayer loadingLayer = new LoadingLayer();

    protected abstract @LayoutRes int getLayoutId();

    public abstract void finishCreateView(Bundle state);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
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
     * Shows the loading layer with the message over the given screen, replacing one already
     * shown by this fragment.
     */
    public void showIDProductionDialog(Context context, String message) {
        loadingLayer.show(context, message);
    }

    public void hideLoadingAnylayer() {
        loadingLayer.hide();
    }
}
