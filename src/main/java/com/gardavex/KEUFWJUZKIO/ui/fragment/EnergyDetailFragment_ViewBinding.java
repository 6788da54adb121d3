package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the list and refresh views by id. unbind() releases them.
 */
public class EnergyDetailFragment_ViewBinding implements Unbinder {
  public EnergyDetailFragment target;

  public EnergyDetailFragment_ViewBinding(EnergyDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131231293, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, 2131231418, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnergyDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the fragment holds none of them after unbind.
    target.recyclerView = null;
    target.swipe = null;
  }
}
