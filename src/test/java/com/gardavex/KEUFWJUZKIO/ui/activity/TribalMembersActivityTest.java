/*
 * Checks TribalMembersActivity for a logged-in user. The first label lists one member, Wang.
 * Tapping tvReal2 switches to a label whose only member is Chen, and the invitation row opens
 * ShareActivity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TribalMembersActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void membersListedByLabel() throws Exception {
        TribalMembersActivity a = Robolectric.buildActivity(TribalMembersActivity.class).setup().get();
        // tvNumber shows the member count. It is polled because the list arrives asynchronously,
        // and it is read before the first row is checked.
        waitFor(() -> "1".equals(a.tvNumber.getText().toString()));
        assertEquals("Wang", a.list.get(0).getNickname());

        a.tvReal2.performClick();
        // The switch reloads the list, so the first row is polled until it becomes Chen.
        waitFor(() -> "Chen".equals(a.list.get(0).getNickname()));
        assertEquals(1, a.adapter.getItemCount());

        a.rlyInvitation.performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
