/*
 * Wraps one black 16 sp TextView in a RelativeLayout, centered vertically with a 5 dp bottom
 * margin, and exposes it as textView for list rows to fill.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;

public class TextLayout extends RelativeLayout {

	/**
	 * This is public so that AuthorizedNamesAdapter can keep it in a holder and set its text.
	 */
	public TextView textView;

	public TextLayout(Context context) {
		this(context, null);
	}

	public TextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		textView = new TextView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		);
		params.setMargins(0, 0, 0, DensityUtils.dpToPx(context, 5));
		params.addRule(CENTER_VERTICAL);
		textView.setLayoutParams(params);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		addView(textView);
	}
}
