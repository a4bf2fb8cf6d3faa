/*
 * Builds an AdMobVista ad. The constructor receives the whole config key along with the type, and
 * its argument order differs from AdMob's.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;

import com.bravovio.ad.AdListener;
import com.bravovio.ad.AdVendor;
import com.bravovio.ad.AdVendorFactory;

/**
 * Registered by AdMobVista under "mobvista"; the key is "appId,appKey,unitId".
 */
class AdMobVistaFactory implements AdVendorFactory {
    @Override
    public AdVendor create(Activity activity, int type, String key, AdListener listener) {
        return new AdMobVista(activity, key, listener, type);
    }
}
