/*
 * Shows one user's profile: a header with avatar, nickname and counts, a follow button, a toolbar
 * title that fades in as the app bar collapses, and a two-tab pager of that user's works and
 * collections. newInstance puts the user id and a states flag in the arguments, and onCreateView
 * reads them back. initView then loads the profile, adds the app bar listener and subscribes to
 * UserIdEvent on RxBus, so that a different id reloads the page. The loaded UserBean is kept in
 * user and shared with the follow toggle, which sends the new status and updates the button on
 * success. Bindings are released only in onDestroy, after onDestroyView has dropped the listener
 * and the subscription.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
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
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.LoginActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.ShowImageActivity;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.client.core.event.PageSwitchEvent;
import app.client.core.event.UserIdEvent;
import app.model.StatusModel;
import app.model.UserModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.image.ImageLoader;
import app.util.LogUtils;
import app.util.NumberFormatter;
import app.util.RxBus;
import app.util.SessionManager;
import app.util.ToastUtil;
import app.adapter.TabPagerAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class PersonalHomeFragment extends Fragment {
    public View rootView;
    public Unbinder unbinder;
    /**
     * Empty until the arguments or a UserIdEvent set it; initView skips loading while it is null
     * or empty.
     */
    public String userId = "";
    /**
     * "2" makes the back icon finish the activity and any other value posts a page switch; it is
     * compared with equals, so it has to be non-null when that icon is tapped.
     */
    public String states = "";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_return)
    public ImageView ivReturn;
    @BindView(R.id.iv_more)
    public IconFontTextView ivMore;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.tab_layout)
    public XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.tv_focus)
    public TextView tvFocus;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.ll_fans)
    public LinearLayout llFans;
    @BindView(R.id.ll_focus)
    public LinearLayout llFocus;
    @BindView(R.id.rl_dropdown)
    public RelativeLayout rlDropdown;
    @BindView(R.id.tv_focusCount)
    public TextView tvFocusCount;
    @BindView(R.id.tv_friendCount)
    public TextView tvFriendCount;
    @BindView(R.id.tv_fansCount)
    public TextView tvFansCount;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.ll_friendCount)
    public LinearLayout llyFriendCount;
    @BindView(R.id.tv_addfocus)
    public TextView tvAddfocus;
    /**
     * Null until the first successful loadUserInfo; updateFollowButton and changeFollowStatus read
     * it directly.
     */
    public UserBean user;
    /**
     * URL of the loaded avatar, passed to ShowImageActivity when the head image is tapped.
     */
    public String avatarUrl;
    /**
     * Subscription made in initView, disposed in onDestroyView.
     */
    public Disposable userIdEvents;
    /**
     * Kept so onDestroyView can remove this exact listener.
     */
    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public PersonalHomeFragment() {
        // Required empty public constructor
    }

    /**
     * A concern_status of 0 shows the follow label on the normal background, and any other value
     * shows the followed label on the gray background; user must already be loaded.
     */
    public final void updateFollowButton() {
        if (user.getConcern_status() == 0) {
            tvAddfocus.setText("关注");
            tvAddfocus.setBackgroundResource(R.drawable.shape_bg_btn);
        } else {
            tvAddfocus.setText("已关注");
            tvAddfocus.setBackgroundResource(R.drawable.shape_bg_btn_gray);
        }
    }

    /**
     * Returns the app bar to its fully expanded position by zeroing the AppBarLayout.Behavior
     * offset; any other behavior is left as it is.
     */
    public final void resetAppBarOffset() {
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams)
                        appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior layoutBehavior = params.getBehavior();
        if (layoutBehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutBehavior;
            if(behavior.getTopAndBottomOffset() != 0) {
                behavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * Both values go into the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static PersonalHomeFragment newInstance(String id, String states) {
        PersonalHomeFragment fragment = new PersonalHomeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("states", states);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetches the profile for userId with a timestamped, signed request and fills the header from
     * the reply.
     */
    public void loadUserInfo() {
        BaseReq req = new BaseReq();
        req.setKey("id", "" + userId);
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel<UserBean> model = new UserModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<UserBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, UserBean bean) {
                // appBarLayout becomes null once the bindings are released in onDestroy, so a late
                // reply is ignored.
                if (appBarLayout == null) return;
                user = bean;
                resetAppBarOffset();
                avatarUrl = bean.getAvatar();
                ImageLoader.loadCircle(getContext(), avatarUrl, ivHead);
                tvNickname.setText(bean.getNickname().trim());
                tvTitle.setText(bean.getNickname());
                tvUid.setText("乡拍号: " + bean.getNumber());
                tvLevel.setText(bean.getGroup().getName());
                String fansCount = NumberFormatter.formatCount(bean.getFans_count());
                String focusCount = NumberFormatter.formatCount(bean.getConcern_count());
                String friendCount = NumberFormatter.formatCount(bean.getFriend_count());
                tvFansCount.setText(fansCount);
                tvFocusCount.setText(focusCount);
                tvFriendCount.setText(friendCount);
                updateFollowButton();
                // The pager is built only after the profile arrives, so its child fragments get
                // the current userId.
                setupViewPager();
                resetAppBarOffset();
            }

            @Override
            public void onError(String errorMsg, boolean isNetworkError) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void initView() {
        toolbar.setContentInsetsAbsolute(0, 0);
        initAppBarListener();
        if (userId != null && !userId.isEmpty()) {
            loadUserInfo();
        }
        // reload when another user is selected elsewhere in the app
        RxBus.getInstance().observe(UserIdEvent.class).subscribe(new Observer<UserIdEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                userIdEvents = d;
            }

            @Override
            public void onNext(UserIdEvent userIdEvent) {
                LogUtils.logS("个人详情页 getUid_id==" + userIdEvent.getId());
                LogUtils.logS("个人详情页 uid==" + userId);
                // Ids are compared as strings. The same id does nothing; a new one replaces userId
                // and reloads the profile.
                if (!("" + userIdEvent.getId()).equals(userId)) {
                    userId = "" + userIdEvent.getId();
                    loadUserInfo();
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

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtils.logS("个人详情页==onAttach==" );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The same inflated layout is reused if the fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_personal_home, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);

        // Arguments set userId each time a view is created, so an id that came from a UserIdEvent
        // is replaced by the argument value on re-creation.
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("id");
            states = args.getString("states");
        }

        initView();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initView adds these again to the next view
        appBarLayout.removeOnOffsetChangedListener(offsetListener);
        userIdEvents.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the bindings here sets appBarLayout and tvAddfocus to null, which the network
        // callbacks check.
        unbinder.unbind();
        LogUtils.logS("个人详情页==onDestroyView");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logS("个人详情页==onHiddenChanged==" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logS("个人详情页==onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logS("个人详情页==onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logS("个人详情页==onStart");
    }


    /**
     * ll_fans, ll_focus and ll_friendCount are bound to this handler but reach default and do
     * nothing.
     */
    @OnClick({R.id.ll_fans, R.id.ll_focus, R.id.iv_return, R.id.iv_head, R.id.ll_friendCount,R.id.tv_addfocus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // "2" means the page was opened as its own activity
                if (states.equals("2")) {
                    getActivity().finish();
                } else {
                    RxBus.getInstance().post(new PageSwitchEvent(0));
                }
                break;
            case R.id.iv_head:
                showAvatar(ivHead);
                break;
            case R.id.tv_addfocus:
                // A user who is not logged in is sent to the login screen instead of toggling.
                if (SessionManager.isLoggedIn(getContext())) {
                    // Toggles between 0 and 1 based on the current status; nothing to toggle until
                    // user has loaded.
                    if (user != null) changeFollowStatus(user.getConcern_status() == 0 ? 1 : 0);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the requested follow status for the loaded user. On success it writes the status into
     * user and redraws the button, so the button changes only after the server accepts. Errors and
     * failures only show the returned message.
     */
    public void changeFollowStatus(final int status) {
        BaseReq req = new BaseReq();
        // Needs user to be non-null; the click handler checks this before calling.
        req.setKey("id", "" + user.getId());
        req.setKey("status", "" + status);
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel model = new StatusModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String message, String result) {
                // tvAddfocus is null once the bindings are released, and then the reply is
                // dropped.
                if (tvAddfocus == null) return;
                ToastUtil.showWithAppContext(getContext(), message);
                user.setConcern_status(status);
                updateFollowButton();
            }

            @Override
            public void onError(String errorMsg, boolean isNetworkError) {
                ToastUtil.showWithAppContext(getContext(), errorMsg);
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtil.showWithAppContext(getContext(), msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void initAppBarListener() {
        // Example with a scroll range of 500: an offset of -450 gives a ratio of 0.9, which is
        // above 0.8, so the title shows at alpha 1-(0.1*5) = 0.5. At -500 the ratio is 1.0 and the
        // alpha is 1, and up to -400 the title stays hidden.
        appBarLayout.addOnOffsetChangedListener(offsetListener = (appBar, verticalOffset) -> {
            double alphaThreshold = 0.8;
            float alphaRatio = Math.abs(verticalOffset * 1.0f) / appBar.getTotalScrollRange();
            if (alphaRatio > alphaThreshold) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setAlpha(1 - (1 - alphaRatio) * 5);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Relabels the first tab with a count; it relies on setupViewPager having added the tabs.
     */
    public void setWorkCount(String count) {
        tabLayout.getTabAt(0).setText("作品 " + count);
    }

    public void setCollectCount(String count) {
        tabLayout.getTabAt(1).setText("乡藏 " + count);
    }

    public final void setupViewPager() {
        // The labels start at zero until setWorkCount and setCollectCount relabel them.
        String[] types = {"作品 0", "乡藏 0"};
        ArrayList<Fragment> fragments = new ArrayList<>();

        for (int i = 0; i < types.length; i++) {
            XTabLayout.Tab tab = tabLayout.newTab();
            tab.setText(types[i]);
            tabLayout.addTab(tab);
        }

        // Fragment order matches the tab order, works at index 0 and collections at index 1, and
        // setWorkCount and setCollectCount rely on these indexes.
        fragments.add(WorkFragment.newInstance("" + userId));
        fragments.add(CollectFragment.newInstance("" + userId));

        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments, types);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Opens the avatar full screen with a shared-element transition from the tapped view, named by
     * the iv_head string resource.
     */
    public void showAvatar(View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                view,
                getString(R.string.iv_head));
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        intent.putExtra("res", avatarUrl);
        ContextCompat.startActivity(getActivity(), intent, options.toBundle());
    }

}
