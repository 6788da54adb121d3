/*
 * Shows a pull-to-refresh task list that is paged and requested with type 1, and reports the
 * server's total to the hosting PersonalCenterActivity. The first page loads lazily, once both
 * onActivityCreated and a visible user hint have been seen. Refresh and the first load set page to
 * 1 so a success replaces the list. Load-more sets page to 2 so results are appended, until the
 * list holds total items.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.TaskMineBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.PersonalCenterActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.TaskMineAdapter;
import app.model.TaskMineModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskMineFragment extends Fragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public List<TaskMineBean.DataBean> tasks;
    public TaskMineAdapter adapter;
    /**
     * Set in onAttach only when the host is a PersonalCenterActivity; otherwise it stays null and
     * the tab count is not updated.
     */
    public PersonalCenterActivity activity;

    public void initData() {
        tasks = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new TaskMineAdapter(R.layout.item_task_mine, tasks);
        recyclerView.setAdapter(adapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                fetchTasks(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With total 25 and 20 items loaded, another page is fetched; at 25 loaded, the
                // adapter is told there is nothing more.
                if (tasks.size() < total) {
                    // Only marks the next result for appending; the page actually requested is
                    // computed below from the list size.
                    page = 2;
                    // next page number, with 10 items per page
                    // Integer division: 20 loaded items request page 3, and so do 25.
                    fetchTasks(tasks.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    /**
     * Works as a replace-or-append flag for onSuccess rather than as the page requested: 1 clears
     * the list first, and any other value appends.
     */
    public int page = 1;
    /**
     * Total item count from the last successful response; load-more keeps requesting while the
     * list is shorter than this.
     */
    public int total = 0;

    /**
     * Requests one page and hands the result to the adapter; replace or append follows the page
     * field's value when the response arrives.
     */
    public void fetchTasks(int pageNum) {
        BaseReq req = new BaseReq();
        req.setKey("type", "1");
        req.setKey("page", pageNum + "");
        req.setKey("t", System.currentTimeMillis() + "");
        // The sign key is set last, so getSign runs after type, page and t are already in the
        // request.
        req.setKey("sign", req.getSign());

        BaseModel<TaskMineBean> model = new TaskMineModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<TaskMineBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, TaskMineBean data) {
                // unbind sets swipe to null, so a response arriving after the view is destroyed is
                // ignored.
                if (swipe == null) return;
                swipe.setRefreshing(false);
                if (page == 1) {
                    tasks.clear();
                }
                total = data.getTotal();
                tasks.addAll(data.getData());
                if (tasks.size() > 0) {
                    adapter.setNewData(tasks);
                } else {
                    adapter.setEmptyView(EmptyViewUtils.createEmptyView(getActivity(), recyclerView));
                }
                if (activity != null) {
                    // Reports the total after every successful response, on refresh and on
                    // load-more alike, but never after an error or failure.
                    activity.updateTaskTabCount(total + "");
                }
            }

            @Override
            public void onError(String msg, boolean isNetworkError) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.createEmptyView(getActivity(), recyclerView));
            }

            @Override
            public void onFailure(String code, String message) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.createEmptyView(getActivity(), recyclerView));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public View rootView;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_fragment_task, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        unbinder = ButterKnife.bind(this, rootView);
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        prepareFetchData();
    }

    public boolean viewCreated;
    public boolean userVisible;
    public boolean dataLoaded = false;

    /**
     * Loads at most once per view, after both the visibility hint and onActivityCreated have set
     * their flags, in either order.
     */
    public void prepareFetchData() {
        if (userVisible && viewCreated && !dataLoaded) {
            loadLazyData();
            // Set when the fetch starts, not when it succeeds, so a failed first load is not
            // retried here; a pull to refresh loads again.
            dataLoaded = true;
        }
    }

    public void loadLazyData() {
        page = 1;
        fetchTasks(1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed, so loading is only attempted when the
        // fragment becomes visible.
        this.userVisible = isVisibleToUser;
        if (getUserVisibleHint()) {
            prepareFetchData();

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is checked rather than the context argument; any other host leaves activity
        // null.
        if (getActivity() instanceof PersonalCenterActivity) {
            activity = (PersonalCenterActivity) getActivity();
        }
    }
}
