// Stand-in for the MobVista SDK, which is not served here: only the members this project calls.
package com.mobvista.msdk.out;

public interface RewardVideoListener {
    void onAdClose(boolean completed, String rewardName, float rewardAmount);

    void onAdShow();

    void onShowFail(String message);

    void onVideoAdClicked(String unitId);

    void onVideoLoadFail();

    void onVideoLoadSuccess();
}
