/*
 * Robolectric tests for two shared pieces. The first checks how RxBus maps posted events onto the
 * types MainActivity observes. The second checks that NoScrollViewPage ignores touches once scroll
 * is off. The bus test asserts right after posting, so it relies on RxBus.getInstance() being one
 * shared instance that delivers synchronously.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import androidx.viewpager.widget.PagerAdapter;

import com.gardavex.KEUFWJUZKIO.wridge.NoScrollViewPage;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.client.common.event.ErrorEvent;
import app.client.core.event.AuthEvent;
import app.client.core.event.PageSwitchEvent;
import app.client.core.event.TabEvent;
import app.core.lib.event.PageEvent;
import app.event.TabSwitchEvent;
import app.util.RxBus;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonClassesTest {

    @Test
    public void postedEventsReachTheSubscribersMainActivityHas() {
        List<String> codes = new ArrayList<>();
        List<Integer> pages = new ArrayList<>();
        // The posted classes differ from the two observed ones, so the expected lists show which
        // posts map onto which observed type.
        RxBus.getInstance().observe(AuthEvent.class).subscribe(e -> codes.add(e.getCode()));
        RxBus.getInstance().observe(TabEvent.class).subscribe(e -> pages.add(e.getPosition()));
        RxBus.getInstance().post(new ErrorEvent("105"));
        RxBus.getInstance().post(new PageEvent(1));
        RxBus.getInstance().post(new PageSwitchEvent(0));
        // the main fragment's own tab switches must not move MainActivity's pager
        RxBus.getInstance().post(new TabSwitchEvent(1, false));
        // Only the ErrorEvent's code arrives as an AuthEvent.
        assertEquals("[105]", codes.toString());
        // PageEvent(1) then PageSwitchEvent(0) arrive in posting order, and the TabSwitchEvent
        // adds nothing.
        assertEquals("[1, 0]", pages.toString());
    }

    @Test
    public void noScrollViewPageIgnoresSwipesWhenScrollIsOff() {
        NoScrollViewPage pager = new NoScrollViewPage(RuntimeEnvironment.getApplication());
        // Two-page adapter, so the pager has somewhere to move and handles touches.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = new View(container.getContext());
                container.addView(v);
                return v;
            }
        });
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (50, 50), reused for all three calls.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0);
        // With scroll on, the pager accepts the down event as a normal ViewPager does.
        assertTrue(pager.onTouchEvent(down));
        pager.setScroll(false);
        // After setScroll(false), both handlers return false without reaching ViewPager's own
        // handling.
        assertFalse(pager.onTouchEvent(down));
        assertFalse(pager.onInterceptTouchEvent(down));
    }
}
