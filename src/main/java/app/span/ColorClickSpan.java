/*
 * A clickable text span that paints its text in a fixed color, optionally underlined, and forwards
 * taps to an optional listener.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 带颜色的可点击文字
 */
public class ColorClickSpan extends ClickableSpan {
    public int color;
    public boolean underline;
    public View.OnClickListener listener;

    public ColorClickSpan(int color, boolean underline, View.OnClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding updateDrawState replaces the default link color and underline that
        // ClickableSpan would apply.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span stays styled but does nothing on tap.
        if (listener != null) {
            listener.onClick(widget);
        }
    }
}
