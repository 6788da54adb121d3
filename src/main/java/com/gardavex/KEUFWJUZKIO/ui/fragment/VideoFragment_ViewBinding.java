/*
 * Connects VideoFragment's three view fields and its search click to views found under the given
 * root, and undoes this in unbind. The constructor looks up each required view by id and type, and
 * the search view gets a debounced listener that calls onViewClicked.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.CompletedView;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  private View viewSearch;

  public VideoFragment_ViewBinding(final VideoFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", XTabLayout.class);
    target.completedView = Utils.findRequiredViewAsType(source, R.id.completed_view, "field 'completedView'", CompletedView.class);
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabTitle = null;
    target.completedView = null;

    // The listener is removed so the search view no longer holds a reference to the fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
