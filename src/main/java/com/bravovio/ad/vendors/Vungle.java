/*
 * Adapts the Vungle SDK to the ad framework under vendor id 23, with one static VunglePub shared
 * by every instance. The first instance initialises it and posts a 3-second timeout if nothing is
 * playable yet. Later instances report availability or failure at once. Every instance then
 * registers itself for SDK events and forwards start, end and playability changes, and show plays
 * only when an ad is playable.
 */
package com.bravovio.ad.vendors;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bravovio.ad.AdConfigure;
import com.bravovio.ad.AdListener;
import com.bravovio.ad.AdVendor;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class Vungle extends AdVendor implements EventListener {



    private static final int INIT_TIMEOUT = 3000;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Removed when an ad becomes playable or when show starts playback.
     */
    private Runnable mTimeout = new VungleTimeoutRunnable(this);
    private static VunglePub sVunglePub;

    Vungle(String key, Activity activity, AdListener listener) {
        super(23, listener);
        Log.e("adlog", " Vungle key = "+key);
        if (sVunglePub == null) {
            sVunglePub = VunglePub.getInstance();
            sVunglePub.init(activity, key);
            // The timeout is posted only when the first initialisation finds nothing playable.
            if (!sVunglePub.isAdPlayable()) {
                mHandler.postDelayed(mTimeout, INIT_TIMEOUT);
            }
        } else if (sVunglePub.isAdPlayable() ) {//isAdPlayable为true表示有可用的资源，可以播放了。
            if (mListener != null) {
                mListener.onReceiveAd(mVendor);
            }
        } else {
            if (mListener != null) {
                mListener.onReceiveAdFailed(mVendor, 0);
            }
        }
        // Runs on every path, so the most recently constructed instance is registered for events.
        sVunglePub.setEventListeners(this);
    }

    @Override
    public boolean isAvailable() {
        return sVunglePub.isAdPlayable();
    }

    @Override
    public void onAdEnd(boolean completed, boolean clicked) {
        // A true clicked flag is reported as a click before the dismiss. Dismiss fires on every
        // end.
        if (clicked && mListener != null) {
            mListener.onAdClick(mVendor);
        }
        if (mListener != null) {
            mListener.onAdDismiss(mVendor);
        }
    }

    @Override
    public void onAdPlayableChanged(boolean playable) {
        // Only a change to playable is reported; becoming unplayable reports nothing.
        if (playable) {
            if (mListener != null) {
                mListener.onReceiveAd(mVendor);
            }
            mHandler.removeCallbacks(mTimeout);
        }
    }

    @Override
    public void onAdStart() {
        if (mListener != null) {
            mListener.onAdShow(mVendor);
        }
    }

    @Override
    public void onAdUnavailable(String s) {

    }

    @Override
    public void onPause() {
        // The SDK pauses before the base class and resumes after it, so the two calls mirror each
        // other.
        sVunglePub.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        sVunglePub.onResume();
    }

    @Override
    public void onVideoView(boolean b, int i, int i1) {

    }

    @Override
    public void release() {
        // Event listeners are cleared before the base release, while the shared VunglePub stays
        // initialised for later instances.
        sVunglePub.clearEventListeners();

        super.release();
    }

    @Override
    public boolean show() {
        if (sVunglePub.isAdPlayable()) {
            mHandler.removeCallbacks(mTimeout);
            sVunglePub.playAd();
            return true;
        }

        return false;
    }
    static {
        AdConfigure.register(AdConfigure.getVendorName(23), new VungleFactory());
    }
}
