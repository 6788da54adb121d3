package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import backend.StandIn;

/** The follow/fans/friends/label lists against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialListsTest {
    @Rule
    public final StandIn backend = new StandIn();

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
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, a.adapter.getItemViewType(0));
        assertTrue(a.list.isEmpty());
    }

    @Test
    public void followingAFanBackReloadsTheRow() throws Exception {
        StandIn.login("13800000001", "pass1234");
        PinkMeActivity a = Robolectric.buildActivity(PinkMeActivity.class).setup().get();
        StandIn.waitFor(() -> a.dataList.size() == 2);
        int wang = "3".equals(a.dataList.get(0).getId()) ? 0 : 1;
        assertEquals("回关", row(a.recyclerView, wang, R.id.tv_status).getText().toString());
        row(a.recyclerView, wang, R.id.tv_status).performClick();
        StandIn.waitFor(() -> "1".equals(a.dataList.get(wang).getStatus()));
        assertEquals("互相关注", row(a.recyclerView, wang, R.id.tv_status).getText().toString());
    }

    @Test
    public void labelRefreshShowsTheLoadedRows() throws Exception {
        StandIn.login("13800000001", "pass1234");
        LabelActivity a = Robolectric.buildActivity(LabelActivity.class).setup().get();
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, a.adapter.getItemViewType(0));
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.swipe)).onRefresh();
        StandIn.waitFor(() -> a.adapter.getData().size() == 2);
        assertEquals(2, a.adapter.getItemCount());
    }
}
