/*
 * Posted to the main thread to hand a finished request's result to its callback.
 */
package com.bravovio.web;

class WebResultRunnable implements Runnable {
    final WebRequest request;

    WebResultRunnable(WebRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.callback.onResult(0, null, request.result);
    }
}
