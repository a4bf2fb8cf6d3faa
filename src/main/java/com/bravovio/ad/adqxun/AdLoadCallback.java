/*
 * Receives the splashes response for a SplashAdView. It either stores the items in the view and
 * reports a received ad, or reports a failure; both reports use vendor id 0.
 */
package com.bravovio.ad.adqxun;

import android.os.Bundle;

import com.bravovio.ad.modules.ApiSplashesResult;
import com.bravovio.web.WebResultCallback;

class AdLoadCallback implements WebResultCallback {
    final SplashAdView view;

    AdLoadCallback(SplashAdView view) {
        this.view = view;
    }

    /**
     * Success needs an ApiSplashesResult with status "success" and at least one item; the view
     * then holds the items until start() shows them.
     */
    @Override
    public void onResult(int key, Bundle param, Object result) {
        // The do-while(false) lets each check break to the single failure report below; only the
        // full success path returns early.
        do {
            if (!(result instanceof ApiSplashesResult)) break;
            ApiSplashesResult rr = (ApiSplashesResult) result;
            if (!"success".equals(rr.status)) break;
            if (rr.items == null || rr.items.length == 0) break;
            view.items = rr.items;
            if (view.adListener != null) view.adListener.onReceiveAd(0);
            return;
        } while (false);
        if (view.adListener != null) view.adListener.onReceiveAdFailed(0, 0);
    }
}
