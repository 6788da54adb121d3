/*
 * Home screen that hosts MainFragment and PersonalHomeFragment in a pager whose swiping is off by
 * default. initView shows the privacy dialog until it has been accepted, builds the pager and
 * subscribes to two RxBus event types. TabEvent switches pages; AuthEvent either opens login or
 * runs checkRealInfo, which picks a certification screen from the server reply. Page changes post
 * PageSelectEvent, plus the user id for page 1, back onto the bus. The subscriptions are stored in
 * fields and disposed in onDestroy. Back first returns to page 0, then needs a second press within
 * two seconds to exit.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseEntity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.base.MyApplication;
import com.gardavex.KEUFWJUZKIO.bean.RealInfoBean;
import com.gardavex.KEUFWJUZKIO.ui.fragment.MainFragment;
import com.gardavex.KEUFWJUZKIO.ui.fragment.PersonalHomeFragment;
import com.gardavex.KEUFWJUZKIO.wridge.NoScrollViewPage;

import app.client.core.adapter.MainPagerAdapter;
import app.client.core.event.AuthEvent;
import app.client.core.event.PageSelectEvent;
import app.client.core.event.TabEvent;
import app.client.core.event.UserIdEvent;
import app.model.RealInfoModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.update.UpdateChecker;
import app.util.LogUtils;
import app.util.RxBus;
import app.ui.dialog.PrivacyPolicyDialog;
import app.util.SessionManager;
import app.util.SharedPrefs;
import app.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so any first press
     * falls outside the two-second window.
     */
    public long lastBackPressTime = 0;
    /**
     * Assigned in initView. Only setPagerScrollable checks it for null; the other methods assume
     * initView has already run.
     */
    public NoScrollViewPage viewPager;
    /** The app-wide bus subscriptions taken in initView; disposed in onDestroy. */
    public Disposable tabDisposable, authDisposable;


    @Override
    public int intiLayout() {
        return R.layout.activity_main;
    }

    /**
     * 是否允许viewpager滑动
     */
    public void setPagerScrollable(boolean scrollable) {
        if (viewPager != null) {
            viewPager.setScroll(scrollable);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // The update check runs only for a logged-in session, after a one-second delay, on the
        // main thread. The returned subscription is not kept.
        if (SessionManager.isLoggedIn(getContext())) {
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            new UpdateChecker().checkUpdate(getContext(), false);
                        }
                    });

        }


    }

    @Override
    public void initView() {
        // The dialog appears on each start until the "privacy_agreed" key exists. The callback
        // passed to it writes "1" under that key, which stops later starts from showing it.
        if (!SharedPrefs.hasKey(this, "privacy_agreed")) new PrivacyPolicyDialog(this, what -> SharedPrefs.putString(getContext(), "privacy_agreed", "1")).show();
        viewPager = findViewById(R.id.viewPager_main);


        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new PersonalHomeFragment());
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"", ""});

        // With only two pages, an offscreen limit of 2 keeps both fragments alive once they are
        // created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(mainPagerAdapter);


        //默认false不允许滑动
        viewPager.setScroll(false);

        RxBus.getInstance().observe(TabEvent.class).subscribe(new Observer<TabEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                tabDisposable = d;
            }

            @Override
            public void onNext(TabEvent tabEvent) {
                // The event position is used as given; with two fragments the meaningful positions
                // are 0 and 1.
                viewPager.setCurrentItem(tabEvent.getPosition());
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxBus.getInstance().observe(AuthEvent.class).subscribe(new Observer<AuthEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                authDisposable = d;
            }

            @Override
            public void onNext(AuthEvent authEvent) {
                // FILE_CODE opens the login screen without finishing this one. FILE_RZ_CODE or
                // FILE_PAY_CODE runs checkRealInfo, and any other code is ignored.
                if (authEvent.getCode().equals(BaseEntity.FILE_CODE)) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));

                } else if (authEvent.getCode().equals(BaseEntity.FILE_RZ_CODE) || authEvent.getCode().equals(BaseEntity.FILE_PAY_CODE)) {
                    checkRealInfo();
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


                // Page 0 posts PageSelectEvent(0, true). Page 1 posts PageSelectEvent(1, false)
                // and then UserIdEvent with the current MyApplication.uid, so subscribers receive
                // the id each time the personal page is selected.
                if (position == 0) {
                    //MainFragment
                    RxBus.getInstance().post(new PageSelectEvent(0, true));
                } else if (position == 1) {
                    //PersonalHomeFragment
                    RxBus.getInstance().post(new PageSelectEvent(1, false));
                    RxBus.getInstance().post(new UserIdEvent(MyApplication.uid));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends both bus subscriptions so events posted after destruction no longer reach this
        // activity's pager or start activities.
        tabDisposable.dispose();
        authDisposable.dispose();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        LogUtils.logS("requestCode22==" + requestCode);
        LogUtils.logS("resultCode22==" + resultCode);

    }


    @Override
    public void onBackPressed() {

        long currentTimeMillis = System.currentTimeMillis();

        // Example: a first press at t=10000 on page 0 gives 10000-0 > 2000, so it toasts and
        // stores 10000. A press at 11500 gives 1500, not over 2000, so the activity exits. A press
        // at 12500 instead gives 2500 and toasts again. On page 1, a press outside the window
        // moves to page 0 without updating the stored time.
        if (currentTimeMillis - lastBackPressTime > 2000) {

            if (viewPager.getCurrentItem() == 1) {
                viewPager.setCurrentItem(0);
            } else {
                Toast.makeText(getApplicationContext(), "再按一次退出",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTimeMillis;
            }
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Sends only a timestamp and sign, then routes on the reply. If need_check is set, step 1
     * opens Certification1Activity with the bean. Step 2 opens Certification3Activity with the
     * bean when the SMS check is not needed, otherwise Certification2Activity without it. Other
     * steps do nothing. When no check is needed, the server message is toasted; errors and
     * failures are ignored silently.
     */
    public void checkRealInfo() {

        BaseReq req = new BaseReq();

        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());


        LogUtils.logS("广告==" + req.getMap().toString());
        BaseModel<RealInfoBean> baseModel = new RealInfoModel();

        ModelUtils.asModel(baseModel);
        baseModel.params(req).execute(new ResultCallback<RealInfoBean>() {


            @Override
            public void onSuccess(String message, RealInfoBean ret) {

                if (ret.isNeed_check()) {

                    if (ret.getStep() == 1) {
                        //第一步
                        startActivity(new Intent(MainActivity.this, Certification1Activity.class).putExtra("bean", ret));

                    } else if (ret.getStep() == 2) {

                        if (!ret.getSms_need_check()) {
                            startActivity(new Intent(MainActivity.this, Certification3Activity.class).putExtra("bean", ret));
                        } else {

                            startActivity(new Intent(MainActivity.this, Certification2Activity.class));

                        }
                    }

                } else {
                    ToastUtil.showWithAppContext(getContext(), message);
                }


            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String msg, boolean isNetError) {

            }

            @Override
            public void onFailure(String code, String msg) {

            }
        });

    }


}
