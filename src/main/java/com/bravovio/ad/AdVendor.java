/*
 * Base class that each vendor's ad extends. Callers check isAvailable, call show, and forward
 * activity pause and resume; the defaults give no native data and ignore the lifecycle calls.
 */
package com.bravovio.ad;

import android.view.View;

/**
 * One ad of an outside vendor, reporting to its listener under the vendor id.
 */
public abstract class AdVendor {
    /**
     * Fixed at construction; listener calls carry it so the game can tell vendors apart, as
     * VungleTimeoutRunnable does.
     */
    public final int mVendor;
    public AdListener mListener;
    /**
     * The view of a banner format; null for the others.
     */
    public View mAdView;

    protected AdVendor(int vendor, AdListener listener) {
        mVendor = vendor;
        mListener = listener;
    }

    public abstract boolean isAvailable();

    public abstract boolean show();

    public View getAdView() {
        return mAdView;
    }

    public AdNativeInfo getAdNativeInfo() {
        return null;
    }

    public void parseAdNativeView(AdNativeHolder view) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Nothing is reported after a release.
     */
    public void release() {
        mListener = null;
    }
}
