/*
 * Fills SearchActivity's seven view fields from a root view and sends clicks on the clear and
 * follow views to its onViewClicked. The constructor does all lookups and attaches both listeners.
 * unbind nulls the fields, detaches the listeners held in viewClear and viewFollow, and throws if
 * it is called again.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View viewClear;

  public View viewFollow;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // tv_clear and tv_follow are both fields and click sources. Each is found once as a View, cast
    // to TextView for the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views carry no listener and are only assigned to the activity.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlyBg = Utils.findRequiredViewAsType(source, R.id.rly_bg, "field 'rlyBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is copied to a local first so the activity's fields can still be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.tvClear = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.rlyBg = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewFollow.setOnClickListener(null);
    viewFollow = null;
  }
}
