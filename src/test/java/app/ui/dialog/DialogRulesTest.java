/*
 * Checks two dialog rules. ConfirmDialog passes 0 to its callback for the confirm view and 1 for
 * the cancel view, and dismisses itself in both cases. A BaseBottomSheetFragment subclass sets
 * both its content layout height and its behavior's peek height from getPeekHeight.
 */
package app.ui.dialog;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gardavex.KEUFWJUZKIO.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogRulesTest {

    /**
     * A minimal sheet: a fixed peek height of 300 and a bare TextView as its content.
     */
    public static class Sheet extends BaseBottomSheetFragment {
        public int getPeekHeight() { return 300; }

        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return new TextView(getContext()); }
    }

    AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void confirmReportsZeroAndCancelOne() {
        List<Integer> picks = new ArrayList<>();
        // Each view gets its own activity and dialog, and the loop order makes picks record
        // confirm first, then cancel.
        for (int id : new int[]{R.id.confirm_tv, R.id.cancel_tv}) {
            ConfirmDialog d = new ConfirmDialog(activity(), "q", picks::add);
            d.show();
            d.findViewById(id).performClick();
            assertFalse(d.isShowing());
        }
        assertEquals(Arrays.asList(0, 1), picks);
    }

    @Test
    public void bottomSheetTakesPeekHeightExpanded() {
        AppCompatActivity a = activity();
        // The Material theme is applied before the sheet is shown, so the sheet is built under it.
        a.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        Sheet s = new Sheet();
        s.show(a.getSupportFragmentManager(), "s");
        // Running the main looper lets the fragment transaction and the sheet's layout setup
        // finish before the sizes are read.
        ShadowLooper.idleMainLooper();
        assertEquals(300, s.contentLayout.getLayoutParams().height);
        assertEquals(300, s.behavior.getPeekHeight());
    }
}
