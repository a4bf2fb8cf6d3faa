/*
 * Wraps the AdMob banner in a frame created with the activity, so callers get a plain FrameLayout
 * from getAdView.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * The view a caller gets from AdMob's getAdView() for a banner: it holds the AdMob banner.
 */
class AdMobBannerView extends FrameLayout {
    AdMobBannerView(Activity activity, AdView adView) {
        super(activity);
        addView(adView);
    }
}
