/*
 * Connects a CollectFragment to its layout by finding rv_pull and swipe_container as required
 * views and storing them in its fields. unbind nulls both fields, which the fragment's request
 * callbacks detect through swipe, and may run only once.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment fragment;
  
  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.fragment = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pull, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
  }
  
  public void unbind() {
    CollectFragment collectFragment = this.fragment;
    if (collectFragment != null) {
      this.fragment = null;
      collectFragment.recyclerView = null;
      collectFragment.swipe = null;
      return;
    } 
    // Reached when unbind is called a second time.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
