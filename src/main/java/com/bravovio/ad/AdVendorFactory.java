/*
 * Builds one vendor ad from its config key and ad type.
 */
package com.bravovio.ad;

import android.app.Activity;

public interface AdVendorFactory {
    AdVendor create(Activity activity, int type, String key, AdListener listener);
}
