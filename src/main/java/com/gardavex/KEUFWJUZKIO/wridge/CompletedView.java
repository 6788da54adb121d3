/*
 * Draws a circular countdown: a filled disc, a full ring around it, a clockwise progress arc over
 * the ring starting at twelve o'clock, and the remaining count (totalProgress minus progress)
 * centred as text. The constructor reads radius, stroke width and colours from the
 * TasksCompletedView styled attributes, then builds the paints from them. Paints therefore fix
 * those values at construction. setProgress and setTotalProgress only store a value and request a
 * redraw, and onDraw recomputes the centre and the text width on every pass.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.gardavex.KEUFWJUZKIO.R;

public class CompletedView extends View {
    /**
     * 进度
     */
    public int progress;
    /**
     * 进度条宽度
     */
    public float strokeWidth;
    /**
     * 画圆环
     */
    public Paint ringPaint;
    /**
     * 圆心 x
     */
    public int centerX;
    /**
     * 圆心 y
     */
    public int centerY;
    /**
     * 画字体
     */
    public Paint textPaint;

    /**
     * Width of the current remaining-count string, remeasured in every onDraw.
     */
    public float textWidth;

    /**
     * Line height of textPaint, rounded up and computed once in initPaints.
     */
    public float textHeight;
    /**
     * 画进度弧
     */
    public Paint progressPaint;
    /**
     * 背景
     */
    public Paint backgroundPaint;
    /**
     * 半径
     */
    public float radius;
    /**
     * 圆环半径
     */
    public float arcRadius;

    public int backgroundColor;
    /**
     * Read from the tcv_ringBgColor attribute; it colours both the progress arc and the text.
     */
    public int progressColor;
    public int ringColor;

    /**
     * 总进度
     */
    public int totalProgress = 60;


    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    /**
     * 1、得到自定义属性
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // 得到自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TasksCompletedView, 0, 0);
        // The fallback sizes are raw pixels.
        radius = typedArray.getDimension(R.styleable.TasksCompletedView_tcv_radius, 80); // 默认值 80
        strokeWidth = typedArray.getDimension(R.styleable.TasksCompletedView_tcv_strokeWidth, 10); // 默认值 10
        backgroundColor = typedArray.getColor(R.styleable.TasksCompletedView_tcv_circleColor, Color.WHITE); // 默认白色
        // The progress colour comes from tcv_ringBgColor, not from tcv_ringColor, which sets the
        // full ring.
        progressColor = typedArray.getColor(R.styleable.TasksCompletedView_tcv_ringBgColor, Color.WHITE); // 默认白色
        ringColor = typedArray.getColor(R.styleable.TasksCompletedView_tcv_ringColor, Color.WHITE); // 默认白色
        // A stroke is centred on its path, so adding half the stroke puts the ring's inner edge on
        // the disc's edge; radius 80 and stroke 10 give 85, a ring spanning 80 to 90.
        arcRadius = radius + strokeWidth / 2;
        // Every value is read before recycle, after which the TypedArray must not be used.
        typedArray.recycle();
    }

    /**
     * 2、初始化画笔
     */
    public final void initPaints() {
        // 背景
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true); // 防止边缘锯齿
        backgroundPaint.setColor(backgroundColor); // 背景色
        backgroundPaint.setStyle(Paint.Style.FILL); // 填充实心

        // 画圆环
        ringPaint = new Paint();
        ringPaint.setAntiAlias(true); // 防止边缘锯齿
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE); // 空心线条
        ringPaint.setStrokeWidth(strokeWidth); // 设置线的宽度

        // 画进度弧
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true); // 防止边缘锯齿
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE); // 空心圆
        progressPaint.setStrokeWidth(strokeWidth);

        // 画字
        textPaint = new Paint();
        textPaint.setAntiAlias(true); // 防止边缘锯齿
        textPaint.setStyle(Paint.Style.FILL); // 填充实心
        textPaint.setColor(progressColor);
        // Text size 50 is in raw pixels, so it does not scale with screen density.
        textPaint.setTextSize(50);

        // 文字
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // 计算文字的高度
        textHeight = (int) Math.ceil(fm.descent - fm.ascent);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 获取canvas的宽度一半
        centerX = getWidth() / 2;
        // 获取canvas的高度一半
        centerY = getHeight() / 2;

        // 1、画背景
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        // 2、画圆环
        // 新建圆环的外接矩形，以圆心为中心
        RectF ringRect = new RectF();
        // 定位矩形画的 left
        ringRect.left = centerX - arcRadius;
        // 定位矩形画的 top
        ringRect.top = centerY - arcRadius;
        // 定位矩形画的 right
        ringRect.right = centerX - arcRadius + arcRadius * 2;
        // 定位矩形画的 bottom
        ringRect.bottom = centerY - arcRadius + arcRadius * 2;
        // 画圆环
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);

        // 3、画进度
        if (progress > 0) {
            // The arc uses the same bounds as the ring so it overlays it exactly.
            RectF oval = new RectF();
            // 定位矩形画的 left
            oval.left = centerX - arcRadius;
            // 定位矩形画的 top
            oval.top = centerY - arcRadius;
            // 定位矩形画的 right
            oval.right = centerX - arcRadius + arcRadius * 2;
            // 定位矩形画的 bottom
            oval.bottom = centerY - arcRadius + arcRadius * 2;
            // 画进度弧
            canvas.drawArc(oval, -90, ((float) progress / totalProgress) * 360, false, progressPaint);
        }

        // 4、画剩余数字
        String remaining = "" + (totalProgress - progress);
        // The count is remeasured on each draw because its digit count changes, e.g. "60" to "5".
        textWidth = textPaint.measureText(remaining, 0, remaining.length());
        // Subtracting half the width centres the text horizontally; moving the baseline down by a
        // quarter of the line height keeps the digits close to vertical centre.
        canvas.drawText(remaining, centerX - textWidth / 2, centerY + textHeight / 4, textPaint);
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        // postInvalidate can be called from any thread; the new value appears on the next onDraw,
        // e.g. progress 15 of 60 gives a 90-degree arc and the text "45".
        this.progress = progress;
        // 主动刷新 会调用 onDraw
        postInvalidate();
    }

    /**
     * 设置总进度
     */
    public void setTotalProgress(int totalProgress) {
        // The sweep is computed as progress / totalProgress * 360, so changing the total rescales
        // the arc already drawn for the current progress.
        this.totalProgress = totalProgress;
        // 主动刷新 会调用 onDraw
        postInvalidate();
    }
}
