/*
 * A frame holding a JavaScript-enabled WebView for a banner page chosen by the server. The
 * constructor starts the banner request at once. AdBannerCallback receives the response and
 * AdWebViewClient receives the page's navigation; both are given this view and report through
 * callback.
 */
package com.bravovio.ad.adqxun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bravovio.ad.AdListener;

/**
 * A banner page from the ad server. Hidden until the page signals tcad://ready-to-show.
 */
@SuppressLint({"ViewConstructor", "SetJavaScriptEnabled"})
public class AdQxunBanner extends FrameLayout {
    final WebView webView;
    AdListener callback;
    boolean shown;

    // id is sent as the id parameter of the banner request.
    public AdQxunBanner(Context context, String id) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AdWebViewClient(this));
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Invisible rather than gone, so that the page lays out at the banner's size while it loads.
        setVisibility(INVISIBLE);
        AdQxunUtils.loadBanner(context, id, new AdBannerCallback(this));
    }

    public void setAdListener(AdListener listener) {
        callback = listener;
    }
}
