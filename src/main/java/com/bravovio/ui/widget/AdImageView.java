/*
 * An ImageView that reports the natural size of its current drawable rather than its laid-out
 * size.
 */
package com.bravovio.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AdImageView extends ImageView {

    public AdImageView(Context context) {
        super(context);
    }

    /**
     * 0 without an image.
     */
    public int getImageWidth() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    /**
     * Follows the same rule as the width: 0 without a drawable, and a drawable with no intrinsic
     * height gives -1.
     */
    public int getImageHeight() {
        Drawable drawable = getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }
}
