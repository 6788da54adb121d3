/*
 * Butter Knife view binding for NewsDetailActivity. It binds tvText and sends back-button clicks
 * to onViewClicked through a debouncing listener. unbind clears the field and the listener once,
 * and throws if it is called again.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  public NewsDetailActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  public View backView;

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks tv_text or it is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
