/*
 * Connects MineFragment's annotated fields and click handler to views in the inflated layout. The
 * constructor looks up each required id, casts the view to its field's type and stores it on the
 * fragment. Every clickable view is also kept here and given a debouncing listener that forwards
 * to onViewClicked. unbind reverses all of this and clears the target, so it can run only once per
 * binding.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks this binding as spent.
   */
  public MineFragment target;

  /**
   * Clickable views are held separately so unbind can remove their listeners after the fragment's
   * own fields are nulled.
   */
  public View llFocusView;
  public View llFansView;
  public View tvSetupView;
  public View llyFriendCountView;
  public View imgThumbView;
  public View rlyEditView;
  public View rlyRenzView;
  public View tvMoreView;
  public View llySettingsView;

  /**
   * The description strings name the field and method in the error ButterKnife raises when a
   * required id is missing from the layout.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast for views that only need a field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_1, "field 'tabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tvFocusCount, "field 'tvFocusCount'", TextView.class);
    // Clickable views are found first and then cast, because the same view is also stored here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.llFocus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tvFansCount, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.llFans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetup, "field 'tvSetup' and method 'onViewClicked'");
    target.tvSetup = Utils.castView(view, R.id.tvSetup, "field 'tvSetup'", TextView.class);
    tvSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tvFriendCount, "field 'tvFriendCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyFriendCount, "field 'llyFriendCount' and method 'onViewClicked'");
    target.llyFriendCount = Utils.castView(view, R.id.llyFriendCount, "field 'llyFriendCount'", LinearLayout.class);
    llyFriendCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgThumb, "field 'imgThumb' and method 'onViewClicked'");
    target.imgThumb = Utils.castView(view, R.id.imgThumb, "field 'imgThumb'", ImageView.class);
    imgThumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tvUid, "field 'tvUid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlyEdit, "field 'rlyEdit' and method 'onViewClicked'");
    target.rlyEdit = Utils.castView(view, R.id.rlyEdit, "field 'rlyEdit'", RelativeLayout.class);
    rlyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyRenz, "field 'rlyRenz' and method 'onViewClicked'");
    target.rlyRenz = Utils.castView(view, R.id.rlyRenz, "field 'rlyRenz'", RelativeLayout.class);
    rlyRenzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBio = Utils.findRequiredViewAsType(source, R.id.tvBio, "field 'tvBio'", TextView.class);
    target.rlyTitle = Utils.findRequiredViewAsType(source, R.id.rlyTitle, "field 'rlyTitle'", LinearLayout.class);
    // Only a click binding exists for this id; the fragment has no matching field.
    view = Utils.findRequiredView(source, R.id.llySettings, "method 'onViewClicked'");
    llySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Called by MineFragment.onDestroyView after it has removed its own listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a failure partway still leaves the binding marked as used.
    this.target = null;

    // Nulling the fragment's fields keeps the detached view tree from being held through them.
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvFocusCount = null;
    target.llFocus = null;
    target.tvFansCount = null;
    target.llFans = null;
    target.tvSetup = null;
    target.tvFriendCount = null;
    target.llyFriendCount = null;
    target.ivBg = null;
    target.imgThumb = null;
    target.tvNickname = null;
    target.tvUid = null;
    target.rlyEdit = null;
    target.rlyRenz = null;
    target.mShadowLayout = null;
    target.tvMore = null;
    target.tvBio = null;
    target.rlyTitle = null;

    // Removing listeners stops the forwarding lambdas from keeping the fragment reachable through
    // the cached view.
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    tvSetupView.setOnClickListener(null);
    tvSetupView = null;
    llyFriendCountView.setOnClickListener(null);
    llyFriendCountView = null;
    imgThumbView.setOnClickListener(null);
    imgThumbView = null;
    rlyEditView.setOnClickListener(null);
    rlyEditView = null;
    rlyRenzView.setOnClickListener(null);
    rlyRenzView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llySettingsView.setOnClickListener(null);
    llySettingsView = null;
  }
}
