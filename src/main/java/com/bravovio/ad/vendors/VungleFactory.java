/*
 * Builds a Vungle ad from the key and activity. Because type is dropped, every Vungle ad is built
 * the same way whatever format the config asks for.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;

import com.bravovio.ad.AdListener;
import com.bravovio.ad.AdVendor;
import com.bravovio.ad.AdVendorFactory;

/**
 * Registered by Vungle under "vungle"; the key is the app id, and the type is not used.
 */
class VungleFactory implements AdVendorFactory {
    @Override
    public AdVendor create(Activity activity, int type, String key, AdListener listener) {
        return new Vungle(key, activity, listener);
    }
}
