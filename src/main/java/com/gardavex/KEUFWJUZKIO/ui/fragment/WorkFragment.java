/*
 * Shows one user's works as a three-column grid that loads pages from the video list model, with
 * pull-to-refresh and load-more, and opens RecommendActivity with the whole list when an item's
 * fl_ed child is tapped. Data is fetched lazily, only once the fragment is both visible
 * (setUserVisibleHint) and its activity is created (onActivityCreated); the dataLoaded flag keeps
 * that first fetch from repeating. Each successful response replaces or extends dataList, updates
 * total and pushes the count to whichever parent fragment type onAttach found. The inflated root
 * view is kept across view recreation, so initData runs once per fragment instance.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.RecommendActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.common.Constants;
import app.adapter.VideoListAdapter;
import app.model.VideoListModel3;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkFragment extends Fragment {
    /**
     * Reassigned on every onCreateView and released in onDestroyView; the unbind step nulls
     * recyclerView and swipe.
     */
    public Unbinder unbinder;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    public VideoListAdapter adapter;
    /**
     * Stays empty until onCreateView reads the "id" argument; while empty, loadData sends no id
     * key.
     */
    public String userId = "";
    /**
     * Tells onSuccess whether to clear the list before appending: 1 for first load and refresh, 2
     * after a load-more request. The page actually requested is the argument passed to loadData.
     */
    public int page = 1;
    /**
     * Item count reported by the last successful response; load-more stops once dataList reaches
     * it.
     */
    public int total = 0;
    //是否已被加载过一次，第二次就不再去请求数据了
    public boolean dataLoaded = false;
    /**
     * Fragment当前状态是否可见
     */
    public boolean userVisible;
    /**
     * 标志位，View已经初始化完成。
     * 由于ViewPage 滑动时会 预加载左右各个1个的fragment，可能在为view 设置内容时会遇到空指针异常
     */
    public boolean activityCreated;
    /**
     * Kept after onDestroyView so a recreated view reuses the same layout, adapter and data.
     */
    public View rootView;
    public List<VideoListBean.DataBean> dataList;
    /**
     * Set in onAttach when the parent is of that type; it and personalHomeFragment receive the
     * work count on each success.
     */
    public PersonalHomeFragment personalHomeFragment;
    public MineFragment mineFragment;

    /**
     * The id is read back from the arguments in the first onCreateView.
     */
    public static WorkFragment newInstance(String id) {
        WorkFragment fragment = new WorkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initData() {
        dataList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new VideoListAdapter(R.layout.vlog_image_work_item1, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fl_ed:
                        Intent intent = new Intent(getActivity(), RecommendActivity.class);
                        intent.putExtra("id",userId);
                        intent.putExtra("position", position);
                        intent.putExtra("total",total);
                        intent.putExtra("intentType", Constants.INTENT_TYPE_WORK);
                        // The cast holds because dataList is an ArrayList; the receiver gets the
                        // whole list plus the tapped position and total.
                        intent.putExtra("list", (Serializable) dataList);//传递数据列表
                        startActivity(intent);
                        break;
                }
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page to 1 makes onSuccess clear the old items before adding the first
                // page again.
                page = 1;
                loadData(page);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with 20 items loaded and total 35, the request is for page 20 / 10
                // + 1 = 3; at 35 of 35 the adapter is told there is no more.
                if (dataList.size() < total) {//只有当总数量大于列表的总数尺寸才去更新
                    // Any value other than 1 stops onSuccess from clearing, so the new page is
                    // appended.
                    page = 2;
                    loadData(dataList.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    public void loadData(int page) {
        BaseReq baseReq = new BaseReq();
        // An empty id is left out of the request entirely rather than sent as an empty value.
        if (!userId.isEmpty()) {
            baseReq.setKey("id", userId);
        }
        baseReq.setKey("page", page+"");
        baseReq.setKey("t", System.currentTimeMillis() + "");
        // The sign is requested only after id, page and timestamp have been set, and is then
        // stored as one more key.
        baseReq.setKey("sign", baseReq.getSign());
        BaseModel<VideoListBean> model = new VideoListModel3();
        ModelUtils.asModel(model);
        model.params(baseReq).execute(new ResultCallback<VideoListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, VideoListBean data) {
                // onDestroyView nulls swipe through the unbinder, so a response arriving after the
                // view is gone stops here.
                if (swipe == null) return;
                swipe.setRefreshing(false);
                // Checks the field, not the loadData argument, which shadows it.
                if (WorkFragment.this.page == 1) {
                    dataList.clear();
                }
                total = data.getTotal();
                if (personalHomeFragment!=null){
                    personalHomeFragment.setWorkCount(total+"");
                }
                if (mineFragment!=null){
                    mineFragment.setWorkCount(total+"");
                }
                dataList.addAll(data.getData());
                // With no items at all, the adapter shows the empty view instead of new data.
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
                // The list itself is left untouched on error; only the spinner stops and the empty
                // view is set.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));

            }

            @Override
            public void onFailure(String code, String message) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(), recyclerView));
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Either this or setUserVisibleHint can arrive last; whichever comes second triggers the
        // fetch.
        activityCreated = true;
        prepareFetchData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only one of the two parent references is set, matching the actual parent type; other
        // parents get no count updates.
        if (getParentFragment() instanceof PersonalHomeFragment)
            personalHomeFragment = (PersonalHomeFragment) getParentFragment();
        if (getParentFragment() instanceof MineFragment)
            mineFragment = (MineFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The inflated view is kept and returned again when the view is recreated, so initData is
        // not repeated; the kept view is bound again because onDestroyView unbound it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.vlog_fragment_work, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            // Throws if the fragment was not made through newInstance or otherwise given
            // arguments.
            userId = getArguments().getString("id");
            initData();
        } else {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the next onCreateView binds the kept rootView again.
        unbinder.unbind();
    }

    /**
     * 懒加载：仅加载一次数据
     */

    public final void loadLazyData() {
        // Starts from page 1 so onSuccess replaces any existing items.
        page = 1;
        loadData(page);
    }

    /**
     * 描述：当前Fragment可见状态并且初始化完成，第一次进入会调用一次
     */
    public void prepareFetchData() {
        // All three conditions must hold; for example, a visible hint before onActivityCreated
        // loads nothing until onActivityCreated calls this again.
        if (userVisible && activityCreated && !dataLoaded) {
            loadLazyData();
            dataLoaded = true;
        }
    }

    /**
     * Fragment被ViewPager设置为当前Fragment设置Fragment是否为可见状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Only becoming visible can trigger a fetch; hiding just records the flag.
        if (this.getUserVisibleHint()) {
            prepareFetchData();
        }
    }
}
