/*
 * Finds the fragment's layout and title views and its reload and back buttons in the given layout;
 * both buttons call onViewClicked. unbind nulls the fields and detaches the click listeners. It
 * throws if called a second time.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment fragment;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewReload;

  private View viewBack;

  public ShopFragment_ViewBinding(final ShopFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
    fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reloadButton, "method 'onViewClicked'");
    viewReload = view;
    // The debouncing listener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.mLinearLayout = null;
    fragment.tvTitle = null;

    // Removing the listeners drops their reference to the fragment.
    viewReload.setOnClickListener(null);
    viewReload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
