/*
 * Finishes an image load on the main thread. On failure the view keeps its placeholder, and the
 * callback gets key 0 and no params.
 */
package com.bravovio.image;

class ImageSetRunnable implements Runnable {
    final AdImageLoader loader;

    ImageSetRunnable(AdImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (loader.bitmap != null) loader.view.setImageBitmap(loader.bitmap);
        if (loader.callback != null) loader.callback.onResult(0, null, loader.bitmap);
    }
}
