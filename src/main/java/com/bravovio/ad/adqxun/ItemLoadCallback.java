/*
 * Handles one splash item's image result for SplashAdView. When the image loaded and its item is
 * still current, it marks the view loaded, cancels the failure timeout, shows the skip button with
 * the countdown and reports the show.
 */
package com.bravovio.ad.adqxun;

import android.os.Bundle;
import android.view.View;

import com.bravovio.ad.modules.TCApiSplashesResultItem;
import com.bravovio.web.WebResultCallback;

class ItemLoadCallback implements WebResultCallback {
    final SplashAdView view;
    final TCApiSplashesResultItem item;

    ItemLoadCallback(SplashAdView view, TCApiSplashesResultItem item) {
        this.view = view;
        this.item = item;
    }

    /**
     * The image loader's callback; result is the bitmap, null when the image did not load, which
     * leaves the timeout to report. An image that arrives after its item's time is ignored.
     */
    @Override
    public void onResult(int key, Bundle param, Object result) {
        do {
            if (result == null) break;
            // This is an identity check: if the view has moved on to another item, this image must
            // not start a countdown.
            if (view.currentItem != item) break;
            view.loaded = true;
            view.handler.removeCallbacks(view.timeoutRunnable);
            view.skipButton.setText(String.valueOf(view.countdownSeconds));
            view.skipButton.setVisibility(View.VISIBLE);
            view.requestLayout();
            if (view.adListener != null) view.adListener.onAdShow(0);
        } while (false);
    }
}
