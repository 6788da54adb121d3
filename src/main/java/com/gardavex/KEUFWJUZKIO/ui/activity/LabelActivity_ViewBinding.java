/*
 * Connects LabelActivity to its inflated layout. The constructor fills the recycler and swipe
 * fields and sends debounced back-view clicks to onViewClicked. unbind clears the fields and the
 * listener and may run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class LabelActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind throws.
     */
    public LabelActivity target;

    /**
     * Retained so that unbind can remove the click listener.
     */
    public View backView;

    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is absent or has the wrong view type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        // Repeated quick taps are dropped before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LabelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
