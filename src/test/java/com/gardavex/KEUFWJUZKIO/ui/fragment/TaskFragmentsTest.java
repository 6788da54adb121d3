package com.gardavex.KEUFWJUZKIO.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.ui.WalletStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.model.BalanceInfoModel;

@RunWith(RobolectricTestRunner.class)
public class TaskFragmentsTest extends WalletStandIn {

    /** Shows the fragment as a visible pager page does. */
    private static <F extends Fragment> F show(F f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    @Test
    public void historicalTasksListed() throws Exception {
        TaskHistoricalFragment f = show(new TaskHistoricalFragment());
        waitFor(() -> f.tasks.size() == 1);
        assertEquals("Task 2", f.tasks.get(0).getTask_name());
    }

    @Test
    public void exchangePassesTheAdGateAndHintShowsTheCard() throws Exception {
        TaskExChangeFragment f = show(new TaskExChangeFragment());
        waitFor(() -> f.recyclerView.getAdapter().getItemCount() == 4 && f.recyclerView.getChildCount() > 0);

        f.recyclerView.getChildAt(0).findViewById(R.id.tvHint).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("10乡豆", ((TextView) card.findViewById(R.id.tv_text2)).getText().toString());
        card.dismiss();

        f.recyclerView.getChildAt(0).findViewById(R.id.tvExChange).performClick();
        waitFor(() -> "110.00".equals(((BalanceInfoBean) run(new BalanceInfoModel())).getBalance().getMoney()));
    }
}
