/*
 * Shows a vertical, pull-to-refresh list of energy records, loaded page by page through a signed
 * request. initData creates one dataList that the adapter also shows, wires a pull-to-refresh that
 * reloads page 1 and a load-more that asks for the next page, then loads page 1. The page field is
 * a mode flag kept apart from the page number passed to loadPage: when it is 1, onSuccess replaces
 * the list, and otherwise it appends. total comes from the latest response and decides whether
 * load-more may request another page.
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
import com.gardavex.KEUFWJUZKIO.bean.EnergyListBean;

import app.adapter.EnergyAdapter;
import app.model.EnergyListModel;
import app.util.LogUtils;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EnergyDetailFragment extends BaseFragment {


    @BindView(R.id.rv_pull)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    public SwipeRefreshLayout swipe;

    /**
     * Load-more sets this to 2 and a refresh sets it back to 1, so it stays 2 after any load-more
     * until the next refresh.
     */
    public int page = 1;   //1 为下拉刷新，2 为加载更多
    /**
     * Starts at 0, so a load-more that fires before the first success ends at once.
     */
    public int total = 0;  //分页加载的总数据
    public List<EnergyListBean.DataBean> dataList;  //数据源
    public EnergyAdapter adapter; //列表适配器

    @Override
    public int intiLayout() {
        return R.layout.fragment_energy_detail;
    }

    @Override
    public void initData() {

        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);   //设置为垂直列表布局
        adapter = new EnergyAdapter(R.layout.item_energy, dataList); //设置适配器
        recyclerView.setAdapter(adapter);

        //监听下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);   //重新加载第一页数据
            }
        });

        //滑动到底部上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: 20 items held and a total of 35 requests page 20 / 10 + 1 = 3; once the
                // size reaches the total, loading more is ended.
                if (dataList.size() < total) {
                    page = 2;
                    loadPage(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

        //加载第一页数据
        loadPage(1);

    }

    @Override
    public void loadLazyData() {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    public void loadPage(int page) {

        BaseReq baseReq = new BaseReq();   //基础请求参数
        // The parameter hides the page field here; the field is read in onSuccess through
        // EnergyDetailFragment.this.
        baseReq.setKey("page", page + "");   //当前是第几页数据

        baseReq.setKey("t", "" + System.currentTimeMillis());
        // The sign is computed only after page and t have been set on the request.
        baseReq.setKey("sign", baseReq.getSign());

        BaseModel<EnergyListBean> model = new EnergyListModel();
        ModelUtils.asModel(model);
        model.params(baseReq).execute(new ResultCallback<EnergyListBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, EnergyListBean data) {

                swipe.setRefreshing(false);

                // Only refresh mode clears old rows, so a refresh replaces the list instead of
                // adding to it.
                if (EnergyDetailFragment.this.page == 1) {
                    dataList.clear();
                }
                total = data.getTotal();
                dataList.addAll(data.getData());
                // If the list is still empty after this response, the empty placeholder view is
                // shown.
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);
                } else {
                    //如果数据为空，占位图
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));
                }

                LogUtils.logS("data.getData().size()==" + data.getData().size());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String msg, boolean isNetworkError) {
                // Stops the refresh spinner so it does not keep turning after a failed call; the
                // list is left as it was.
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String code, String msg) {
                // The list is also left unchanged on a server failure; only the spinner stops.
                swipe.setRefreshing(false);
            }
        });

    }


}
