/*
 * Draws a four-character captcha and keeps its text so an answer can later be compared with
 * getCode. generateCaptcha picks the code, then for each character randomizes colour, boldness and
 * skew and moves a cursor before drawing. It finishes with three random noise lines. The cursor
 * and codeBuilder are shared across calls: charX and charY are reset first, and the code string is
 * fixed before randomColor reuses codeBuilder.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {

    /**
     * Created on the first getInstance call. getCode reflects the latest image from this shared
     * object and is null before the first one.
     */
    public static CaptchaGenerator instance;

    public int charX = 0;
    public int charY = 0;
    public static final char[] CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c',
            'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'u', 'v', 'w', 'x', 'y', 'z'};
    public StringBuilder codeBuilder = new StringBuilder();
    public Random random = new Random();
    public String code;

    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    public Bitmap generateCaptcha() {
        charX = 0;
        charY = 0;
        int width = 300;
        int height = 150;
        // The image is 300 by 150 pixels; the noise line ranges in drawNoiseLine rely on the same
        // size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        code = generateCode();
        canvas.drawColor(Color.rgb(0xdf, 0xdf, 0xdf));
        Paint paint = new Paint();
        paint.setTextSize(90);
        int len = code.length();
        for (int i = 0; i < len; i++) {
            randomizePaint(paint);
            // Moving before drawing puts the first character 20 to 49 pixels in, and four steps
            // reach at most 196 of the 300.
            advanceCursor();
            canvas.drawText(code.charAt(i) + "", charX, charY, paint);
        }

        for (int i = 0; i < 3; i++) {
            drawNoiseLine(canvas, paint);
        }

        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public String generateCode() {
        // The builder is cleared first because randomColor leaves hex digits in it.
        codeBuilder.delete(0, codeBuilder.length());
        for (int i = 0; i < 4; i++) {
            codeBuilder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return codeBuilder.toString();
    }

    public final void drawNoiseLine(Canvas canvas, Paint paint) {
        int color = randomColor();
        int startX = random.nextInt(300);
        int startY = random.nextInt(150);
        int stopX = random.nextInt(300);
        int stopY = random.nextInt(150);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }


    public String getCode() {
        return code;
    }

    public final int randomColor() {
        codeBuilder.delete(0, codeBuilder.length());
        String rgb = "#";
        for (int i = 0; i < 3; i++) {
            // nextInt(255) gives 0 to 254 per channel, padded to two hex digits, so 10 becomes
            // "0a". With no alpha given, the colour is opaque.
            String hex = Integer.toHexString(random.nextInt(255));
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            codeBuilder.append(hex);
        }
        rgb += codeBuilder.toString();
        return Color.parseColor(rgb);
    }

    public final void advanceCursor() {
        // Each step is 20 to 49 pixels right, with a fresh baseline between 70 and 94.
        int width = random.nextInt(30) + 20;
        charX += width;
        int height = random.nextInt(25) + 70;
        charY = height;
    }

    public final void randomizePaint(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean());
        // Skew size runs 0.0 to 1.0 in tenths, and its sign is picked separately.
        float skewX = random.nextInt(11) / 10f;
        skewX = random.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX); //float类型参数，负数表示右斜，正数左斜
    }
}
