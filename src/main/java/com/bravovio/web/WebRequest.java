/*
 * Runs each request on its own new thread. get builds the full URL from the ad_server_url string
 * resource and the path, run fetches and parses it, and WebResultRunnable delivers the result on
 * the main thread. The result field is the hand-off between the two threads.
 */
package com.bravovio.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.sysato.game.sdk.util.ResUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A GET on the ad server named by the ad_server_url setting. The JSON body is parsed into the
 * result class off the main thread, then handed to the callback on it; null on any failure.
 */
public class WebRequest implements Runnable {
    final String url;
    final Class<?> resultClass;
    final WebResultCallback callback;
    final Handler handler = new Handler(Looper.getMainLooper());
    Object result;

    WebRequest(String url, Class<?> resultClass, WebResultCallback callback) {
        this.url = url;
        this.resultClass = resultClass;
        this.callback = callback;
    }

    /**
     * path is relative to the server's address, query included.
     */
    public static void get(Context context, String path, Class<?> resultClass, WebResultCallback callback) {
        // The server value and path are joined with no separator, so a server value X and the path
        // "banner?id=7" give X immediately followed by banner?id=7.
        new Thread(new WebRequest(ResUtils.getString(context, "ad_server_url") + path, resultClass, callback)).start();
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Ten seconds each for connecting and for reading, so a stalled server ends in a null
            // result rather than a hung thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream()) {
                result = JSON.parseObject(in, resultClass);
            }
        } catch (Exception e) {
            Log.e("web", "request failed: " + url, e);
        }
        handler.post(new WebResultRunnable(this));
    }
}
