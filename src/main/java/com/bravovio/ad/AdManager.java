/*
 * Loads the known vendor classes by name and keeps the tcad id that the house ad requests send.
 * AdConfigure.createVendor finds nothing for a vendor until init has loaded its class.
 */
package com.bravovio.ad;

import android.app.Activity;
import android.util.Log;

public class AdManager {
    private static final String[] VENDORS = {
            "com.bravovio.ad.vendors.AdMob",
            "com.bravovio.ad.vendors.AdMobVista",
            "com.bravovio.ad.vendors.Vungle",
    };

    private static String sTcadId;

    /**
     * Initializes the vendor classes, so that each registers its factory with AdConfigure.
     */
    public static void init(Activity activity) {
        for (String name : VENDORS) {
            try {
                // The true argument runs the class's static initializer. A class that cannot load
                // is only logged, and the remaining names are still tried.
                Class.forName(name, true, AdManager.class.getClassLoader());
            } catch (Throwable e) {
                Log.e("adlog", "vendor not available: " + name, e);
            }
        }
    }

    public static void setTcadId(Activity activity, String tcadId) {
        sTcadId = tcadId;
    }

    public static String getTcadId() {
        return sTcadId;
    }
}
