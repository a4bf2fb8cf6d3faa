// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.HashMap;
import java.util.Map;

public class AdLoader {
    /**
     * Put in by the caller: the native ad each unit id loads. Others fail.
     */
    public static final Map<String, NativeAd> NATIVE_ADS = new HashMap<>();

    private String unitId;
    private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private NativeContentAd.OnContentAdLoadedListener contentListener;
    private AdListener listener;

    /**
     * Unlike the Google SDK, which requests an ad over the network, this stub ignores the request.
     * It posts a lookup in NATIVE_ADS to the main looper instead.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new LoadRunnable());
    }

    public static class Builder {
        private final AdLoader loader = new AdLoader();

        /**
         * The context is ignored in this stub.
         */
        public Builder(Context context, String unitId) {
            loader.unitId = unitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            loader.appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            loader.contentListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            loader.listener = listener;
            return this;
        }

        public AdLoader build() {
            return loader;
        }
    }

    private class LoadRunnable implements Runnable {
        @Override
        public void run() {
            NativeAd ad = NATIVE_ADS.get(unitId);
            if (ad instanceof NativeAppInstallAd && appInstallListener != null) {
                appInstallListener.onAppInstallAdLoaded((NativeAppInstallAd) ad);
            } else if (ad instanceof NativeContentAd && contentListener != null) {
                contentListener.onContentAdLoaded((NativeContentAd) ad);
            } else {
                listener.onAdFailedToLoad(AdRequest.NO_FILL);
            }
        }
    }
}
