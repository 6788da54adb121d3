package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment fragment;
  
  /**
   * Binds two views and sets no listeners, so unbind only has fields to clear.
   */
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.fragment = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131231293, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, 2131231418, "field 'swipe'", SwipeRefreshLayout.class);
  }
  
  public void unbind() {
    CollectFragment collectFragment = this.fragment;
    if (collectFragment != null) {
      // Fragment is nulled first, so a second unbind throws below.
      this.fragment = null;
      collectFragment.recyclerView = null;
      collectFragment.swipe = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
