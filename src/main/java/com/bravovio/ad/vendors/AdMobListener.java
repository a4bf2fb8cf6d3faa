package com.bravovio.ad.vendors;

import com.google.android.gms.ads.AdListener;

/**
 * Shared by every AdMob format. It forwards Google's callbacks to the AdMob's listener under its
 * vendor id: loaded as onReceiveAd, failed as onReceiveAdFailed with Google's error code, opened
 * as onAdShow, closed as onAdDismiss, and leaving the app as onAdClick.
 */
class AdMobListener extends AdListener {
    final AdMob adMob;

    AdMobListener(AdMob adMob) {
        this.adMob = adMob;
    }

    @Override
    public void onAdLoaded() {
        if (adMob.mListener != null) {
            adMob.mListener.onReceiveAd(adMob.mVendor);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (adMob.mListener != null) {
            adMob.mListener.onReceiveAdFailed(adMob.mVendor, errorCode);
        }
    }

    @Override
    public void onAdOpened() {
        if (adMob.mListener != null) {
            adMob.mListener.onAdShow(adMob.mVendor);
        }
    }

    @Override
    public void onAdClosed() {
        if (adMob.mListener != null) {
            adMob.mListener.onAdDismiss(adMob.mVendor);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (adMob.mListener != null) {
            adMob.mListener.onAdClick(adMob.mVendor);
        }
    }
}
