/*
 * Handles the reply to a banner web request: only an ApiBannerResult with status "success" and a
 * non-empty url is loaded into the banner's WebView and reported as onReceiveAd(0). Anything else,
 * including a null or foreign result, reports onReceiveAdFailed(0, 0).
 */
package com.bravovio.ad.adqxun;

import android.os.Bundle;
import android.text.TextUtils;

import com.bravovio.ad.modules.ApiBannerResult;
import com.bravovio.web.WebResultCallback;

class AdBannerCallback implements WebResultCallback {
    final AdQxunBanner banner;

    AdBannerCallback(AdQxunBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onResult(int i, Bundle bundle, Object result) {
        // Each failed check breaks out of this one-pass loop to the single failure report below,
        // while the success path returns early so that report is skipped.
        do {
            if (result == null || !(result instanceof ApiBannerResult)) break;
            ApiBannerResult bannerResult = (ApiBannerResult) result;
            if (!"success".equals(bannerResult.status)) break;
            if (TextUtils.isEmpty(bannerResult.url)) break;
            banner.webView.loadUrl(bannerResult.url);
            if (banner.callback != null) banner.callback.onReceiveAd(0);
            return;
        } while (false);
        if (banner.callback != null) banner.callback.onReceiveAdFailed(0, 0);
    }
}
