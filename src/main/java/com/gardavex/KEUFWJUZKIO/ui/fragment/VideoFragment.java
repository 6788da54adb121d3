/*
 * Shows a tabbed pager of video categories and tracks a watch-time task in a progress view.
 * setupListeners, run from initData, requests the category list and builds one RecommendFragment
 * page per category plus a trailing page with an empty category id. It also loads the task status
 * into the progress view and subscribes to two RxBus events. Read-record events advance progress
 * one step per qualifying event, store the watched ids under a per-user key and call
 * reportWatchTime, which sends the remaining time to the server. Both bus subscriptions are kept
 * in busSubscriptions and cleared in onDestroyView.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseFragment;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.CateBean;
import com.gardavex.KEUFWJUZKIO.bean.PerformDayTaskBean;
import com.gardavex.KEUFWJUZKIO.bean.TaskStatusBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.SearchActivity;
import com.gardavex.KEUFWJUZKIO.wridge.CompletedView;

import app.core.common.Constants;
import app.adapter.TabPagerAdapter;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.core.common.event.CateChangeEvent;
import app.core.common.event.ReadRecordEvent;
import app.core.common.event.TaskRefreshEvent;
import app.model.CateListModel;
import app.model.PerformDayTaskModel;
import app.model.TaskStatusModel;
import app.util.LogUtils;
import app.util.RxBus;
import app.util.SessionManager;
import app.util.SharedPrefs;
import app.net.ModelUtils;
import app.net.ResultCallback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;

    /**
     * Its visibility acts as the task-active flag: read events count only while it is VISIBLE, and
     * loadTaskStatus reloads the counters only while it is GONE.
     */
    @BindView(R.id.completed_view)
    CompletedView completedView;
    private UserBean user;

    /**
     * Page that TaskRefreshEvent reselects; after categories load it is set to the last page, the
     * empty-id tab.
     */
    private int currentIndex = 0;

    @Override
    public boolean isBindEventBus() {
        return false;
    }
    /**
     * Ids of videos reported as finished; saved under cacheKey after each change and read back
     * from there when the task view is shown again.
     */
    private List<String> watchedIds = new ArrayList<>();
    /**
     * totalTime is the server's tasktime and progress counts up toward it; for example tasktime 60
     * with 45 remaining gives progress 15.
     */
    private int totalTime = 0;
    private int progress = 0;
    /**
     * Empty means no video is tracked, and the next read event adopts its id.
     */
    private String currentVideoId = "";
    /**
     * Stays empty until loadTaskStatus runs with a logged-in user; it then becomes "list" followed
     * by the user id.
     */
    private String cacheKey = "";

    /**
     * Parallel to the pager pages: index i holds the category id of page i, and onPageSelected
     * reads it by page position.
     */
    private List<String> cateIds;
    // 记录最后一次上报的剩余时间
    private int remainingTime = 0;
    /** The bus subscriptions of the current view, disposed in onDestroyView. */
    private final CompositeDisposable busSubscriptions = new CompositeDisposable();


    /**
     * With isCompleted the remaining time is 0; otherwise it is totalTime minus progress, clamped
     * at 0, so 60 and 20 give 40 while 60 and 62 give 0.
     */
    public void reportWatchTime(boolean isCompleted) {
        if (isCompleted) {
            // 任务完成时，传递时间为 0，表示任务完成
            remainingTime = 0;
        } else {
            // 计算剩余时间
            remainingTime = (totalTime - progress);
            if (remainingTime <= 0) {
                remainingTime = 0;  // 如果剩余时间为负，则重置为 0
            }
        }

        BaseReq base = new BaseReq();
        base.setKey("time", remainingTime + "");
        base.setKey("t", System.currentTimeMillis() + "");
        // The sign is read from base only after time and t are set.
        base.setKey("sign", base.getSign());

        // 打印日志
        LogUtils.logS("上传时间==" + base.getString());

        // 发送请求
        BaseModel<PerformDayTaskBean> model = new PerformDayTaskModel();
        ModelUtils.asModel(model);
        model.params(base).execute(new ResultCallback<PerformDayTaskBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, PerformDayTaskBean bean) {
                // A dialog appears only when the server reports the task complete; its select
                // callback does nothing for either button.
                if (bean.isComplete()) {
                    new ConfirmDialog(getContext(), "任务完成", "隐藏", "确定", new BaseDialog.SelectCallback() {
                        @Override
                        public void onSelect(int which) {
                        }
                    }).show();
                }
            }

            @SuppressLint("CheckResult")
            @Override
            public void onFailure(String errno, String msg) {
                // 打印错误信息
                LogUtils.logS("errno==" + errno);

                // 如果任务完成，但上传失败，进行重试
                if (isCompleted && errno.equals("107")) {
                    // Only a completion report that fails with errno "107" is retried, after 2
                    // seconds on the main thread; the retry calls reportWatchTime(true) again, so
                    // it repeats while the same failure comes back.
                    Observable.timer(2, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long tick) throws Exception {
                                    reportWatchTime(true);
                                }
                            });
                }
            }

            @Override
            public void onComplete() {

            }

            // Network and other errors are only dropped here, with no retry.
            @Override
            public void onError(String message, boolean isNetworkError) {

            }
        });
    }


    @Override
    public int intiLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public void loadLazyData() {

    }

    @Override
    public void initData() {
        setupListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes both RxBus subscriptions so events stop touching views after they are
        // destroyed, while the container stays usable if setupListeners subscribes again.
        busSubscriptions.clear();
    }
    @OnClick({R.id.ivSearch})
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
    /**
     * Requests the "home" category list, and each result path rebuilds the pager. On success the
     * pages are the categories in server order followed by an empty-id page; with 3 categories
     * tabTitles has 4 entries, cateIds becomes [id0, id1, id2, ""] and currentIndex is 3.
     */
    public void loadCategories() {
        showLoading();
        BaseReq base = new BaseReq();
        base.setKey("type","home");
        base.setKey("t", System.currentTimeMillis() + "");
        base.setKey("sign", base.getSign());

        BaseModel<List<CateBean>> cateListModel = new CateListModel();
        ModelUtils.asModel(cateListModel);
        cateListModel.params(base).execute(new ResultCallback<List<CateBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, List<CateBean> data) {
                hideLoading();
                List<Fragment> fragments = new ArrayList<>();
                // Cleared so its indexes line up with the new fragments list.
                cateIds.clear();
                int size = data.size();
                String[] tabTitles  =new String[size+1];
                for (int index = 0; index< size ;index++){
                    fragments.add(RecommendFragment.newInstance(data.get(index).getId() + "",0,Constants.VIDEO_MODE,null,0));
                    tabTitle.addTab(tabTitle.newTab().setText(data.get(index).getName()));
                    tabTitles[index] = data.get(index).getName();
                    cateIds.add(data.get(index).getId() + "");
                }
                cateIds.add("");
                tabTitles[size] = "推荐";
                fragments.add(RecommendFragment.newInstance("",0,Constants.VIDEO_MODE,null,0));
                tabTitle.addTab(tabTitle.newTab().setText("推荐"));
                TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
                // The offscreen limit equals the page count, so every page stays alive once
                // created.
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setAdapter(adapter);
                tabTitle.setupWithViewPager(viewPager);
                // The last page, the empty-id one, is the starting page, and
                // MyApplication.cateChanggeid is reset to the empty id to match it.
                currentIndex = fragments.size() - 1;
                MyApplication.cateChanggeid = "";
                tabTitle.getTabAt(currentIndex).select();
                viewPager.setCurrentItem(currentIndex);
            }

            // On an error the pager falls back to a single page with an empty category id and no
            // category list.
            @Override
            public void onError(String message, boolean isNetworkError) {
                hideLoading();
                List<Fragment> fragments = new ArrayList<>();
                cateIds.clear();

                String[] tabTitles  =new String[]{"推荐"};
                fragments.add(RecommendFragment.newInstance("",0,Constants.VIDEO_MODE,null,0));
                tabTitle.addTab(tabTitle.newTab().setText("推荐"));
                TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setAdapter(adapter);
                tabTitle.setupWithViewPager(viewPager);
                currentIndex = fragments.size() - 1;
                MyApplication.cateChanggeid = "";
                tabTitle.getTabAt(currentIndex).select();
                viewPager.setCurrentItem(currentIndex);
            }

            // Same single-page fallback for a failure reported by the server.
            @Override
            public void onFailure(String errno, String msg) {
                hideLoading();
                List<Fragment> fragments = new ArrayList<>();
                cateIds.clear();

                String[] tabTitles  =new String[]{"推荐"};
                fragments.add(RecommendFragment.newInstance("",0,Constants.VIDEO_MODE,null,0));
                tabTitle.addTab(tabTitle.newTab().setText("推荐"));
                TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
                viewPager.setOffscreenPageLimit(fragments.size());
                viewPager.setAdapter(adapter);
                tabTitle.setupWithViewPager(viewPager);
                currentIndex = fragments.size() - 1;
                MyApplication.cateChanggeid = "";
                tabTitle.getTabAt(currentIndex).select();
                viewPager.setCurrentItem(currentIndex);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns without a request when no user is logged in, leaving cacheKey and the counters
     * unchanged.
     */
    public void loadTaskStatus() {
        if (!SessionManager.isLoggedIn(getContext())){
            return;
        }
        user = SessionManager.getUser(getContext());
        cacheKey = "list"+user.getId();

        BaseReq base = new BaseReq();
        base.setKey("t", System.currentTimeMillis() + "");
        base.setKey("sign", base.getSign());

        BaseModel<TaskStatusBean> taskStatusModel = new TaskStatusModel();
        ModelUtils.asModel(taskStatusModel);
        taskStatusModel.params(base).execute(new ResultCallback<TaskStatusBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, TaskStatusBean bean) {
                // Status 1 with no time left counts as finished: the view is hidden and the stored
                // watched list is removed.
                if (bean.getStatus() == 1&&bean.getTime()<=0){
                    completedView.setVisibility(View.GONE);
                    if (SharedPrefs.hasKey(getActivity(),cacheKey)){
                        SharedPrefs.removeList(getActivity(),cacheKey);
                    }
                }else {
                    // The counters are reloaded only when the view was hidden, so repeated calls
                    // while it is visible, such as on each page change, keep the local progress
                    // instead of resetting it to the server's.
                    if (completedView.getVisibility() == View.GONE){
                        if (SharedPrefs.hasKey(getActivity(), cacheKey)) {
                            watchedIds = SharedPrefs.getList(getContext(),cacheKey, String.class);
                        }else {
                            watchedIds = new ArrayList<>();
                        }
                        completedView.setVisibility(View.VISIBLE);
                        totalTime = bean.getTasktime();
                        completedView.setTotalProgress(totalTime);
                        // Progress is the time already done, for example tasktime 60 minus time 45
                        // gives 15.
                        progress = totalTime-bean.getTime();
                        completedView.setProgress(progress);
                    }
                }
            }

            @Override
            public void onError(String message, boolean isNetworkError) {

            }

            @Override
            public void onFailure(String errno, String msg) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * cateIds is created before loadCategories because that method's callbacks clear and fill it.
     * Each bus observer adds its Disposable in onSubscribe so onDestroyView can dispose it.
     */
    public final void setupListeners() {

        cateIds = new ArrayList<>();
        loadCategories();
        loadTaskStatus();
        // 任务刷新事件监听
        RxBus.getInstance().observe(TaskRefreshEvent.class).subscribe(new Observer<TaskRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                busSubscriptions.add(d);
            }

            @Override
            public void onNext(TaskRefreshEvent event) {
                // The bound views become null after unbind, so the event may arrive when there is
                // nothing to select.
                if (tabTitle != null && viewPager != null) {
                    tabTitle.getTabAt(currentIndex).select();
                    viewPager.setCurrentItem(currentIndex);
                }

                // When the event asks to show the task, status is reloaded; otherwise the view is
                // hidden, which also stops read events from counting.
                if (event.isShowTask()) {
                    loadTaskStatus();
                }else {
                    if (completedView !=null){
                        completedView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

        });

        // 阅读记录事件监听
        RxBus.getInstance().observe(ReadRecordEvent.class).subscribe(new Observer<ReadRecordEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                busSubscriptions.add(d);
            }

            @Override
            public void onNext(ReadRecordEvent event) {
                // Read events are counted only while the task view is visible.
                if (completedView != null && completedView.getVisibility() == View.VISIBLE) {
                    if(watchedIds==null){
                        watchedIds = new ArrayList<>();
                    }
                    LogUtils.logS("已经看list=="+ watchedIds.toString());

                    if (currentVideoId.isEmpty()) {
                        currentVideoId = event.getId();
                    }

                    // Only events for the tracked video that is not yet in watchedIds advance
                    // progress, and each such event adds exactly 1.
                    if (currentVideoId.equals(event.getId())) {

                        if (!watchedIds.contains(event.getId())) {

                            progress++;
                            completedView.setProgress(progress);
                            // 进度为偶数时上传一次
                            if (progress%2!=1){
                                reportWatchTime(false);
                            }

                            // 如果任务完成
                            if (progress == totalTime) {
                                // 隐藏任务视图
                                completedView.setVisibility(View.GONE);
                                // 上传任务完成状态
                                reportWatchTime(true);
                            }
                            // A video joins watchedIds only when the event marks it finished;
                            // later events for it then no longer count.
                            if(event.isFinished()){
                                LogUtils.logS("已看完添加id1111111111111111");
                                watchedIds.add(currentVideoId);
                            }
                            // The stored list is replaced by removing the key and writing the
                            // current list under it.
                            if (SharedPrefs.hasKey(getActivity(),cacheKey)){
                                SharedPrefs.removeList(getActivity(),cacheKey);
                            }
                            SharedPrefs.putList(getContext(),cacheKey, watchedIds);
                        }
                    } else {
                        // 如果当前视频ID与之前的不同
                        if (watchedIds.contains(event.getId())) {
                            // A different video that is already watched clears tracking, so the
                            // next event's id is adopted by the empty check.
                            currentVideoId = "";
                        }else{
                            // A different unwatched video becomes the tracked one, but this event
                            // does not itself advance progress.
                            currentVideoId = event.getId();
                            if(event.isFinished()){
                                LogUtils.logS("已看完添加id22222222222222222222");
                                watchedIds.add(currentVideoId);
                            }
                            if (SharedPrefs.hasKey(getActivity(),cacheKey)){
                                SharedPrefs.removeList(getActivity(),cacheKey);
                            }
                            SharedPrefs.putList(getContext(),cacheKey, watchedIds);
                        }

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Publishes the selected page's category id globally and in a CateChangeEvent,
                // then reloads task status; this relies on cateIds holding an entry for every page
                // position.
                MyApplication.cateChanggeid = cateIds.get(position);
                LogUtils.logS(" viewPager.addOnPageChangeListener  cateChanggeid=="+ MyApplication.cateChanggeid);

                RxBus.getInstance().post(new CateChangeEvent(cateIds.get(position), true));
                loadTaskStatus();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


}
