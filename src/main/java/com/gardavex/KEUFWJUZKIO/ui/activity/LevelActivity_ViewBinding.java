/*
 * Butter Knife view binding for LevelActivity. The constructor looks up the recycler view and the
 * two text views inside the source view and writes them into the activity's fields. It also routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind undoes all of this
 * once, nulling the fields and detaching the listener.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class LevelActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. Setting it to null in unbind marks the binding
   * as spent.
   */
  public LevelActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  public View backView;

  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails here, at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpiricalValue = Utils.findRequiredViewAsType(source, R.id.tv_empirical_value, "field 'tvEmpiricalValue'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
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
    LevelActivity target = this.target;
    // A second call to unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpiricalValue = null;
    target.tvLevel = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
