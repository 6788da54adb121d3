/*
 * Drives DetailActivity and LevelActivity under Robolectric, with the StandIn rule starting each
 * test logged in. The expected texts and row counts depend on the data the rule serves, so
 * changing that data changes these numbers.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.gardavex.KEUFWJUZKIO.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void seedListPagesOnAndLevelOpens() throws Exception {
        // Index 0 in the "index" extra selects the seed list. PersonalCenterActivityTest shows
        // that the energy detail uses index 1.
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("index", 0)).setup().get();
        waitFor(() -> "120.00".equals(a.tvSeedMy.getText().toString()));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The first page holds ten rows. Scrolling to the last of them, position 9, asks for the
        // next page, which brings one more row for eleven in all.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);

        // Only the started intent is checked here; levelListShown builds the level screen
        // separately.
        a.tvLevel.performClick();
        assertEquals(LevelActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelListShown() throws Exception {
        LevelActivity a = Robolectric.buildActivity(LevelActivity.class).setup().get();
        assertEquals("350", a.tvEmpiricalValue.getText().toString());
        assertEquals("2 Regular", a.tvLevel.getText().toString());
        // The level rows load asynchronously, so the count is polled. The third entry, at index 2,
        // is the top level.
        waitFor(() -> a.adapter.getItemCount() == 3);
        assertEquals("LV.3 Expert", a.list.get(2).getName());
    }
}
