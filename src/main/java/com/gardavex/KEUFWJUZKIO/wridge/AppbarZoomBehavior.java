/*
 * Zooms the header image when a touch drag pulls an already fully expanded app bar further down,
 * and springs it back when the drag ends. onLayoutChild records the bar's laid-out height and the
 * image's height, and these serve as the resting state. onNestedPreScroll feeds each pull or push
 * into applyZoomScroll, which keeps a running overscroll distance and derives both the image scale
 * and a lowered bar bottom from it. onStopNestedScroll hands off to animateRestore, which either
 * animates back or snaps back, depending on a flag that onStartNestedScroll sets and
 * onNestedPreFling can clear.
 */
package com.gardavex.KEUFWJUZKIO.wridge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.gardavex.KEUFWJUZKIO.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Stretches the app bar when a touch drag pulls down past its laid-out height, passing a growing
 * factor to zoomImage through ViewCompat.setScaleX/setScaleY. On release it returns to appbarHeight.
 */
public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    public ImageView zoomImage;
    public ValueAnimator restoreAnimator;

    public float overscrollDistance;   // 累计过度下拉距离
    public float scaleFactor;          // 当前缩放比例
    public int appbarHeight;           // 原始高度
    public int imageHeight;
    public int zoomedBottom;           // 放大后的底部位置
    public boolean animateOnRelease;   // 是否在松手时触发恢复动画

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Turning off child clipping lets the scaled image draw past the bar's bounds; the image
     * height is left as it was when the view is not found.
     */
    public final void saveLayoutSizes(AppBarLayout layout) {
        layout.setClipChildren(false);
        appbarHeight = layout.getHeight();
        zoomImage = layout.findViewById(R.id.iv_unauth_user);
        if (zoomImage != null) {
            imageHeight = zoomImage.getHeight();
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, int layoutDirection) {
        // Sizes are read only after super has laid the bar out, so appbarHeight is the real
        // resting height, refreshed on every layout pass.
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        saveLayoutSizes(child);
        return result;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent,
                                       @NonNull AppBarLayout child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        // 每次拖动开始时，重置“是否需要动画恢复”的标志
        animateOnRelease = true;
        // A new pull takes the bar over from a restore still running.
        if (restoreAnimator != null) restoreAnimator.cancel();
        // Returning true for any axes and type makes this behavior receive every nested scroll.
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull AppBarLayout child,
                                  @NonNull View target,
                                  int dx, int dy,
                                  @NonNull int[] consumed,
                                  int type) {
        // 1. 图片放大
        if (zoomImage != null && child.getBottom() >= appbarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            // Only touch scrolls (TYPE_TOUCH) pulling down (dy < 0) on a fully expanded bar zoom;
            // flings never do. dy is left unconsumed here.
            applyZoomScroll(child, dy);
        }
        // 2. 图片缩小
        else if (zoomImage != null && child.getBottom() > appbarHeight && dy > 0 && type == ViewCompat.TYPE_TOUCH) {
            // The whole downward delta is consumed, so the content does not scroll while the zoom
            // shrinks; once applyZoomScroll brings the bottom back to appbarHeight, this branch
            // stops matching and normal scrolling resumes.
            consumed[1] = dy;
            applyZoomScroll(child, dy);
        }
        else {
            // 3. 回弹动画运行中时不处理滚动
            if (restoreAnimator != null && restoreAnimator.isRunning()) {
                // 回弹结束之前，不做任何 AppBar 折叠
                return;
            }
            // 4. 回弹动画结束后，再让 super() 处理正常滚动
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull AppBarLayout child,
                                    @NonNull View target,
                                    float velocityX, float velocityY) {
        // Only a positive vertical velocity above 100 cancels the animated restore; the bar then
        // snaps straight back in animateRestore.
        if (velocityY > 100) {
            // 快速滑动时，松手后不播放回弹动画
            animateOnRelease = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull AppBarLayout abl,
                                   @NonNull View target, int type) {
        // Restoring runs before super so the bar is already heading back to appbarHeight when the
        // base behavior finishes its own stop handling.
        animateRestore(abl);
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    public final void animateRestore(@NonNull AppBarLayout layout) {
        if (overscrollDistance > 0) {
            // The distance is cleared at once, not at the end of the animation, so a later stop
            // call will not start a second restore.
            overscrollDistance = 0f;

            if (animateOnRelease) {
                // 使用动画平滑恢复
                restoreAnimator = ValueAnimator.ofFloat(scaleFactor, 1f).setDuration(220);
                restoreAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    ViewCompat.setScaleX(zoomImage, value);
                    ViewCompat.setScaleY(zoomImage, value);
                    // The bottom moves linearly with the animation fraction from zoomedBottom to
                    // appbarHeight, e.g. 680 and 600 at fraction 0.5 give 640, while the scale
                    // follows the animated value.
                    layout.setBottom((int) (zoomedBottom - (zoomedBottom - appbarHeight) * animation.getAnimatedFraction()));
                });
                restoreAnimator.start();
            } else {
                // 立即恢复（用于惯性滚动等）
                ViewCompat.setScaleX(zoomImage, 1f);
                ViewCompat.setScaleY(zoomImage, 1f);
                layout.setBottom(appbarHeight);
            }
        }
    }

    public final void applyZoomScroll(@NonNull AppBarLayout layout, int dy) {
        // dy is negative when pulling down, so a pull grows the distance and a push (dy > 0)
        // shrinks it.
        overscrollDistance += -dy;
        overscrollDistance = Math.max(0, Math.min(overscrollDistance, 500)); // 拉动限制
        scaleFactor = 1f + overscrollDistance / 500f;
        // The distance stays within 0 to 500, so the factor stays within 1 to 2.
        scaleFactor = Math.max(1f, scaleFactor);

        ViewCompat.setScaleX(zoomImage, scaleFactor);
        ViewCompat.setScaleY(zoomImage, scaleFactor);

        // imageHeight / 2 is integer division; e.g. appbarHeight 600, imageHeight 400 and a
        // distance of 200 give a factor of 1.4 and a bottom of 600 + (int)(200 * 0.4) = 680, so
        // the bar grows by half of the image's added height.
        zoomedBottom = appbarHeight + (int) (imageHeight / 2 * (scaleFactor - 1));
        layout.setBottom(zoomedBottom);
    }
}
