/*
 * Lays out one account row by hand: an avatar at the left, a single-line name to its right, the
 * icon list below the name, and a one-dp divider along the bottom. It follows BaseLayout's cycle.
 * initViews creates the rects during the base constructor, and measureChildren computes sizes from
 * the screen size whenever the base marks the view unmeasured. layoutChildren turns those sizes
 * into rects, and the overridden onMeasure and onLayout apply the sizes and rects to each child.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;
import com.sysato.game.sdk.util.ResUtils;
import com.sysato.game.sdk.widget.AvatarView;
import com.widget.list.HorizontalList;

public class AccountItemView extends BaseLayout {

    public AvatarView avatarView;
    public TextView nameView;
    public HorizontalList accountList;

    private View divider;

    public AccountItemView(Context context) {
        this(context, null);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.avatarView = new AvatarView(context);
        avatarView.setImageBitmap(ResUtils.getBitmap(context, "avatar_default"));
        addView(avatarView);

        nameView = new TextView(context);
        nameView.setTextColor(Color.parseColor("#b1b4b6"));
        nameView.setSingleLine();
        addView(nameView);

        divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#edf0f2"));
        addView(divider);

        accountList = new HorizontalList(context);
        ViewGroup.LayoutParams params = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        );
        accountList.setLayoutParams(params);
        addView(accountList);
    }

    private int avatarWidth, avatarHeight;
    private int nameWidth, nameHeight;
    private int dividerHeight, dividerWidth;
    private int listWidth, listHeight;

    @Override
    public void measureChildren() {

        // The avatar is a square 85/641 of the screen width. On a 1080 px wide screen, integer
        // division gives 1080 * 85 / 641 = 143 px.
        avatarWidth = screenWidth * 85 / 641;
        avatarHeight = avatarWidth;

        nameView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );

        nameWidth = nameView.getMeasuredWidth();
        nameHeight = nameView.getMeasuredHeight();

        // The icon list is first measured unconstrained, then measured again with its width capped
        // at the row width minus the avatar and two corner radii; its height stays unconstrained.
        measureView(accountList);
        accountList.measure(
            MeasureSpec.makeMeasureSpec(measuredWidth - avatarWidth - cornerRadius * 2, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );

        listWidth = accountList.getMeasuredWidth();
        listHeight = accountList.getMeasuredHeight();

        dividerWidth = screenWidth;
        dividerHeight = DensityUtils.dpToPx(context, 1);

        // The row height is fixed to 130/1135 of the screen height and replaces the height taken
        // from the measure spec. A 1920 px tall screen gives 1920 * 130 / 1135 = 219 px.
        measuredHeight = screenHeight * 130 / 1135;
    }

    Rect avatarRect;
    Rect nameRect;
    private Rect dividerRect;
    private Rect listRect;
    Rect extraRect;

    @Override
    public void layoutChildren(boolean changed, int left, int top, int right, int bottom) {
        avatarRect.left = padding;
        avatarRect.right = avatarRect.left + avatarWidth;
        // Centering uses the row height set in measureChildren, so the avatar sits in the vertical
        // middle of the row.
        avatarRect.top = (measuredHeight - avatarHeight) / 2;
        avatarRect.bottom = avatarRect.top + avatarHeight;

        nameRect.left = avatarRect.right + padding;
        nameRect.right = nameRect.left + nameWidth;
        nameRect.top = avatarRect.top + margin2;
        nameRect.bottom = nameRect.top + nameHeight;

        listRect.left = nameRect.left;
        listRect.right = listRect.left + listWidth;
        listRect.top = nameRect.bottom + margin4;
        listRect.bottom = listRect.top + listHeight;

        // The divider sits on the bottom edge and spans the full screen width, whatever width the
        // row was given.
        dividerRect.bottom = measuredHeight;
        dividerRect.top = dividerRect.bottom - dividerHeight;
        dividerRect.left = 0;
        dividerRect.right = dividerRect.left + dividerWidth;
    }

    @Override
    public void initViews() {
        avatarRect = new Rect();
        nameRect = new Rect();
        extraRect = new Rect();
        dividerRect = new Rect();
        listRect = new Rect();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutView(avatarView, avatarRect);
        layoutView(nameView, nameRect);
        layoutView(divider, dividerRect);
        layoutView(accountList, listRect);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // BaseLayout's onMeasure runs measureChildren when needed, which fills the size fields
        // read below, so it must come first.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureView(avatarView, avatarWidth, avatarHeight);
        measureView(nameView, nameWidth, nameHeight);
        measureView(divider, dividerWidth, dividerHeight);
        measureView(accountList, listWidth, listHeight);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
