// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private String unitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * The size is dropped here; the SDK keeps it and needs it set before loadAd.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new LoadRunnable());
    }

    private class LoadRunnable implements Runnable {
        @Override
        public void run() {
            if (AdRequest.FILLED_UNIT_IDS.contains(unitId)) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(AdRequest.NO_FILL);
            }
        }
    }
}
