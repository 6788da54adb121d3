/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), not the real library: only the members
 * this app calls. Plays through android.widget.VideoView (MediaPlayer) and reports progress.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** One player plays at a time, as with GSY's shared media manager. */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer sCurrent;

    /** Called by a player that starts playing; the one playing before is released. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer old = sCurrent;
        sCurrent = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    public static void clearCurrent(StandardGSYVideoPlayer player) {
        if (sCurrent == player) {
            sCurrent = null;
        }
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer current = sCurrent;
        sCurrent = null;
        if (current != null) {
            current.release();
        }
    }
}
