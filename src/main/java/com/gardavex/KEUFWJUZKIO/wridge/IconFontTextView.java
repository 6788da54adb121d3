/*
 * Adds nothing to AppCompatTextView: the three constructors only pass through. The typeface is
 * whatever the layout or caller sets, and XML inflation uses the two-argument constructor.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shows icon glyphs (like, comment, share, more).
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
