/*
 * Finds the list view and the swipe container in the inflated source view and puts them in the
 * fragment's fields, then clears those fields on unbind.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class EnergyDetailFragment_ViewBinding implements Unbinder {
  public EnergyDetailFragment target;

  public EnergyDetailFragment_ViewBinding(EnergyDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_pull, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EnergyDetailFragment target = this.target;
    // Clearing target first means that a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
  }
}
