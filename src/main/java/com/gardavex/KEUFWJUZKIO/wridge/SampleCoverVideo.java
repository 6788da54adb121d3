/*
 * Video player that adds a centre-cropped cover ImageView filling the whole player and registers
 * it as the player's thumbnail view. loadCoverImage fills that cover through Glide.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video player with a cover image, shown until the video plays.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        // super.init builds the player's own views first; the cover is added after them.
        super.init(context);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 1 draws the cover just above the first child and below all the others, so later
        // children such as controls stay on top of it.
        addView(mCoverImage, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Assigning the cover here makes the base player treat it as its thumbnail view.
        mThumbImageViewLayout = mCoverImage;
    }

    /**
     * Loads the cover from url; res (when not 0) shows while it loads and when it fails.
     */
    public void loadCoverImage(String url, int res) {
        // Uses the application context, so the load is not tied to an activity's lifecycle. With
        // res 0, no placeholder or error image is shown.
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(res).error(res).into(mCoverImage);
    }
}
