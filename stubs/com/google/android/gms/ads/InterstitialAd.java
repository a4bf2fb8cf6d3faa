// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        handler.post(new LoadRunnable());
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Fires onAdOpened even when nothing is loaded; the SDK shows nothing then.
     */
    public void show() {
        handler.post(new OpenRunnable());
    }

    private class LoadRunnable implements Runnable {
        @Override
        public void run() {
            loaded = AdRequest.FILLED_UNIT_IDS.contains(unitId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.NO_FILL);
            }
        }
    }

    private class OpenRunnable implements Runnable {
        @Override
        public void run() {
            listener.onAdOpened();
        }
    }
}
