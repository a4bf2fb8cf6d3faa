/*
 * Turns resource names into strings and bitmaps by resolving an id for the name and type inside
 * the running app's own package.
 */
package com.sysato.game.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The SDK's resources, looked up by name in the app's package.
 */
public class ResUtils {

	public static String getString(Context context, String name) {
		return context.getString(getId(context, name, "string"));
	}

	public static Bitmap getBitmap(Context context, String name) {
		return BitmapFactory.decodeResource(context.getResources(), getId(context, name, "drawable"));
	}

	/**
	 * getIdentifier gives 0 when no resource of that name and type exists, and getString then
	 * throws Resources.NotFoundException.
	 */
	private static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
