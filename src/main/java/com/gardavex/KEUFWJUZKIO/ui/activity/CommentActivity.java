/*
 * Shows a pull-to-refresh, paged list of comment items fetched through PinkMeModel, and lets the
 * user flip an item's status. initView builds the list and adapter around one shared dataList.
 * loadPage then fetches a page and either replaces or appends to that list, depending on the page
 * field. Swipe refresh and a successful status change both reset page to 1 and reload. The
 * adapter's load-more hook requests further pages until the loaded count reaches the server's
 * total.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;

import app.client.common.adapter.CommentAdapter;
import app.model.PinkMeModel;
import app.model.StatusModel;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    /**
     * Mode marker read by loadPage's success handler: 1 means the next result replaces dataList,
     * and any other value means it is appended.
     */
    public int page = 1;
    /**
     * Backs the adapter: the same list object goes to CommentAdapter and later to setNewData, so
     * it must exist before the adapter and be mutated, not reassigned.
     */
    public List<PinkMeBean.DataBean> dataList;
    /**
     * Total reported by the last successful response; load-more compares dataList.size() against
     * it.
     */
    public int total = 0;
    public CommentAdapter adapter;


    @Override
    public int intiLayout() {
        return R.layout.activity_comment;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    /**
     * The argument is the page sent to the server, but clearing on success is decided by the page
     * field, so the two can differ, as they do in load-more.
     */
    public void loadPage(int page) {
        BaseReq req = new BaseReq();
        req.setKey("page", "" + page);
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel<PinkMeBean> model = new PinkMeModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<PinkMeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, PinkMeBean data) {
                hideLoading();
                swipe.setRefreshing(false);
                // Refresh sets page to 1 before calling, so its rows replace the old ones;
                // load-more sets it to 2, so its rows are added after them.
                if (CommentActivity.this.page == 1) {
                    dataList.clear();
                }
                total = data.getTotal();
                dataList.addAll(data.getData());
                // With no rows at all the adapter shows the empty view instead of an empty list.
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);
                } else {
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(CommentActivity.this, recyclerView));
                }
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                // Errors and failures stop the spinner and show the empty view, and dataList is
                // left as it was.
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(CommentActivity.this, recyclerView));
            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(CommentActivity.this, recyclerView));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends the new status for one item; on success the whole list is reloaded from page 1 rather
     * than the row being updated in place.
     */
    public void updateStatus(String pinkId, String status) {
        BaseReq req = new BaseReq();
        req.setKey("id", pinkId);
        req.setKey("status", status);
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel model = new StatusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, String data) {
                showToast(msg);
                // Resetting page to 1 makes the reload replace dataList, so the toggled row comes
                // back with its server state.
                page = 1;
                loadPage(page);
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CommentAdapter(R.layout.item_activity_comment, dataList);
        recyclerView.setAdapter(adapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more only asks for more while fewer rows than total are held; otherwise it
                // tells the adapter there are no more pages.
                if (dataList.size() < total) {
                    page = 2;
                    // The next page is derived from the loaded count in steps of ten: 20 rows give
                    // 20 / 10 + 1 = 3, and 25 rows also give 3 because of integer division.
                    loadPage(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (view.getId() == R.id.tv_status) {
                    // Status toggles as a string: "0" becomes "1", and any other value becomes
                    // "0".
                    updateStatus(dataList.get(position).getId() + "", dataList.get(position).getStatus().equals("0") ? "1" : "0");
                }
            }
        });
        showLoading();
        // page is still 1 here, so the first result replaces the empty list.
        loadPage(page);
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
