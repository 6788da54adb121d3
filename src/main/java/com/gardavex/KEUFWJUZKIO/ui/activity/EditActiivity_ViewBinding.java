/*
 * Connects EditActiivity to its inflated layout. The constructor finds each required view by id
 * and stores six display views into the activity's public fields. It also attaches a click
 * listener to six clickable views, and every listener forwards the clicked view to onViewClicked
 * so the activity can switch on its id. The clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardavex.KEUFWJUZKIO.R;

public class EditActiivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public EditActiivity target;

    public View backButton;

    public View avatarLayout;

    public View nicknameLayout;

    public View signatureLayout;

    public View sexLayout;

    public View birthdayLayout;

    public EditActiivity_ViewBinding(final EditActiivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field, when the id is absent or the view has
        // another type, so a layout change shows up at bind time rather than as a null later.
        target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_button, "method 'onViewClicked'");
        backButton = view;
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a double tap opens one dialog or picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_layout, "method 'onViewClicked'");
        avatarLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'onViewClicked'");
        nicknameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.signature_layout, "method 'onViewClicked'");
        signatureLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_layout, "method 'onViewClicked'");
        sexLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'onViewClicked'");
        birthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's views can still be
        // nulled after this.target is cleared.
        EditActiivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgThumb = null;
        target.tvId = null;
        target.tvNickname = null;
        target.tvAutograph = null;
        target.tvSex = null;
        target.tvBirthday = null;

        // Removing each listener drops the view's reference to the activity held by the anonymous
        // listener.
        backButton.setOnClickListener(null);
        backButton = null;
        avatarLayout.setOnClickListener(null);
        avatarLayout = null;
        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
        signatureLayout.setOnClickListener(null);
        signatureLayout = null;
        sexLayout.setOnClickListener(null);
        sexLayout = null;
        birthdayLayout.setOnClickListener(null);
        birthdayLayout = null;
    }
}
