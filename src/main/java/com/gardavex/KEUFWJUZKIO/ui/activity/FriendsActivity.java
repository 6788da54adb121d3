/*
 * Shows a paged list of friends with pull-to-refresh, load-more and a per-row follow toggle.
 * initView creates the shared list and the adapter over it, attaches the listeners and makes the
 * first page-1 request. Every load goes through requestPage, whose success replaces or extends
 * list and stores the server total. The load-more listener uses that total to decide whether
 * another page is needed. A follow toggle calls updateStatus, and a successful toggle reloads page
 * 1 so the rows reflect the server's current state.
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
import com.gardavex.KEUFWJUZKIO.bean.FriendsBean;

import app.adapter.FriendsAdapter;
import app.model.FriendsModel;
import app.model.StatusModel;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 好友列表
 */
public class FriendsActivity extends BaseActivity {


    /**
     * Assigned by FriendsActivity_ViewBinding and cleared by its unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public FriendsAdapter adapter;
    /**
     * The one list the adapter holds. Responses clear it or append to it in place, so a tapped
     * position indexes it directly.
     */
    public List<FriendsBean.DataBean> list;

    // 1：刷新（成功后清空列表），2：加载更多
    public int page = 1;
    /**
     * Total reported by the last successful response. At 0 before any response, so an early
     * load-more ends loading rather than requesting.
     */
    public int total = 0;

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_friends;
    }

    @Override
    public void initData() {

    }

    /*
     * 获取好友分页列表
     * page: 当前请求的页数
     */
    public void requestPage(int page) {
        // page and t are set before sign, so the signature is computed after both are present. t
        // is the current time in milliseconds.
        BaseReq req = new BaseReq();
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<FriendsBean> model = new FriendsModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<FriendsBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String infoMsg, FriendsBean dataBean) {
                hideLoading();
                swipe.setRefreshing(false);
                // Reads the page argument, the server page this request asked for: page 1
                // replaces, any later page appends, whichever response arrives first.
                if (page == 1) {
                    list.clear();
                }
                // Overwritten by every successful page, first or later.
                total = dataBean.getTotal();
                list.addAll(dataBean.getData());
                if (list.size() > 0) {
                    // Hands the adapter the same accumulated list so it redraws all rows loaded so
                    // far.
                    adapter.setNewData(list);
                } else {
                    // Used when nothing at all has been gathered, such as an empty first page.
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(FriendsActivity.this, recyclerView));
                }
            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                hideLoading();
                swipe.setRefreshing(false);
                // Failed loads keep the rows already shown; they stop the indicators and end a
                // pending load-more as failed.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FriendsActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Handled exactly like onError; the arguments are ignored.
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FriendsActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /*
     * 关注/取消关注
     * id: 用户ID
     * status: 关注状态
     */
    public void updateStatus(String id, String status) {
        BaseReq req = new BaseReq();
        req.setKey("id", id);
        req.setKey("status", status);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel model = new StatusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String infoMsg, String dataBean) {
                // The server's message is shown, then page 1 is fetched again, replacing the list
                // with fresh statuses.
                showToast(infoMsg);
                page = 1;
                requestPage(page);
            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                // Only the error text is shown; no row changes.
                ToastUtil.showWithAppContext(getContext(), errorMsg);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ToastUtil.showWithAppContext(getContext(), errorMsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Built over list itself, so clears and appends in requestPage act on the adapter's data.
        adapter = new FriendsAdapter(R.layout.item_friend, list);
        recyclerView.setAdapter(adapter);

        // 设置刷新监听
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestPage(1);
            }
        });

        // 设置加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: 10 rows loaded with total 18 gives 10 / 10 + 1 = 2, so page 2 is
                // requested; at 18 rows or more, loading ends.
                if (list.size() < total) {
                    page = 2;
                    requestPage(list.size() / 10 + 1);
                } else {
                    // Reached when the loaded rows already cover total.
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        // Reacts only to the attention child; other child ids are ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.attention) {
                    // The position refers to list because the adapter was built on it. A status
                    // of "0" is sent as "1"; anything else is sent as "0".
                    updateStatus(list.get(position).getId() + "", list.get(position).getStatus().equals("0") ? "1" : "0");
                }
            }
        });


        // 数据加载
        showLoading();
        // Initial load. It asks for page 1, so the result replaces the list.
        requestPage(1);
    }

    /**
     * Called through FriendsActivity_ViewBinding's debounced back-view listener; closes the
     * screen.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        finish();
    }
}
