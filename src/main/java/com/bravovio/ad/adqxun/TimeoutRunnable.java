/*
 * Reports a failed splash under vendor id 0 if the current image has not loaded by the time this
 * runs.
 */
package com.bravovio.ad.adqxun;

class TimeoutRunnable implements Runnable {
    final SplashAdView view;

    TimeoutRunnable(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.loaded) return;
        if (view.adListener != null) view.adListener.onReceiveAdFailed(0, 0);
    }
}
