/*
 * Carries the views a game builds for one native ad, handed to a vendor's parseAdNativeView so the
 * vendor can fill and wrap them.
 */
package com.bravovio.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The game's views for a native ad; a vendor wraps contentView in its own nativeAdView.
 */
public class AdNativeHolder {
    public View contentView;
    public ViewGroup nativeAdView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView callToActionView;
    public ImageView imageView;
}
