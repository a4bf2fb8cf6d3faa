/*
 * Shows the stored accounts as a list whose rows share one click listener. The tapped account goes
 * back through QxAuthorizeActivity.authorize, using the listener id taken from the arguments.
 */
package com.sysato.game.sdk.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sysato.game.sdk.base.BaseFragment;

import java.util.List;

/**
 * Every stored account; a tap on one authorizes it.
 */
public class AccountsFragment extends BaseFragment {

	QxAuthorizeActivity activity;

	List<AccountInfo> accounts;

	int listenerId;

	View.OnClickListener onAccountClickListener = new AccountClickListener(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast means this fragment works only inside QxAuthorizeActivity.
		this.activity = (QxAuthorizeActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Without arguments listenerId stays 0, which start never hands out because ids begin at
		// 1.
		if (args != null) {
			listenerId = args.getInt("extra_listener_id");
		}
		accounts = AccountStore.getAccounts();

		ListView listView = new ListView(activity);
		listView.setAdapter(new AccountListAdapter(this));
		return listView;
	}
}
