/*
 * Binds Certification4Activity's single view, tvContent, from the given root and clears it again
 * in unbind. Binding fails if the layout has no such TextView, and a second unbind throws
 * IllegalStateException.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class Certification4Activity_ViewBinding implements Unbinder {
    public Certification4Activity target;

    public Certification4Activity_ViewBinding(final Certification4Activity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        Certification4Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
