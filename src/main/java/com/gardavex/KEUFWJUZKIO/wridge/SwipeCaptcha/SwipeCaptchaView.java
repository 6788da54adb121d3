/*
 * Captcha on an image view. A random gap square is chosen whenever the size changes, and a white
 * outlined block is drawn on the same row at the slider offset. checkCaptcha compares the two left
 * edges and reports the outcome to the listener. Callers feed the slider position through
 * setCurrentSwipeValue, then call checkCaptcha, and use createCaptcha or resetCaptcha to retry.
 */
package com.gardavex.KEUFWJUZKIO.wridge.SwipeCaptcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Random;

/**
 * Swipe captcha: the image shows a gap at a random place and a block that follows the slider
 * (setCurrentSwipeValue). checkCaptcha passes when the block stands on the gap within a few dp.
 */
public class SwipeCaptchaView extends AppCompatImageView {

    public interface CaptchaListener {
        void onSuccess(SwipeCaptchaView view);

        void onFailure(SwipeCaptchaView view);
    }

    /**
     * Only target of checkCaptcha; while null, checks report nothing.
     */
    public CaptchaListener captchaListener;
    public final Random random = new Random();
    public final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side of both the gap and the block squares, in pixels.
     */
    public int blockSize;
    /**
     * Largest distance in pixels allowed between the block's and the gap's left edges.
     */
    public float tolerance;
    public int gapLeft;
    public int gapTop;
    /**
     * Block's left edge in pixels; through setCurrentSwipeValue it stays between 0 and
     * getMaxSwipeValue().
     */
    public int swipeValue;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and scaled by density. At density 2 the block is 80 px and the
        // tolerance 8 px.
        blockSize = (int) (40 * density);
        tolerance = 4 * density;
        gapPaint.setColor(0x99000000);
        blockPaint.setColor(Color.WHITE);
        blockPaint.setStyle(Paint.Style.STROKE);
        blockPaint.setStrokeWidth(2 * density);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.captchaListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new gap is chosen on every size change, including the first layout, before which
        // getWidth() is 0.
        createCaptcha();
    }

    /** A new gap, right of the block's start so that an unmoved slider never passes. */
    public void createCaptcha() {
        // The gap's left edge lies in [blockSize, width - blockSize), at least one block away from
        // where the block starts. Example: width 300 and blockSize 80 give nextInt(140), so
        // gapLeft runs from 80 to 219. Math.max(1, …) stops nextInt from throwing when the view is
        // narrower than two blocks.
        gapLeft = blockSize + random.nextInt(Math.max(1, getWidth() - 2 * blockSize));
        // Gap top lies in [0, height - blockSize), so the square fits vertically; Math.max guards
        // a view shorter than one block.
        gapTop = random.nextInt(Math.max(1, getHeight() - blockSize));
        resetCaptcha();
    }

    public void resetCaptcha() {
        swipeValue = 0;
        invalidate();
    }

    public void setCurrentSwipeValue(int value) {
        // Clamped to [0, getMaxSwipeValue()], so the block never leaves the view.
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public int getMaxSwipeValue() {
        // Rightmost offset that keeps the whole block inside the view; it is 0 when the view is
        // narrower than the block.
        return Math.max(0, getWidth() - blockSize);
    }

    public void checkCaptcha() {
        // Without a listener the check is skipped entirely and nothing is reported.
        if (captchaListener == null) {
            return;
        }
        // Example: with tolerance 8 and gapLeft 150, any swipeValue from 142 to 158 succeeds.
        if (Math.abs(swipeValue - gapLeft) <= tolerance) {
            captchaListener.onSuccess(this);
        } else {
            captchaListener.onFailure(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gap is drawn first as a translucent dark square, then the white block outline on top
        // of it at the slider offset.
        canvas.drawRect(gapLeft, gapTop, gapLeft + blockSize, gapTop + blockSize, gapPaint);
        canvas.drawRect(swipeValue, gapTop, swipeValue + blockSize, gapTop + blockSize, blockPaint);
    }
}
