/*
 * Routes taps on the back button to RecommendActivity.onViewClicked. unbind removes that listener
 * again.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class RecommendActivity_ViewBinding implements Unbinder {
    public RecommendActivity target;

    public View backView;

    public RecommendActivity_ViewBinding(RecommendActivity target, View source) {
        this.target = target;

        // The back button has no field on the activity, so the view is kept only in backView for
        // unbind.
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Only the binding's own reference is cleared, because no activity fields were set. A
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
