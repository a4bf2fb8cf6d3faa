/*
 * Gives a view a foreground drawable by delegation: the owning view must forward its layout, size,
 * draw, state, touch and verifyDrawable calls here. Bounds are recomputed lazily. Anything that
 * can move the drawable sets boundsChanged, and the next draw places the drawable by gravity
 * within the view.
 */
package com.sysato.game.sdk.account.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

/**
 * A foreground drawable drawn over its view, placed by its gravity, following the view's state and
 * touch hotspot.
 */
class ForegroundHelper {

	private static final int[] ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity};

	final View view;

	private Drawable foreground;
	private int foregroundGravity = Gravity.FILL;
	private boolean boundsChanged;
	private final Rect selfBounds = new Rect();
	private final Rect overlayBounds = new Rect();

	ForegroundHelper(View view) {
		this.view = view;
	}

	void init(Context context, AttributeSet attrs, int defStyleAttr) {
		TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
		// Index 1 is foregroundGravity by the order of ATTRS; the current FILL is the default when
		// the attribute is unset.
		setForegroundGravity(a.getInt(1, foregroundGravity));
		Drawable drawable = a.getDrawable(0);
		if (drawable != null) {
			setForeground(drawable);
		}
		a.recycle();
	}

	Drawable getForeground() {
		return foreground;
	}

	void setForeground(Drawable drawable) {
		if (foreground == drawable) return;
		if (foreground != null) {
			// Detaching the old drawable stops it from invalidating or animating this view after
			// it is replaced.
			foreground.setCallback(null);
			view.unscheduleDrawable(foreground);
		}
		foreground = drawable;
		if (drawable != null) {
			// A ViewGroup skips draw() unless told otherwise.
			view.setWillNotDraw(false);
			drawable.setCallback(view);
			if (drawable.isStateful()) {
				// Matches the drawable to the view's current pressed or focused state at once,
				// rather than at the next state change.
				drawable.setState(view.getDrawableState());
			}
		}
		boundsChanged = true;
		view.invalidate();
	}

	int getForegroundGravity() {
		return foregroundGravity;
	}

	void setForegroundGravity(int gravity) {
		if (foregroundGravity != gravity) {
			foregroundGravity = gravity;
			boundsChanged = true;
			view.invalidate();
		}
	}

	void onLayout(boolean changed) {
		boundsChanged |= changed;
	}

	void onSizeChanged() {
		boundsChanged = true;
	}

	void draw(Canvas canvas) {
		if (foreground == null) return;
		if (boundsChanged) {
			boundsChanged = false;
			selfBounds.set(0, 0, view.getWidth(), view.getHeight());
			// For example, FILL in a 200 by 100 view gives bounds 0,0,200,100 whatever the
			// drawable's intrinsic size.
			Gravity.apply(foregroundGravity, foreground.getIntrinsicWidth(), foreground.getIntrinsicHeight(), selfBounds, overlayBounds);
			foreground.setBounds(overlayBounds);
		}
		foreground.draw(canvas);
	}

	void drawableStateChanged() {
		if (foreground != null && foreground.isStateful()) {
			foreground.setState(view.getDrawableState());
		}
	}

	void jumpDrawablesToCurrentState() {
		if (foreground != null) {
			foreground.jumpToCurrentState();
		}
	}

	void onTouchEvent(MotionEvent event) {
		if (foreground != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			foreground.setHotspot(event.getX(), event.getY());
		}
	}

	/**
	 * The owner should OR this with its superclass's answer so the foreground's invalidations are
	 * accepted.
	 */
	boolean verifyDrawable(Drawable who) {
		return who == foreground;
	}
}
