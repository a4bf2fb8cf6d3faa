/*
 * Switches the authorize screen to the full account list inside the activity's container.
 */
package com.sysato.game.sdk.account;

import android.view.View;

/**
 * Puts the list of all accounts in place of the authorize fragment; back returns to it.
 */
class MoreAccountsClickListener implements View.OnClickListener {

	final AuthorizeFragment fragment;

	MoreAccountsClickListener(AuthorizeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		AccountsFragment accounts = new AccountsFragment();
		// Passing on the same arguments carries extra_listener_id, so a pick from the list reaches
		// the same listener.
		accounts.setArguments(fragment.getArguments());
		fragment.getFragmentManager().beginTransaction()
				.replace(QxAuthorizeActivity.CONTAINER_ID, accounts)
				.addToBackStack(null)
				.commit();
	}
}
