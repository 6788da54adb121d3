/*
 * Connects a WebViewActivity to its layout. The constructor finds llt_web and tv_title as required
 * views of the right types and sets the activity's fields, then makes clicks on iv_back call
 * onViewClicked() with no argument. unbind clears those fields and the listener, and may run only
 * once.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;
  
  private View viewBack;
  
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.llt_web, "field 'mLinearLayout'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    this.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked();
          }
        });
  }
  
  public void unbind() {
    WebViewActivity webViewActivity = this.target;
    if (webViewActivity != null) {
      this.target = null;
      webViewActivity.mLinearLayout = null;
      webViewActivity.tvTitle = null;
      this.viewBack.setOnClickListener(null);
      this.viewBack = null;
      return;
    } 
    // Reached only when target is already null, that is on a second unbind call.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
