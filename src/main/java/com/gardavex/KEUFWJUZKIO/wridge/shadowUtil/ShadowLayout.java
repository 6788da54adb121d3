/*
 * Paints a white rounded card with a drop shadow inside its padding, then draws the children on
 * top. The padding is the room the shadow spreads into. A layout with no padding at all gets one
 * shadow radius on each side.
 */
package com.gardavex.KEUFWJUZKIO.wridge.shadowUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that draws a soft rounded shadow card behind its children, inside its padding.
 */
public class ShadowLayout extends FrameLayout {

    /**
     * Paint for both the card fill and its shadow layer.
     */
    public Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public float radius;
    public float shadowRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadowRadius = 6 * density;
        shadowPaint.setColor(Color.WHITE);
        // The shadow blurs over 6 dp, falls 2 dp downward and uses translucent black.
        shadowPaint.setShadowLayer(shadowRadius, 0, 2 * density, 0x33000000);
        // Software layer, because a shadow layer on shapes is not drawn under hardware
        // acceleration on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        // Applies only when all four paddings are zero, so any padding set in XML is kept as
        // given. At density 2, p is 12 px.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            int p = (int) shadowRadius;
            setPadding(p, p, p, p);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The card fills the view minus its padding and is recomputed each draw, so it tracks
        // resizes. Drawing it before super puts the children on top.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        super.dispatchDraw(canvas);
    }
}
