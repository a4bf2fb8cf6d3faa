/*
 * Lists the authorized names of an AuthorizeFragment, one TextLayout row per name. Each row's text
 * is the "account_has_authorization" string resource formatted with the name, and a null name list
 * gives zero rows.
 */
package com.sysato.game.sdk.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.sysato.game.sdk.account.ui.TextLayout;
import com.sysato.game.sdk.util.ResUtils;

class AuthorizedNamesAdapter extends BaseAdapter {

	final AuthorizeFragment fragment;

	AuthorizedNamesAdapter(AuthorizeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.accountNames ==  null ? 0 : fragment.accountNames.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {
		AuthorizedNameHolder holder;

		// A new row gets a holder as its tag, so a recycled row reuses its text view without
		// another lookup.
		if (convertView == null) {
			TextLayout layout = new TextLayout(parent.getContext());
			holder  = new AuthorizedNameHolder(this);

			holder.textView = layout.textView;
			convertView = layout;
			convertView.setTag(holder);
		} else {
			holder = (AuthorizedNameHolder) convertView.getTag();
		}

		String name = fragment.accountNames.get(i);
		holder.textView.setText(String.format(ResUtils.getString(fragment.activity, "account_has_authorization"), name));

		return convertView;
	}
}
