/*
 * Tests the three task tabs of PersonalCenterActivity, each opened through tab(i), which selects
 * the tab and returns the fragment at that index of the activity's fragments list. rows counts the
 * BaseQuickAdapter data behind the R.id.recyclerView list the tabs share. The exchange tests press
 * buttons on the first row. They then check the result either on the backend, by running
 * BalanceInfoModel through StandIn.run, or through the activity started and the toast shown.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static backend.StandIn.waitFor;
import static backend.StandIn.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.Certification1Activity;
import com.gardavex.KEUFWJUZKIO.ui.activity.MainActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.PersonalCenterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.BalanceInfoModel;

import backend.StandIn;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentsTest {
    @Rule
    public final StandIn backend = new StandIn().loggedIn();

    /** Opens the personal center and picks its task tab i, as the user does. */
    private static Fragment tab(int i) {
        // A new activity is built on every call, so each tab(i) has its own host and fragments
        // list.
        PersonalCenterActivity a = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        a.tabLayout.getTabAt(i).select();
        return a.fragments.get(i);
    }

    /**
     * Counts adapter data rather than laid-out children, so it reflects what the load delivered
     * even when no row is drawn.
     */
    private static int rows(Fragment f) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter())
                .getData().size();
    }

    @Test
    public void eachTabLoadsAgainIntoARecreatedView() throws Exception {
        for (int i = 0; i < 3; i++) {
            Fragment f = tab(i);
            waitFor(() -> rows(f) > 0);
            FragmentManager fm = f.getParentFragmentManager();
            // Detach and attach rebuild the tab's view; the second wait proves the tab loads again
            // into the new view.
            fm.beginTransaction().detach(f).commitNow();
            fm.beginTransaction().attach(f).commitNow();
            f.setUserVisibleHint(true); // as the pager marks the page it shows
            waitFor(() -> rows(f) > 0);
        }
    }

    @Test
    public void historicalTasksListed() throws Exception {
        TaskHistoricalFragment f = (TaskHistoricalFragment) tab(2);
        // The historical tab is index 2; the backend lists one past task for this user, named
        // "Task 2".
        waitFor(() -> f.tasks.size() == 1);
        assertEquals("Task 2", f.tasks.get(0).getTask_name());
    }

    @Test
    public void exchangePassesTheAdGateAndHintShowsTheCard() throws Exception {
        // Logs in as another account before the tab opens, so the exchange below runs for that
        // account and succeeds.
        StandIn.login("13800000003", "pass3456");
        TaskExChangeFragment f = (TaskExChangeFragment) tab(1);
        // Both conditions are needed: four items loaded, and at least one row laid out, because
        // the clicks below go through getChildAt(0).
        waitFor(() -> f.recyclerView.getAdapter().getItemCount() == 4 && f.recyclerView.getChildCount() > 0);

        f.recyclerView.getChildAt(0).findViewById(R.id.tvHint).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("10乡豆", ((TextView) card.findViewById(R.id.tv_text2)).getText().toString());
        card.dismiss();

        f.recyclerView.getChildAt(0).findViewById(R.id.tvExChange).performClick();
        // The exchange is seen only as a changed balance; each evaluation of the condition asks
        // the backend again until the money reads "40.00".
        waitFor(() -> "40.00".equals(((BalanceInfoBean) run(new BalanceInfoModel())).getBalance().getMoney()));
    }

    @Test
    public void exchangeByAnUnverifiedAccountOpensTheRealNameCheck() throws Exception {
        // MainActivity is built only to read started activities through its shadow; the click
        // happens in the personal center, relying on Robolectric recording started activities for
        // the whole application.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TaskExChangeFragment f = (TaskExChangeFragment) tab(1);
        waitFor(() -> f.recyclerView.getChildCount() > 0);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The drain just above empties the recorded intents, so the wait below sees only the one
        // this exchange click starts.
        f.recyclerView.getChildAt(0).findViewById(R.id.tvExChange).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Certification1Activity.class.getName(), started[0].getComponent().getClassName());
        // The rule's default account is not verified, so the exchange sends it to
        // Certification1Activity along with this toast.
        assertEquals("real-name check needed", ShadowToast.getTextOfLatestToast());
    }
}
