/*
 * Draws a barcode scanner overlay on top of ZXing's embedded ViewfinderView: a mask around the
 * framing rectangle, a thin border, corner brackets outside it, either a pulsing laser line or a
 * bouncing logo bitmap, a hint string and the candidate result points. onDraw refreshes the frame
 * sizes, then calls the draw helpers in that order while no result bitmap is set, and asks for a
 * repaint of the frame area every ANIMATION_DELAY ms. The laser alpha, logo position and point
 * lists are kept in fields between frames, so each repaint moves the animation one step. Colours,
 * sizes, logo and hint are read once from the zvf_ styled attributes.
 */
package com.gardavex.KEUFWJUZKIO.utils.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.gardavex.KEUFWJUZKIO.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描效果展示布局
 */
public class ZxingViewFinderView extends ViewfinderView {
    /**刷新界面的时间*/
    public static final long ANIMATION_DELAY = 80L;
    /**扫描线移动的方向*/
    public int scanDirection=1;
    public int cornerColor;
    public float frameStrokeWidth;
    public int frameColor;
    public float cornerStrokeWidth;
    public float cornerLength;
    public int logoResId;
    public Bitmap logoBitmap;
    /**
     * Top edge of the logo in canvas pixels; it starts at 0, which is above any frame, so the
     * first draw clamps it to frame.top and moves down.
     */
    public int scanLinePos;
    public String hintText;
    public float hintTextSize;
    public int hintColor;
    public float hintMargin;
    public boolean hintBelowFrame;

    /**
     * The only constructor takes layout attributes; the values read here are not changed later,
     * except hintText, which drawHintText may fill in.
     */
    public ZxingViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources resources = getResources();

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ZxingViewFinderView);
        // Dimension defaults are returned as raw pixels, with no dp conversion.
        cornerColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_cornerColor, resources.getColor(R.color.colorAccent));
        frameStrokeWidth = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_frameStrokeWidth, 0.5f);
        frameColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_frameColor, resources.getColor(R.color.black));
        cornerStrokeWidth = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_cornerStrokeWidth, 1.5f);
        cornerLength = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_cornerLength, 24);
        // 0 means no logo was given, and drawLaser then draws the pulsing line instead.
        logoResId = ta.getResourceId(R.styleable.ZxingViewFinderView_zvf_logo, 0);
        // Null when the attribute is absent; drawHintText then substitutes its fallback text.
        hintText = ta.getString(R.styleable.ZxingViewFinderView_zvf_hintText);
        hintTextSize = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_hintTextSize, 14);
        hintColor = ta.getColor(R.styleable.ZxingViewFinderView_zvf_hintColor, resources.getColor(R.color.colorAccent));
        hintMargin = ta.getDimension(R.styleable.ZxingViewFinderView_zvf_hintMargin, 40);
        hintBelowFrame = ta.getBoolean(R.styleable.ZxingViewFinderView_zvf_hintBelowFrame, true);

        ta.recycle();
    }

    /**
     * 绘制扫描区外遮罩
     * ViewFinderView窗口显示部分的上方，下方，左侧，以及右侧的左右定区域
     */
    public final void drawMask(Canvas canvas, Rect frame, int width, int height) {
        // The four strips cover everything except the frame. For a frame of left 100, top 200,
        // right 500, bottom 600, the side strips span y 200 to 601 and the bottom strip starts at
        // y 601, so the frame's inclusive edges stay uncovered.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        //绘制扫描框区域上方顶部的surface image
        canvas.drawRect(0, 0, width, frame.top, paint);
        //绘制扫描框区域左方的surface image
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        //绘制扫描框区域右方的surface image
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        //绘制扫描框区域下方底部的surface image
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
    }

    /**
     * 绘制扫描区边框
     */
    public final void drawFrameBorder(Canvas canvas, Rect frame) {
        // A width of zero or less turns the border off; otherwise each side is a filled strip of
        // that thickness lying inside the frame.
        if (frameStrokeWidth <= 0) {
            return;
        }

        paint.setColor(frameColor);
        //绘制一个填充矩形的区域
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + frameStrokeWidth, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + frameStrokeWidth, frame.bottom, paint);
        canvas.drawRect(frame.right - frameStrokeWidth, frame.top, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - frameStrokeWidth, frame.right, frame.bottom, paint);
    }

    /**
     * 绘制扫描区边角
     */
    public final void drawCorners(Canvas canvas, Rect frame) {
        // The brackets sit outside the frame. With left 100, top 200, stroke 1.5 and length 24,
        // the top-left horizontal bar spans x 98.5 to 124 and y 198.5 to 200.
        if (cornerStrokeWidth <= 0 || cornerLength <= 0) {
            return;
        }

        paint.setColor(cornerColor);
        canvas.drawRect(frame.left - cornerStrokeWidth, frame.top - cornerStrokeWidth, frame.left + cornerLength, frame.top, paint);
        canvas.drawRect(frame.left - cornerStrokeWidth, frame.top - cornerStrokeWidth, frame.left, frame.top + cornerLength, paint);
        canvas.drawRect(frame.left - cornerStrokeWidth, frame.bottom + cornerStrokeWidth - cornerLength, frame.left, frame.bottom + cornerStrokeWidth, paint);
        canvas.drawRect(frame.left - cornerStrokeWidth, frame.bottom, frame.left - cornerStrokeWidth + cornerLength, frame.bottom + cornerStrokeWidth, paint);
        canvas.drawRect(frame.right + cornerStrokeWidth - cornerLength, frame.top - cornerStrokeWidth, frame.right + cornerStrokeWidth, frame.top, paint);
        canvas.drawRect(frame.right, frame.top - cornerStrokeWidth, frame.right + cornerStrokeWidth, frame.top - cornerStrokeWidth + cornerLength, paint);
        canvas.drawRect(frame.right + cornerStrokeWidth - cornerLength, frame.bottom, frame.right + cornerStrokeWidth, frame.bottom + cornerStrokeWidth, paint);
        canvas.drawRect(frame.right, frame.bottom + cornerStrokeWidth - cornerLength, frame.right + cornerStrokeWidth, frame.bottom + cornerStrokeWidth, paint);
    }

    /**
     * 绘制扫描区域的中间的激光线
     */
    public final void drawLaser(Canvas canvas, Rect frame) {
        if (logoResId == 0) {
            paint.setColor(laserColor);
            //设置透明度，每次绘制轮换到下一级
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            // Advances through the alpha table one entry per frame and wraps, so the line pulses.
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            int middle = frame.height() / 2 + frame.top;
            // A 3 px high bar centred on the frame. For top 200 and height 400, middle is 400 and
            // the bar covers y 399 to 402.
            canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, paint);
        } else {
            // Decoded once and cached; if decoding yields null, nothing is drawn and decoding is
            // tried again on the next frame.
            if (logoBitmap == null) {
                //构造logo图片
                logoBitmap = BitmapFactory.decodeResource(getResources(), logoResId);
            }

            if (logoBitmap != null) {
                int bmHeight = logoBitmap.getHeight();//获取图片的高度
                //当前所在的位置小于扫描框的顶部上方
                if (scanLinePos < frame.top) {
                    scanLinePos = frame.top;
                    scanDirection = 1;
                }
                //判断图片当前的位置
                if (scanLinePos > (frame.bottom - bmHeight)) {
                    // Reaching the bottom reverses the direction. With bottom 600 and a 40 px
                    // logo, the position stops at 560 and then moves up.
                    scanLinePos = frame.bottom - bmHeight;
                    scanDirection = -1;
                }

                // Stretched to the full frame width while keeping the bitmap's own height.
                Rect dst = new Rect(frame.left, scanLinePos, frame.right, scanLinePos + bmHeight);
                //绘制logo图片
                canvas.drawBitmap(logoBitmap, null, dst, paint);
                //绘制图片的时候一直在变化
                scanLinePos += 10 * scanDirection;
            }

        }
    }

    /**
     * 绘制扫描区的二维码的标识点
     */
    public final void drawResultPoints(Canvas canvas, Rect frame, Rect previewFrame) {
        // Maps points from preview coordinates to frame coordinates. A 600 px wide frame over a
        // 300 px preview gives scaleX 2, so a point at x 50 is drawn at frameLeft + 100.
        float scaleX = frame.width() / (float) previewFrame.width();
        float scaleY = frame.height() / (float) previewFrame.height();

        List<ResultPoint> currentPossible = possibleResultPoints;
        List<ResultPoint> currentLast = lastPossibleResultPoints;
        int frameLeft = frame.left;
        int frameTop = frame.top;
        if (currentPossible.isEmpty()) {
            lastPossibleResultPoints = null;
        } else {
            // Current points become the last points, and a fresh list collects new ones, so each
            // point is drawn bright once and then faded once.
            possibleResultPoints = new ArrayList<>(5);
            lastPossibleResultPoints = currentPossible;
            paint.setAlpha(CURRENT_POINT_OPACITY);
            paint.setColor(resultPointColor);
            for (ResultPoint point : currentPossible) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY),
                        POINT_SIZE, paint);
            }
        }
        if (currentLast != null) {
            // Older points are drawn fainter and smaller than the current ones.
            paint.setAlpha(80);
            paint.setColor(resultPointColor);
            float radius = 3.0f;
            for (ResultPoint point : currentLast) {
                canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                        frameTop + (int) (point.getY() * scaleY),
                        radius, paint);
            }
        }
    }

    /**
     * 绘制扫描区的下方的提示文字
     */
    public final void drawHintText(Canvas canvas, Rect frame, int width) {
        if (TextUtils.isEmpty(hintText)) {
            // The fallback is stored in the field, so it stays in place for later frames.
            hintText = "提示";
        }
        paint.setColor(hintColor);
        paint.setTextSize(hintTextSize);

        float textWidth = paint.measureText(hintText);
        // Centred over the whole canvas width rather than the frame; textY is the text baseline,
        // hintMargin below or above the frame.
        float textX = (width - textWidth) / 2;
        float textY = hintBelowFrame ? frame.bottom + hintMargin : frame.top - hintMargin;

        canvas.drawText(hintText, textX, textY, paint);
    }

    /**
     * ViewfinderView中最主要的实现方法
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        //刷新扫描框尺寸
        this.refreshSizes();
        // Nothing is drawn until both the framing rect and the preview rect are known.
        if (this.framingRect != null && this.previewFramingRect != null) {
            Rect frame = this.framingRect;
            Rect previewFrame = this.previewFramingRect;
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            //绘制扫描框对应的需要进行的图像surface
            drawMask(canvas, frame, width, height);

            // With a result bitmap, only the mask and bitmap are drawn and this method schedules
            // no repaint. Otherwise it invalidates just the frame plus 6 px on each side every 80
            // ms, so a logo moving 10 px per frame travels about 125 px per second.
            if (this.resultBitmap != null) {
                // Draw the result bitmap semi-transparently over the scanning rectangle
                paint.setAlpha(CURRENT_POINT_OPACITY);
                canvas.drawBitmap(this.resultBitmap, null, frame, paint);
            }else {
                //绘制的是四个边框的区域
                drawFrameBorder(canvas, frame);
                //绘制的扫描框的四周的拐角区域
                drawCorners(canvas, frame);
                //绘制扫描线
                drawLaser(canvas, frame);
                //绘制提示标语
                drawHintText(canvas, frame, width);
                //绘制标识点
                drawResultPoints(canvas, frame, previewFrame);

                //这里只刷新扫描框的内容，其他地方不刷新
                this.postInvalidateDelayed(ANIMATION_DELAY, frame.left - 6, frame.top - 6, frame.right + 6, frame.bottom + 6);
            }
        }
    }

}
