/*
 * Provides the base for view groups laid out by hand. It records the screen size, computes a set
 * of shared static margins once, and drives subclasses through initViews, measureChildren and
 * layoutChildren. onMeasure reruns measureChildren only when the view is unmeasured or its height
 * changed. onLayout runs layoutChildren when the bounds changed or the view is measured, and
 * subclasses then measure and place their children with the stored sizes and rects. Foreground
 * drawing, state and touch go to a ForegroundHelper. A configuration change rereads the screen
 * size and marks this view and its nested BaseLayouts for a new measure.
 */
package com.sysato.game.sdk.account.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.game.sdk.account.util.DensityUtils;

abstract class BaseLayout extends ViewGroup {

    /**
     * These are static, so each constructor overwrites them for every instance.
     */
    public static int titleBarHeight;
    public static int statusBarHeight;

    public int screenWidth = 0;
    public int screenHeight = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;

    private OnFinishLayoutListener onFinishLayoutListener;
    private final ForegroundHelper foregroundHelper = new ForegroundHelper(this);

    /**
     * These are shared by all instances and set by the first constructor that finds cornerRadius
     * at 0; later constructors reuse them.
     */
    protected static int margin1;
    protected static int margin2;
    protected static int margin3;
    protected static int margin4;
    protected static int margin5;
    protected static int margin6;
    protected static int cornerRadius;
    protected static int padding;

    /**
     * When false, the next onMeasure runs measureChildren and sets it true. requestRelayout or a
     * height change clears it again.
     */
    protected boolean measured = false;
    private boolean forceMeasure = false;

    protected Context context;

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initForeground(context, attrs, 0);

        this.context = context;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        titleBarHeight = DensityUtils.dpToPx(context, 50);
        statusBarHeight = getStatusBarHeight();

        // shared dimensions are computed only once
        if (cornerRadius == 0) {
            margin1 = DensityUtils.dpToPx(context, 2);
            margin2 = DensityUtils.dpToPx(context, 3);
            cornerRadius = DensityUtils.dpToPx(context, 5);
            margin3 = DensityUtils.dpToPx(context, 6);
            padding = DensityUtils.dpToPx(context, 8);
            margin4 = DensityUtils.dpToPx(context, 10);
            margin5 = DensityUtils.dpToPx(context, 12);
            margin6 = DensityUtils.dpToPx(context, 15);
        }

        // All three hooks run inside this constructor, before any subclass field initializer or
        // constructor body runs. A subclass field that a hook assigns must therefore have no
        // initializer.
        onContextReady(this.context);

        onInit();
        initViews();
    }

    private void initForeground(Context context, AttributeSet attrs, int defStyleAttr) {
        foregroundHelper.init(context, attrs, defStyleAttr);
    }

    public void onContextReady(Context context) {

    }

    /**
     * Measures a view at its natural size; with UNSPECIFIED, the size value 0 is ignored.
     */
    protected static void measureView(View view) {
        view.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        );
    }

    /**
     * Forces a view to exactly the given pixel size, as computed earlier by measureChildren.
     */
    protected void measureView(View view, int width, int height) {
        view.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        );
    }

    protected void layoutView(View view, Rect rect) {
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    public abstract void measureChildren();

    public abstract void layoutChildren(boolean changed, int left, int top, int right, int bottom);

    public abstract void initViews();

    /**
     * Marks this view unmeasured and recurses into each direct BaseLayout child, then requests a
     * layout so measureChildren runs on the next pass. BaseLayouts nested under a child of another
     * type are not reached.
     */
    public void requestRelayout() {
        measured = false;
        int count = getChildCount();

        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            if (child instanceof BaseLayout) {
                ((BaseLayout) child).requestRelayout();
            }
        }

        requestLayout();
    }

    public void onInit() {

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (foregroundHelper != null) {
            foregroundHelper.draw(canvas);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (foregroundHelper != null) {
            foregroundHelper.drawableStateChanged();
        }
    }

    protected void onAfterMeasure() {

    }

    @Override
    public Drawable getForeground() {
        return foregroundHelper.getForeground();
    }

    @Override
    public int getForegroundGravity() {
        // Falls back to Gravity.FILL while the helper is not assigned.
        return foregroundHelper != null ? foregroundHelper.getForegroundGravity() : Gravity.FILL;
    }

    /**
     * Looks up the platform "status_bar_height" dimension and returns 0 when its resource id is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();

        if (foregroundHelper != null) {
            foregroundHelper.jumpDrawablesToCurrentState();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // The screen size is read again before the relayout, so measureChildren sees the new
        // dimensions after, for example, a rotation.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        requestRelayout();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (foregroundHelper != null) {
            foregroundHelper.onLayout(changed);
        }

        // onMeasure leaves measured true, so rects are recomputed on every layout after a measure.
        // A layout with unchanged bounds before any measure skips this step.
        if (changed || measured) {
            layoutChildren(changed, l, t, r, b);
        }

        // the listener is notified once, after the first layout pass
        if (onFinishLayoutListener != null) {
            onFinishLayoutListener.onFinishLayout();
            onFinishLayoutListener = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Only a height change invalidates the sizes, for example a spec of 900 after 1000. A
        // width change alone does not rerun measureChildren.
        if (height != measuredHeight) {
            measured = false;
        }
        measuredHeight = height;

        if (!measured || forceMeasure) {
            measureChildren();
            measured = true;
        }

        onAfterMeasure();
        // This sets the view's size from the specs; subclasses that override onMeasure set their
        // own size again afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foregroundHelper != null) {
            foregroundHelper.onSizeChanged();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (foregroundHelper != null) {
            foregroundHelper.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setForeground(Drawable drawable) {
        // View's constructor can call overrides such as this before the helper field is assigned,
        // which the null checks cover.
        if (foregroundHelper != null) {
            foregroundHelper.setForeground(drawable);
        }
    }

    @Override
    public void setForegroundGravity(int gravity) {
        if (foregroundHelper != null) {
            foregroundHelper.setForegroundGravity(gravity);
        }
    }

    public void setOnFinishLayoutListener(OnFinishLayoutListener listener) {
        // Only one listener is held, and the next onLayout calls it once and then clears it.
        this.onFinishLayoutListener = listener;
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return super.verifyDrawable(who) || (foregroundHelper != null && foregroundHelper.verifyDrawable(who));
    }
}
