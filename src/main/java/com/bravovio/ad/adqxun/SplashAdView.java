/*
 * Full-screen splash container that shows a list of splash items one after another as centred
 * images on a black background, with a small skip box at the top right. The constructor starts the
 * load and posts a 2-second timeout on the main looper. showNextItem does nothing until items is
 * set. Each call takes the item at itemIndex and schedules the following call after that item's
 * duration, and once the list is used up the listener gets onAdDismiss.
 */
package com.bravovio.ad.adqxun;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sysato.game.sdk.account.util.DensityUtils;
import com.bravovio.ad.AdListener;
import com.bravovio.ad.modules.TCApiSplashesResultItem;
import com.bravovio.image.AdImageLoader;
import com.bravovio.ui.widget.AdImageView;

@SuppressLint("ViewConstructor")
public class SplashAdView extends ViewGroup {
    /**
     * Pixel sizes computed once from dp: 18dp right margin and 9dp top margin for the skip box,
     * and 28dp for its square side.
     */
    private final int rightMargin, closeSize, topMargin;
    AdImageView imageView;
    final TextView skipButton;
    boolean loaded;

    /**
     * Whole seconds of the current item's countdown, truncated: a 5500 ms duration gives 5.
     */
    int countdownSeconds;

    AdListener adListener;

    TCApiSplashesResultItem[] items;

    /**
     * Index of the next item to show. It advances before the expiry check, so an expired item is
     * passed over for good.
     */
    int itemIndex;

    TCApiSplashesResultItem currentItem;

    Runnable closeRunnable = new CloseRunnable(this), timeoutRunnable = new TimeoutRunnable(this);
    private Runnable startRunnable = new StartRunnable(this), nextItemRunnable = new NextItemRunnable(this);

    /**
     * Main-looper handler. The constructor posts the timeout on it, while the item runnables go
     * through the view's own post methods.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public SplashAdView(Context context, String id, boolean landscape) {
        super(context);
        final int fontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, context.getResources().getDisplayMetrics());
        closeSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, context.getResources().getDisplayMetrics());

        imageView = new AdImageView(context);
        skipButton = new TextView(context);
        skipButton.setGravity(Gravity.CENTER);
        skipButton.setTextColor(Color.BLACK);
        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(DensityUtils.dpToPx(context, 1), Color.parseColor("#99988F"));
        skipButton.setBackgroundDrawable(bg);
        // Kept hidden here; onLayout positions it only while it is VISIBLE.
        skipButton.setVisibility(View.INVISIBLE);

        imageView.setOnClickListener(new CloseClickListener(this));

        addView(imageView);
        addView(skipButton);

        loaded = false;
        AdQxunUtils.loadSplashes(context, id, landscape, new AdLoadCallback(this));
        // timeoutRunnable fires 2000 ms after the load starts unless it is removed first.
        handler.postDelayed(timeoutRunnable, 2000);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Past the end of the list this reports onAdDismiss. An expired item reports onReceiveAdFailed
     * and schedules nothing, so the chain of items stops there.
     */
    final void showNextItem() {
        if (items == null) return;
        if (itemIndex >= items.length) {
            if (adListener != null) adListener.onAdDismiss(0);
            return;
        }
        TCApiSplashesResultItem item = items[itemIndex];
        currentItem = item;
        itemIndex++;

        // expireTime is compared in epoch seconds, hence the division by 1000.
        int currentTime = (int) (System.currentTimeMillis() / 1000);
        do {
            if (currentTime > item.expireTime) {
                if (adListener != null) adListener.onReceiveAdFailed(0, 0);
                break;
            }
            int countdown = item.duration;
            // duration is in milliseconds. Zero or negative falls back to 3000 ms, which gives
            // countdownSeconds 3.
            if (countdown <= 0) countdown = 3000;
            countdownSeconds = countdown / 1000;
            // The next item is scheduled before the image load starts, so the sequence advances
            // whether or not the image arrives.
            postDelayed(nextItemRunnable, countdown);
            AdImageLoader.loadImage(item.imageUrl, new ItemLoadCallback(this, item), imageView, -1);
        } while (false);
    }

    public void start() {
        // Posted rather than run directly, so startRunnable runs on the UI thread after the
        // current work finishes.
        post(startRunnable);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;
        int x, y, w = imageView.getMeasuredWidth(), h = imageView.getMeasuredHeight();
        // Centres the image: in a 1080-wide view a 720-wide image gets x = 180 and a right edge of
        // 900.
        x = (width - w) / 2;
        y = (height - h) / 2;
        imageView.layout(x, y, (width + w) / 2, (height + h) / 2);

        // The skip box is anchored to the right and top margins and spans closeSize on each side,
        // ending rightMargin before r.
        x = r - rightMargin;
        y = topMargin;
        if (skipButton.getVisibility() == View.VISIBLE) skipButton.layout(x - closeSize, y, x, y + closeSize);
    }

    /**
     * The image's aspect is compared with the view's aspect using a 1.5x tolerance. Much wider
     * views keep full height, much taller views keep full width, and anything else stretches to
     * fill. Example: a 1080x1920 view with a 1000x1000 image gives 1080000 > 2880000, which is
     * false, then 1620000 < 1920000, which is true, so h = 1000*1080/1000 = 1080 and w = 1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int w = imageView.getImageWidth(), h = imageView.getImageHeight();
        do {
            // With an unknown view size or no image size yet, w and h pass through unchanged as
            // EXACTLY specs.
            if (width <= 0 || height <= 0) break;
            if (w <= 0 || h <= 0) break;
            if (width * h > (int) (height * w * 1.5f)) {
                w = w * height / h;
                h = height;
            } else if ((int) (width * h * 1.5f) < height * w) {
                h = h * width / w;
                w = width;
            } else {
                w = width;
                h = height;
            }
        } while (false);
        imageView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        skipButton.measure(MeasureSpec.makeMeasureSpec(closeSize, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(closeSize, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }
}
