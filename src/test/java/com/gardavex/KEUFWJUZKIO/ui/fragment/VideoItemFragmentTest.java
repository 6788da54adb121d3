/*
 * Opens RecommendActivity the way the works grid does, with user 3's first page of videos fetched
 * through VideoListModel3 and position 0. It then takes the resumed VideoItemFragment from the
 * RecommendFragment in R.id.container. Tests press that item's like, follow, comment and share
 * controls and wait for the bean or the CommentDialog's comments list to change. Comments are
 * seeded on the backend beforehand by running InfoModel with the item's video_id and a comment_id
 * of "0". anAppendedPageKeepsThePlace builds its own activities and ignores the item from setUp.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.CommentListBean;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.dialog.CommentDialog;
import com.gardavex.KEUFWJUZKIO.dialog.ShareDialog;
import com.gardavex.KEUFWJUZKIO.ui.activity.RecommendActivity;
import backend.StandIn;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.core.common.Constants;
import app.model.InfoModel;
import app.model.VideoListModel3;

/** The player page of user 3's newest video, opened as the works grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoItemFragmentTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();
    private VideoItemFragment item;

    @Before
    public void setUp() throws Exception {
        // The works page is fetched first so the intent carries the same list and total the grid
        // would pass; the ArrayList copy makes the extra Serializable, which is how the list is
        // read back.
        VideoListBean works = (VideoListBean) StandIn.run(new VideoListModel3(), "id", "3", "page", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)
                .putExtra("id", "3").putExtra("position", 0).putExtra("total", works.getTotal())
                .putExtra("intentType", Constants.INTENT_TYPE_WORK).putExtra("list", new ArrayList<>(works.getData()));
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        RecommendFragment page = (RecommendFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The item fragments exist only once the feed's pager has added them, hence the wait; item
        // stays null if none of them is resumed.
        StandIn.waitFor(() -> page.getChildFragmentManager().getFragments().size() > 0);
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof VideoItemFragment && f.isResumed()) item = (VideoItemFragment) f;
        }
    }

    @Test
    public void likeCountsAndColoursTheHeart() throws Exception {
        // The count is read before the click so the check holds whatever the backend starts with;
        // for example 4 likes must show "5".
        int before = item.videoBean.getLike_count();
        item.rlLike.performClick();
        // Waiting on like_status means the server's reply is in; only then are the count text and
        // the heart colour checked.
        StandIn.waitFor(() -> item.videoBean.getLike_status() == 1);
        assertEquals(String.valueOf(before + 1), item.tvLikecount.getText().toString());
        // The heart is a TextView, so its colour is its text colour; color_ff4e30 is the liked
        // colour.
        assertEquals(item.getResources().getColor(R.color.color_ff4e30), item.ivLike.getCurrentTextColor());
    }

    @Test
    public void followHidesTheButton() throws Exception {
        assertEquals(View.VISIBLE, item.ivFocus.getVisibility());
        item.ivFocus.performClick();
        StandIn.waitFor(() -> item.videoBean.getConcern_status() == 1);
        assertEquals(View.GONE, item.ivFocus.getVisibility());
    }

    @Test
    public void likingACommentRecoloursItsRow() throws Exception {
        // One comment is seeded on the server before the dialog opens, so its first load lists
        // exactly 1.
        StandIn.run(new InfoModel(), "content", "first", "video_id", item.videoBean.getVideo_id(), "comment_id", "0");
        item.ivComment.performClick();
        StandIn.waitFor(() -> item.commentDialog.comments != null && item.commentDialog.comments.size() == 1);
        CommentDialog dialog = item.commentDialog;
        // The header's like colour is recorded before the row is liked; it must stay unchanged, so
        // liking a comment recolours only that row.
        int header = dialog.ivLike.getCurrentTextColor();
        dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlLike).performClick();
        StandIn.waitFor(() -> dialog.comments.get(0).getLike_status() == 1);
        TextView rowIcon = dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivLike);
        // A liked comment row turns color_base, not the color_ff4e30 used for the video's heart.
        assertEquals(item.getResources().getColor(R.color.color_base), rowIcon.getCurrentTextColor());
        assertEquals(header, dialog.ivLike.getCurrentTextColor());
    }

    @Test
    public void shareSheetOpensAndCloses() throws Exception {
        item.ivShare.performClick();
        // The share sheet is added to the item's child manager under the tag "" and is looked up
        // by that same tag.
        StandIn.waitFor(() -> item.getChildFragmentManager().findFragmentByTag("") instanceof ShareDialog);
        ShareDialog share = (ShareDialog) item.getChildFragmentManager().findFragmentByTag("");
        assertTrue(share.getDialog().isShowing());
        share.rootView.findViewById(R.id.rly_click).performClick();
        // Clicking rly_click dismisses the sheet; once getDialog returns null, the fragment must
        // also be gone from the child manager.
        StandIn.waitFor(() -> share.getDialog() == null);
        assertNull(item.getChildFragmentManager().findFragmentByTag(""));
    }

    /** Types into the comment box that is showing and sends it. */
    private static void send(String text) {
        // The comment box is the latest shown dialog, the one the input field or reply button has
        // just opened.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.comment_et)).setText(text);
        box.findViewById(R.id.submit_tv).performClick();
    }

    private static String content(CommentDialog dialog, int row) {
        return dialog.comments.get(row).getComment_content();
    }

    @Test
    public void commentPostedAfterPagingIsListedOnce() throws Exception {
        // Eleven comments exceed the first page of 10, so scrolling to row 9 must load the 11th as
        // a second page.
        for (int i = 0; i < 11; i++) {
            StandIn.run(new InfoModel(), "content", "old " + i, "video_id", item.videoBean.getVideo_id(), "comment_id", "0");
        }
        item.ivComment.performClick();
        StandIn.waitFor(() -> item.commentDialog.comments != null && item.commentDialog.comments.size() == 10);
        CommentDialog dialog = item.commentDialog;
        dialog.recyclerView.scrollToPosition(9);
        StandIn.waitFor(() -> dialog.comments.size() == 11);
        dialog.tvInput.performClick();
        send("new one");
        // The new comment must appear at the top; with 11 already listed, the list reaches at
        // least 12.
        StandIn.waitFor(() -> "new one".equals(content(dialog, 0)) && dialog.comments.size() >= 12);
        // Every comment id must be unique and the new text must appear once, so neither the paged
        // rows nor the posted one is listed twice.
        java.util.Set<String> ids = new java.util.HashSet<>();
        int seen = 0;
        for (CommentListBean.DataBean c : dialog.comments) {
            ids.add(c.getComment_id());
            if ("new one".equals(c.getComment_content())) seen++;
        }
        assertEquals(dialog.comments.size(), ids.size());
        assertEquals(1, seen);
    }

    @Test
    public void replyIsPostedUnderTheCommentAndListed() throws Exception {
        StandIn.run(new InfoModel(), "content", "first", "video_id", item.videoBean.getVideo_id(), "comment_id", "0");
        item.ivComment.performClick();
        StandIn.waitFor(() -> item.commentDialog.comments != null && item.commentDialog.comments.size() == 1);
        CommentDialog dialog = item.commentDialog;
        RecyclerView.ViewHolder row = dialog.recyclerView.findViewHolderForAdapterPosition(0);
        // tv_reply on row 0 opens the box aimed at that comment, so send posts a reply rather than
        // a new top-level comment.
        row.itemView.findViewById(R.id.tv_reply).performClick();
        send("a reply");
        StandIn.waitFor(() -> dialog.comments.size() == 2);
        // The reply is listed first, above the comment it answers: 1 comment plus 1 reply gives 2
        // rows.
        assertEquals("a reply", content(dialog, 0));
        assertEquals("first", content(dialog, 1));
    }

    @Test
    public void anAppendedPageKeepsThePlace() throws Exception {
        MyApplication.AUTH = null; // a visitor's list: every video, 15
        // With AUTH cleared, page 1 is fetched without a user, giving the first page of the 15
        // videos.
        VideoListBean first = (VideoListBean) StandIn.run(new VideoListModel3(), "page", "1");
        // Both grid types open at position 1 on the same first page, so the append is checked for
        // each intent type.
        for (String type : new String[]{Constants.INTENT_TYPE_WORK, Constants.INTENT_TYPE_COLLECT}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)
                    .putExtra("id", "").putExtra("position", 1).putExtra("total", first.getTotal())
                    .putExtra("intentType", type).putExtra("list", new ArrayList<>(first.getData()));
            RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
            RecommendFragment page = (RecommendFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // Item 8 is near the end of the first page of 10, so the next page is fetched; once
            // the list reaches 15 the pager must still be on 8, not shifted by the appended rows.
            page.itemViewPager.setCurrentItem(8, false);
            StandIn.waitFor(() -> page.dataList.size() == 15);
            assertEquals(8, page.itemViewPager.getCurrentItem());
        }
    }
}
