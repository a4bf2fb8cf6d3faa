/*
 * Builds the account card in code: three text lines stacked and centered, then a list that takes
 * all remaining height, on a white rounded background. Its size comes only from the screen
 * metrics, so the parent's measure spec is ignored.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;

/**
 * The account card: nickname, qx id, the tip and the authorized names, sized from the screen.
 */
public class AccountView extends LinearLayout {

	public TextView nicknameView;
	public TextView qxIdView;
	public TextView authorizeTipView;
	public ListView authorizedListView;

	public AccountView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		// The top leaves room for the quarter of the avatar that overlaps the card, the bottom for
		// the authorize button that AuthorizeView lays over it.
		int side = DensityUtils.dpToPx(context, 15);
		setPadding(side, DensityUtils.dpToPx(context, 35), side, DensityUtils.dpToPx(context, 80));

		// Sizes are in sp, so the text follows the user's font scale.
		nicknameView = addText(context, 18, "#333333");
		qxIdView = addText(context, 14, "#b1b4b6");
		authorizeTipView = addText(context, 15, "#333333");

		authorizedListView = new ListView(context);
		// Height 0 with weight 1 gives the list whatever height the padding and text lines leave.
		addView(authorizedListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setCornerRadius(DensityUtils.dpToPx(context, 5));
		setBackgroundDrawable(background);
	}

	/**
	 * Adds each view in call order, so the constructor's calls fix the top-to-bottom order.
	 */
	private TextView addText(Context context, int sp, String color) {
		TextView textView = new TextView(context);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
		textView.setTextColor(Color.parseColor(color));
		addView(textView);
		return textView;
	}

	/**
	 * Nine tenths of the screen's width and half its height, whatever the parent asks.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// For example, a 1080 by 1920 screen gives a 972 by 960 card; the integer division
		// truncates.
		super.onMeasure(
			MeasureSpec.makeMeasureSpec(metrics.widthPixels * 9 / 10, MeasureSpec.EXACTLY),
			MeasureSpec.makeMeasureSpec(metrics.heightPixels / 2, MeasureSpec.EXACTLY)
		);
	}
}
