/*
 * Uses one loader per image. loadImage shows the placeholder and starts a new thread, run
 * downloads and decodes the URL on that thread, and ImageSetRunnable finishes on the main thread.
 * The bitmap field carries the result between the two threads.
 */
package com.bravovio.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bravovio.web.WebResultCallback;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches and decodes an image off the main thread, then sets it on its view and hands the
 * bitmap (null on failure, leaving the view as it was) to the callback on the main thread.
 */
public class AdImageLoader implements Runnable {
    final String url;
    final WebResultCallback callback;
    final ImageView view;
    /**
     * Built with the main looper, so the post runs on the UI thread whichever thread creates the
     * loader.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Bitmap bitmap;

    AdImageLoader(String url, WebResultCallback callback, ImageView view) {
        this.url = url;
        this.callback = callback;
        this.view = view;
    }

    /**
     * defaultImageId, a drawable shown while the image loads, or -1 for none.
     */
    public static void loadImage(String url, WebResultCallback callback, ImageView view, int defaultImageId) {
        if (defaultImageId != -1) view.setImageResource(defaultImageId);
        new Thread(new AdImageLoader(url, callback, view)).start();
    }

    @Override
    public void run() {
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("image", "load failed: " + url, e);
        }
        // Reached after a failed download too, so the callback still hears back, with null.
        handler.post(new ImageSetRunnable(this));
    }
}
