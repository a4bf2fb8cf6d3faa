/*
 * An ImageView that scales its image to fill its bounds and crops the overflow, keeping the aspect
 * ratio.
 */
package com.sysato.game.sdk.widget;

import android.content.Context;
import android.widget.ImageView;

public class AvatarView extends ImageView {

	public AvatarView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}
}
