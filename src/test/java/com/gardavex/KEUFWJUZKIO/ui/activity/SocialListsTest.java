/*
 * Logs in as different seeded accounts and checks FocusActivity, FriendsActivity, PinkMeActivity
 * and LabelActivity: loaded rows, the empty view, following back, pull-to-refresh and paging.
 * Where no public hook exists, private listeners of SwipeRefreshLayout and BaseQuickAdapter are
 * read by reflection and called directly. tenNewFriends pushes account 1's follows and friends
 * past one page so that paging and overlapping loads can be tested.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardavex.KEUFWJUZKIO.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import app.model.RecordModel;
import app.model.SessionCheckModel;
import app.model.StatusModel;
import backend.StandIn;

/** The follow/fans/friends/label lists against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {
    @Rule
    public final StandIn backend = new StandIn();

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * pass only low, on-screen positions.
     */
    private static TextView row(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void focusListLoadsTheFollowedUsers() throws Exception {
        StandIn.login("13800000001", "pass1234");
        FocusActivity a = Robolectric.buildActivity(FocusActivity.class).setup().get();
        StandIn.waitFor(() -> a.list.size() > 0);
        assertEquals(1, a.list.size());
        assertEquals("Chen", row(a.recyclerView, 0, R.id.tv_name).getText().toString());
        assertEquals("已关注", row(a.recyclerView, 0, R.id.attention).getText().toString());
    }

    @Test
    public void noFriendsShowsTheEmptyView() throws Exception {
        StandIn.login("13800000003", "pass3456");
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        StandIn.waitFor(() -> a.adapter.getItemCount() > 0);
        // A count above zero while list is empty means the single item shown is the empty view.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, a.adapter.getItemViewType(0));
        assertTrue(a.list.isEmpty());
    }

    @Test
    public void followingAFanBackReloadsTheRow() throws Exception {
        StandIn.login("13800000001", "pass1234");
        PinkMeActivity a = Robolectric.buildActivity(PinkMeActivity.class).setup().get();
        StandIn.waitFor(() -> a.dataList.size() == 2);
        // The two fans can come back in either order, so the row with id 3 is chosen. Its index
        // goes into an effectively final local for the lambdas below.
        int wang = "3".equals(a.dataList.get(0).getId()) ? 0 : 1;
        assertEquals("回关", row(a.recyclerView, wang, R.id.tv_status).getText().toString());
        row(a.recyclerView, wang, R.id.tv_status).performClick();
        // Status "1" in the reloaded row is what turns its label into the mutual-follow text.
        StandIn.waitFor(() -> "1".equals(a.dataList.get(wang).getStatus()));
        assertEquals("互相关注", row(a.recyclerView, wang, R.id.tv_status).getText().toString());
    }

    @Test
    public void labelRefreshShowsTheLoadedRows() throws Exception {
        StandIn.login("13800000001", "pass1234");
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class).setup().get();
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, a.adapter.getItemViewType(0));
        // mListener is SwipeRefreshLayout's private listener field. Calling its onRefresh runs the
        // activity's refresh without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.swipe)).onRefresh();
        StandIn.waitFor(() -> a.adapter.getData().size() == 2);
        assertEquals(2, a.adapter.getItemCount());
    }

    /** Registers ten accounts (ids 4 to 13) that follow account 1 and are followed by it; ends logged in as account 1. */
    private void tenNewFriends() throws Exception {
        for (int i = 0; i < 10; i++) {
            String mobile = "1390000000" + i;
            // Each new mobile goes through RecordModel with event "reset", then SessionCheckModel
            // with the SMS code the server holds for it and password pass0000. After logging in,
            // the account follows id 1.
            StandIn.run(new RecordModel(), "mobile", mobile, "event", "reset", "device", "app");
            StandIn.run(new SessionCheckModel(), "mobile", mobile, "code", backend.server.smsCode(mobile), "password", "pass0000");
            StandIn.login(mobile, "pass0000");
            StandIn.run(new StatusModel(), "id", "1", "status", "1");
        }
        StandIn.login("13800000001", "pass1234");
        // Account 1 follows each new account back, which makes all ten mutual.
        for (int id = 4; id <= 13; id++) StandIn.run(new StatusModel(), "id", "" + id, "status", "1");
    }

    @Test
    public void aFailedLoadMoreOfFollowsIsAskedAgainOnTheNextScroll() throws Exception {
        tenNewFriends();
        FocusActivity a = Robolectric.buildActivity(FocusActivity.class).setup().get();
        // Account 1 now follows eleven users: Chen plus the ten new ones. That is a first page of
        // ten, then one more after the retried load-more.
        StandIn.waitFor(() -> a.list.size() == 10);
        StandIn.failLoadMoreThenScrollAgain(a.recyclerView);
        StandIn.waitFor(() -> a.list.size() == 11);
    }

    @Test
    public void refreshAndLoadMoreTogetherListEachFriendOnce() throws Exception {
        tenNewFriends();
        FriendsActivity a = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        StandIn.waitFor(() -> a.list.size() == 10);
        // Refresh and load-more start back to back without waiting, so their answers race. After a
        // one-second sleep and an idle, every id must appear exactly once, whichever page landed
        // first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.swipe)).onRefresh();
        Field loadMore = BaseQuickAdapter.class.getDeclaredField("mRequestLoadMoreListener");
        loadMore.setAccessible(true);
        ((BaseQuickAdapter.RequestLoadMoreListener) loadMore.get(a.adapter)).onLoadMoreRequested();
        Thread.sleep(1000);
        shadowOf(getMainLooper()).idle();
        // At least ten, because load-more may land before or after the refresh resets the list.
        assertTrue(a.list.size() >= 10);
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < a.list.size(); i++) ids.add(a.list.get(i).getId());
        assertEquals(a.list.size(), ids.size());
    }
}
