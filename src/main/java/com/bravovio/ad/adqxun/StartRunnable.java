/*
 * Posted work that begins the splash sequence by calling showNextItem.
 */
package com.bravovio.ad.adqxun;

class StartRunnable implements Runnable {
    final SplashAdView view;

    StartRunnable(SplashAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.showNextItem();
    }
}
