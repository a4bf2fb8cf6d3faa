/*
 * Lays out every item of a BaseListAdapter side by side, and rebuilds all child views each time an
 * adapter is set.
 */
package com.widget.list;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A row of the adapter's items, left to right.
 */
public class HorizontalList extends LinearLayout {

	public HorizontalList(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	/**
	 * One item per adapter position, each made by the adapter inside its own ItemParent.
	 */
	public <T> void setAdapter(BaseListAdapter<T> adapter) {
		// Clearing first means a later setAdapter replaces the row instead of adding to it.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			ItemParent parent = new ItemParent(getContext());
			parent.addView(adapter.createView(parent, i, adapter.getItem(i)));
			addView(parent);
		}
	}
}
