/*
 * Adapts the stored accounts of an AccountsFragment to a list. Position 0 is a header row, and
 * each later position shows the account at position minus one with its nickname, id, avatar and a
 * horizontal row of its icons. Rows are recycled per view type, so a header view is never handed
 * to an account row or the other way round.
 */
package com.sysato.game.sdk.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysato.game.sdk.account.ui.AccountItemView;
import com.sysato.game.sdk.account.ui.AllAccountsHeaderView;
import com.sysato.game.sdk.util.ImageLoader;

class AccountListAdapter extends BaseAdapter{

	final AccountsFragment fragment;

	AccountListAdapter(AccountsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		int count = fragment.accounts == null ? 0 : fragment.accounts.size();

		// one extra row for the header
		return count + 1;
	}

	@Override
	public Object getItem(int i) {
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the header at position 0 and type 0 is an account row, matching the two types
		// reported by getViewTypeCount.
		return position == 0 ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (getItemViewType(position)) {
			case 0 :
				AccountItemView view;

				if (convertView == null) {
					view = new AccountItemView(fragment.activity);
				} else {
					view = (AccountItemView) convertView;
				}


				// Positions are shifted by the header: position 3 reads accounts.get(2). getCount
				// adds one for the header, so the index stays in range.
				AccountInfo info = fragment.accounts.get(position - 1);

				view.nameView.setText(info.nickname + "(" + info.qxId + ")");
				ImageLoader.getInstance(fragment.activity).displayImage(info.avatarUrl, view.avatarView);

				view.accountList.setAdapter(new IconListAdapter(this, info.icons));
				// The row's AccountInfo is stored as its tag before the fragment's shared click
				// listener is attached to the row.
				view.setTag(info);
				view.setOnClickListener(fragment.onAccountClickListener);
				convertView = view;
				break;
			case 1 :
				if (convertView == null) {
					convertView = new AllAccountsHeaderView(fragment.activity);
				}
				break;
		}

		return convertView;
	}
}
