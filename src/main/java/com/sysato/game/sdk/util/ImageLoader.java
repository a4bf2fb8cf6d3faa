/*
 * Hands image URLs to AdImageLoader for display in an ImageView, through one shared instance that
 * is created on first use.
 */
package com.sysato.game.sdk.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bravovio.image.AdImageLoader;

public class ImageLoader {

	private static ImageLoader instance;

	/**
	 * The context is not used. The method is synchronized so that concurrent first calls still
	 * create only one instance.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * A null or empty url leaves the view as it is.
	 */
	public void displayImage(String url, ImageView view) {
		if (TextUtils.isEmpty(url)) return;
		AdImageLoader.loadImage(url, null, view, -1);
	}
}
