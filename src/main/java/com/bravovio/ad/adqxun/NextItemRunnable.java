/*
 * Posted work that advances the splash view to its next item.
 */
package com.bravovio.ad.adqxun;

class NextItemRunnable implements Runnable {
    final SplashAdView view;

    NextItemRunnable(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showNextItem();
    }
}
