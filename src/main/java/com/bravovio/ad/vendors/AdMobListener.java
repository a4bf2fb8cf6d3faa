package com.bravovio.ad.vendors;

import com.google.android.gms.ads.AdListener;

/**
 * Shared by every AdMob format. It overrides no callbacks, so the base AdListener's empty methods
 * apply.
 */
class AdMobListener extends AdListener {
    final AdMob adMob;

    AdMobListener(AdMob adMob) {
        this.adMob = adMob;
    }

}
