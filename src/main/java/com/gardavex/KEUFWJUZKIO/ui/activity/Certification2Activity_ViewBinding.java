/*
 * Connects Certification2Activity to its layout. The constructor stores the edit texts, shadow
 * layout, captcha view, seek bar, send text and next button in the activity's fields. It sends
 * clicks on the send text, next button and back icon to onViewClicked. unbind clears those fields
 * and removes the three click listeners it set. A second unbind throws.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.SwipeCaptcha.SwipeCaptchaView;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;

public class Certification2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the null check in unbind relies on this.
     */
    public Certification2Activity target;

    /**
     * sendView, nextView and backView are kept only so unbind can remove their listeners.
     */
    public View sendView;

    public View nextView;

    public View backView;

    public Certification2Activity_ViewBinding(final Certification2Activity target, View source) {
        this.target = target;

        View view;
        // These five views are bound only as fields; their listeners are set by the activity in
        // initView, not here.
        target.edMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'edMobile'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'edCode'", EditText.class);
        target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.mShadowLayout, "field 'mShadowLayout'", ShadowLayout.class);
        target.mSwipeCaptchaView = Utils.findRequiredViewAsType(source, R.id.mSwipeCaptchaView, "field 'mSwipeCaptchaView'", SwipeCaptchaView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
        // The send text is both a field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextView = view;
        // Debouncing drops a second click right after the first, so a fast double press on next
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon has no field; it is found only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Certification2Activity target = this.target;
        // Fails fast on a second unbind instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields after unbind makes later use of them fail with a
        // null reference.
        target.edMobile = null;
        target.edCode = null;
        target.mShadowLayout = null;
        target.mSwipeCaptchaView = null;
        target.mSeekBar = null;
        target.tvSend = null;
        target.btnNext = null;

        // Each retained view drops its listener before the reference is cleared, which removes the
        // listener's hold on the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
