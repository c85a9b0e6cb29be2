// Stand-in for the maker's SDK base activity (com.bafenyi.zh.bafenyilib.base.BFYBaseActivity).
// The SDK is not rebuilt: this is an androidx AppCompatActivity whose swipe-back switch is only
// remembered, since no swipe-back gesture is provided here.
package com.bafenyi.zh.bafenyilib.base;

import androidx.appcompat.app.AppCompatActivity;

public class BFYBaseActivity extends AppCompatActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** Holds the swipe-back switch. */
    public static class SwipeBackLayout {
        private boolean enableGesture = true;

        public void setEnableGesture(boolean enable) {
            enableGesture = enable;
        }
    }
}
