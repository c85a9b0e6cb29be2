/*
 * A deferred task for NewLogFragment that hides the loading layer and shows a rewarded video
 * through HomeActivity. When the video callback fires, it closes the pregnancy layer if it is
 * showing and logs an analytics event. It then appends selectDate to the lockDay preference,
 * recomputes todayCount, refreshes the card state for that index and shows the unlock dialog. The
 * activity must be a HomeActivity, or the casts throw ClassCastException.
 */
package com.belverex.rdq.jmnqa.fragment;

import com.belverex.rdq.jmnqa.activity.HomeActivity;
import com.belverex.rdq.jmnqa.bean.CardItem;
import com.belverex.rdq.jmnqa.util.CommonUtil;
import com.belverex.rdq.jmnqa.util.PreferenceUtil;

class NewLogFragment$5 implements Runnable {

  /**
   * The fragment whose fields this task reads and updates.
   */
  final NewLogFragment newLogFragment;

  NewLogFragment$5(NewLogFragment newLogFragment) {
    this.newLogFragment = newLogFragment;
  }

  @Override
  public void run() {
    // The task may run after the fragment has been detached, and requireActivity would then throw,
    // so it exits early.
    if (!newLogFragment.isAdded()) {
      return;
    }

    newLogFragment.hideLoadingAnylayer();
    ((HomeActivity) (newLogFragment.requireActivity())).showRewardVideoAd(() -> {
      if (newLogFragment.pregnacyAnyLayer != null && newLogFragment.pregnacyAnyLayer.isShow()) {
        newLogFragment.pregnacyAnyLayer.dismiss();
      }

      // Logs the event before any state changes, so it is recorded even if a later step throws.
      CommonUtil.mobclickAnalytics(newLogFragment.requireActivity(),
                                   "006_.2.0.0_ad5");

      // Appends the date directly to the existing string with no separator, so the stored value
      // grows with each unlock.
      PreferenceUtil.put("lockDay",
                         PreferenceUtil.getString("lockDay", "") + newLogFragment.selectDate);

      // This is the gap from the card list's start to selectDate, clamped to 0. It must still be
      // below the card count, or get() throws.
      newLogFragment.todayCount =
          CommonUtil.getGapCount(newLogFragment.historyLastDate,
                                 newLogFragment.selectDate);
      if (newLogFragment.todayCount < 0) {
        newLogFragment.todayCount = 0;
      }

      // The card read at todayCount drives setAllStatus, and the unlock dialog appears only after
      // that state has been applied.
      newLogFragment.setAllStatus((CardItem) newLogFragment.homeDateAdapter
          .getCardItems()
          .get(newLogFragment.todayCount));
      ((HomeActivity) newLogFragment.requireActivity()).showUnlockDialog();
    }, 1);
  }
}
