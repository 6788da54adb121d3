/*
 * Shows a user's collected videos in a three-column grid with pull-to-refresh and load-more
 * paging, fetched through VideoListModel. Loading is lazy: onActivityCreated sets created and
 * setUserVisibleHint sets visibleToUser, and whichever comes last lets prepareFetchData run the
 * first fetch, at most once per instance. Each successful response replaces or extends dataList,
 * updates total and passes that count to a parent PersonalHomeFragment or MineFragment found in
 * onAttach. Tapping a play button opens RecommendActivity with the whole list and the tapped
 * position.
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
import app.model.VideoListModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.LogUtils;
import app.view.EmptyViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends Fragment {
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.rv_pull)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    private VideoListAdapter adapter;
    private List<VideoListBean.DataBean> dataList;
    /**
     * Replaced by the "id" argument in onCreateView; that argument must be non-null, because
     * loadPage calls userId.isEmpty().
     */
    private String userId="";
    private boolean visibleToUser;
    private boolean created;
    /**
     * Acts as a mode flag more than a page number: 1 means the next successful load clears
     * dataList first, and 2 means results are appended.
     */
    private int page=1;
    /**
     * Item count from the last successful response; load-more stops once dataList reaches it.
     */
    private int total=0;
    private PersonalHomeFragment personalHomeFragment;
    private MineFragment mineFragment;


    public static CollectFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("id",id);

        CollectFragment fragment = new CollectFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public void initData() {
        dataList=new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        adapter=new VideoListAdapter(R.layout.item_collect,dataList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.btnPlay){
                    Intent intent=new Intent(getActivity(),RecommendActivity.class);
                    intent.putExtra("id",userId);
                    intent.putExtra("position",position);
                    intent.putExtra("total",total);
                    // dataList is the ArrayList made in initData, so the cast to Serializable
                    // holds.
                    intent.putExtra("list", (Serializable) dataList);
                    intent.putExtra("intentType", Constants.INTENT_TYPE_COLLECT);
                    startActivity(intent);
                }



            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadPage(page);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page to fetch is derived from the loaded count as if every page held ten
                // items: with total 25 and 20 items loaded, this asks for page 20/10+1 = 3 and
                // appends.
                if (dataList.size()<total){
                    page=2;
                    loadPage(dataList.size()/10+1);
                }else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);

    }
    public void loadPage(int pageNum){
        BaseReq req=new BaseReq();
        // An empty userId leaves the id key out of the request.
        if (!userId.isEmpty()){
            req.setKey("id",userId);
        }

        req.setKey("page",pageNum+"");
        // sign is set last, from req after id, page and t are already in it.
        req.setKey("t",System.currentTimeMillis()+"");
        req.setKey("sign", req.getSign());
        BaseModel<VideoListBean> model = new VideoListModel();
        ModelUtils.asModel(model);
        model
                .params(req)
                .execute(new ResultCallback<VideoListBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String message, VideoListBean data) {
                        // A response can arrive after onDestroyView has unbound the views and
                        // nulled swipe; this check drops it then.
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                        // Because page stays 1 for a refresh and for the first load, those replace
                        // the list, while load-more results are added to it.
                        if (page==1){
                            dataList.clear();
                        }
                        total=data.getTotal();
                        if (personalHomeFragment!=null){
                            personalHomeFragment.setCollectCount(total+"");
                        }
                        if (mineFragment!=null){
                            mineFragment.setCollectCount(total+"");
                        }
                        dataList.addAll(data.getData());
                        // With no items at all, the adapter gets an empty view rather than new
                        // data.
                        if (dataList.size()>0){
                            adapter.setNewData(dataList);
                        }else {
                            adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(),recyclerView));
                        }

                        LogUtils.logS("data.getData().size()=="+data.getData().size());
                    }

                    @Override
                    public void onError(String message, boolean isNetworkError) {
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(),recyclerView));
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                        adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(),recyclerView));
                    }

                    @Override
                    public void onComplete() {


                    }
                });

    }


    /**
     * Set after the first load, so later visibility changes or repeat onActivityCreated calls do
     * not fetch again; further loads come only from refresh and load-more.
     */
    private boolean lazyLoaded = false;
    private void loadLazyData() {
    page=1;
        loadPage(page);




    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created=true;
        prepareFetchData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a parent of one of these two types gets the collect count; with any other parent
        // both stay null and the count is not passed on.
        if (getParentFragment() instanceof PersonalHomeFragment){
            personalHomeFragment=((PersonalHomeFragment)getParentFragment());

        }
        if (getParentFragment() instanceof MineFragment){
            mineFragment=((MineFragment)getParentFragment());

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up once. Later calls return the cached rootView, bound again
        // because onDestroyView unbound it.
        if (rootView==null){
            rootView=inflater.inflate(R.layout.fragment_collect,container,false);
            unbinder= ButterKnife.bind(this,rootView);
            userId=getArguments().getString("id");
            initData();
        } else {
            unbinder= ButterKnife.bind(this,rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recyclerView and swipe while the fragment, rootView and any pending
        // request live on, which is why the callbacks guard on swipe.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser=isVisibleToUser;
        if (getUserVisibleHint()) {
            prepareFetchData();
        }
    }
    public void prepareFetchData() {
        // Both flags must be true, so whichever call sets the second one triggers the load, in
        // either order.
        if ( visibleToUser &&created&&!lazyLoaded   ){
            loadLazyData();
            lazyLoaded = true;
        }    }


}
