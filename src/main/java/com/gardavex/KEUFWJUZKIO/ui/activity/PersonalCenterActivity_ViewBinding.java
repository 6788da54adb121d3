/*
 * Connects PersonalCenterActivity to the views of its inflated layout: the constructor looks up
 * every annotated id in source, stores each into the matching public field of the activity, and
 * gives seven clickable views a debounced listener that forwards to onViewClicked. Each clickable
 * view is also kept in a field here, including three ids that have no activity field, so unbind
 * can remove their listeners later. unbind clears the activity fields, the kept views and the
 * target, and can succeed only once per binding.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * @Description: 个人中心
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views; set in the constructor and nulled by unbind, which uses that
     * null to detect a second call.
     */
    public PersonalCenterActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; the seed detail, share and
     * personal home views have no activity field and are reachable only here.
     */
    public View viewImgBack;
    public View viewBtnEnergyDetail;
    public View viewLlyCalibration;
    public View viewBtnSeedDetail;
    public View viewBtnShare;
    public View viewLlyPersonalHome;
    public View viewLlyTribalMembers;

    /**
     * source must already contain the activity's layout; a missing id or a view of the wrong type
     * makes the lookup throw, with the quoted field description in its message.
     */
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tablayoutTitle = Utils.findRequiredViewAsType(source, R.id.tablayout_title, "field 'tablayoutTitle'", XTabLayout.class);
        target.llyTab1 = Utils.findRequiredViewAsType(source, R.id.lly_tab_1, "field 'llyTab1'", LinearLayout.class);
        target.llyTab2 = Utils.findRequiredViewAsType(source, R.id.lly_tab_2, "field 'llyTab2'", LinearLayout.class);
        target.llyTab3 = Utils.findRequiredViewAsType(source, R.id.lly_tab_3, "field 'llyTab3'", LinearLayout.class);
        // Clickable views are looked up untyped first so the same View can be kept for unbind and
        // also cast into the typed activity field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
        target.tvTalentLevel = Utils.findRequiredViewAsType(source, R.id.tv_talent_level, "field 'tvTalentLevel'", TextView.class);
        target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.tvSeedMy = Utils.findRequiredViewAsType(source, R.id.tv_seed_my, "field 'tvSeedMy'", TextView.class);
        target.tvSeedGet = Utils.findRequiredViewAsType(source, R.id.tv_seed_get, "field 'tvSeedGet'", TextView.class);
        target.tvEnergyBasic = Utils.findRequiredViewAsType(source, R.id.tv_energy_basic, "field 'tvEnergyBasic'", TextView.class);
        target.tvEnergyAdditive = Utils.findRequiredViewAsType(source, R.id.tv_energy_additive, "field 'tvEnergyAdditive'", TextView.class);
        target.tvEnergyTotal = Utils.findRequiredViewAsType(source, R.id.tv_energy_total, "field 'tvEnergyTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_energy_detail, "field 'btnEnergyDetail' and method 'onViewClicked'");
        target.btnEnergyDetail = Utils.castView(view, R.id.btn_energy_detail, "field 'btnEnergyDetail'", Button.class);
        viewBtnEnergyDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTribeEnergy = Utils.findRequiredViewAsType(source, R.id.tv_tribe_energy, "field 'tvTribeEnergy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_calibration, "field 'llyCalibration' and method 'onViewClicked'");
        target.llyCalibration = Utils.castView(view, R.id.lly_calibration, "field 'llyCalibration'", LinearLayout.class);
        viewLlyCalibration = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgTribeAvatar = Utils.findRequiredViewAsType(source, R.id.img_tribe_avatar, "field 'imgTribeAvatar'", ImageView.class);
        target.tvTribeMembers = Utils.findRequiredViewAsType(source, R.id.tv_tribe_members, "field 'tvTribeMembers'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lly_tribal_members, "field 'llyTribalMembers' and method 'onViewClicked'");
        target.llyTribalMembers = Utils.castView(view, R.id.lly_tribal_members, "field 'llyTribalMembers'", LinearLayout.class);
        viewLlyTribalMembers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTribeEnergyBig = Utils.findRequiredViewAsType(source, R.id.tv_tribe_energy_big, "field 'tvTribeEnergyBig'", TextView.class);
        target.tvTribeEnergySmall = Utils.findRequiredViewAsType(source, R.id.tv_tribe_energy_small, "field 'tvTribeEnergySmall'", TextView.class);
        // These three ids are bound for clicks only: the description names just the method, and
        // nothing is written into the activity.
        view = Utils.findRequiredView(source, R.id.btn_seed_detail, "method 'onViewClicked'");
        viewBtnSeedDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_personalHome, "method 'onViewClicked'");
        viewLlyPersonalHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything, so a second
        // unbind fails fast with IllegalStateException instead of clearing again.
        PersonalCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding the view hierarchy after
        // unbinding; the null check on tvTitle in the activity's scroll listener guards code that
        // may still run afterwards.
        target.tabLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.tablayoutTitle = null;
        target.llyTab1 = null;
        target.llyTab2 = null;
        target.llyTab3 = null;
        target.imgBack = null;
        target.tvUid = null;
        target.tvTalentLevel = null;
        target.tvVipLevel = null;
        target.tvSeedMy = null;
        target.tvSeedGet = null;
        target.tvEnergyBasic = null;
        target.tvEnergyAdditive = null;
        target.tvEnergyTotal = null;
        target.btnEnergyDetail = null;
        target.tvTribeEnergy = null;
        target.llyCalibration = null;
        target.imgTribeAvatar = null;
        target.tvTribeMembers = null;
        target.llyTribalMembers = null;
        target.tvTribeEnergyBig = null;
        target.tvTribeEnergySmall = null;

        // Removing each listener also drops its inner class, which holds the activity through the
        // final target parameter.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnEnergyDetail.setOnClickListener(null);
        viewBtnEnergyDetail = null;
        viewLlyCalibration.setOnClickListener(null);
        viewLlyCalibration = null;
        viewBtnSeedDetail.setOnClickListener(null);
        viewBtnSeedDetail = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
        viewLlyPersonalHome.setOnClickListener(null);
        viewLlyPersonalHome = null;
        viewLlyTribalMembers.setOnClickListener(null);
        viewLlyTribalMembers = null;
    }
}
