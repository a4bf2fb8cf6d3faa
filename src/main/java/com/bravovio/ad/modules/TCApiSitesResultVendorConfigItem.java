/*
 * One vendor entry of the site config. AdConfigure.createVendor picks the factory by vendor and
 * passes key to it.
 */
package com.bravovio.ad.modules;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * Vendor entry mapped from JSON by the field names. Missing keys leave null strings, 0 and false.
 */
@JSONType
public class TCApiSitesResultVendorConfigItem {
    @JSONField(name = "key")
    public String key;

    /**
     * Must equal a registered name such as "admob", "mobvista" or "vungle", or createVendor
     * returns null.
     */
    @JSONField(name = "vendor")
    public String vendor;

    @JSONField(name = "weight")
    public int weight;

    @JSONField(name = "is_landscape_support")
    public boolean isLandscapeSupport;

    @JSONField(name = "is_portrait_support")
    public boolean isPortraitSupport;

    @JSONField(name = "timeout")
    public int timeout;

    /**
     * Prints the JSON key names, so a logged item reads like the entry it came from.
     */
    @Override
    public String toString() {
        return "TCApiSitesResultVendorConfigItem{" +
                "key='" + key + '\'' +
                ", vendor='" + vendor + '\'' +
                ", weight=" + weight +
                ", is_landscape_support=" + isLandscapeSupport +
                ", is_portrait_support=" + isPortraitSupport +
                ", timeout=" + timeout +
                '}';
    }
}
