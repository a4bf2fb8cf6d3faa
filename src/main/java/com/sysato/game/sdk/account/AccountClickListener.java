/*
 * Shared by every account row: the clicked row's tag picks the account, and the fragment's
 * listener id picks who receives it.
 */
package com.sysato.game.sdk.account;

import android.view.View;

class AccountClickListener implements View.OnClickListener {

	final AccountsFragment fragment;

	AccountClickListener(AccountsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The row's tag is its account.
	 */
	@Override
	public void onClick(View view) {
		fragment.activity.authorize(fragment.listenerId, (AccountInfo) view.getTag());
	}
}
