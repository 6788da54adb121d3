/*
 * Lists exchangeable tasks with pull-to-refresh and load-more, and lets the user exchange a task
 * or open it in a bottom dialog. onCreateView keeps one inflated rootView, detaches and rebinds
 * it, and calls initData to rebuild the list and adapter. prepareFetchData holds the first page
 * until both the visibility hint and onActivityCreated have fired. Later loads come from refresh,
 * load-more, or a successful exchange, which reloads page 1. The page field read by each response
 * decides the result: 1 replaces the rows and 2 appends.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.TaskExChangeBean;
import com.gardavex.KEUFWJUZKIO.dialog.BottomDialog;

import app.adapter.TaskExChangeAdapter;
import app.model.DetailModel;
import app.model.TaskExchangeModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.ui.dialog.LoadingDialog;
import app.util.AppHelper;
import app.util.ToastUtil;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain Fragment that inflates and binds itself. Its list loads once per view, only after the
 * activity is created and the page is visible.
 */
public class TaskExChangeFragment extends Fragment {

    /**
     * Inflated once and reused each time the view is created again.
     */
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private int page = 1;//当前页
    private int total = 0;//总共

    private List<TaskExChangeBean.DataBean> dataList;
    private TaskExChangeAdapter adapter;
    /**
     * Set in onActivityCreated and never cleared.
     */
    private boolean isCreated; //view是否已初始化
    private boolean userVisible;//fragment是否可见
    private boolean dataLoaded;//数据是否已加载（确保数据只加载一次

    private LoadingDialog loadingDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCreated = true;
        prepareFetchData();

    }

    /**
     * May arrive before the activity is created; prepareFetchData then waits for
     * onActivityCreated.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (getUserVisibleHint()) {
            prepareFetchData();
        }
    }

    public void loadLazyData() {
        page = 1;
        loadPage(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_task_ex_change, container, false);

        }
        // A reused rootView can still be attached to the old container, and Android refuses to add
        // a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinds on every creation; the Unbinder from the previous view was released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Gives each view a fresh dataList and adapter, so rows from the previous view are
        // dropped.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // the next view's new empty list loads again
        dataLoaded = false;
    }

    public void initData() {
        dataList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        adapter = new TaskExChangeAdapter(R.layout.item_task_ex_change, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tvExChange:
                        // The exchange starts from the callback whatever status it reports, and
                        // position is the row that was tapped.
                        AppHelper.checkAd(getActivity(), "3", new AppHelper.AdCheckCallback() {
                            @Override
                            public void onResult(int status) {
                                exchangeTask(dataList.get(position).getTask_id() + "");
                            }
                        });
                        break;
                    case R.id.tvHint:
                        // tvHint opens a bottom dialog built from the tapped row.
                        new BottomDialog(getContext(), dataList.get(position)).show();
                        break;

                }
            }
        });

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
                // Example: with 10 rows loaded and total 25, page 10 / 10 + 1 = 2 is requested,
                // and page = 2 makes the response append.
                if (dataList.size() < total) {
                    page = 2;
                    loadPage(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    /**
     * Shows the loading dialog and sends a signed request for taskId. Success, error and failure
     * each hide the dialog and show a toast when a context exists. Success then fetches page 1
     * again.
     */
    public void exchangeTask(String taskId) {

        showLoading();

        BaseReq req = new BaseReq();
        req.setKey("task_id", taskId);
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());

        BaseModel model = new DetailModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @Override
            public void onComplete() {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String data) {
                // Without a context the fragment is detached, and the callback does nothing.
                if (getContext() == null) return;
                hideLoading();
                ToastUtil.showWithAppContext(getContext(), message);
                page = 1;
                loadPage(page);

            }


            @Override
            public void onError(String message, boolean isNetworkError) {
                if (getContext() == null) return;
                hideLoading();
                ToastUtil.showWithAppContext(getContext(), message);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (getContext() == null) return;
                hideLoading();
                ToastUtil.showWithAppContext(getContext(), msg);
            }
        });


    }

    /**
     * Sends the same paging request as the refresh path: page and t, then sign. The callback's
     * page check, not pageNum, decides between replacing and appending.
     */
    public void loadPage(int pageNum) {
        BaseReq req = new BaseReq();
        req.setKey("page", pageNum + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());


        BaseModel<TaskExChangeBean> model = new TaskExchangeModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<TaskExChangeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, TaskExChangeBean data) {
                // swipe is null once unbind has run, so a response that arrives after the view is
                // gone is ignored.
                if (swipe == null) return;
                swipe.setRefreshing(false);
                if (page == 1) {
                    dataList.clear();
                }
                // total is replaced on every success and bounds later load-more requests.
                total = data.getTotal();
                dataList.addAll(data.getData());
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);

                } else {
                    adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String message, boolean isNetworkError) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));

            }

            @Override
            public void onFailure(String code, String msg) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));

            }
        });
    }


    /**
     * 数据懒加载
     */
    public void prepareFetchData() {
        // All three must hold. dataLoaded makes this a one-time load per view.
        if (userVisible && isCreated && !dataLoaded) {
            // loadLazyData resets page to 1, so this first load replaces any rows.
            loadLazyData();
            dataLoaded = true;
        }

    }

    /**
     * The dialog is created on first use and then reused.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show();
    }

    /**
     * Creates a dialog when none exists, so dismiss has a target even if showLoading never ran.
     */
    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.dismiss();
    }
}
