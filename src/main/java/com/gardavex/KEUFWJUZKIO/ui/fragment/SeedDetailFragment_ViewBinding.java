/*
 * Connects the fragment's recyclerView and swipe fields to views found by id in the given layout,
 * and clears them again on unbind.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class SeedDetailFragment_ViewBinding implements Unbinder {
  private SeedDetailFragment fragment;

  public SeedDetailFragment_ViewBinding(SeedDetailFragment fragment, View source) {
    this.fragment = fragment;

    // Throws if the layout lacks either id or the view found has another type.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    fragment.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeedDetailFragment fragment = this.fragment;
    // A second unbind throws, because fragment was nulled the first time.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.swipe = null;
  }
}
