/*
 * Builds the GET paths for the house ads, which WebRequest appends to the server address, and
 * names the result class the JSON is parsed into. Every query value is URL-encoded, and the result
 * reaches the callback on the main thread.
 */
package com.bravovio.ad.adqxun;

import android.content.Context;
import android.net.Uri;

import com.bravovio.ad.AdManager;
import com.bravovio.ad.modules.ApiBannerResult;
import com.bravovio.ad.modules.ApiSplashesResult;
import com.bravovio.web.WebRequest;
import com.bravovio.web.WebResultCallback;

/**
 * The house ads' requests to the ad server, each carrying the tcad id that AdManager keeps.
 */
public class AdQxunUtils {

    /**
     * landscape is sent as the literal true or false, for example
     * splashes?tcad_id=X&id=Y&landscape=true.
     */
    public static void loadSplashes(Context context, String id, boolean landscape, WebResultCallback callback) {
        WebRequest.get(context, "splashes?tcad_id=" + encode(AdManager.getTcadId()) + "&id=" + encode(id)
                + "&landscape=" + landscape, ApiSplashesResult.class, callback);
    }

    public static void loadBanner(Context context, String id, WebResultCallback callback) {
        WebRequest.get(context, "banner?tcad_id=" + encode(AdManager.getTcadId()) + "&id=" + encode(id),
                ApiBannerResult.class, callback);
    }

    // Before the tcad id arrives, the parameter goes empty.
    private static String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }
}
