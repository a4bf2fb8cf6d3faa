/*
 * Builds one view per drawable for a horizontal icon list. Each item is a RelativeLayout holding a
 * 16 dp square ImageView that shows the drawable, using the activity of the owning
 * AccountListAdapter's fragment as context.
 */
package com.sysato.game.sdk.account;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sysato.game.sdk.account.util.DensityUtils;
import com.widget.list.BaseListAdapter;
import com.widget.list.ItemParent;

import java.util.List;

class IconListAdapter extends BaseListAdapter<Drawable> {

	final AccountListAdapter adapter;

	IconListAdapter(AccountListAdapter adapter, List list) {
		super(list);
		this.adapter = adapter;
	}

	@Override
	public View createView(ItemParent parent, int position, Drawable obj) {
		RelativeLayout layout = new RelativeLayout(adapter.fragment.activity);
		ImageView imageView = new ImageView(adapter.fragment.activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			DensityUtils.dpToPx(adapter.fragment.activity, 16),
			DensityUtils.dpToPx(adapter.fragment.activity, 16)
		);
		// The 5 in the right margin is raw pixels, not dp, unlike the 16 dp size above.
		params.setMargins(0, 0, 5, 0);
		layout.addView(imageView);
		imageView.setLayoutParams(params);
		imageView.setImageDrawable(obj);
		return layout;
	}
}
