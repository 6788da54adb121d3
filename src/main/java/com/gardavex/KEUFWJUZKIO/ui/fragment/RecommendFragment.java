/*
 * Loads and pages video items for a ViewPager2, picking one of three request paths by intentType.
 * newInstance stores the arguments. onCreateView binds the views, reads those arguments and calls
 * initData, which wires page, pull-to-refresh and TaskRefreshEvent listeners. onActivityCreated
 * then either starts the lazy load or shows the list that was passed in. The three loaders share
 * page, total and dataList. When the field page is 1, a response replaces the list, and any other
 * value appends to it. total decides whether more pages are requested.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;

import app.core.common.Constants;
import app.video.core.adapter.VideoPagerAdapter;
import app.model.VideoListModel;
import app.model.VideoListModel2;
import app.model.VideoListModel3;
import app.core.common.event.TaskRefreshEvent;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面Fragment
 * Shows a ViewPager2 of videos for one category, hot list or feed. CATEGORY loads lazily once
 * visible, while the other types start from a list passed in the arguments.
 */
public class RecommendFragment extends Fragment {

    /**
     * Cached across onCreateView calls. A second call reuses this view and first detaches it from
     * its old parent.
     */
    public View rootView;
    @BindView(R.id.itemViewPager)
    public ViewPager2 itemViewPager;
    public Unbinder unbinder;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * Rebuilt in onCreateView. The loaders clear it and add to it in place, then notify the
     * adapter.
     */
    public List<VideoListBean.DataBean> dataList;
    public VideoPagerAdapter adapter;
    /**
     * Sent as "id" for hot and feed requests and as "cate_id" for category requests. When it is
     * empty, the key is left out of the request.
     */
    public String targetId = "";
    /**
     * Index of the item to show first. It is applied after a first-page load and in
     * onActivityCreated.
     */
    public int position = 0;
    public String intentType = Constants.CATEGORY;
    /**
     * Only marks replace (1) or append (any other value) for the success callbacks. The page
     * number actually requested is the method argument.
     */
    public int page = 1;
    /**
     * Item count reported by the server. More pages are fetched only while dataList.size() is
     * below it.
     */
    public int total = 0;
    public boolean viewCreated;
    public boolean userVisible;
    public boolean dataLoaded = false;
    /**
     * Set in onAttach only when the parent fragment is a VideoFragment. It is asked to reload task
     * status each time a page is selected.
     */
    public VideoFragment videoFragment;
    /** The TaskRefreshEvent subscription of the current view, disposed in onDestroyView. */
    public Disposable refreshSubscription;

    /**
     * The list and total go into the bundle only when dataList is non-null. The list is cast to
     * Serializable, so a List implementation that is not serializable throws ClassCastException
     * here.
     */
    public static RecommendFragment newInstance(String id,
                                                int position,
                                                String intentType,
                                                List<VideoListBean.DataBean> dataList,
                                                int total) {

        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("position", position);
        bundle.putString("intentType", intentType);
        if (dataList != null) {
            bundle.putSerializable("list", (Serializable) dataList);
            bundle.putInt("total", total);
        }
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Needs the views bound by ButterKnife, and it reads the final dataList, targetId and
     * intentType, so onCreateView calls it last.
     */
    public void initData() {
        adapter = new VideoPagerAdapter(this, dataList, targetId, intentType);
        itemViewPager.setAdapter(adapter);

        itemViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The callback's position is the leftmost visible page. With 10 items, scrolling
                // onto index 9 shows the toast.
                if (position == dataList.size() - 1) {
                    ToastUtil.showWithAppContext(getContext(), "当前已经到最后一页！");
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Prefetches once the user selects the second-to-last item while the server
                // reports more. With 20 items and total 35, selecting index 18 requests page 20 /
                // 10 + 1 = 3, which assumes ten items per page. Setting page to 2 makes the
                // response append.
                if (position == dataList.size() - 2 && dataList.size() < total) {
                    page = 2;
                    loadByType(dataList.size() / 10 + 1);
                }

                if (videoFragment != null) {
                    videoFragment.loadTaskStatus();
                }
            }
        });

        // Pull-to-refresh requests page 1 and resets page, so the response replaces the whole
        // list.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadByType(1);
            }
        });

        // The Disposable captured in onSubscribe is what onDestroyView disposes. Each
        // TaskRefreshEvent reloads the first page in replace mode.
        RxBus.getInstance().observe(TaskRefreshEvent.class).subscribe(new Observer<TaskRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                refreshSubscription = d;
            }

            @Override
            public void onNext(TaskRefreshEvent event) {
                page = 1;
                loadByType(1);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request in a fixed order: optional id, page, timestamp t, and sign last. getSign
     * therefore runs after the other keys are present.
     */
    public void loadFeedList(int page) {
        BaseReq req = new BaseReq();
        if (!targetId.isEmpty()) {
            req.setKey("id", targetId);
        }
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<VideoListBean> model = new VideoListModel();
        ModelUtils.asModel(model);
        model.params(req)
                .execute(new ResultCallback<VideoListBean>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(String message, VideoListBean data) {
                        // unbind nulls swipe, so a response that arrives after onDestroyView is
                        // dropped before it touches any view.
                        if (swipe == null) return;
                        swipe.setEnabled(false);
                        // Reads the fragment field page, not the parameter. A prefetch asking for
                        // page 3 still appends, because the field was set to 2.
                        if (RecommendFragment.this.page == 1) {
                            dataList.clear();
                        }

                        total = data.getTotal();
                        dataList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        // A first page returns to the item the fragment was opened on, with a
                        // smooth scroll; the hot list jumps there without animation. An appended
                        // page leaves the user where they are.
                        if (RecommendFragment.this.page == 1) itemViewPager.setCurrentItem(position);
                    }

                    @Override
                    public void onError(String message, boolean isNetworkError) {
                        if (swipe == null) return;
                        // A failed request only stops the refresh spinner. The current list and
                        // total stay as they were.
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Picks the loader from intentType. A value that matches none of the three constants sends no
     * request.
     */
    public void loadByType(int page) {
        if (intentType.equals(Constants.CATEGORY)) {
            loadCategoryList(page);
        } else if (intentType.equals(Constants.HOT)) {
            loadHotList(page);
        } else if (intentType.equals(Constants.FEED)) {
            loadFeedList(page);
        }
    }

    //首次请求数据
    public void loadLazyData() {
        page = 1;
        loadByType(page);
    }

    /**
     * Same request and callbacks as loadFeedList except for the model class, and a first page
     * jumps to position without animation.
     */
    public void loadHotList(int page) {

        BaseReq req = new BaseReq();
        if (!targetId.isEmpty()) {
            req.setKey("id", targetId);
        }
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<VideoListBean> model = new VideoListModel3();
        ModelUtils.asModel(model);
        model.params(req)
                .execute(new ResultCallback<VideoListBean>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(String message, VideoListBean data) {
                        if (swipe == null) return;
                        swipe.setEnabled(false);
                        if (RecommendFragment.this.page == 1) {
                            dataList.clear();
                        }

                        total = data.getTotal();
                        dataList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        if (RecommendFragment.this.page == 1) itemViewPager.setCurrentItem(position, false);
                    }

                    @Override
                    public void onError(String message, boolean isNetworkError) {
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (swipe == null) return;
                        swipe.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Differs from the other loaders in the cate_id key and the model class. Its success callback
     * does not move to position. On error or failure it disables the swipe instead of stopping the
     * spinner.
     */
    public void loadCategoryList(final int page) {
        LogUtils.logS("获取视频列表==" + targetId);
        BaseReq req = new BaseReq();
        if (!targetId.isEmpty()) {
            req.setKey("cate_id", targetId);
        }
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<VideoListBean> model = new VideoListModel2();
        ModelUtils.asModel(model);
        model.params(req)
                .execute(new ResultCallback<VideoListBean>() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess(String message, VideoListBean data) {
                        if (swipe == null) return;
                        swipe.setEnabled(false);
                        if (RecommendFragment.this.page == 1) {
                            dataList.clear();
                        }

                        total = data.getTotal();
                        dataList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        LogUtils.logS("data.getData().size()==" + data.getData().size());
                    }

                    @Override
                    public void onError(String message, boolean isNetworkError) {
                        if (swipe == null) return;
                        swipe.setEnabled(false);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        if (swipe == null) return;
                        swipe.setEnabled(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs after onCreateView, so the views, adapter and dataList already exist. For non-category
     * types the list came in the arguments, so it is shown at once at position, without animation.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        if (intentType.equals(Constants.CATEGORY)) {
            // Together with viewCreated being set above, this loads only if the fragment is
            // already visible. Otherwise setUserVisibleHint triggers the load later.
            prepareFetchData();
        } else {
            LogUtils.logS("数据list==" + dataList.size());
            adapter.notifyDataSetChanged();
            itemViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getParentFragment is read here, so videoFragment stays null when the fragment is hosted
        // directly by an activity.
        if (getParentFragment() instanceof VideoFragment) {
            videoFragment = (VideoFragment) getParentFragment();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflating only when no view is cached keeps the same view across recreations.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_recommend, container, false);
        }

        // 缓存的 rootView 需要判断是否已经被加过 parent，
        // 如果有，需要从parent 删除要显示的 rootView 。否则会报错
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null){
            parent.removeView(rootView);
        }

        //这里的视图绑定一定要写在rootView声明之后，否则会崩溃
        unbinder = ButterKnife.bind(this, rootView);
        // Starts empty for the category type, which fills it through loadCategoryList. Other types
        // replace it below with the list from the arguments.
        dataList = new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetId = bundle.getString("id");
            position = bundle.getInt("position");
            intentType = bundle.getString("intentType");
            // intentType from the bundle is used without a null check, so newInstance must have
            // stored it.
            if (!intentType.equals(Constants.CATEGORY)) {
                dataList = (List<VideoListBean.DataBean>) bundle.getSerializable("list");
                total = bundle.getInt("total");
            }
        } else {
            targetId = "";
        }

        // Called after the arguments are read, so the adapter is created with the list and type
        // that will actually be used.
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls swipe and itemViewPager, which the loader callbacks check before touching
        // views.
        unbinder.unbind();
        refreshSubscription.dispose();
        // The next view starts with an empty list, so the lazy load has to run again.
        dataLoaded = false;
    }

    /**
     * Loads once per view, and only after the fragment is both visible and has its view. Whichever
     * of those two events comes second triggers the load, and dataLoaded stops any repeat until
     * onDestroyView.
     */
    public void prepareFetchData() {
        if (userVisible && viewCreated && !dataLoaded) {
            loadLazyData();
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May run before the view exists. In that case viewCreated is still false, and the load
        // waits for onActivityCreated.
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.logS("视频列表也面== " + isVisibleToUser + " == cate_id" + targetId);
        userVisible = isVisibleToUser;
        // Reads back the hint that super just stored, so a load is attempted only when the
        // fragment turns visible, never when it is hidden.
        if (getUserVisibleHint()) {
            prepareFetchData();
        }
    }
}
