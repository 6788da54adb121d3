/*
 * Builds the main screen: a tab bar over a pager of four child fragments, and bottom buttons that
 * switch pages. Home uses a dark style and leaves the host activity's pager scrollable. News and
 * mine use a light style and lock it. Each switch posts a TabSwitchEvent on RxBus. A
 * TaskRefreshEvent whose isRefresh is false returns the screen to home with the same dark style.
 * The add, news, mine and shop buttons first check the session and open LoginActivity when no user
 * is logged in. Shop fetches the config and opens ShopActivity with the URL from that config.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.base.BaseFragment;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.ConfigBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.LoginActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.MainActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.PostActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.ShopActivity;
import com.gardavex.KEUFWJUZKIO.R;

import app.adapter.TaskPagerAdapter;
import app.event.TabSwitchEvent;
import app.core.common.event.TaskRefreshEvent;
import app.model.ConfigModel;
import app.util.RxBus;
import app.util.SessionManager;
import app.net.ModelUtils;
import app.net.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 主页选项卡操作
 * Hosts four pages (video home, shop, news, mine) under one tab bar and a row of bottom buttons.
 */
public class MainFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tab_main_menu)
    public XTabLayout tabMainMenu;

    public ArrayList<Fragment> fragments;
    public TaskPagerAdapter pagerAdapter;

    @BindView(R.id.img_add)
    public ImageView imgAdd;
    @BindView(R.id.rly_bottom)
    public RelativeLayout rlyBottom;
    @BindView(R.id.rly_add)
    public RelativeLayout rlyAdd;
    @BindView(R.id.rly_news)
    public RelativeLayout rlyNews;
    @BindView(R.id.rly_mine)
    public RelativeLayout rlyMine;

    /**
     * Set in onStart, so it is null before then; every setPagerScrollable call checks for null
     * first.
     */
    public MainActivity activity;
    /** The TaskRefreshEvent subscription of the current view, disposed in onDestroyView. */
    public Disposable refreshSubscription;


    @Override
    public int intiLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData() {

        // Tabs are created before the pages; tab positions 0 to 3 map to pager indexes 0 to 3.
        initTabs();

        // The order in which pages are added fixes their pager indexes and must match the tab
        // order in initTabs.
        fragments = new ArrayList<>();
        fragments.add(new VideoFragment());
        fragments.add(new ShopFragment());
        fragments.add(new NewsFragment());
        fragments.add(new MineFragment());

        pagerAdapter = new TaskPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);//设置当前页
        // With four pages, a limit of 3 keeps every page alive instead of recreating it on a
        // switch.
        viewPager.setOffscreenPageLimit(3);

        //接收切换通知，切换回第一项
        RxBus.getInstance().observe(TaskRefreshEvent.class).subscribe(new Observer<TaskRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each view's subscription is kept here so that onDestroyView can dispose it.
                refreshSubscription = d;
            }

            @Override
            public void onNext(TaskRefreshEvent event) {
                // Events whose isRefresh is true are ignored here.
                if (!event.isRefresh()) {
                    tabMainMenu.getTabAt(0).select();
                    viewPager.setCurrentItem(0, false);

                    // Same dark style as the home button branch of onViewClicked; change both
                    // together.
                    tabMainMenu.setBackgroundColor(getResources().getColor(R.color.black));
                    imgAdd.setBackgroundResource(R.mipmap.ic_add_dark);
                    rlyBottom.setBackgroundColor(getResources().getColor(R.color.black));
                    tabMainMenu.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_tab_selected));
                    //可滑动
                    if (activity != null) {
                        activity.setPagerScrollable(true);
                    }
                    //发送切换状态通知
                    RxBus.getInstance().post(new TabSwitchEvent(0, true));
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        //tabMainMenu自带的接口
        tabMainMenu.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Each tab position picks the pager index of the same number; any position above 3
                // does nothing.
                switch (tab.getPosition()) {
                    case 0:
                        viewPager.setCurrentItem(0);
                        break;
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(2);
                        break;
                    case 3:
                        viewPager.setCurrentItem(3);
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }


    //加载商城
    public void openShop() {

        BaseReq baseReq = new BaseReq();   //基础请求参数
        baseReq.setKey("t", "" + System.currentTimeMillis());
        baseReq.setKey("sign", baseReq.getSign());

        BaseModel<ConfigBean> model = new ConfigModel();
        ModelUtils.asModel(model);
        model.params(baseReq).execute(new ResultCallback<ConfigBean>() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, ConfigBean data) {
                // Only a shop status of "1" opens the shop page; any other status shows the server
                // message as a toast.
                if (data.getShop_status().equals("1")) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("url", data.getShop_link_url());
                    startActivity(intent);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String msg, boolean isNetworkError) {
                hideLoading();
            }

            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }
        });

    }


    //初始化选项卡标签
    public final void initTabs() {

        // The order of tabs must match the page order in initData: home, shop, news, mine.
        tabMainMenu.addTab(tabMainMenu.newTab().setText("首页"));
        //添加 选项1
        XTabLayout.Tab shopTab = tabMainMenu.newTab();
        shopTab.setText("商城");
        tabMainMenu.addTab(shopTab);

        //添加选项2
        XTabLayout.Tab newsTab = tabMainMenu.newTab();
        newsTab.setText("消息");
        tabMainMenu.addTab(newsTab);

        //添加选项3
        XTabLayout.Tab mineTab = tabMainMenu.newTab();
        mineTab.setText("我的");
        tabMainMenu.addTab(mineTab);

    }

    @Override
    public void loadLazyData() {

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the TaskRefreshEvent subscription stored in onSubscribe, so a destroyed view no
        // longer reacts to events.
        refreshSubscription.dispose();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Assumes the host context is a MainActivity; the cast throws for any other host.
        activity = (MainActivity) getContext();
    }

    /**
     * These five ids are the views that carry listeners; a case whose id is not listed here is
     * never reached from a click.
     */
    @OnClick({R.id.rly_home, R.id.rly_shop, R.id.rly_add, R.id.rly_news, R.id.rly_mine})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rly_home:

                // Selects tab 0, jumps to page 0 with no animation, applies the dark colours, lets
                // the host pager scroll, and posts TabSwitchEvent(0, true).
                tabMainMenu.getTabAt(0).select();
                viewPager.setCurrentItem(0, false);

                tabMainMenu.setBackgroundColor(getResources().getColor(R.color.black));
                imgAdd.setBackgroundResource(R.mipmap.ic_add_dark);
                rlyBottom.setBackgroundColor(getResources().getColor(R.color.black));
                tabMainMenu.setTabTextColors(getResources().getColor(R.color.white), getResources().getColor(R.color.color_tab_selected));
                //可滑动
                if (activity != null) {
                    activity.setPagerScrollable(true);
                }
                //发送切换状态通知
                RxBus.getInstance().post(new TabSwitchEvent(0, true));

                break;
            case R.id.rly_add:
                // The add button never changes the page; it opens PostActivity only for a
                // logged-in user.
                if (SessionManager.isLoggedIn(getContext())) {
                    startActivity(new Intent(getActivity(), PostActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            // News and mine share the light style and the locked host pager, and both post
            // TabSwitchEvent(1, false), so the event's first value is not the pager index.
            case R.id.rly_news:
                if (SessionManager.isLoggedIn(getContext())) {
                    tabMainMenu.getTabAt(2).select();
                    viewPager.setCurrentItem(2, false);

                    tabMainMenu.setBackgroundColor(getResources().getColor(R.color.white));
                    imgAdd.setBackgroundResource(R.mipmap.ic_add_light);
                    rlyBottom.setBackgroundColor(getResources().getColor(R.color.white));
                    tabMainMenu.setTabTextColors(getResources().getColor(R.color.color_tab_normal), getResources().getColor(R.color.color_tab_selected));
                    //不可滑动
                    if (activity != null) {
                        activity.setPagerScrollable(false);
                    }
                    //发送切换状态通知
                    RxBus.getInstance().post(new TabSwitchEvent(1, false));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rly_mine:
                if (SessionManager.isLoggedIn(getContext())) {
                    // Same steps as news, but for tab and page 3.
                    tabMainMenu.getTabAt(3).select();
                    viewPager.setCurrentItem(3, false);

                    tabMainMenu.setBackgroundColor(getResources().getColor(R.color.white));
                    imgAdd.setBackgroundResource(R.mipmap.ic_add_light);
                    rlyBottom.setBackgroundColor(getResources().getColor(R.color.white));
                    tabMainMenu.setTabTextColors(getResources().getColor(R.color.color_tab_normal), getResources().getColor(R.color.color_tab_selected));
                    //不可滑动
                    if (activity != null) {
                        activity.setPagerScrollable(false);
                    }
                    //发送切换状态通知
                    RxBus.getInstance().post(new TabSwitchEvent(1, false));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            case R.id.rly_shop:
                // The shop button does not move the pager; it opens a separate activity after the
                // config request in openShop.
                if (SessionManager.isLoggedIn(getContext())) {
                    openShop();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }

    }
}
