/*
 * Holds the items for a custom list widget, which asks for each item's view through createView.
 * getCount treats a null list as empty, while getItem indexes the list directly.
 */
package com.widget.list;

import android.view.View;

import java.util.HashSet;
import java.util.List;

public abstract class BaseListAdapter<T>{

	private List<T> items;

	private HashSet<Integer> selectedIds = new HashSet<>();

	private AdapterListener listener;
	
	public BaseListAdapter(List<T> items) {
		this.items = items;
	}

	public abstract View createView(ItemParent parent, int position, T obj);

	public T getItem(int position) {
		return items.get(position);
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	/**
	 * Returns false by default, so an item is selectable only when a subclass overrides this.
	 */
	public boolean isSelectable(int position, T item) {
		return false;
	}

	HashSet<Integer> getSelectedIds() {
		return selectedIds;
	}
	
	void setListener(AdapterListener listener) {
		this.listener = listener;
	}

}
