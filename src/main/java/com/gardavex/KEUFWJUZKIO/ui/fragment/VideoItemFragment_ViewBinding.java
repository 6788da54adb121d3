/*
 * Binds the video page's layout to the fragment's view fields and forwards taps to its click
 * handler. The constructor looks up each view in source by id and assigns it to the fragment; for
 * the five clickable ids it also attaches a debouncing listener that calls onViewClicked. It keeps
 * those five views so unbind can detach their listeners. unbind must run at most once: it nulls
 * target first, then every bound field, then the listeners.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.wridge.CircleImageView;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.gardavex.KEUFWJUZKIO.wridge.autolinktextview.AutoLinkTextView;

public class VideoItemFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, so a second unbind fails at the guard.
     */
    public VideoItemFragment target;

    /**
     * Kept only so that unbind can remove the click listeners set on these views.
     */
    public View ivHeadView;
    public View rlLikeView;
    public View ivCommentView;
    public View ivShareView;
    public View ivFocusView;

    /**
     * Each required lookup throws if the id is missing or has another type, so the layout must
     * contain all sixteen views. Clickable views are found and cast in two steps so the same view
     * gets a listener.
     */
    public VideoItemFragment_ViewBinding(final VideoItemFragment target, View source) {
        this.target = target;

        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
        target.autoLinkTextView = Utils.findRequiredViewAsType(source, R.id.autoLinkTextView, "field 'autoLinkTextView'", AutoLinkTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        ivHeadView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap sends a single like or
        // follow request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.rl_like, "field 'rlLike' and method 'onViewClicked'");
        target.rlLike = Utils.castView(view, R.id.rl_like, "field 'rlLike'", RelativeLayout.class);
        rlLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'onViewClicked'");
        target.ivComment = Utils.castView(view, R.id.iv_comment, "field 'ivComment'", IconFontTextView.class);
        ivCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", IconFontTextView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
        target.ivHeadAnim = Utils.findRequiredViewAsType(source, R.id.iv_head_anim, "field 'ivHeadAnim'", CircleImageView.class);
        target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", IconFontTextView.class);
        target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
        target.tvCommentcount = Utils.findRequiredViewAsType(source, R.id.tv_commentcount, "field 'tvCommentcount'", TextView.class);
        target.tvSharecount = Utils.findRequiredViewAsType(source, R.id.tv_sharecount, "field 'tvSharecount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
        target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
        ivFocusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoItemFragment target = this.target;
        // Guards against a second call once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments every bound field of the fragment is null, which the fragment's
        // request callbacks and onDestroyView rely on.
        target.framelayout = null;
        target.autoLinkTextView = null;
        target.ivHead = null;
        target.animationView = null;
        target.rlLike = null;
        target.ivComment = null;
        target.ivShare = null;
        target.ivRecord = null;
        target.rlRecord = null;
        target.ivHeadAnim = null;
        target.ivLike = null;
        target.tvLikecount = null;
        target.tvCommentcount = null;
        target.tvSharecount = null;
        target.ivFocus = null;
        target.tvDescribe = null;

        // Removing the listeners drops the references from the views to the fragment.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        rlLikeView.setOnClickListener(null);
        rlLikeView = null;
        ivCommentView.setOnClickListener(null);
        ivCommentView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivFocusView.setOnClickListener(null);
        ivFocusView = null;
    }
}
