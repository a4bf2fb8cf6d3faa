/*
 * Lays out the authorization screen. A 100 dp avatar is centered near the top, with the account
 * card centered below and overlapping it. The orange authorize button is drawn inside the card's
 * lower part, and the more-accounts link is centered under the card. measureChildren sets the
 * sizes, with the view taking the full screen width and height, and layoutChildren turns them into
 * rects. onMeasure and onLayout then apply those sizes and rects to each child.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;
import com.sysato.game.sdk.util.ResUtils;
import com.sysato.game.sdk.widget.AvatarView;

public class AuthorizeView extends BaseLayout {

	/**
	 * initViews assigns these during BaseLayout's constructor, before this class's fields are
	 * initialized. Adding an initializer here would reset them to that value after initViews has
	 * run, since field initializers run after the super constructor.
	 */
	private Rect avatarRect, accountRect, moreRect, authorizeRect;

	public AvatarView avatarView;
	public AccountView accountView;
	public TextView moreAccountView;
	public TextView authorizeButton;

	public AuthorizeView(Context context) {
		this(context, null);
	}

	public AuthorizeView(Context context, AttributeSet attrs) {
		super(context, attrs);

		accountView = new AccountView(context);
		addView(accountView);

		this.avatarView = new AvatarView(context);
		avatarView.setImageBitmap(ResUtils.getBitmap(context, "avatar_default"));
		addView(avatarView);

		moreAccountView = new TextView(context);
		moreAccountView.setTextColor(Color.parseColor("#b1b4b6"));
		moreAccountView.setText(ResUtils.getString(context, "account_more_account"));
		addView(moreAccountView);

		authorizeButton = new TextView(context);
		authorizeButton.setSingleLine();
		authorizeButton.setMaxLines(1);
		authorizeButton.setGravity(Gravity.CENTER);
		// margin4 is already set here, because BaseLayout's constructor computes the shared
		// margins before this constructor body runs.
		authorizeButton.setPadding(0, margin4, 0, margin4);
		authorizeButton.setTextColor(Color.parseColor("#eff9dc"));
		authorizeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        authorizeButton.setText(ResUtils.getString(context, "account_authorization"));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#fdaf46"));
        // The button background is a rounded orange rectangle built in code with the shared corner
        // radius.
        drawable.setCornerRadius(cornerRadius);
        authorizeButton.setBackgroundDrawable(drawable);
        addView(authorizeButton);

        setBackgroundColor(Color.parseColor("#edf0f2"));
	}

	private int avatarWidth, avatarHeight;
	private int accountViewWidth, accountViewHeight;
	private int moreWidth, moreHeight;
	private int authorizeWidth, authorizeHeight;

	@Override
	public void measureChildren() {

		avatarWidth = DensityUtils.dpToPx(context,  100);
		avatarHeight = avatarWidth;

		measureView(accountView);
		accountViewWidth = accountView.getMeasuredWidth();
		accountViewHeight = accountView.getMeasuredHeight();

		measureView(moreAccountView);
		moreWidth = moreAccountView.getMeasuredWidth();
		moreHeight = moreAccountView.getMeasuredHeight();

		// The view ignores the height from the measure spec and claims the full screen height, and
		// below, the full screen width.
		measuredHeight = screenHeight;

		measureView(authorizeButton);
		// The button is margin2 wider than the account card, and its height is its own natural
		// height.
		authorizeWidth = accountViewWidth + margin2;
		authorizeHeight = authorizeButton.getMeasuredHeight();

        measuredWidth = screenWidth;
	}

	@Override
	public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
        avatarRect.top = padding * 3;
		avatarRect.bottom = avatarRect.top + avatarHeight;
		avatarRect.left = (measuredWidth - avatarWidth) / 2;
		avatarRect.right = avatarRect.left + avatarWidth;

		// the account card overlaps the lower quarter of the avatar
		accountRect.top = avatarRect.top + (avatarHeight * 3 / 4);
		// With avatarRect.top at 24 and an avatarHeight of 300, the card top is 24 + 300 * 3 / 4 =
		// 249.
		accountRect.bottom = accountRect.top + accountViewHeight;
		accountRect.left = (measuredWidth - accountViewWidth) / 2;
		accountRect.right = accountRect.left + accountViewWidth;

        authorizeRect.left = (measuredWidth - authorizeWidth) / 2;
		authorizeRect.right = authorizeRect.left + authorizeWidth;
		// The button's bottom sits 2 * margin4 above the card's bottom, so the button is drawn
		// over the card. With margin4 at 30 px, that is 60 px up.
		authorizeRect.bottom = accountRect.bottom - (margin4 * 2);
		authorizeRect.top = authorizeRect.bottom - authorizeHeight;

        moreRect.left =  (measuredWidth - moreWidth) / 2;
        moreRect.right = moreRect.left + moreWidth;
		// The link starts 2 * padding below the card's bottom edge.
		moreRect.top = accountRect.bottom + (padding * 2);
		moreRect.bottom = moreRect.top + moreHeight;
	}

	@Override
	public void initViews() {
		avatarRect = new Rect();
		accountRect = new Rect();
		moreRect = new Rect();
		authorizeRect = new Rect();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		layoutView(avatarView, avatarRect);
		layoutView(accountView, accountRect);
		layoutView(moreAccountView, moreRect);
		layoutView(authorizeButton, authorizeRect);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// BaseLayout's onMeasure refreshes the size fields through measureChildren when needed, so
		// it must run before the children are measured with those fields.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureView(avatarView, avatarWidth, avatarHeight);
		measureView(accountView, accountViewWidth, accountViewHeight);
		measureView(moreAccountView, moreWidth, moreHeight);
		measureView(authorizeButton, authorizeWidth, authorizeHeight);

		setMeasuredDimension(measuredWidth, measuredHeight);
	}
}
