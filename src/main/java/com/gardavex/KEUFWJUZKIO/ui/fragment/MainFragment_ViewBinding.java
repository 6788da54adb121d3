/*
 * Finds the fragment's pager, tab bar, add icon and bottom bar in the inflated source view. It
 * puts one click listener on each of five views, all of them calling onViewClicked. The views with
 * listeners are kept in this object's fields so unbind can remove their listeners. unbind nulls
 * the fragment's view fields and can run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;

/**
 * Binds the pager, tab bar and bottom buttons. All five clickable views route to onViewClicked,
 * which switches on the view id.
 */
public class MainFragment_ViewBinding implements Unbinder {
  public MainFragment target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners.
   */
  public View rlyAddView;

  public View rlyNewsView;

  public View rlyMineView;

  public View shopView;

  public View homeView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabMainMenu = Utils.findRequiredViewAsType(source, R.id.tab_main_menu, "field 'tabMainMenu'", XTabLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.rlyBottom = Utils.findRequiredViewAsType(source, R.id.rly_bottom, "field 'rlyBottom'", RelativeLayout.class);
    // A required lookup: the id is found once, cast into the fragment's field, and then given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rly_add, "field 'rlyAdd' and method 'onViewClicked'");
    target.rlyAdd = Utils.castView(view, R.id.rly_add, "field 'rlyAdd'", RelativeLayout.class);
    rlyAddView = view;
    // ButterKnife's debouncing listener drops a click that comes before the previous click has
    // been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_news, "field 'rlyNews' and method 'onViewClicked'");
    target.rlyNews = Utils.castView(view, R.id.rly_news, "field 'rlyNews'", RelativeLayout.class);
    rlyNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_mine, "field 'rlyMine' and method 'onViewClicked'");
    target.rlyMine = Utils.castView(view, R.id.rly_mine, "field 'rlyMine'", RelativeLayout.class);
    rlyMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Home and shop have no matching field in the fragment; they are bound only for the click, and
    // this object keeps the reference.
    view = Utils.findRequiredView(source, R.id.rly_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_shop, "method 'onViewClicked'");
    shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment drops its view references so it holds no views after the bindings are cleared.
    target.viewPager = null;
    target.tabMainMenu = null;
    target.imgAdd = null;
    target.rlyBottom = null;
    target.rlyAdd = null;
    target.rlyNews = null;
    target.rlyMine = null;

    // Removing each listener stops the views from keeping a reference to the fragment through
    // onViewClicked.
    rlyAddView.setOnClickListener(null);
    rlyAddView = null;
    rlyNewsView.setOnClickListener(null);
    rlyNewsView = null;
    rlyMineView.setOnClickListener(null);
    rlyMineView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
