/*
 * Connects CommentActivity's list and refresh views to its fields by id, routes back-button clicks
 * to onViewClicked, and undoes both in unbind.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class CommentActivity_ViewBinding implements Unbinder {
    public CommentActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    public View imgBackView;

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // findRequiredView throws if the layout lacks img_back, so the layout must contain every
        // bound id.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        // The debouncing listener ignores taps that arrive too soon after the previous one, so
        // rapid repeat taps on back are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
