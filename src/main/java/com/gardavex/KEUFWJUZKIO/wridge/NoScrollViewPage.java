/*
 * Gates both touch entry points on one flag. While scroll is false, the pager neither takes
 * touches from its children nor handles them itself, so page changes come only from code.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; setCurrentItem still works.
 */
public class NoScrollViewPage extends ViewPager {

    /**
     * Swiping is on by default; setScroll(false) turns it off.
     */
    public boolean scroll = true;

    public NoScrollViewPage(Context context) {
        super(context);
    }

    public NoScrollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: with scroll false, super is never called, so the pager records no drag
        // state for that gesture.
        return scroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }
}
