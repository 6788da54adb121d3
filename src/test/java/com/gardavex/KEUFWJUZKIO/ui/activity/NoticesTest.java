/*
 * Hosts NewsFragment in a bare FragmentActivity after logging in as the first account, then checks
 * paging, view recreation, the detail screen and the entry rows. The last test drives
 * FabulousActivity through the same backend. setUp blocks until the first page has arrived, so
 * every test starts with notices already loaded.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.fragment.NewsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.GenericModel;
import backend.StandIn;

/** The notice list (NewsFragment) pages by ten and opens a notice's HTML detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    @Rule
    public final StandIn backend = new StandIn();
    private NewsFragment news;

    @Before
    public void setUp() throws Exception {
        StandIn.login("13800000001", "pass1234");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        news = new NewsFragment();
        // commitNow runs the transaction synchronously, so rvNews and rootView exist before the
        // visible hint is set.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        news.setUserVisibleHint(true);
        StandIn.waitFor(() -> news.newsList.size() > 0);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twelve notices exist: a first page of ten, then a second page of two, after which total
        // also reports 12.
        assertEquals(10, news.newsList.size());
        news.rvNews.scrollToPosition(9);
        StandIn.waitFor(() -> news.newsList.size() > 10);
        assertEquals(12, news.newsList.size());
        assertEquals(12, news.total);
    }

    @Test
    public void aRecreatedViewLoadsTheListAgain() throws Exception {
        FragmentManager fm = news.getParentFragmentManager();
        // Detaching and reattaching destroys and rebuilds the fragment's view while keeping the
        // same fragment. The list must be filled again up to the first page's ten.
        fm.beginTransaction().detach(news).commitNow();
        fm.beginTransaction().attach(news).commitNow();
        StandIn.waitFor(() -> news.newsList.size() == 10);
    }

    @Test
    public void aNoticeOpensItsHtmlDetail() throws Exception {
        // Position 1 is the second notice. The intent it starts is then handed to a real
        // NewsDetailActivity, whose text must be that notice's body.
        news.rvNews.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cv_item).performClick();
        Intent intent = shadowOf(news.getActivity()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals("Notice number 2.", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString().trim());
    }

    @Test
    public void theEntryRowsOpenTheirLists() {
        // Parallel arrays: row i must start lists[i]. The looper is idled so that any posted start
        // runs before it is read.
        int[] rows = {R.id.ll_fabulous, R.id.ll_comment, R.id.ll_label, R.id.ll_pinkme};
        Class<?>[] lists = {FabulousActivity.class, CommentActivity.class, LabelActivity.class, PinkMeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            news.rootView.findViewById(rows[i]).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(lists[i].getName(), shadowOf(news.getActivity()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedLoadMoreOfLikesIsAskedAgainOnTheNextScroll() throws Exception {
        // Each of the three accounts runs GenericModel with video_id 6, 9, 12 and 15, so the list
        // runs past one page. The test expects fourteen entries in all.
        String[][] users = {{"13800000001", "pass1234"}, {"13800000002", "pass2345"}, {"13800000003", "pass3456"}};
        for (String[] u : users) {
            StandIn.login(u[0], u[1]);
            for (String video : new String[]{"6", "9", "12", "15"}) StandIn.run(new GenericModel(), "video_id", video);
        }
        StandIn.login("13800000001", "pass1234");
        FabulousActivity a = Robolectric.buildActivity(FabulousActivity.class).setup().get();
        StandIn.waitFor(() -> a.beans.size() == 10);
        // One load-more is made to fail and the list is scrolled again. Reaching 14 shows that the
        // failed page was requested again rather than skipped.
        StandIn.failLoadMoreThenScrollAgain(a.recyclerView);
        StandIn.waitFor(() -> a.beans.size() == 14);
    }
}
