// Stand-in for the Vungle Publisher SDK, which is not served here: only the members this project calls.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class VunglePub {
    /**
     * Put in by the caller: the app ids that have a playable ad, looked up on every call.
     */
    public static final Set<String> PLAYABLE_APP_IDS = new HashSet<>();
    private static final VunglePub INSTANCE = new VunglePub();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        if (isAdPlayable()) {
            handler.post(new PlayableRunnable());
        }
    }

    public boolean isAdPlayable() {
        return PLAYABLE_APP_IDS.contains(appId);
    }

    public void setEventListeners(EventListener... listeners) {
        this.listeners = listeners;
    }

    public void clearEventListeners() {
        listeners = new EventListener[0];
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Posts onAdStart and a completed, unclicked onAdEnd at once, even with no playable ad; the
     * SDK plays a video between them.
     */
    public void playAd() {
        handler.post(new PlayRunnable());
    }

    private class PlayableRunnable implements Runnable {
        @Override
        public void run() {
            for (EventListener listener : listeners) {
                listener.onAdPlayableChanged(true);
            }
        }
    }

    private class PlayRunnable implements Runnable {
        @Override
        public void run() {
            for (EventListener listener : listeners) {
                listener.onAdStart();
                listener.onAdEnd(true, false);
            }
        }
    }
}
