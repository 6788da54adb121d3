/*
 * Connects a NewsFragment to its layout. The constructor looks up rv_news and swipe into the
 * fragment's fields and puts debounced click listeners on the four header views, and each listener
 * calls onViewClicked. unbind reverses this: it sets those fields to null and clears the
 * listeners. Calling unbind a second time throws, because target is already null by then.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; it also marks whether unbind has already run.
   */
  public NewsFragment target;

  public View fabulousView;

  public View commentView;

  public View labelView;

  public View pinkMeView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the id is missing from source; the quoted text names the
    // field or method in that error.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fabulous, "method 'onViewClicked'");
    fabulousView = view;
    // DebouncingOnClickListener calls doClick and drops repeated clicks that arrive before the
    // first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_label, "method 'onViewClicked'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinkme, "method 'onViewClicked'");
    pinkMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second call reaches the throw above.
    this.target = null;

    // The fragment's network callbacks check swipe for null to tell that the view is gone.
    target.rvNews = null;
    target.swipe = null;

    fabulousView.setOnClickListener(null);
    fabulousView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    labelView.setOnClickListener(null);
    labelView = null;
    pinkMeView.setOnClickListener(null);
    pinkMeView = null;
  }
}
