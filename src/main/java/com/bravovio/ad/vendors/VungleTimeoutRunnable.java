/*
 * Keeps a reference to its Vungle and reports through whatever listener that Vungle holds when
 * this runs. After release the listener is null, so nothing is reported.
 */
package com.bravovio.ad.vendors;

/**
 * Posted by the first Vungle for 3000 ms after init; reports a failure when nothing became
 * playable by then. Becoming playable, or a show, cancels it.
 */
class VungleTimeoutRunnable implements Runnable {
    private final Vungle vungle;

    VungleTimeoutRunnable(Vungle vungle) {
        this.vungle = vungle;
    }

    @Override
    public void run() {
        if (vungle.mListener != null) {
            vungle.mListener.onReceiveAdFailed(vungle.mVendor, 0);
        }
    }
}
