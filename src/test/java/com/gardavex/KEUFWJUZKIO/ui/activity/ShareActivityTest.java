/*
 * Opens ShareActivity as a logged-in user, checks the referral code label, and reads the QR bitmap
 * back with ZXing to confirm the encoded invitation link.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void qrEncodesTheInvitationUrl() throws Exception {
        // visible() attaches the activity's window. The bitmap arrives later and is polled through
        // qrBitmap.
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().visible().get();
        waitFor(() -> a.qrBitmap != null);
        assertEquals("推荐码:u1", a.tvCode.getText().toString());
        Bitmap b = a.qrBitmap;
        // getPixels copies ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource takes. HybridBinarizer reduces it to black and white before
        // QRCodeReader decodes it.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals("https://invite.example/?code=u1", text);
    }
}
