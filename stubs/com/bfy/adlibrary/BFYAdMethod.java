// Stand-in for the maker's ad SDK (com.bfy.adlibrary.BFYAdMethod). Ads are not rebuilt: no banner is
// shown, and a reward video always reports no fill through onErrorRewardVideo (no reward is given).
package com.bfy.adlibrary;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {

    public static void showBannerAd(Activity activity, boolean isShow, String adServer, String adJson,
                                    FrameLayout container) {
    }

    public static void showRewardVideoAd(Activity activity, boolean isShow, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        callBack.onErrorRewardVideo(false, "no ad fill", -1, false);
    }
}
