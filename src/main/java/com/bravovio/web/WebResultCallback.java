/*
 * Receives a finished web request or image load; both pass key 0 and no params.
 */
package com.bravovio.web;

import android.os.Bundle;

public interface WebResultCallback {
    /**
     * Runs on the main thread; result is null when the request or its parsing failed.
     */
    void onResult(int key, Bundle param, Object result);
}
