/*
 * Wires DetailActivity's ten view fields to the views found by id in the source view. Clicks on
 * the back image and the level label are routed to the activity's onViewClicked. Each clickable
 * view is also kept in a field here, so unbind can remove its listener later. unbind nulls every
 * field it set on the activity and works only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.NoScrollViewPage;

public class DetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    public DetailActivity target;

    public View imgBackView;

    public View tvLevelView;

    public DetailActivity_ViewBinding(final DetailActivity target, View source) {
        this.target = target;

        View view;
        target.tablayoutTitle = Utils.findRequiredViewAsType(source, R.id.tablayout_title, "field 'tablayoutTitle'", XTabLayout.class);
        target.rlyTab1 = Utils.findRequiredViewAsType(source, R.id.rly_tab1, "field 'rlyTab1'", RelativeLayout.class);
        target.rlyTab2 = Utils.findRequiredViewAsType(source, R.id.rly_tab2, "field 'rlyTab2'", RelativeLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPage.class);
        // One lookup serves both the imgBack field and the click handler, so a missing img_back
        // view fails here with a message naming both.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it, and fails with
        // the field name if it is not.
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        // Same pattern as img_back: the tv_level view fills tvLevel and gets a listener that calls
        // the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
        target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
        tvLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSeedMy = Utils.findRequiredViewAsType(source, R.id.tv_seed_my, "field 'tvSeedMy'", TextView.class);
        target.tvSeedGet = Utils.findRequiredViewAsType(source, R.id.tv_seed_get, "field 'tvSeedGet'", TextView.class);
        target.tvEnergyBasic = Utils.findRequiredViewAsType(source, R.id.tv_energy_basic, "field 'tvEnergyBasic'", TextView.class);
        target.tvEnergyAdditive = Utils.findRequiredViewAsType(source, R.id.tv_energy_additive, "field 'tvEnergyAdditive'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind hits the check above and throws.
        this.target = null;

        target.tablayoutTitle = null;
        target.rlyTab1 = null;
        target.rlyTab2 = null;
        target.viewpager = null;
        target.imgBack = null;
        target.tvLevel = null;
        target.tvSeedMy = null;
        target.tvSeedGet = null;
        target.tvEnergyBasic = null;
        target.tvEnergyAdditive = null;

        // Listeners are removed through the views saved in this class, because the activity's
        // fields were already nulled above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvLevelView.setOnClickListener(null);
        tvLevelView = null;
    }
}
