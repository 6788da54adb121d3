/*
 * Drives MainActivity for a logged-in user and checks two pagers. The first is in its first
 * fragment, a MainFragment with VideoFragment at item 0, the news page at 2 and the mine page at
 * 3. The second is MainActivity's own viewPager, where item 1 is the author's page. The logout
 * tests log out from a separately built SetUpActivity and then inspect the still-running
 * MainActivity, so the main screen must react to a logout made on another screen.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.activity.LoginActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.MainActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.SetUpActivity;
import app.util.SessionManager;
import backend.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The video home is the main screen's first page: the news button leaves it, the home button returns, a head opens the author's page, a logout returns to it. */
@RunWith(RobolectricTestRunner.class)
public class MainVideoPageTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void homeButtonReturnsToTheVideoPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is taken as the first fragment of the support manager; adding another
        // top-level fragment before it would break this index.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home.fragments.get(0) instanceof VideoFragment);
        assertEquals(0, home.viewPager.getCurrentItem());
        home.rlyNews.performClick();
        // The news click's page change is seen only after the main looper runs its pending work,
        // while the home button below is checked at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.viewPager.getCurrentItem());
        main.findViewById(R.id.rly_home).performClick();
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void playerHeadOpensTheAuthorsPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoFragment video = (VideoFragment) ((MainFragment) main.getSupportFragmentManager().getFragments().get(0)).fragments.get(0);
        VideoItemFragment[] item = new VideoItemFragment[1];
        // Item fragments sit two levels down, inside a page of VideoFragment's child manager; the
        // one-element array lets the lambda keep the resumed one it finds.
        StandIn.waitFor(() -> {
            for (Fragment page : video.getChildFragmentManager().getFragments())
                for (Fragment f : page.getChildFragmentManager().getFragments())
                    if (f instanceof VideoItemFragment && f.isResumed()) item[0] = (VideoItemFragment) f;
            return item[0] != null;
        });
        item[0].ivHead.performClick();
        // It is MainActivity's own pager, not the home fragment's, that moves to item 1, the
        // author's page.
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void logoutReturnsToTheVideoHomeWithoutTheWatchRing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        VideoFragment video = (VideoFragment) home.fragments.get(0);
        // The watch ring is awaited first, so seeing it GONE after logout proves it was hidden,
        // not that it never appeared.
        StandIn.waitFor(() -> video.completedView.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 50; i++) { // the task status asked again on the categories' page change answers too
            // Fifty rounds of idling with 20 ms sleeps, about one second, let late replies reach
            // the main thread before the logout starts.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // While logged in the mine button selects item 3; after logout the same button starts
        // LoginActivity instead.
        home.rlyMine.performClick();
        assertEquals(3, home.viewPager.getCurrentItem());
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.btn_logout).performClick();
        // Confirming the latest dialog completes the logout; idling then delivers its effects to
        // the main screen, which must return to item 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.isLoggedIn(main));
        assertEquals(0, home.viewPager.getCurrentItem());
        assertEquals(View.GONE, video.completedView.getVisibility());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop just above drains every activity started so far, so the next read returns only
        // the one this click starts.
        home.rlyMine.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A MainFragment is added and removed before the logout, so its view is gone when the logout
     * happens; the test passes if nothing throws and the session ends.
     */
    @Test
    public void logoutAfterAMainPageClosedLeavesTheClosedOneAlone() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment closed = new MainFragment(); // shown and closed before its own pages are laid out
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, closed).commitNow();
        main.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        SetUpActivity setUp = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setUp.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionManager.isLoggedIn(setUp));
    }
}
