/*
 * Renders text as a QR code bitmap with ZXing and can place an image in the centre. createQrCode
 * encodes the content into a bit matrix and paints each set cell with a foreground colour or with
 * the matching pixel of a background picture. It passes the result to overlayBitmap when a centre
 * image is given.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * A null background gives null, a null overlay returns the background itself, and a scale
     * outside 0 to 1 becomes 0.2.
     */
    public static Bitmap overlayBitmap(Bitmap backgroundBitmap, Bitmap overlayBitmap, float scale) {
        if (backgroundBitmap == null)
            return null;
        if (overlayBitmap == null)
            return backgroundBitmap;
        if (scale < 0 || scale > 1)
            scale = 0.2f;
        int bgWidth = backgroundBitmap.getWidth();
        int bgHeight = backgroundBitmap.getHeight();
        int overlayWidth = overlayBitmap.getWidth();
        int overlayHeight = overlayBitmap.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        // The canvas is scaled about its centre so the overlay spans scale of the background. For
        // example, a 500×500 code, a 100×100 image and 0.2 give factor 1.0, covering 200 to 300 on
        // each axis.
        canvas.scale(bgWidth * scale / overlayWidth, bgHeight * scale / overlayHeight, bgWidth / 2, bgHeight / 2);
        canvas.drawBitmap(overlayBitmap, bgWidth / 2 - overlayWidth / 2, bgHeight / 2 - overlayHeight / 2, null);
        return bitmap;
    }

    public static Bitmap createQrCode(String content, int width, int height, String characterSet, String errorCorrection, String margin, int foregroundColor, int backgroundColor, Bitmap centerImage, float scale, Bitmap backgroundBitmap) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // A negative width or height gives null.
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Hints are added only when given, so ZXing defaults apply otherwise.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            QRCodeWriter codeWriter = new QRCodeWriter();
            BitMatrix matrix = codeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            if (backgroundBitmap != null)
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, width, height, false);
            // Pixels are stored row-major at y*width+x, matching setPixels with stride width.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        if (backgroundBitmap != null)
                            pixels[y * width + x] = backgroundBitmap.getPixel(x, y);
                        else
                            pixels[y * width + x] = foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (centerImage != null)
                return overlayBitmap(bitmap, centerImage, scale);
            return bitmap;
        } catch (WriterException e) {
            // On an encoding failure the error is logged and null is returned.
            e.printStackTrace();
        }
        return null;
    }

}
