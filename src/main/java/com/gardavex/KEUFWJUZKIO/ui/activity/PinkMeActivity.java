package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;

import app.client.core.adapter.PinkMeAdapter;
import app.model.PinkMeModel;
import app.model.StatusModel;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen. A response replaces the rows when its request asked for page 1, else it is
 * appended. total is the item count from the last successful response.
 */
public class PinkMeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * page is only ever set to 1 or 2, the mode of the last load started; it is not the page
     * number sent to the server.
     */
    public int page = 1, total = 0;
    public List<PinkMeBean.DataBean> dataList;
    public PinkMeAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_pinkme;
    }

    @Override
    public void initView() {
        // The adapter is given this same list instance, so clear() and addAll() in loadData change
        // what it shows.
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PinkMeAdapter(R.layout.modle_me, dataList);
        recyclerView.setAdapter(adapter);


        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is asked for, so onSuccess clears the old rows instead of appending to
                // them.
                page = 1;
                loadData(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                // total starts at 0, so no further page is requested before the first response
                // arrives. Example: with 20 of 35 rows loaded, the request is for page 20 / 10 + 1
                // = 3.
                if (dataList.size() < total) {
                    // A page after the first is asked for, so onSuccess appends it to dataList.
                    page = 2;
                    // next page number, 10 items per page
                    loadData(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_status:
                        // Flips the status: "0" becomes "1" and anything else becomes "0". A null
                        // status throws NullPointerException here.
                        updateStatus(dataList.get(position).getId() + "", dataList.get(position).getStatus().equals("0") ? "1" : "0");
                        break;
                }
            }
        });
        // Every callback except onComplete calls hideLoading, so the spinner shown here always
        // ends once a callback arrives.
        showLoading();
        loadData(1);
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Requests one page. sign is added after the page and t keys, and t is the current time in
     * milliseconds.
     */
    public void loadData(int pageNum) {
        BaseReq req = new BaseReq();
        req.setKey("page", pageNum + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        PinkMeModel model = new PinkMeModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<PinkMeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, PinkMeBean data) {
                hideLoading();
                swipe.setRefreshing(false);
                // A refresh or first load (page 1 asked for) replaces the rows; any other load
                // appends.
                if (pageNum == 1) {
                    dataList.clear();
                }
                // total is refreshed on every success, so the more-rows check in initView uses the
                // latest count.
                total = data.getTotal();
                dataList.addAll(data.getData());
                // If the merged list is empty, the empty view is shown instead of the rows.
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);
                } else {
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(PinkMeActivity.this, recyclerView));
                }
            }

            @Override
            public void onError(String message, boolean isNetError) {
                hideLoading();
                swipe.setRefreshing(false);
                // On error or failure the empty view is set, but rows already in dataList are
                // kept; a pending load-more ends as failed.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(PinkMeActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(PinkMeActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the list reloads from page 1, so the toggled row shows the server's value. On
     * error or failure only a toast is shown.
     */
    public void updateStatus(String id, String status) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        req.setKey("status", status);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        StatusModel model = new StatusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                showToast(message);
                page = 1;
                loadData(page);
            }

            @Override
            public void onError(String message, boolean isNetError) {
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                ToastUtil.showWithAppContext(getContext(), errMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }


}
