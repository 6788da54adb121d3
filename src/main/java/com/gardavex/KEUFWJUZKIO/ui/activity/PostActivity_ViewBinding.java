/*
 * Binds PostActivity's views from the inflated layout into its fields and routes the back, select
 * and submit taps to its one onViewClicked(View). That method then switches on the view id. unbind
 * clears every field and listener set here and may run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.CircleWaterWaveView;

public class PostActivity_ViewBinding implements Unbinder {
    public PostActivity target;

    public View backView;

    public View selectView;

    public View publishView;

    public PostActivity_ViewBinding(PostActivity target, View source) {
        this.target = target;

        // Views that only need a field are fetched and type-checked in one call.
        target.waveview = Utils.findRequiredViewAsType(source, R.id.waveview, "field 'waveview'", CircleWaterWaveView.class);
        target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
        // img_back is both a field and a click target. The view is fetched once, cast for the
        // field, and kept in backView for unbind.
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed on, so onViewClicked can tell the three buttons apart
                // by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
        target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlyLoading = Utils.findRequiredViewAsType(source, R.id.rly_loading, "field 'rlyLoading'", RelativeLayout.class);
        // btn_submit has no field on the activity, so only the click view is kept, in publishView.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PostActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.waveview = null;
        target.edText = null;
        target.imgBack = null;
        target.imgSelect = null;
        target.rlyLoading = null;

        // Each clickable view has its listener removed before its reference is dropped, so none of
        // them keeps the activity reachable.
        backView.setOnClickListener(null);
        backView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
