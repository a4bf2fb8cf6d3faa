// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members this project calls.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    /**
     * Put in by the caller: the banner and interstitial unit ids that have an ad. Others fail.
     */
    public static final Set<String> FILLED_UNIT_IDS = new HashSet<>();
    static final int NO_FILL = 3;

    public static class Builder {
        /**
         * Ignores the device, which the SDK serves test ads.
         */
        public Builder addTestDevice(String device) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
