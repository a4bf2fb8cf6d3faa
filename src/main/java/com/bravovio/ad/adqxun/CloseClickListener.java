/*
 * Makes a click on its view run the splash view's closeRunnable, which reports the dismissal.
 */
package com.bravovio.ad.adqxun;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SplashAdView view;

    CloseClickListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.closeRunnable.run();
    }
}
