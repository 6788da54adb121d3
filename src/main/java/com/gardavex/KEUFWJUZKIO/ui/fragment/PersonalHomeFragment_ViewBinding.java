/*
 * Binds the views of a personal home fragment's inflated layout into the fragment's fields, and
 * routes clicks on six of them to the fragment. The constructor finds each required view by id and
 * casts it to the field's type. Six views are also given a debouncing click listener that calls
 * target.onViewClicked, and this binding keeps its own reference to each of those six. unbind
 * reverses all of this: it nulls every view field on the fragment, then detaches the six listeners
 * through the kept references. unbind works once; a second call throws.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind sets it to null, and that null is also the only sign that
   * unbinding has already happened.
   */
  public PersonalHomeFragment target;

  /**
   * Holds the raw clicked view so unbind can still remove its listener after target.ivHead has
   * been nulled. The five View fields below serve the same purpose for their own views.
   */
  public View ivHeadView;

  public View llFocusView;

  public View llFansView;

  public View ivReturnView;

  public View tvAddfocusView;

  public View llyFriendCountView;

  /**
   * Each quoted description string is what Butterknife puts in its exception message when a view
   * is missing or has the wrong type, so a layout lacking any of these ids fails here rather than
   * later.
   */
  @UiThread
  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // A clickable view is looked up untyped first, so the same View can be stored, cast into the
    // fragment's field and given a listener. Views without a click handler use the single
    // findRequiredViewAsType call instead.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // Butterknife's debouncing listener ignores a second click that arrives before the first has
    // been handled. All six listeners call the same onViewClicked, so the fragment has to tell
    // them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlDropdown = Utils.findRequiredViewAsType(source, R.id.rl_dropdown, "field 'rlDropdown'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    llFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", IconFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addfocus, "field 'tvAddfocus' and method 'onViewClicked'");
    target.tvAddfocus = Utils.castView(view, R.id.tv_addfocus, "field 'tvAddfocus'", TextView.class);
    tvAddfocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFriendCount = Utils.findRequiredViewAsType(source, R.id.tv_friend_count, "field 'tvFriendCount'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lly_friend_count, "field 'llyFriendCount' and method 'onViewClicked'");
    target.llyFriendCount = Utils.castView(view, R.id.lly_friend_count, "field 'llyFriendCount'", LinearLayout.class);
    llyFriendCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared before any field is touched. A repeated
    // call therefore sees null and throws instead of running twice.
    PersonalHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivHead = null;
    target.rlDropdown = null;
    target.llFocus = null;
    target.llFans = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.tvNickname = null;
    target.tvSign = null;
    target.tvFocusCount = null;
    target.tvFansCount = null;
    target.tvAddfocus = null;
    target.tvFriendCount = null;
    target.tvLevel = null;
    target.tvUid = null;
    target.llyFriendCount = null;
    target.tvFocus = null;

    // Listeners are removed through this binding's own references, because the fragment's matching
    // fields were nulled just above.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    llFocusView.setOnClickListener(null);
    llFocusView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvAddfocusView.setOnClickListener(null);
    tvAddfocusView = null;
    llyFriendCountView.setOnClickListener(null);
    llyFriendCountView = null;
  }
}
