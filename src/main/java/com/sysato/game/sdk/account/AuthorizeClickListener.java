/*
 * Authorizes the fragment's own account, read at click time, for the listener id the fragment
 * holds.
 */
package com.sysato.game.sdk.account;

import android.view.View;

class AuthorizeClickListener implements View.OnClickListener {

	final AuthorizeFragment fragment;

	AuthorizeClickListener(AuthorizeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.activity.authorize(fragment.listenerId, fragment.account);
	}
}
