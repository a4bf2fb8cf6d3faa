// Stand-in for the MobVista SDK, which is not served here: only the members this project calls.
package com.mobvista.msdk;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class MobVistaSDK {
    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    /**
     * Empty here; the real one initializes the SDK.
     */
    public void init(Map<String, String> configuration, Application application) {
    }
}
