/*
 * Hosts WorkFragment and CollectFragment, both built with newInstance("3"), in a bare
 * AppCompatActivity and checks two things. A tap on row 1 must start RecommendActivity with
 * position 1, the grid's intent type and the five loaded videos. The grid must also keep
 * refreshing after its view is destroyed and rebuilt twice. Both helpers add the fragment with
 * commitNow and then call setUserVisibleHint(true), mirroring the pager that normally shows these
 * pages.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.activity.RecommendActivity;
import backend.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.Supplier;

import app.core.common.Constants;

/** A tap on a works or collection tile opens the player at that video. */
@RunWith(RobolectricTestRunner.class)
public class GridTapTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();
    /**
     * A new activity per test; each helper adds its grid to this activity's content view.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Shows the grid page as its pager would, waits for its rows and taps the view tapId of row 1. */
    private Intent tap(Fragment grid, Supplier<RecyclerView> list, int tapId) throws Exception {
        // commitNow makes the fragment's view exist before the hint is set and the list is read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        grid.setUserVisibleHint(true);
        // Row 1, not row 0, is awaited and tapped, so the test checks that the tapped index is
        // passed on, not merely that the first item opens.
        StandIn.waitFor(() -> list.get().findViewHolderForAdapterPosition(1) != null);
        list.get().findViewHolderForAdapterPosition(1).itemView.findViewById(tapId).performClick();
        // Under Robolectric the click starts nothing real; the intent is recorded on the
        // activity's shadow and read back here.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensSecondVideo(Intent intent, String type) {
        // Position must be 1, the tapped row; the -1 default would mean the extra was never put.
        // The list must carry the five videos the grid holds.
        assertEquals(RecommendActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(type, intent.getStringExtra("intentType"));
        assertEquals(5, ((List<?>) intent.getSerializableExtra("list")).size());
    }

    /** Shows the grid and twice lets its view go and come back; each time a refresh (reload) ends its spinner. */
    private void recreateTwice(Fragment grid, int swipeId, Runnable reload) throws Exception {
        // Detach and attach below keep the same fragment instance but destroy and rebuild its
        // view, which is the case repeated twice.
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, grid).commitNow();
        grid.setUserVisibleHint(true);
        for (int i = 0; i < 2; i++) {
            fm.beginTransaction().detach(grid).commitNow();
            fm.beginTransaction().attach(grid).commitNow();
            // The SwipeRefreshLayout is looked up again on every pass because the previous view is
            // gone after detach; the two grids use different ids for it, hence swipeId.
            SwipeRefreshLayout swipe = grid.getView().findViewById(swipeId);
            // The spinner is forced on so the wait below passes only if the reload, working
            // against the rebuilt view, turns it off again.
            swipe.setRefreshing(true);
            reload.run();
            StandIn.waitFor(() -> !swipe.isRefreshing());
        }
    }

    @Test
    public void gridsKeepWorkingWhenTheirViewIsRecreated() throws Exception {
        // loadData(1) and loadPage(1) are the grids' own page-one loads, called directly as a pull
        // to refresh would.
        WorkFragment work = WorkFragment.newInstance("3");
        recreateTwice(work, R.id.swipe, () -> work.loadData(1));
        CollectFragment collect = CollectFragment.newInstance("3");
        recreateTwice(collect, R.id.swipe_container, () -> collect.loadPage(1));
    }

    @Test
    public void workTileOpensThePlayer() throws Exception {
        WorkFragment work = WorkFragment.newInstance("3");
        assertOpensSecondVideo(tap(work, () -> work.recyclerView, R.id.fl_ed), Constants.INTENT_TYPE_WORK);
    }

    @Test
    public void collectPlayButtonOpensThePlayer() throws Exception {
        CollectFragment collect = CollectFragment.newInstance("3");
        assertOpensSecondVideo(tap(collect, () -> collect.recyclerView, R.id.btnPlay), Constants.INTENT_TYPE_COLLECT);
    }
}
