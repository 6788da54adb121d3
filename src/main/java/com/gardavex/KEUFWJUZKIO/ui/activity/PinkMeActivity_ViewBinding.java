/*
 * Binds PinkMeActivity's list and swipe views from the inflated layout into the activity's fields
 * and sends back-button taps to its onViewClicked. unbind reverses both steps. The constructor has
 * to run before the activity touches recyclerView or swipe, and unbind may run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class PinkMeActivity_ViewBinding implements Unbinder {
    public PinkMeActivity target;

    public View clickView;

    public PinkMeActivity_ViewBinding(PinkMeActivity target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // The back button gets no field, so the view is kept in clickView so unbind can find it
        // again.
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PinkMeActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
