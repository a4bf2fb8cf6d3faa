// Stand-in for the MobVista SDK, which is not served here: only the members this project calls.
package com.mobvista.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class MVRewardVideoHandler {
    /**
     * Put in by the caller: the unit ids that have a video. Others fail.
     */
    public static final Set<String> FILLED_UNIT_IDS = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;
    private boolean ready;

    public MVRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        handler.post(new LoadRunnable());
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Ignores the unit id and readiness, and fires only onAdShow, never the onAdClose the SDK
     * sends when the video closes.
     */
    public void show(String unitId) {
        handler.post(new ShowRunnable());
    }

    private class LoadRunnable implements Runnable {
        @Override
        public void run() {
            ready = FILLED_UNIT_IDS.contains(unitId);
            if (ready) {
                listener.onVideoLoadSuccess();
            } else {
                listener.onVideoLoadFail();
            }
        }
    }

    private class ShowRunnable implements Runnable {
        @Override
        public void run() {
            listener.onAdShow();
        }
    }
}
