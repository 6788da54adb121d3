/*
 * Shows the signed-in user's profile page: avatar, nickname, ID, bio and fan, follow and friend
 * counts, with a two-tab pager for works and collections, and routes taps to the matching screens.
 * Data loads lazily and once. It loads only after the fragment is both visible to the user and has
 * its activity created, whichever happens last. An RxBus login event can refresh the profile
 * later. The inflated view is cached and reused across view recreations. Each onCreateView rebinds
 * the views and re-adds the app bar listener and event subscription, and onDestroyView removes
 * them again.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.Certification1Activity;
import com.gardavex.KEUFWJUZKIO.ui.activity.Certification2Activity;
import com.gardavex.KEUFWJUZKIO.ui.activity.Certification3Activity;
import com.gardavex.KEUFWJUZKIO.ui.activity.EditActiivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.FocusActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.FriendsActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.PersonalCenterActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.PinkMeActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.SetUpActivity;
import com.gardavex.KEUFWJUZKIO.wridge.shadowUtil.ShadowLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.adapter.TabPagerAdapter;
import app.core.common.event.TaskRefreshEvent;
import app.model.BalanceInfoModel;
import app.model.RealInfoModel;
import app.util.AppHelper;
import app.util.LogUtils;
import app.util.NumberFormatter;
import app.util.RxBus;
import app.util.SessionManager;
import app.client.common.util.StatusBarUtil;
import app.util.ToastUtil;
import app.image.ImageLoader;
import app.net.ModelUtils;
import app.net.ResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * The parent pager can create this fragment before it is shown, so loading is gated by the
 * visibility hint as well as the view lifecycle.
 */
public class MineFragment extends Fragment {

    @BindView(R.id.tab_layout_1)
    public XTabLayout tabLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public Unbinder unbinder;
    /**
     * Set in onActivityCreated and never reset; one of the three flags prepareFetchData checks.
     */
    public boolean viewCreated;
    @BindView(R.id.tvFocusCount)
    public TextView tvFocusCount;
    @BindView(R.id.llFocus)
    public LinearLayout llFocus;
    @BindView(R.id.tvFansCount)
    public TextView tvFansCount;
    @BindView(R.id.llFans)
    public LinearLayout llFans;
    @BindView(R.id.tvSetup)
    public TextView tvSetup;
    @BindView(R.id.tvFriendCount)
    public TextView tvFriendCount;
    @BindView(R.id.llyFriendCount)
    public LinearLayout llyFriendCount;
    @BindView(R.id.ivBg)
    public ImageView ivBg;
    @BindView(R.id.imgThumb)
    public ImageView imgThumb;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvUid)
    public TextView tvUid;
    @BindView(R.id.rlyEdit)
    public RelativeLayout rlyEdit;
    @BindView(R.id.rlyRenz)
    public RelativeLayout rlyRenz;
    @BindView(R.id.mShadowLayout)
    public ShadowLayout mShadowLayout;
    @BindView(R.id.tvMore)
    public TextView tvMore;
    @BindView(R.id.tvBio)
    public TextView tvBio;
    @BindView(R.id.rlyTitle)
    public LinearLayout rlyTitle;
    /**
     * Latches to true after the first prepareFetchData pass, even when nobody was logged in then;
     * a later login reaches the page through the RxBus event instead.
     */
    public boolean dataLoaded = false;
    /**
     * Mirrors the latest setUserVisibleHint value.
     */
    public boolean userVisible;
    /**
     * Last user read from SessionManager; bindUserInfo reads it and needs it non-null.
     */
    public UserBean userBean;
    /**
     * Captured in onSubscribe so onDestroyView can end the subscription made by
     * subscribeLoginEvent.
     */
    public Disposable loginEvents;
    /**
     * Kept so the same lambda instance can be passed to removeOnOffsetChangedListener in
     * onDestroyView.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener;


    /**
     * Sends a timestamped, signed request through the balance model; the callbacks do not change
     * any view.
     */
    public void fetchBalance() {
        BaseReq req = new BaseReq();
        req.setKey("t", System.currentTimeMillis() + "");
        // The sign is computed from the request after the t key is already in its map.
        req.setKey("sign", req.getSign());
        BaseModel<BalanceInfoBean> model = new BalanceInfoModel();
        ModelUtils.asModel(model);
        model.params(req)
                .execute(new ResultCallback<BalanceInfoBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String msg, BalanceInfoBean data) {
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }

                    @Override
                    public void onError(String msg, boolean isNetworkError) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Asks the server which identity-verification step the user is on and opens that screen, or
     * shows the server message.
     */
    public void checkCertification() {
        BaseReq req = new BaseReq();
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        LogUtils.logS("广告==" + req.getMap().toString());
        BaseModel<RealInfoBean> model = new RealInfoModel();
        ModelUtils.asModel(model);
        model.params(req)
                .execute(new ResultCallback<RealInfoBean>() {
                    @Override
                    public void onSuccess(String msg, RealInfoBean data) {

                        // When no check is needed, the server message is shown as a toast and no
                        // screen opens.
                        if (!data.isNeed_check()) {
                            ToastUtil.showWithAppContext(getContext(), msg);
                        } else {
                            // Step 1 opens the first screen with the bean. Step 2 opens the third
                            // screen with the bean when no SMS check is needed, and the second
                            // screen without it when one is. Any other step value opens nothing.
                            if (data.getStep() == 1) {
                                startActivity(new Intent(getActivity(), Certification1Activity.class).putExtra("bean", data));
                            } else if (data.getStep() == 2) {
                                if (!data.getSms_need_check()) {
                                    startActivity(new Intent(getActivity(), Certification3Activity.class).putExtra("bean", data));
                                } else {

                                    startActivity(new Intent(getActivity(), Certification2Activity.class));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Business failures show the server message; network errors and completion
                        // are not reported to the user.
                        ToastUtil.showWithAppContext(getContext(), msg);
                    }

                    @Override
                    public void onError(String msg, boolean isNetworkError) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before prepareFetchData, which needs this flag together with userVisible.
        viewCreated = true;
        prepareFetchData();
        //状态栏高度
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // Both the collapsing toolbar and the title row are pushed down by the status bar height
        // so their content starts below it.
        toolbar.setPadding(0, statusBarHeight, 0, 0);
        rlyTitle.setPadding(0, statusBarHeight, 0, 0);
        LogUtils.logS("高度==" + statusBarHeight);
    }

    /**
     * Runs from onCreateView after ButterKnife has bound the views, because both steps touch bound
     * fields.
     */
    public void initData() {
        toolbar.setContentInsetsAbsolute(0, 0);

        // 设置 AppBarLayout 滚动监听
        initAppBarListener();
        subscribeLoginEvent();
    }

    public final void subscribeLoginEvent() {
        // The subscription stays open until onDestroyView disposes loginEvents.
        RxBus.getInstance().observe(TaskRefreshEvent.class).subscribe(new Observer<TaskRefreshEvent>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                loginEvents = disposable;
            }

            @Override
            public void onNext(TaskRefreshEvent event) {
                // Only login events act. With a stored user the header is rebound; type 0 also
                // rebuilds the tab pager. Other types update only the header.
                if (event.isLogin()) {
                    userBean = SessionManager.getUser(getContext());
                    LogUtils.logS("登录event==" + event.isLogin());
                    if (userBean != null) {
                        bindUserInfo();
                        if (event.getType() == 0) {
                            refreshViewPager();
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
    }

    public final void initAppBarListener() {
        // Assigning inside the call keeps a handle for onDestroyView to remove.
        appBarLayout.addOnOffsetChangedListener(offsetListener = (appBarLayout, verticalOffset) -> {
            // The ratio is how far the bar has collapsed, 0 when open and 1 when fully collapsed.
            // For example, range 500 and offset -450 give 0.9. A zero range with zero offset gives
            // NaN, which fails the > 0.8 test below.
            float scrollRatio = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            // Past 80% collapse the title replaces the setup button; below it the setup button
            // shows again.
            if (scrollRatio > 0.8) {
                tvTitle.setVisibility(View.VISIBLE);
                tvSetup.setVisibility(View.GONE);

                // Maps ratios 0.8 to 1 onto alpha 0 to 1, so the title fades in over the last
                // fifth of the collapse. For example, 0.9 gives 1 - 0.1 × 5 = 0.5.
                float contentAlpha = 1 - (1 - scrollRatio) * 5;
                tvTitle.setAlpha(contentAlpha);
            } else {
                tvTitle.setVisibility(View.GONE);
                tvSetup.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only once per fragment instance; later calls reuse contentView, so field values
        // set on the views survive a view recreation.
        View rootView = (contentView == null ?
                (contentView = inflater.inflate(R.layout.fragment_mine, container, false)) : contentView);
        // The cached view may still be attached to the previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // A reused view must be detached from its old parent before the new container can take it.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding is redone each time because onDestroyView unbinds, which nulls every bound
        // field.
        unbinder = ButterKnife.bind(this, rootView);
        // This runs on every onCreateView; onDestroyView removes the app bar listener and the event
        // subscription it adds.
        initData();

        return rootView;
    }

    public View contentView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both removals must come before unbind, which sets appBarLayout to null.
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        loginEvents.dispose();
        unbinder.unbind();
    }

    /**
     * Index 1 is the collection tab created by refreshViewPager, so that must have run first.
     */
    public void setCollectCount(String count) {
        tabLayout.getTabAt(1).setText("收藏 " + count);
    }

    /**
     * Adds two tabs titled with zero counts, pairs them with a works fragment and a collection
     * fragment in the same order, and attaches the adapter.
     */
    public final void refreshViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        String[] tabTitles;
        tabTitles = new String[]{"作品 0", "收藏 0"};
        for (int i = 0; i < tabTitles.length; i++) {
            XTabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitles[i]);
            tabLayout.addTab(tab);
        }
        // The list order must match tabTitles: index 0 is works and index 1 is collections, which
        // setWorkCount and setCollectCount rely on.
        fragments.add(WorkFragment.newInstance(""));
        fragments.add(CollectFragment.newInstance(""));
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);

        // Links tab selection and page swipes once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Does nothing when no one is logged in. Otherwise the header is filled before the pager is
     * built and the balance is requested.
     */
    public final void loadLazyData() {
        if (SessionManager.isLoggedIn(getContext())) {
            userBean = SessionManager.getUser(getContext());
            bindUserInfo();
            refreshViewPager();
            fetchBalance();
        }
    }


    /**
     * Updates the works tab label and also switches the pager to that tab.
     */
    public void setWorkCount(String count) {
        tabLayout.getTabAt(0).setText("作品 " + count);
        tabLayout.getTabAt(0).select();
    }

    /**
     * Counts go through NumberFormatter.formatCount before display; the title text is fixed.
     */
    public final void bindUserInfo() {
        LogUtils.logS("mobile==" + userBean.getMobile());
        ImageLoader.loadCircle(getContext(), userBean.getAvatar(), imgThumb);
        tvNickname.setText(userBean.getNickname());
        tvTitle.setText("我的");
        tvUid.setText("ID号: " + userBean.getNumber());
        tvBio.setText(userBean.getBio());
        String fansCount = NumberFormatter.formatCount(userBean.getFans_count());
        String focusCount = NumberFormatter.formatCount(userBean.getConcern_count());
        String friendCount = NumberFormatter.formatCount(userBean.getFriend_count());
        tvFansCount.setText(fansCount);
        tvFocusCount.setText(focusCount);
        tvFriendCount.setText(friendCount);
    }

    /**
     * The settings row has no bound field, only this click binding.
     */
    @OnClick({R.id.rlyEdit, R.id.rlyRenz, R.id.tvSetup, R.id.tvMore, R.id.llFans, R.id.llFocus, R.id.llyFriendCount, R.id.imgThumb, R.id.llySettings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Edit, settings and the avatar all open the same edit screen.
            case R.id.rlyEdit:
            case R.id.llySettings:
            case R.id.imgThumb:
                startActivity(new Intent(getActivity(), EditActiivity.class));
                break;
            case R.id.rlyRenz:
                checkCertification();
                break;
            case R.id.tvMore:
                // The personal center opens from the ad-check callback, whatever action value it
                // receives.
                AppHelper.checkAd(getActivity(), "1", new AppHelper.AdCheckCallback() {
                    @Override
                    public void onResult(int action) {
                        startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                    }
                });
                break;
            case R.id.llFans:
                startActivity(new Intent(getActivity(), PinkMeActivity.class));
                break;
            case R.id.llFocus:
                startActivity(new Intent(getActivity(), FocusActivity.class));
                break;
            case R.id.llyFriendCount:
                startActivity(new Intent(getActivity(), FriendsActivity.class));
                break;
            case R.id.tvSetup:
                startActivity(new Intent(getActivity(), SetUpActivity.class));
                break;
        }
    }

    /**
     * Loads only when visible, after onActivityCreated, and not yet loaded. For example, a visible
     * hint that arrives before the view exists is ignored, and onActivityCreated then performs the
     * load.
     */
    public void prepareFetchData() {
        if (userVisible && viewCreated && !dataLoaded) {
            loadLazyData();
            // Set after the attempt whether or not loadLazyData found a logged-in user, so this
            // path runs at most once per instance.
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // super has just stored the hint, so this equals isVisibleToUser; becoming hidden never
        // triggers a load.
        if (getUserVisibleHint()) {
            prepareFetchData();
        }
    }

}
