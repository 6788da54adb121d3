/*
 * Shows a paged list of FabulousBean.DataBean rows with pull-to-refresh and load-more. initView
 * builds the adapter over the shared beans list and starts a first load of page 1. A swipe refresh
 * loads page 1 again, and load-more asks for the next page while fewer rows than total are held.
 * loadFabulous sends the page with a timestamp and sign. Its callback clears beans on page 1,
 * appends the response, updates total, and then either refreshes the adapter or shows the empty
 * view.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.FabulousBean;

import app.common.core.adapter.FabulousAdapter;
import app.model.FabulousModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

//喜欢页面
public class FabulousActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Owned by the activity and handed to the adapter; responses clear and append to this same
     * list.
     */
    public List<FabulousBean.DataBean> beans;
    public FabulousAdapter adapter;
    /**
     * The mode of the last load started: 1 for a refresh, 2 for load-more. Each response replaces
     * or appends by the page its own request asked for (the method argument).
     */
    public int page = 1;
    /**
     * Row count reported by the last successful response. It is 0 until then, so a load-more
     * before the first page arrives ends at once.
     */
    public int total = 0;

    @Override
    public int intiLayout() {
        return R.layout.activity_buy;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initView() {
        // Must exist before the adapter is created, since the adapter is given this list.
        beans = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FabulousAdapter(R.layout.item_fabulous, beans);
        recyclerView.setAdapter(adapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 is asked for, so its successful response clears the list instead of
                // appending.
                page = 1;
                loadFabulous(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With 20 rows loaded and total 35, 20 < 35, so page 20 / 10 + 1 = 3 is requested.
                // Once the row count reaches total, loadMoreEnd stops further requests.
                if (beans.size() < total) {
                    page = 2;
                    //每页10条,按已加载条数计算下一页
                    loadFabulous(beans.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        // Only this first load calls showLoading; refresh and load-more do not.
        showLoading();
        loadFabulous(page);
    }


    public void loadFabulous(int page) {
        BaseReq req = new BaseReq();
        req.setKey("page", page + "");
        req.setKey("t", "" + System.currentTimeMillis());
        // The sign is taken after page and t are set.
        req.setKey("sign", req.getSign());
        BaseModel<FabulousBean> model = new FabulousModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<FabulousBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, FabulousBean bean) {
                hideLoading();
                swipe.setRefreshing(false);
                // Reads the page this request asked for, so a late response of another request
                // cannot clear or duplicate the rows.
                if (page == 1) {
                    beans.clear();
                }
                // total is overwritten by every successful response, whichever page it was for.
                total = bean.getTotal();
                beans.addAll(bean.getData());
                // With no rows at all, the empty view is set instead of new data; a refresh that
                // returns zero rows, for example, clears beans and lands here.
                if (beans.size() > 0) {
                    adapter.setNewData(beans);
                } else {
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(FabulousActivity.this, recyclerView));
                }
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();
                swipe.setRefreshing(false);
                // Every failure hands the empty view to the adapter, whether or not items are
                // already loaded, and ends a pending load-more as failed.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FabulousActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onFailure(String code, String msg) {
                // Same handling as onError.
                hideLoading();
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(FabulousActivity.this, recyclerView));
                adapter.loadMoreFail();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_button})
    public void onViewClicked() {
        finish();
    }
}
