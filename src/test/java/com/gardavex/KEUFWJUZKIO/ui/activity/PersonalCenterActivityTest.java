/*
 * Checks PersonalCenterActivity's header values, its first task page and the buttons that open the
 * detail lists, with the StandIn rule supplying a logged-in session. Values are compared as
 * formatted text, so "120.00" and "16.0" also fix the number formatting.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.fragment.TaskMineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void balancesAndMyTasksShown() throws Exception {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("100001", a.tvUid.getText().toString());
        assertEquals("2 Regular", a.tvVipLevel.getText().toString());
        // The uid and level are checked right after setup. The seed balance is polled, and the
        // energy and tribe counts are read only once it has arrived.
        waitFor(() -> "120.00".equals(a.tvSeedMy.getText().toString()));
        assertEquals("16.0", a.tvEnergyTotal.getText().toString());
        assertEquals("3", a.tvTribeMembers.getText().toString());
        // The first fragment is the my-tasks page. Its list loads on its own, so it is polled
        // separately.
        TaskMineFragment mine = (TaskMineFragment) a.fragments.get(0);
        waitFor(() -> mine.tasks.size() == 1);
        assertEquals("Task 1", mine.tasks.get(0).getTask_name());
    }

    @Test
    public void seedDetailOpensAfterTheAdEnergyDetailAtOnce() throws Exception {
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The first tap shows the ad in WebViewActivity rather than the seed list. Each start is
        // polled because it may be posted later.
        a.findViewById(R.id.btn_seed_detail).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WebViewActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the ad counts as watched: the next tap opens the seed list
        a.findViewById(R.id.btn_seed_detail).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent seeds = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), seeds.getComponent().getClassName());
        assertEquals(0, seeds.getIntExtra("index", -1));

        // The energy detail starts at once without an ad, so no polling is needed. It opens
        // DetailActivity with index 1.
        a.btnEnergyDetail.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("index", -1));
    }
}
