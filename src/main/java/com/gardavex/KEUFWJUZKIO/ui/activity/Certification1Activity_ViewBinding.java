/*
 * Connects Certification1Activity to its layout. The constructor looks up each view by id, stores
 * it in the activity's public fields, and sends clicks on the Alipay row, WeChat row and back icon
 * to onViewClicked. The clickable views are kept here so unbind can remove their listeners and
 * clear the activity's fields.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class Certification1Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null value marks the binding as already cleared.
     */
    public Certification1Activity target;

    /**
     * backView, zfbView and wxView are kept only so unbind can detach their click listeners.
     */
    public View backView;

    public View zfbView;

    public View wxView;

    public Certification1Activity_ViewBinding(final Certification1Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type,
        // so a layout change fails at bind time, not at first use.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
        target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
        // The row is looked up once and used both for the llyZfb field and as the click source.
        view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llyZfb' and method 'onViewClicked'");
        target.llyZfb = Utils.castView(view, R.id.ll_zfb, "field 'llyZfb'", LinearLayout.class);
        zfbView = view;
        // DebouncingOnClickListener drops a repeated click that comes right after the first one.
        // All three listeners call the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llyWx' and method 'onViewClicked'");
        target.llyWx = Utils.castView(view, R.id.ll_wx, "field 'llyWx'", LinearLayout.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon only gets a listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Certification1Activity target = this.target;
        // Calling unbind a second time throws instead of repeating the clearing steps.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvPrice2 = null;
        target.tvPrice3 = null;
        target.tvPrice4 = null;
        target.llyZfb = null;
        target.llyWx = null;

        // Removing the listeners stops the views from keeping a reference to the activity through
        // the anonymous listeners.
        zfbView.setOnClickListener(null);
        zfbView = null;
        wxView.setOnClickListener(null);
        wxView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
