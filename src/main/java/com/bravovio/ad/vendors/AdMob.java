/*
 * Adapts Google Mobile Ads to the ad framework. The constructor creates and starts loading a
 * banner view, an interstitial or a native loader depending on type, and one AdMobListener
 * forwards Google's events for all of them. Native loads arrive in onAppInstallAdLoaded or
 * onContentAdLoaded; each keeps only the newest ad, builds an AdNativeInfo and reports
 * onReceiveAd. parseAdNativeView later binds that ad into a caller's AdNativeHolder. show and
 * isAvailable work only for the interstitial, and the static block registers a factory with
 * AdConfigure when the class loads.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.bravovio.ad.AdConfigure;
import com.bravovio.ad.AdNativeHolder;
import com.bravovio.ad.AdNativeInfo;
import com.bravovio.ad.AdVendor;

import java.util.List;

/**
 * One AdVendor for AdMob banner (1), interstitial (3) and native (5). The constructor's type
 * argument picks the format, while the id given to super is always 1.
 */
public class AdMob extends AdVendor implements NativeAppInstallAd.OnAppInstallAdLoadedListener, NativeContentAd.OnContentAdLoadedListener {


    /**
     * Native position used when the key has no position prefix.
     */
    private static final int DEFAULT_NATIVE_POS = 3;
    private InterstitialAd mInterstitialAd;
    private Activity mActivity;
    private AdListener mAdMobListener;
    /**
     * Position taken from the native key; it is 0 when the prefix is not a number.
     */
    private int mAdNativePos;

    AdMob(int type, String key, Activity context, com.bravovio.ad.AdListener listener) {
        super(1, listener);
        mAdMobListener = new AdMobListener(this);
        Log.e(TAG, "AdMob: type = " + type + " key = " + key);
        mActivity = context;
        // Any type other than 1, 3 or 5 creates nothing, so isAvailable is false and show returns
        // false.
        switch (type) {
            case 1: // banner
                AdView adView = new AdView(context);
                adView.setAdUnitId(key);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdListener(mAdMobListener);
                adView.loadAd(new AdRequest.Builder().build());
                // The Google AdView is stored wrapped in the inherited mAdView field.
                mAdView = new AdMobBannerView(context, adView);
                break;
            case 3: // interstitial
                mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(key);
                mInterstitialAd.setAdListener(mAdMobListener);
                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("D7CDE670DE6424E98B755A2CEDA675A2")  // 测试设备
                        .build());
                break;
            case 5: // native, key is "position,unitId" or just "unitId"
                // For example, "5,unitA" gives position 5 and unit "unitA". A key without a comma
                // is used whole as the unit with position 3, and parts after the second are
                // ignored.
                String[] keyInfo = key.split(",");
                String unitId;
                if (keyInfo.length > 1) {
                    unitId = keyInfo[1];
                    mAdNativePos = getInt(keyInfo[0]);
                } else {
                    unitId = key;
                    mAdNativePos = DEFAULT_NATIVE_POS;
                }
                // This object serves as both native listeners, so whichever format Google returns
                // reaches the matching callback below.
                AdLoader adLoader = new AdLoader.Builder(context, unitId)
                        .forAppInstallAd(this)
                        .forContentAd(this)
                        .withAdListener(mAdMobListener)
                        .build();
                adLoader.loadAd(new AdRequest.Builder().build());
                break;
        }
    }

    /**
     * Parses a decimal int and returns 0 instead of throwing for text that is not a number.
     */
    private static int getInt(String key) {
        int ret = 0;
        try {
            ret = Integer.parseInt(key);
        } catch (NumberFormatException nfe) {
        }
        return ret;
    }

    /**
     * Registers the holder's headline, image, body and action views with the Google view and fills
     * them from the ad, using the first image only when there is one. setNativeAd is called last,
     * after every asset view is set.
     */
    private void populateAppInstallAdView(AdNativeHolder view, NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        adView.setHeadlineView(view.headlineView);
        adView.setImageView(view.imageView);
        adView.setBodyView(view.bodyView);
        adView.setCallToActionView(view.callToActionView);
        view.headlineView.setText(nativeAppInstallAd.getHeadline());
        view.bodyView.setText(nativeAppInstallAd.getBody());
        view.callToActionView.setVisibility(View.VISIBLE);
        view.callToActionView.setText(nativeAppInstallAd.getCallToAction());
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            view.imageView.setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same binding as the app-install case, applied to a content ad and its view type.
     */
    private void populateContentAdView(AdNativeHolder view, NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setHeadlineView(view.headlineView);
        adView.setImageView(view.imageView);
        adView.setBodyView(view.bodyView);
        adView.setCallToActionView(view.callToActionView);

        view.headlineView.setText(nativeContentAd.getHeadline());
        view.bodyView.setText(nativeContentAd.getBody());
        view.callToActionView.setVisibility(View.VISIBLE);
        view.callToActionView.setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            view.imageView.setImageDrawable(images.get(0).getDrawable());
        }
        adView.setNativeAd(nativeContentAd);
    }

    @Override
    public AdNativeInfo getAdNativeInfo() {
        return mNativeInfo;
    }

    @Override
    public boolean isAvailable() {
        // Only an interstitial can be available, so banner and native instances always return
        // false.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
        mAppInstallAd = nativeAppInstallAd;
        mContentAd = null;
        mNativeInfo = new AdNativeInfo();
        mNativeInfo.position = mAdNativePos;
        mNativeInfo.title = mAppInstallAd.getHeadline().toString();
        mNativeInfo.description = mAppInstallAd.getBody().toString();
        List<NativeAd.Image> images = mAppInstallAd.getImages();
        // The first large image is preferred, and the app icon's uri is used when there is none.
        if (images.size() > 0) {
            mNativeInfo.imageUrl = images.get(0).getUri().toString();
        } else {
            NativeAd.Image image = mAppInstallAd.getIcon();
            mNativeInfo.imageUrl = image.getUri().toString();
        }
        if (mListener != null) {
            mListener.onReceiveAd(mVendor);
        }
    }

    @Override
    public void onContentAdLoaded(NativeContentAd nativeContentAd) {
        // Clearing mAppInstallAd matters because parseAdNativeView tests it first; otherwise an
        // older app-install ad would be bound instead of this content ad.
        mAppInstallAd = null;
        mContentAd = nativeContentAd;
        mNativeInfo = new AdNativeInfo();
        mNativeInfo.position = mAdNativePos;
        mNativeInfo.title = mContentAd.getHeadline().toString();
        mNativeInfo.description = mContentAd.getBody().toString();
        List<NativeAd.Image> images = mContentAd.getImages();
        // The first large image is preferred, and the logo's uri is used when there is none.
        if (images.size() > 0) {
            mNativeInfo.imageUrl = images.get(0).getUri().toString();
        } else {
            NativeAd.Image image = mContentAd.getLogo();
            mNativeInfo.imageUrl = image.getUri().toString();
        }
        if (mListener != null) {
            mListener.onReceiveAd(mVendor);
        }
    }

    @Override
    public void parseAdNativeView(AdNativeHolder view) {
        // Nothing is bound without a content view to wrap, or before any native ad has loaded,
        // since both branches below are skipped.
        if (view == null || view.contentView == null) {
            return;
        }
        if (mAppInstallAd != null) {
            NativeAppInstallAdView adView;
            // A Google view of the right kind is reused, emptied and given the content view again.
            // Otherwise a new one is created. The content view is first removed from its old
            // wrapper, because Android will not add a child that still has a parent. The holder
            // then points at the new wrapper.
            if (view.nativeAdView instanceof NativeAppInstallAdView) {
                adView = (NativeAppInstallAdView) view.nativeAdView;
                adView.removeAllViews();
                adView.addView(view.contentView);
            } else {
                adView = new NativeAppInstallAdView(mActivity);
                if (view.nativeAdView != null) {
                    view.nativeAdView.setTag(null);
                    view.nativeAdView.removeView(view.contentView);
                }
                adView.addView(view.contentView);
                view.nativeAdView = adView;
            }
            populateAppInstallAdView(view, mAppInstallAd, adView);
        } else if (mContentAd != null) {
            NativeContentAdView adView;
            if (view.nativeAdView instanceof NativeContentAdView) {
                adView = (NativeContentAdView) view.nativeAdView;
                adView.removeAllViews();
                adView.addView(view.contentView);
            } else {
                adView = new NativeContentAdView(mActivity);
                if (view.nativeAdView != null) {
                    view.nativeAdView.setTag(null);
                    view.nativeAdView.removeView(view.contentView);
                }
                adView.addView(view.contentView);
                view.nativeAdView = adView;
            }
            populateContentAdView(view, mContentAd, adView);
        }
    }

    @Override
    public boolean show() {
        // Only a loaded interstitial is shown; banner and native instances return false.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }

        return false;
    }

    static {
        // Runs once on class load and registers the factory under the name for vendor id 1.
        AdConfigure.register(AdConfigure.getVendorName(1), new AdMobFactory());
    }

    /**
     * Filled by the native load callbacks; getAdNativeInfo returns null until a native ad loads.
     */
    private AdNativeInfo mNativeInfo;
    private NativeAppInstallAd mAppInstallAd;
    private NativeContentAd mContentAd;
    private static final String TAG = AdMob.class.getName();
}
