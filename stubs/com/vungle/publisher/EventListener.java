// Stand-in for the Vungle Publisher SDK, which is not served here: only the members this project calls.
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean completed, boolean clicked);

    void onAdPlayableChanged(boolean playable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean completed, int watchedMillis, int videoMillis);
}
