/*
 * Binds the item pager and the swipe-refresh view of the recommend fragment's layout by id, and
 * unbind nulls both fields. Each missing or mistyped view fails in the constructor with the quoted
 * field name. unbind clears target first, so a second call throws.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.itemViewPager = Utils.findRequiredViewAsType(source, R.id.itemViewPager, "field 'itemViewPager'", ViewPager2.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's late network callbacks detect through their swipe null
    // check.
    target.itemViewPager = null;
    target.swipe = null;
  }
}
