/*
 * Attaches click listeners to SetUpActivity's six clickable views; each one calls onViewClicked
 * with the view that was tapped. No view fields are assigned on the activity, so each view is held
 * only in this binding, where unbind can detach its listener. unbind throws if it is called a
 * second time.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  public SetUpActivity target;

  public View viewBack;

  public View viewAccountManager;

  public View viewUserAgreement;

  public View viewEdit;

  public View viewPrivacyAgreement;

  public View viewLogout;

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming onViewClicked, when an id is not under source, so a layout
    // lacking any of the six ids fails when binding.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewBack = view;
    // The wrapper forwards the clicked view, and onViewClicked picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_account_manager, "method 'onViewClicked'");
    viewAccountManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_edit, "method 'onViewClicked'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_privacy_agreement, "method 'onViewClicked'");
    viewPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no activity fields to null here, so only the guard and the removal of the
    // listeners remain.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures the activity, so detaching it stops the view from keeping
    // the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAccountManager.setOnClickListener(null);
    viewAccountManager = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
