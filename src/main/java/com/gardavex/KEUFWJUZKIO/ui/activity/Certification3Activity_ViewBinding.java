/*
 * Wires Certification3Activity's views and clicks the way a ButterKnife binding does. The
 * constructor finds each bound view in the given root, stores it in the activity's field and
 * attaches a click listener that forwards to onViewClicked; unbind undoes all of it. The four
 * clickable views are also kept in fields here, so unbind can remove their listeners after the
 * activity's references are cleared. The constructor must run before the activity uses any of
 * these fields, and unbind may be called only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;

public class Certification3Activity_ViewBinding implements Unbinder {
    public Certification3Activity target;

    public View btnNextView;
    public View imgLeftView;
    public View imgRightView;
    public View imgBackView;

    /**
     * Each findRequired lookup throws an exception naming the field when the id is missing from
     * the layout or the view has the wrong type. A layout mismatch therefore shows up at bind time
     * rather than later as a null field.
     */
    public Certification3Activity_ViewBinding(final Certification3Activity target, View source) {
        this.target = target;

        View view;
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener drops clicks that come too soon after the previous one, so a
        // double tap on next or on an image does not start two screens or two scans.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edId = Utils.findRequiredViewAsType(source, R.id.ed_id, "field 'edId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_right, "field 'imgRight' and method 'onViewClicked'");
        target.imgRight = Utils.castView(view, R.id.img_right, "field 'imgRight'", ImageView.class);
        imgRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon has no field in the activity. Only its listener is bound, so the view is
        // held only in imgBackView.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Certification3Activity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edName = null;
        target.mShadowLayout = null;
        target.btnNext = null;
        target.edId = null;
        target.imgLeft = null;
        target.imgRight = null;

        // Removing the listeners means the views no longer hold callbacks into the activity after
        // it is gone.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
