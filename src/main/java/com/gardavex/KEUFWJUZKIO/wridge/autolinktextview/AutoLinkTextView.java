/*
 * TextView that turns web links, e-mail addresses and phone numbers in its text into clickable
 * spans when the text is set.
 */
package com.gardavex.KEUFWJUZKIO.wridge.autolinktextview;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose web links, e-mail addresses and phone numbers are clickable.
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        // Without LinkMovementMethod the link spans would appear, but taps would not open them.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
