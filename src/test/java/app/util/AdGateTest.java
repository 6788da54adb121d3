/*
 * Checks that AppHelper.checkAd, with a logged-in backend, holds back the caller's action for two
 * ad positions. Position "2" opens WebViewActivity on the ad URL. Position "4" asks for
 * confirmation and then starts the package installer on a downloaded file. The callback never runs
 * in either case.
 */
package app.util;

import static backend.StandIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.ui.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AdGateTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    @Test
    public void adsHoldTheActionBack() throws Exception {
        Activity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array, so the lambdas can record whether the action was ever let through.
        boolean[] passed = {false};

        AppHelper.checkAd(a, "2", code -> passed[0] = true);
        // The ad lookup goes to the server, so the looper is pumped until an activity start is
        // queued.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://ad.example/", web.getStringExtra("url"));

        // the ad app is not installed: confirming downloads it and opens the installer
        AppHelper.checkAd(a, "4", code -> passed[0] = true);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Confirming the dialog starts the download, and the installer intent only appears after
        // it finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file reaches the installer through a content URI, not a file path.
        assertEquals("content", install.getData().getScheme());
        // Neither ad passed the action on, so the callback flag stays false.
        assertFalse(passed[0]);
    }
}
