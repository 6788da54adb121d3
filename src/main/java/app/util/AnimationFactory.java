/*
 * Builds Android view animations for fading, rotating, scaling and sliding. Each method creates
 * one animation, sets its duration and any start delay, and returns it unstarted for the caller to
 * attach to a view.
 */
package app.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class AnimationFactory {


    /**
     * No interpolator is set, so the fade keeps the default timing. The delay is a start offset in
     * milliseconds.
     */
    public static AlphaAnimation createAlphaAnimation(float startAlpha, float endAlpha, long duration,long delay) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(startAlpha, endAlpha);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setStartOffset(delay);
        return alphaAnimation;
    }


    public static RotateAnimation createRotateAnimation(long duration, int fromDegrees, float toDegrees) {
        RotateAnimation rotateAnimation =
                new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        return rotateAnimation;
    }

    public static ScaleAnimation createScaleAnimation(long duration, float fromScale, float toScale,long delay) {
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(fromScale, toScale, fromScale, toScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(delay);
        scaleAnimation.setInterpolator(new DecelerateInterpolator());
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }

    public static TranslateAnimation createTranslateAnimation(long duration, float fromX, float toX, float fromY, float toY, long startDelay) {
        // This constructor takes absolute pixel offsets from the laid-out position, so fromY 200
        // and toY 0 slide the view up from 200 pixels below.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX, fromY, toY);
        translateAnimation.setDuration(duration);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        translateAnimation.setStartOffset(startDelay);
        return translateAnimation;
    }
}
