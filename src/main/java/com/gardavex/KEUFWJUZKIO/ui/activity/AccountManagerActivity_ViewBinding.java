/*
 * Connects AccountManagerActivity to its layout. The constructor looks up five text views by id
 * into the activity's fields and routes clicks on five row views to onViewClicked. Each clickable
 * view is kept in a field so unbind can detach its listener later. unbind drops the activity
 * reference, nulls the activity's view fields and clears every listener, and it works only once
 * per binding.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class AccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public AccountManagerActivity target;

  public View viewImgBack;

  public View viewAuthentication;

  public View viewAutograph;

  public View viewCheckUpdate;

  public View viewClear;

  public AccountManagerActivity_ViewBinding(final AccountManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the layout or has another view type, so a layout change that breaks a binding shows up
    // here at bind time.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAuthenticationType = Utils.findRequiredViewAsType(source, R.id.tv_authentication_type, "field 'tvAuthenticationType'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All five listeners pass the clicked
    // view itself, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_authentication, "method 'onViewClicked'");
    viewAuthentication = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_autograph, "method 'onViewClicked'");
    viewAutograph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onViewClicked'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagerActivity target = this.target;
    // A second unbind throws instead of clearing twice, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.tvAuthenticationType = null;
    target.tvAutograph = null;
    target.tvVersion = null;
    target.tvClear = null;

    // Listeners are removed as each view field is nulled, so the row views no longer hold
    // callbacks into the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewAuthentication.setOnClickListener(null);
    viewAuthentication = null;
    viewAutograph.setOnClickListener(null);
    viewAutograph = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
