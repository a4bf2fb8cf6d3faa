/*
 * Adds no behavior to FrameLayout beyond its own type.
 */
package com.widget.list;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the view of one adapter position in a HorizontalList.
 */
public class ItemParent extends FrameLayout {

	public ItemParent(Context context) {
		super(context);
	}
}
