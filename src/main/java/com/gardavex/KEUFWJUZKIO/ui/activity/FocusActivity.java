/*
 * Shows a paged list of followed users with pull-to-refresh, load-more and a per-row follow
 * toggle. initView builds the adapter over the shared list, wires the refresh, load-more and
 * child-click listeners, and starts the first load. Every load goes through requestPage, whose
 * success either replaces or extends list and records the server total. The load-more listener
 * compares the list size with that total to decide whether to ask for another page. A follow
 * toggle calls updateStatus, and only a successful toggle triggers a fresh page-1 load, so row
 * state comes from the server and is not edited locally.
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
import com.gardavex.KEUFWJUZKIO.bean.FocusBean;

import app.adapter.FocusAdapter;
import app.model.FocusModel;
import app.model.StatusModel;
import app.util.ToastUtil;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/*
 * 关注列表
 */
public class FocusActivity extends BaseActivity {


    /**
     * Filled by FocusActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public FocusAdapter adapter;
    /**
     * Created in initView and handed to the adapter. requestPage clears and refills this same
     * instance rather than replacing it, so adapter positions index it directly.
     */
    public List<FocusBean.DataBean> list;
    // 1：刷新（成功后清空列表），2：加载更多
    public int page = 1;
    /**
     * Server total from the latest successful page. It starts at 0, so a load-more that fires
     * before any response finds 0 < 0 false and ends loading.
     */
    public int total = 0;

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_follow;
    }

    @Override
    public void initData() {

    }

    /*
     * 获取关注分页列表
     * page: 当前请求的页数
     */
    public void requestPage(int page) {
        // Keys are set before sign, so getSign runs only after page and t are in place. t is the
        // current time in milliseconds, as text.
        BaseReq req = new BaseReq();
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<FocusBean> model = new FocusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<FocusBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String infoMsg, FocusBean dataBean) {
                hideLoading();
                swipe.setRefreshing(false);
                // This checks the parameter, the server page this request asked for: page 1
                // replaces, any later page appends, whichever request's response comes first.
                if (page == 1) {
                    list.clear();
                }
                // Each successful response overwrites total, whether it replaced the list or
                // extended it.
                total = dataBean.getTotal();
                list.addAll(dataBean.getData());
                if (list.size() > 0) {
                    // The adapter gets back the same list it already holds, which makes it redraw
                    // the rows gathered so far.
                    adapter.setNewData(list);
                } else {
                    // Reached when the list is still empty after this response, for example when a
                    // first page comes back with no rows.
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(FocusActivity.this, recyclerView));
                }
            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                hideLoading();
                swipe.setRefreshing(false);
                // Error and failure leave list unchanged; they stop the loading indicator and the
                // spinner, and end a pending load-more as failed.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FocusActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Same handling as onError. Neither callback uses its arguments here.
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FocusActivity.this, recyclerView));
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
                // On success the server message is shown and page 1 is reloaded. That reload
                // replaces the list, so the toggled row shows the status the server now holds.
                showToast(infoMsg);
                page = 1;
                requestPage(page);
            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                // A failed toggle only shows the error; list and the row stay as they were.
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
        // The adapter is built over list itself, the instance that requestPage later clears and
        // refills.
        adapter = new FocusAdapter(R.layout.item_friend, list);
        recyclerView.setAdapter(adapter);

        // 设置刷新监听
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Mode is set to 1, and page 1 is asked for, so its success clears the list.
                page = 1;
                requestPage(1);
            }
        });

        // 设置加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with 20 rows loaded and total 35, 20 / 10 + 1 asks for page 3. With 25
                // rows, integer division also gives page 3.
                if (list.size() < total) {
                    page = 2;
                    requestPage(list.size() / 10 + 1);
                } else {
                    // Once list holds total rows or more, the adapter is told there is nothing
                    // more to load.
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        // Only taps on a row's attention child are handled; any other child id falls through.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.attention) {
                    // position indexes list, which is the adapter's own data. The request sends
                    // the opposite state: "0" becomes "1", and any other value becomes "0".
                    updateStatus(list.get(position).getId() + "", list.get(position).getStatus().equals("0") ? "1" : "0");
                }
            }
        });


        // 数据加载
        showLoading();
        // First load when the screen opens. It asks for page 1, so the result replaces the list.
        requestPage(1);
    }

    /**
     * Wired by FocusActivity_ViewBinding to a debounced click on the back view; closes the screen.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        finish();
    }
}
