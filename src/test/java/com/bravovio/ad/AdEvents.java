/*
 * Records each AdListener callback as a string naming the event and its arguments, so a test can
 * check a whole sequence with one list comparison.
 */
package com.bravovio.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;

/** What an ad reported, in order; await idles the main looper until n events came. */
public class AdEvents extends ArrayList<String> implements AdListener {
    public void onReceiveAd(int v) { add("receive " + v); }
    public void onReceiveAdFailed(int v, int code) { add("failed " + v + " " + code); }
    public void onAdShow(int v) { add("show " + v); }
    public void onAdDismiss(int v) { add("dismiss " + v); }
    public void onAdClick(int v) { add("click " + v); }
    public void onAdAction(String action) { add("action " + action); }

    public void await(int n) throws InterruptedException {
        // Gives up after 100 rounds of about 50 ms, roughly five seconds, and returns without
        // failing; the caller's assertions then show what did arrive.
        for (int i = 0; i < 100 && size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives work on other threads time to post back to the main looper before
            // the next idle.
            Thread.sleep(50);
        }
    }
}
