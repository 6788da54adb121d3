/*
 * Binds FabulousActivity's RecyclerView and SwipeRefreshLayout fields from the layout and routes
 * taps on back_button to onViewClicked, which takes no view argument. unbind clears those fields
 * and the listener, and throws IllegalStateException if called a second time.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class FabulousActivity_ViewBinding implements Unbinder {
    public FabulousActivity target;

    public View backButton;

    public FabulousActivity_ViewBinding(final FabulousActivity target, View source) {
        this.target = target;

        View view;
        // Both lookups fail at bind time when the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FabulousActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        // Detaching the listener releases the activity reference held by the anonymous listener.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
