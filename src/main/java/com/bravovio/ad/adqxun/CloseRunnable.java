/*
 * Reports the splash's dismissal under vendor id 0 when a listener is set.
 */
package com.bravovio.ad.adqxun;

class CloseRunnable implements Runnable {
    final SplashAdView view;

    CloseRunnable(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.adListener != null) view.adListener.onAdDismiss(0);
    }
}
