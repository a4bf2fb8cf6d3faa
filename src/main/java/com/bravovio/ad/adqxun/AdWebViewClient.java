package com.bravovio.ad.adqxun;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
    final AdQxunBanner banner;

    AdWebViewClient(AdQxunBanner banner) {
        this.banner = banner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean ret = false;
        do {
            if (TextUtils.isEmpty(url)) break;
            if (url.equals("tcad://ready-to-show")) {
                banner.setVisibility(View.VISIBLE);
                ret = true;

                // The shown flag limits onAdShow to the first ready signal, even if the page sends
                // it again.
                if (!banner.shown) {
                    banner.shown = true;
                    if (banner.callback != null) banner.callback.onAdShow(0);
                }

                break;
            } else if (url.startsWith("tcad://clicked/")) {
                ret = true;
                String u = url.substring("tcad://clicked/".length());
                if (u.startsWith("outhttp")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(u.substring(3)));
                    // NEW_TASK lets the start work from a context that is not an Activity. A
                    // failed launch is swallowed, but the url still counts as handled.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try { banner.getContext().startActivity(i); } catch (Exception ignore) {}
                    break;
                }

                if (banner.callback != null) banner.callback.onAdAction(u);
                break;
            } else if (url.startsWith("tcad://no-ad-to-show")) {
                ret = true;
                if (banner.callback != null) banner.callback.onReceiveAdFailed(0, 0);
                break;
            }
        } while (false);
        return ret;
    }
}
