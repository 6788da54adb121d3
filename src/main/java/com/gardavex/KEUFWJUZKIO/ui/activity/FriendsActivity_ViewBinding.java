/*
 * Attaches FriendsActivity to its inflated layout. The constructor resolves the required recycler
 * and swipe views into the activity's fields and routes debounced back-view clicks to
 * onViewClicked. unbind releases them and can be called only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class FriendsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a repeated unbind throws.
     */
    public FriendsActivity target;

    /**
     * Held so that unbind can detach the back-view click listener.
     */
    public View backView;

    public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field description if the view is missing or of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        backView = view;
        // Debouncing ignores rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipe = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
