/*
 * Maps vendor names to the factories that build their ads. Vendor classes call register as they
 * initialize, and createVendor later looks up a config item's vendor string to build one ad of the
 * given type with the item's key.
 */
package com.bravovio.ad;

import android.app.Activity;

import com.bravovio.ad.modules.TCApiSitesResultVendorConfigItem;

import java.util.HashMap;

/**
 * The vendor factories, under the names that a vendor config item's "vendor" field carries.
 */
public class AdConfigure {
    private static final HashMap<String, AdVendorFactory> factories = new HashMap<>();

    /**
     * A second registration under the same name replaces the first.
     */
    public static void register(String name, AdVendorFactory factory) {
        factories.put(name, factory);
    }

    /**
     * Turns a numeric vendor id into its name; for example 17 gives "mobvista", and any id not
     * listed gives null.
     */
    public static String getVendorName(int vendor) {
        switch (vendor) {
            case 1:
                return "admob";
            case 17:
                return "mobvista";
            case 23:
                return "vungle";
        }
        return null;
    }

    /**
     * Returns null when no factory is registered under the item's vendor.
     */
    public static AdVendor createVendor(Activity activity, int type, TCApiSitesResultVendorConfigItem item, AdListener listener) {
        AdVendorFactory factory = factories.get(item.vendor);
        return factory == null ? null : factory.create(activity, type, item.key, listener);
    }
}
