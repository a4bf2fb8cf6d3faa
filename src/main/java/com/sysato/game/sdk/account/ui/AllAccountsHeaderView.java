/*
 * Builds the header row of the account list: a full-width bar, fixed at 40 dp tall, with a light
 * gray background. Its label is a 15 sp gray text loaded from the "account_all_available_account"
 * string resource, aligned right and centered vertically.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;
import com.sysato.game.sdk.util.ResUtils;

public class AllAccountsHeaderView extends RelativeLayout {

	public TextView textView;

	public AllAccountsHeaderView(Context context) {
		this(context, null);
	}

	public AllAccountsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView = new TextView(context);
		textView.setTextColor(Color.parseColor("#b1b4b6"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setText(ResUtils.getString(context, "account_all_available_account"));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		textView.setLayoutParams(params);
		addView(textView);

		// AbsListView layout params are set because AccountListAdapter returns this view as a list
		// row, so the list lays it out at the fixed 40 dp height.
		setLayoutParams(new AbsListView.LayoutParams(
			AbsListView.LayoutParams.MATCH_PARENT,
			DensityUtils.dpToPx(context, 40)
		));
		setBackgroundColor(Color.parseColor("#edf0f2"));
	}
}
