/*
 * Binds nine CommentDialog views from a source view and routes clicks on rly_click and tv_input to
 * onViewClicked. The two clickable views are kept in fields so unbind can detach their listeners
 * after nulling the dialog's fields. unbind may run only once.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

public class CommentDialog_ViewBinding implements Unbinder {
  public CommentDialog target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View rlyClickView;

  public View tvInputView;

  public CommentDialog_ViewBinding(CommentDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", IconFontTextView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.rlLike, "field 'rlLike'", RelativeLayout.class);
    View view;
    // A single lookup serves both the field and the listener. The description names both the field
    // and the method in any error.
    view = Utils.findRequiredView(source, R.id.rly_click, "field 'rlyClick' and method 'onViewClicked'");
    target.rlyClick = Utils.castView(view, R.id.rly_click, "field 'rlyClick'", RelativeLayout.class);
    rlyClickView = view;
    // ButterKnife's debouncing listener ignores repeated clicks arriving in quick succession, so
    // one tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    CommentDialog target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivLike = null;
    target.rlLike = null;
    target.rlyClick = null;
    target.imgAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.tvInput = null;
    target.avi = null;

    // Removing the listeners stops the views from holding a path back to the dialog after
    // unbinding.
    rlyClickView.setOnClickListener(null);
    rlyClickView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
  }
}
