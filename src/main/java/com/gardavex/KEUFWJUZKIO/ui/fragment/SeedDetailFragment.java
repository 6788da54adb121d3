/*
 * Shows a paged, pull-to-refresh list of balance rows loaded through BalanceListModel. initData
 * builds the layout manager, adapter and listeners, then requests page 1. loadPage sends a signed
 * request, and its callback merges the returned rows into dataList, the same list the adapter
 * holds. The page field is a mode switch read by the callback: 1 replaces the rows and any other
 * value appends. total from the latest response decides whether load-more fetches another page or
 * ends.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseFragment;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.BalanceListBean;

import app.adapter.SeedDetailAdapter;
import app.model.BalanceListModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.LogUtils;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SeedDetailFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Only 1 and 2 are ever stored, and the value is read when a response arrives, not when the
     * request is sent.
     */
    private int page = 1;//当前页
    /**
     * Row count reported by the last successful response; load-more compares it with the size of
     * dataList.
     */
    private int total = 0;//总共

    /**
     * The adapter holds this same list, so it is cleared and filled in place rather than replaced.
     */
    private List<BalanceListBean.DataBean> dataList;
    private SeedDetailAdapter adapter;

    @Override
    public int intiLayout() {
        return R.layout.fragment_seed_detail;
    }

    /**
     * Does nothing, because initData requests the first page itself.
     */
    @Override
    public void loadLazyData() {

    }

    public void loadPage(int pageNum) {
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("page", pageNum + "");
        baseReq.setKey("t", System.currentTimeMillis() + "");
        LogUtils.logS("获取种子列表加密前==" + baseReq.getString());
        // sign is set last, from the request as it stands once page and t are in place.
        baseReq.setKey("sign", baseReq.getSign());
        LogUtils.logS("获取种子列表==" + baseReq.getMap());
        BaseModel<BalanceListBean> model = new BalanceListModel();
        ModelUtils.asModel(model);
        model.params(baseReq).execute(new ResultCallback<BalanceListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, BalanceListBean data) {
                // Each outcome stops the refresh spinner, whether the load came from a pull or
                // from load-more.
                swipe.setRefreshing(false);
                // The page field, not pageNum, decides whether old rows are dropped.
                if (page == 1) {
                    dataList.clear();
                }
                total = data.getTotal();
                dataList.addAll(data.getData());
                // If the merged list is still empty, the empty view is shown instead of rows.
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);
                } else {
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));
                }
                LogUtils.logS("data.getData().size()==" + data.getData().size());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String message, boolean isNetworkError) {
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));

            }

            @Override
            public void onFailure(String code, String msg) {
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));
            }
        });
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new SeedDetailAdapter(R.layout.item_balance, dataList);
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
                // Example: with 20 rows loaded and total 35, this requests page 20 / 10 + 1 = 3.
                // With 35 of 35 loaded, load-more is ended instead.
                if (dataList.size() < total) {
                    // Set before the request so that its response appends instead of clearing.
                    page = 2;
                    loadPage(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        loadPage(1);

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }
}
