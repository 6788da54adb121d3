/*
 * Binds the seven text views of a BottomDialog from a source view and clears them again on unbind.
 * The constructor does all lookups at once, so a missing or wrongly typed view fails at bind time
 * rather than later in initViews. unbind may run only once per binding.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class BottomDialog_ViewBinding implements Unbinder {
  public BottomDialog target;

  public BottomDialog_ViewBinding(BottomDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // is used in that error message.
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
    target.tvText3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tvText3'", TextView.class);
    target.tvText4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tvText4'", TextView.class);
    target.tvText5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tvText5'", TextView.class);
    target.tvText6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'tvText6'", TextView.class);
    target.tvText7 = Utils.findRequiredViewAsType(source, R.id.tv_text7, "field 'tvText7'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText1 = null;
    target.tvText2 = null;
    target.tvText3 = null;
    target.tvText4 = null;
    target.tvText5 = null;
    target.tvText6 = null;
    target.tvText7 = null;
  }
}
