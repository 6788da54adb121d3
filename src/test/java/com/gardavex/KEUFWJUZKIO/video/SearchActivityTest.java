/*
 * Tests SearchActivity's lookup by number. search sets the text and calls the field's
 * editor-action listener with IME_ACTION_SEARCH, while softKeyboardSearchActionSearches goes
 * through the EditText's own onEditorAction. A found user fills the rlyBg card and can be
 * followed; an unknown number only shows a toast.
 */
package com.gardavex.KEUFWJUZKIO.video;

import backend.StandIn;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.gardavex.KEUFWJUZKIO.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void search(String number) {
        activity.edSearch.setText(number);
        // Calls the registered listener directly with an Enter key-down event, so the result does
        // not depend on how the field routes IME actions.
        shadowOf(activity.edSearch).getOnEditorActionListener().onEditorAction(activity.edSearch,
                EditorInfo.IME_ACTION_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void foundUserShowsAndFollowToggles() throws Exception {
        assertEquals(View.GONE, activity.rlyBg.getVisibility());
        search("100003");
        // searchResult is set once the reply is in, so waiting on it keeps the card from being
        // read early.
        StandIn.waitFor(() -> activity.searchResult != null);
        assertEquals(View.VISIBLE, activity.rlyBg.getVisibility());
        assertEquals("100003", activity.tvName.getText().toString());
        // tvName holds the searched number and tvTime holds the user's name.
        assertEquals("Wang", activity.tvTime.getText().toString());
        assertEquals("关注", activity.tvFollow.getText().toString());
        activity.tvFollow.performClick();
        // The button flips to the unfollow label only after the server replies; concern_status 1
        // then records the follow.
        StandIn.waitFor(() -> "取消关注".contentEquals(activity.tvFollow.getText()));
        assertEquals(1, activity.searchResult.getConcern_status());
    }

    @Test
    public void unknownNumberToastsAndHidesTheCard() throws Exception {
        // A number the backend does not know only raises a toast; the card stays GONE.
        search("nobody");
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, activity.rlyBg.getVisibility());
        assertEquals("乡拍号不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void softKeyboardSearchActionSearches() throws Exception {
        activity.edSearch.setText("100003");
        // onEditorAction on the view reaches the same listener a soft keyboard's search key would.
        activity.edSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(() -> activity.searchResult != null);
        assertEquals("Wang", activity.tvTime.getText().toString());
    }
}
