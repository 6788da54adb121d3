/*
 * Connects FocusActivity to its inflated layout. The constructor looks up the required recycler
 * and swipe views, writes them into the activity's fields, and sends debounced back-view clicks to
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class FocusActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds null and throws.
     */
    public FocusActivity target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    public View backView;

    public FocusActivity_ViewBinding(final FocusActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is missing from source or has another view
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops repeated clicks that arrive close together, so the screen
        // is not finished twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FocusActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
