/*
 * Hosts a bare VideoFragment and checks its category pager, the recommend feed inside it and the
 * watch-task ring. setUp waits until the pager has an adapter. recommendPage then finds the
 * RecommendFragment whose targetId is empty among VideoFragment's child fragments and waits for
 * its first page. The watch test posts ReadRecordEvents on RxBus and afterwards reads the task
 * status from the backend through StandIn.run.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.gardavex.KEUFWJUZKIO.R;
import backend.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.gardavex.KEUFWJUZKIO.bean.TaskStatusBean;
import app.model.TaskStatusModel;
import app.ui.dialog.ConfirmDialog;

import app.core.common.event.ReadRecordEvent;
import app.core.common.event.TaskRefreshEvent;
import app.util.RxBus;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();
    private VideoFragment video;

    @Before
    public void setUp() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        video = new VideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, video).commitNow();
        StandIn.waitFor(() -> video.viewPager.getAdapter() != null);
    }

    /** The "推荐" page (no category), once its first page of videos is in. */
    private RecommendFragment recommendPage() throws Exception {
        // A one-element array so the wait's lambda can read the page found by the loop.
        RecommendFragment[] page = new RecommendFragment[1];
        for (Fragment f : video.getChildFragmentManager().getFragments()) {
            // The feed page is told apart from the category pages only by its empty targetId.
            if (f instanceof RecommendFragment && "".equals(((RecommendFragment) f).targetId)) page[0] = (RecommendFragment) f;
        }
        StandIn.waitFor(() -> page[0].dataList.size() > 0);
        return page[0];
    }

    /**
     * Returns the first ConfirmDialog still showing, or null; other dialog types and dismissed
     * ones are skipped.
     */
    private static Dialog rewardShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmDialog && d.isShowing()) return d;
        }
        return null;
    }

    @Test
    public void categoriesBecomeTabsAndTheLastPageShowsTheFeed() throws Exception {
        // Four pages: the categories, with "Food" at 1, then the feed last at 3, which is also the
        // page selected at start.
        assertEquals(4, video.viewPager.getAdapter().getCount());
        assertEquals("推荐", video.viewPager.getAdapter().getPageTitle(3));
        assertEquals("Food", video.viewPager.getAdapter().getPageTitle(1));
        assertEquals(3, video.viewPager.getCurrentItem());
        RecommendFragment page = recommendPage();
        // The first page holds 10 of the 15 videos the backend reports, and the item pager shows
        // exactly those 10.
        assertEquals(10, page.dataList.size());
        assertEquals(15, page.total);
        assertEquals(10, page.itemViewPager.getAdapter().getItemCount());
    }

    @Test
    public void nearTheEndTheNextPageIsAppended() throws Exception {
        RecommendFragment page = recommendPage();
        // Item 8 of 10 is two from the end; the next page must then be appended, 10 plus the
        // remaining 5 giving 15, and the pager's adapter must grow with the list.
        page.itemViewPager.setCurrentItem(8, false);
        StandIn.waitFor(() -> page.dataList.size() == 15);
        assertEquals(15, page.dataList.size());
        assertEquals(15, page.itemViewPager.getAdapter().getItemCount());
    }

    @Test
    public void watchTaskReachesItsTotalAndShowsTheReward() throws Exception {
        recommendPage();
        // The ring must be visible with a total of 30 before any event is posted, so that every
        // post is counted.
        StandIn.waitFor(() -> video.completedView.getVisibility() == View.VISIBLE && video.completedView.totalProgress == 30);
        // Thirty events for video "1", indices 0 to 29, reach the total of 30; the other arguments
        // stay fixed at 60 and false.
        for (int i = 0; i < 30; i++) {
            RxBus.getInstance().post(new ReadRecordEvent("1", i, 60, false));
        }
        StandIn.waitFor(() -> rewardShown() != null);
        assertEquals("任务完成", ((TextView) rewardShown().findViewById(R.id.title_tv)).getText().toString());
        // Besides the dialog, the backend's task status must show a time of 0 once the reward has
        // appeared.
        assertEquals(0, ((TaskStatusBean) StandIn.run(new TaskStatusModel())).getTime());
    }

    /** The page the feed shows. */
    private static VideoItemFragment shownItem(RecommendFragment page) {
        // The resumed VideoItemFragment is taken as the one the feed shows; null if none is
        // resumed.
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoItemFragment && f.isResumed()) return (VideoItemFragment) f;
        }
        return null;
    }

    @Test
    public void pagingOnKeepsTheShownVideoPlaying() throws Exception {
        RecommendFragment page = recommendPage();
        for (int i = 1; i <= 3; i++) { // the fourth video drops the first page
            // Switching without smooth scroll, then idling, lets the page change and its player
            // start before the check.
            page.itemViewPager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shownItem(page).videoPlayer.isInPlayingState());
        }
    }

    @Test
    public void aClosedHomeIgnoresTheProfileRefresh() throws Exception {
        recommendPage();
        // Removing VideoFragment destroys its view; the test asserts nothing, so it passes only if
        // the event posted afterwards causes no exception.
        video.getParentFragmentManager().beginTransaction().remove(video).commitNow();
        RxBus.getInstance().post(new TaskRefreshEvent(true, 1)); // as a profile edit posts it
    }
}
