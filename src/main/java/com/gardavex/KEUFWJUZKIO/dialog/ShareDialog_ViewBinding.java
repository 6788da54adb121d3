/*
 * Wires a debounced click on a ShareDialog's rly_click view to its onViewClicked method. The view
 * is kept so unbind can detach the listener. unbind may run only once.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class ShareDialog_ViewBinding implements Unbinder {
  public ShareDialog target;

  /**
   * Holds the rly_click view so that unbind can detach its listener.
   */
  public View rlyClickView;

  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no rly_click view. No field is assigned, so only the
    // method is named in the error.
    view = Utils.findRequiredView(source, R.id.rly_click, "method 'onViewClicked'");
    rlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rlyClickView.setOnClickListener(null);
    rlyClickView = null;
  }
}
