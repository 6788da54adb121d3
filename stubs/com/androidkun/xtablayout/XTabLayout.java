/*
 * Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout), not the real library: only the
 * members this app calls. It holds a material TabLayout, which shows and selects the tabs; Tab and
 * OnTabSelectedListener are XTabLayout's own types wrapped around material's.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class XTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;
    private TabLayout.OnTabSelectedListener mSelectedListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes are passed only to the frame, never to this inner TabLayout, so
        // XTabLayout's own styling attributes set in XML change nothing here, unlike the library,
        // which reads them to style its tabs.
        mTabLayout = new TabLayout(context);
        mTabLayout.setBackgroundColor(0);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return wrap(mTabLayout.newTab());
    }

    public void addTab(Tab tab) {
        mTabLayout.addTab(tab.mTab);
    }

    @Nullable
    public Tab getTabAt(int index) {
        return wrap(mTabLayout.getTabAt(index));
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTabLayout.setTabTextColors(normalColor, selectedColor);
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    /** Replaces the listener set before, as XTabLayout's setOnTabSelectedListener does. */
    public void setOnTabSelectedListener(@Nullable final OnTabSelectedListener listener) {
        if (mSelectedListener != null) {
            mTabLayout.removeOnTabSelectedListener(mSelectedListener);
            mSelectedListener = null;
        }
        if (listener == null) {
            return;
        }
        mSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(wrap(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(wrap(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(wrap(tab));
            }
        };
        mTabLayout.addOnTabSelectedListener(mSelectedListener);
    }

    private static Tab wrap(@Nullable TabLayout.Tab tab) {
        if (tab == null) {
            return null;
        }
        Object tag = tab.getTag();
        if (tag instanceof Tab) {
            return (Tab) tag;
        }
        Tab wrapper = new Tab(tab);
        tab.setTag(wrapper);
        return wrapper;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            this.mTab = tab;
        }

        public Tab setText(@Nullable CharSequence text) {
            mTab.setText(text);
            return this;
        }

        public void select() {
            mTab.select();
        }

        public int getPosition() {
            return mTab.getPosition();
        }
    }
}
