/*
 * Logs in as the first account, builds an empty FragmentActivity host and saves a session user,
 * then attaches MineFragment or PersonalHomeFragment to it, or starts PersonalHomeActivity. The
 * show helper commits synchronously, marks the fragment visible and drains the main looper.
 * clickAndWaitForStart polls for the activity a click starts. RxBus events (TaskRefreshEvent,
 * UserIdEvent, TabEvent) drive rebinding and navigation, and the tests check when pages do and do
 * not hear them.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.ui.fragment.MineFragment;
import com.gardavex.KEUFWJUZKIO.ui.fragment.PersonalHomeFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.client.core.event.TabEvent;
import app.client.core.event.UserIdEvent;
import app.core.common.event.TaskRefreshEvent;
import app.util.RxBus;
import app.util.SessionManager;
import backend.StandIn;

/** The own profile (MineFragment) and another user's home page (PersonalHomeFragment/Activity). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final StandIn backend = new StandIn();
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        StandIn.login("13800000001", "pass1234");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        saveUser("Lin");
    }

    /**
     * Gson builds the user from a JSON literal, so only the listed fields are set. For example,
     * fans_count 2 shows up in tvFansCount and number 100001 in the ID label.
     */
    private void saveUser(String nickname) {
        SessionManager.saveUser(host, new Gson().fromJson("{id:'1',nickname:'" + nickname
                + "',number:'100001',bio:'Hello',fans_count:2,concern_count:1,friend_count:1}", UserBean.class));
    }

    /**
     * Returns the same fragment with the type it was passed as, so callers can reach its fields
     * without a cast.
     */
    private <F extends Fragment> F show(F fragment) throws Exception {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private Intent clickAndWaitForStart(View view) throws Exception {
        view.performClick();
        // A one-element array lets the lambda keep what it found, since a captured local must be
        // effectively final. getNextStartedActivity removes the intent it returns, so the first
        // non-null read is stored.
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void mineHeaderShowsTheSessionUserAndRebindsOnRefresh() throws Exception {
        MineFragment mine = show(new MineFragment());
        assertEquals("Lin", mine.tvNickname.getText().toString());
        assertEquals("ID号: 100001", mine.tvUid.getText().toString());
        assertEquals("2", mine.tvFansCount.getText().toString());
        // The second page's title carries a count of 0 for this user.
        assertEquals("收藏 0", mine.viewPager.getAdapter().getPageTitle(1));
        // After the session changes, the header is read again once a TaskRefreshEvent is posted
        // and the looper is idled.
        saveUser("Lin 2");
        RxBus.getInstance().post(new TaskRefreshEvent(true, 1));
        shadowOf(getMainLooper()).idle();
        assertEquals("Lin 2", mine.tvNickname.getText().toString());
    }

    @Test
    public void pagesHearEventsOnlyWhileTheirViewIsThere() throws Exception {
        MineFragment mine = show(new MineFragment());
        PersonalHomeFragment home = show(PersonalHomeFragment.newInstance("2", ""));
        StandIn.waitFor(() -> home.user != null);
        FragmentManager fm = host.getSupportFragmentManager();
        // While the fragments are detached their views are gone. Events posted now must not reach
        // them, so home keeps userId 2 despite the UserIdEvent for 3.
        fm.beginTransaction().detach(mine).detach(home).commitNow();
        RxBus.getInstance().post(new TaskRefreshEvent(true, 1));
        RxBus.getInstance().post(new UserIdEvent("3"));
        assertEquals("2", home.userId);
        // After reattaching, the rebuilt views subscribe again. A refresh posted now rebinds the
        // nickname, which the assertion reads right after the post.
        fm.beginTransaction().attach(mine).attach(home).commitNow();
        saveUser("Lin 2");
        RxBus.getInstance().post(new TaskRefreshEvent(true, 1));
        assertEquals("Lin 2", mine.tvNickname.getText().toString());
    }

    @Test
    public void personalHomeFollowWaitsForTheProfile() throws Exception {
        PersonalHomeActivity a = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("id", "99")).setup().get();
        PersonalHomeFragment home = (PersonalHomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.drawlayout);
        // The test has no assertion: it passes as long as the click on a profile that never loads
        // does not throw.
        home.tvAddfocus.performClick(); // no such user: no profile to follow yet
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        MineFragment mine = show(new MineFragment());
        // The clicks are awaited one by one because each read removes the started intent. The
        // certification intent must also carry a "bean" extra.
        assertEquals(PinkMeActivity.class.getName(), clickAndWaitForStart(mine.llFans).getComponent().getClassName());
        assertEquals(PersonalCenterActivity.class.getName(), clickAndWaitForStart(mine.tvMore).getComponent().getClassName());
        Intent cert = clickAndWaitForStart(mine.rlyRenz);
        assertEquals(Certification1Activity.class.getName(), cert.getComponent().getClassName());
        assertTrue(cert.hasExtra("bean"));
    }

    @Test
    public void personalHomeFollowToggles() throws Exception {
        PersonalHomeActivity a = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        PersonalHomeFragment home = (PersonalHomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.drawlayout);
        StandIn.waitFor(() -> home.user != null);
        assertEquals("Chen", home.tvNickname.getText().toString());
        // User 2 starts in the followed state, so one click unfollows. The test waits for
        // concern_status 0 before checking the button label.
        assertEquals("已关注", home.tvAddfocus.getText().toString());
        home.tvAddfocus.performClick();
        StandIn.waitFor(() -> home.user.getConcern_status() == 0);
        assertEquals("关注", home.tvAddfocus.getText().toString());
        // Inside PersonalHomeActivity, return finishes the activity. On the main pager, as the
        // next test shows, it posts a TabEvent instead.
        home.ivReturn.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void personalHomeOnTheMainPagerGoesBackToPageZeroAndShowsTheAvatar() throws Exception {
        List<TabEvent> events = new ArrayList<>();
        // Subscribing before show records every TabEvent the fragment posts. The first recorded
        // event must carry position 0.
        RxBus.getInstance().observe(TabEvent.class).subscribe(events::add);
        PersonalHomeFragment home = show(PersonalHomeFragment.newInstance("2", ""));
        StandIn.waitFor(() -> home.user != null);
        home.ivReturn.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(0, events.get(0).getPosition());
        Intent image = clickAndWaitForStart(home.ivHead);
        assertEquals(ShowImageActivity.class.getName(), image.getComponent().getClassName());
        ShowImageActivity show = Robolectric.buildActivity(ShowImageActivity.class, image).setup().get();
        // The shown image's transition name must equal the iv_head string so that it pairs with
        // the header avatar it was opened from.
        assertEquals(host.getString(R.string.iv_head), show.ivImage.getTransitionName());
    }
}
