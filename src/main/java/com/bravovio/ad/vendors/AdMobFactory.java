/*
 * Builds an AdMob ad, passing the type, the config key and the activity through unchanged; AdMob
 * itself decides what the type selects.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;

import com.bravovio.ad.AdListener;
import com.bravovio.ad.AdVendor;
import com.bravovio.ad.AdVendorFactory;

/**
 * Registered by AdMob under "admob"; the type picks banner (1), interstitial (3) or native (5).
 */
class AdMobFactory implements AdVendorFactory {
    @Override
    public AdVendor create(Activity activity, int type, String key, AdListener listener) {
        return new AdMob(type, key, activity, listener);
    }
}
