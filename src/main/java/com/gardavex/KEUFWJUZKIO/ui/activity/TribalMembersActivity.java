/*
 * Lists the user's members and switches between two filters. Each load sends is_real with a
 * timestamp and a sign, then refills the shared list, refreshes the adapter and shows the total.
 * The list is handed to the adapter once in initView, so every load must clear and refill that
 * same object rather than replace it. The labels' selected state follows the last filter asked
 * for, not the last answer received.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.JuniorListBean;

import app.adapter.JuniorAdapter;
import app.model.JuniorListModel;
import app.net.ModelUtils;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 部落成员: the user's tribe members, filtered by the two labels (real-name verified or not),
 * with their count and a row that invites more.
 */
public class TribalMembersActivity extends BaseActivity {

    RecyclerView recyclerView;
    RelativeLayout rlyInvitation;
    TextView tvReal1;
    TextView tvReal2;
    TextView tvNumber;

    /**
     * Shared with JuniorAdapter: the same instance is given to the adapter and refilled on each
     * load.
     */
    public List<JuniorListBean.DataBean> list = new ArrayList<>();
    public JuniorAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_tribal_members;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JuniorAdapter(R.layout.item_junior, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Opens on the "1" filter, which also marks tv_real1 as selected.
        loadMembers("1");
    }

    /**
     * @param isReal "1" for verified members, "0" for the others
     */
    public void loadMembers(String isReal) {
        // Selection flips before the request is sent. The highlighted label therefore changes at
        // once, even if the load then fails and the old rows remain.
        tvReal1.setSelected("1".equals(isReal));
        tvReal2.setSelected(!"1".equals(isReal));
        BaseReq req = new BaseReq();
        req.setKey("is_real", isReal);
        req.setKey("t", System.currentTimeMillis() + "");
        // is_real and t are both set before getSign runs, and the sign itself is stored last under
        // its own key.
        req.setKey("sign", req.getSign());
        BaseModel<JuniorListBean> model = new JuniorListModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<JuniorListBean>() {
            @Override
            public void onSuccess(String msg, JuniorListBean result) {
                // Cleared and refilled rather than reassigned, because the adapter holds this same
                // list object.
                list.clear();
                list.addAll(result.getData());
                adapter.setNewData(list);
                // Shows the response's total field, not list.size().
                tvNumber.setText(result.getTotal() + "");
            }

            @Override
            public void onError(String msg, boolean isNetWorkError) {
                // Both error paths only show the message. The rows and count keep the previous
                // filter's values while the label already shows the new one.
                showToast(msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Click handler for the invite row, both filter labels and back. The two filters reload with
     * "1" or "0".
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rly_invitation:
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case R.id.tv_real1:
                loadMembers("1");
                break;
            case R.id.tv_real2:
                loadMembers("0");
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
}
