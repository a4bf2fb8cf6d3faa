package com.widget.list;

/**
 * What BaseListAdapter reports to; it calls nothing on it yet.
 */
public interface AdapterListener {
}
