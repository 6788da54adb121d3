/*
 * Connects a TribalMembersActivity to its inflated views and disconnects it again. The constructor
 * looks up each required id in source, casts it and stores it on the activity. For four of the
 * views it also attaches a debouncing click listener that calls the activity's
 * onViewClicked(View). Those clickable views are kept in this object so that unbind can detach
 * their listeners. unbind may run once; a second call throws.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class TribalMembersActivity_ViewBinding implements Unbinder {
  private TribalMembersActivity target;
  
  private View viewRlyInvitation;
  
  private View viewTvReal1;
  
  private View viewTvReal2;
  
  /**
   * img_back is bound only for its click, so this field is the one place its view is kept for
   * unbind.
   */
  private View viewImgBack;
  
  public TribalMembersActivity_ViewBinding(final TribalMembersActivity target, View source) {
    this.target = target;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.rly_invitation, "field 'rlyInvitation' and method 'onViewClicked'");
    target.rlyInvitation = Utils.castView(view, R.id.rly_invitation, "field 'rlyInvitation'", RelativeLayout.class);
    this.viewRlyInvitation = view;
    // Each of the four listeners passes the clicked View through unchanged, so onViewClicked must
    // tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_real1, "field 'tvReal1' and method 'onViewClicked'");
    target.tvReal1 = Utils.castView(view, R.id.tv_real1, "field 'tvReal1'", TextView.class);
    this.viewTvReal1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_real2, "field 'tvReal2' and method 'onViewClicked'");
    target.tvReal2 = Utils.castView(view, R.id.tv_real2, "field 'tvReal2'", TextView.class);
    this.viewTvReal2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
    // tv_number is found and typed but gets no listener, so unbind only clears its field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    this.viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }
  
  public void unbind() {
    // target doubles as the already-unbound flag: it is nulled first, so a repeat call falls
    // through to the exception below.
    TribalMembersActivity tribalMembersActivity = this.target;
    if (tribalMembersActivity != null) {
      this.target = null;
      tribalMembersActivity.recyclerView = null;
      tribalMembersActivity.rlyInvitation = null;
      tribalMembersActivity.tvReal1 = null;
      tribalMembersActivity.tvReal2 = null;
      tribalMembersActivity.tvNumber = null;
      this.viewRlyInvitation.setOnClickListener(null);
      this.viewRlyInvitation = null;
      this.viewTvReal1.setOnClickListener(null);
      this.viewTvReal1 = null;
      this.viewTvReal2.setOnClickListener(null);
      this.viewTvReal2 = null;
      this.viewImgBack.setOnClickListener(null);
      this.viewImgBack = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
