/*
 * Callbacks through which every ad, whether an outside vendor's or a house ad, reports loading,
 * display, dismissal, clicks and named actions.
 */
package com.bravovio.ad;

/**
 * What an ad reports to the game. The int is the vendor id; the house ads report 0.
 */
public interface AdListener {
    void onReceiveAd(int vendor);

    void onReceiveAdFailed(int vendor, int code);

    void onAdShow(int vendor);

    void onAdDismiss(int vendor);

    void onAdClick(int vendor);

    void onAdAction(String action);
}
