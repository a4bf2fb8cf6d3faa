/*
 * Row holder for the list of authorized names, keeping the row's text view.
 */
package com.sysato.game.sdk.account;

import android.widget.TextView;

class AuthorizedNameHolder {

	final AuthorizedNamesAdapter adapter;

	TextView textView;

	AuthorizedNameHolder(AuthorizedNamesAdapter adapter) {
		this.adapter = adapter;
	}
}
