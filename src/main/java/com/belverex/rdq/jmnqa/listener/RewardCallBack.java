package com.belverex.rdq.jmnqa.listener;

/**
 * Called once a reward video has been watched to the end.
 */
public interface RewardCallBack {
    void onRewardSuccessShow();
}
