/*
 * Checks MainActivity's two nested pagers, its back-key steps and the version prompt, with the
 * StandIn rule's server also answering the update check through the update.url system property.
 * The property is set before each test and cleared after it. RxBus's shared instance is reset so
 * that no test sees subscribers left behind by another test's activities.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.client.core.event.TabEvent;
import app.util.RxBus;
import app.util.SessionManager;
import backend.StandIn;

/** The start: the launcher with its pages, the back key, and the update check of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StandIn backend = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Set in @Before so it is already in place when a test builds MainActivity.
        System.setProperty("update.url", backend.server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("update.url");
        // A destroyed MainActivity's pages stay subscribed to the app-wide bus; the later tests get a fresh one.
        RxBus.instance = null;
    }

    @Test
    public void launcherShowsMainAndPersonalPagesWithShopNewsMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The outer pager holds the main and personal pages, two in all. The inner pager holds
        // four pages.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager_main)).getAdapter().getCount());
        assertEquals(4, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void backGoesToFirstPageThenExitsOnSecondPress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting on page 1 makes the first back press return to page 0 instead of leading toward
        // exit.
        main.viewPager.setCurrentItem(1);
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertFalse(main.isFinishing());
        // On page 0 the first press only shows the toast and leaves the activity running. The next
        // press finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInStartPromptsForNewerVersion() throws InterruptedException {
        // The saved session user makes this a logged-in start, which is the case that should show
        // the prompt.
        SessionManager.saveUser(org.robolectric.RuntimeEnvironment.getApplication(), new UserBean());
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog prompt = null;
        // The answer arrives asynchronously, so each round idles the main looper and sleeps 20 ms.
        // With at most 250 rounds it waits about five seconds before giving up with a null prompt.
        for (int i = 0; prompt == null && i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            prompt = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
    }

    @Test
    public void aDestroyedMainNoLongerFollowsTheBus() {
        // The first activity is destroyed before the second is built. The posted TabEvent should
        // move only the live pager, and the old one staying on 0 shows that its subscription
        // ended.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        old.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RxBus.getInstance().post(new TabEvent(1));
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(0, old.get().viewPager.getCurrentItem());
    }
}
