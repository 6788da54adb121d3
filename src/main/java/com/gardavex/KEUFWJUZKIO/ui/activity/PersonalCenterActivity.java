/*
 * Shows the signed-in user's personal center: profile fields from the stored session, seed and
 * energy balances fetched from the server, a collapsing header whose title fades in, a three-tab
 * task pager and a three-tab summary switcher. initView drives the setup in order: it reads the
 * user, fills the profile views, builds both tab sets, attaches the scroll listener and then
 * requests balances. Balance data arrives in a ResultCallback and is written straight into the
 * bound text views, and the same request runs again after the calibration ad check. Clicks on the
 * bound views all go through onViewClicked, which opens other screens or finishes the activity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.bean.UserBean;
import com.gardavex.KEUFWJUZKIO.ui.fragment.TaskExChangeFragment;
import com.gardavex.KEUFWJUZKIO.ui.fragment.TaskHistoricalFragment;
import com.gardavex.KEUFWJUZKIO.ui.fragment.TaskMineFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.adapter.TaskPagerAdapter;
import app.model.BalanceInfoModel;
import app.util.AppHelper;
import app.util.SessionManager;
import app.image.ImageLoader;
import app.net.ModelUtils;
import app.net.ResultCallback;

import java.util.ArrayList;

/**
 * @Description: 个人中心
 */
public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    public XTabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tablayout_title)
    public XTabLayout tablayoutTitle;
    @BindView(R.id.lly_tab_1)
    public LinearLayout llyTab1;
    @BindView(R.id.lly_tab_2)
    public LinearLayout llyTab2;
    @BindView(R.id.lly_tab_3)
    public LinearLayout llyTab3;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_uid)
    public TextView tvUid;
    @BindView(R.id.tv_talent_level)
    public TextView tvTalentLevel;
    @BindView(R.id.tv_vip_level)
    public TextView tvVipLevel;
    @BindView(R.id.tv_seed_my)
    public TextView tvSeedMy;
    @BindView(R.id.tv_seed_get)
    public TextView tvSeedGet;
    @BindView(R.id.tv_energy_basic)
    public TextView tvEnergyBasic;
    @BindView(R.id.tv_energy_additive)
    public TextView tvEnergyAdditive;
    @BindView(R.id.tv_energy_total)
    public TextView tvEnergyTotal;
    @BindView(R.id.btn_energy_detail)
    public Button btnEnergyDetail;
    @BindView(R.id.tv_tribe_energy)
    public TextView tvTribeEnergy;
    @BindView(R.id.lly_calibration)
    public LinearLayout llyCalibration;
    @BindView(R.id.img_tribe_avatar)
    public ImageView imgTribeAvatar;
    @BindView(R.id.tv_tribe_members)
    public TextView tvTribeMembers;
    @BindView(R.id.lly_tribal_members)
    public LinearLayout llyTribalMembers;
    @BindView(R.id.tv_tribe_energy_big)
    public TextView tvTribeEnergyBig;
    @BindView(R.id.tv_tribe_energy_small)
    public TextView tvTribeEnergySmall;
    /**
     * Pages of the task pager, added in the same order as the tabs of tabLayout, so tab position,
     * list index and pager page coincide; built in initTabs and cleared in onDestroy.
     */
    public ArrayList<Fragment> fragments;
    public TaskPagerAdapter pagerAdapter;

    /**
     * Session user read in initView; if it is null the screen finishes before any view is touched,
     * and onViewClicked later reads its pid.
     */
    public UserBean user;

    @Override
    public int intiLayout() {
        return R.layout.activity_personal_center;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Shows the loading indicator, then asks the server for balance and energy figures; onSuccess,
     * onError and onFailure each hide the indicator, but only onSuccess touches the views, so an
     * error or failure leaves earlier figures in place. Called from initView and again after the
     * calibration ad check.
     */
    public void loadBalance() {
        showLoading();
        BaseReq baseReq = new BaseReq();
        // The timestamp is set before the sign is taken, so getSign already sees the t key when it
        // builds the signature.
        baseReq.setKey("t", System.currentTimeMillis() + "");
        baseReq.setKey("sign", baseReq.getSign());
        BaseModel<BalanceInfoBean> model = new BalanceInfoModel();
        ModelUtils.asModel(model);
        model.params(baseReq).execute(new ResultCallback<BalanceInfoBean>() {

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String msg, BalanceInfoBean result) {
                hideLoading();
                tvSeedMy.setText(result.getBalance().getMoney());
                tvSeedGet.setText(result.getBalance().getDay_money());
                tvEnergyBasic.setText(result.getEnergy().getUser_energy());
                tvEnergyAdditive.setText(result.getEnergy().getUser_junior_energy());
                // Total energy is the float sum of the basic and additive strings, e.g. "12.5" and
                // "3" give 15.5f, shown as "15.5"; a non-numeric string makes parseFloat throw
                // NumberFormatException here.
                tvEnergyTotal.setText(Float.parseFloat(result.getEnergy().getUser_energy()) + Float.parseFloat(result.getEnergy().getUser_junior_energy()) + "");
                tvTribeEnergy.setText(result.getEnergy().getTeam_rich_energy());
                tvTribeMembers.setText(result.getEnergy().getNumber());
                tvTribeEnergy.setText(result.getEnergy().getTeam_rich_energy());
                tvTribeEnergyBig.setText(result.getEnergy().getMillionaire_energy());
                tvTribeEnergySmall.setText(result.getEnergy().getSmall_rich_energy());

            }

            @Override
            public void onError(String msg, boolean isNetError) {
                hideLoading();

            }

            @Override
            public void onFailure(String code, String msg) {
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public final void initListeners() {
        appBarLayout.addOnOffsetChangedListener((AppBarLayout appBarLayout, int verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the total scroll range, so
            // progress runs from 0 to 1; for example an offset of -180 with a range of 200 gives
            // 0.9.
            float progress = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
            if (tvTitle != null) {
                // The title stays hidden until the bar is over 80% collapsed; after that the alpha
                // rises linearly from 0 at 0.8 to 1 at 1.0, so progress 0.9 gives 1 - 0.1 * 5 =
                // 0.5.
                if (progress > 0.8) {
                    tvTitle.setVisibility(View.VISIBLE);
                    // fade the title in over the last part of the collapse
                    float alpha = 1.0f - (1.0f - progress) * 5.0f;
                    tvTitle.setAlpha(alpha);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the lower task tabs with their matching pager fragments and the upper summary tabs,
     * then wires each tab set's selection listener; it must run before anything selects a tab,
     * such as updateTaskTabCount.
     */
    public final void initTabs() {
        toolbar.setContentInsetsAbsolute(0, 0);
        fragments = new ArrayList<>();
        tabLayout.addTab(tabLayout.newTab().setText("我的任务"));
        tabLayout.addTab(tabLayout.newTab().setText("任务兑换"));
        tabLayout.addTab(tabLayout.newTab().setText("历史任务"));
        fragments.add(new TaskMineFragment());
        fragments.add(new TaskExChangeFragment());
        fragments.add(new TaskHistoricalFragment());

        pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        // A limit of 3 keeps all three task fragments alive, so switching tabs does not recreate
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pagerAdapter);

        String titles[] = {"种子", "能量值", "部落"};
        for (String title : titles) {
            tablayoutTitle.addTab(tablayoutTitle.newTab().setText(title));
        }
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {

                if (viewPager != null) {
                    // Tab position maps one-to-one to pager page; any position outside 0..2
                    // changes nothing.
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

                    }
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        tablayoutTitle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Exactly one of the three summary panels is visible at a time, chosen by the
                // selected position of the title tabs.
                switch (tab.getPosition()) {
                    case 0:
                        llyTab1.setVisibility(View.VISIBLE);
                        llyTab2.setVisibility(View.GONE);
                        llyTab3.setVisibility(View.GONE);
                        break;
                    case 1:
                        llyTab1.setVisibility(View.GONE);
                        llyTab2.setVisibility(View.VISIBLE);
                        llyTab3.setVisibility(View.GONE);
                        break;
                    case 2:
                        llyTab1.setVisibility(View.GONE);
                        llyTab2.setVisibility(View.GONE);
                        llyTab3.setVisibility(View.VISIBLE);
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

    /**
     * Writes the count into the first task tab's label, e.g. "5" gives "我的任务 (5)", and selects
     * that tab, which through the tabLayout listener moves the pager to page 0.
     */
    public void updateTaskTabCount(String num) {
        tabLayout.getTabAt(0).setText("我的任务 (" + num + ")");
        tabLayout.getTabAt(0).select();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        user = SessionManager.getUser(getContext());
        // Without a stored user the screen finishes and the session is logged out, returning
        // before any view or tab is set up.
        if (user == null) {
            finish();
            SessionManager.logout(getContext());
            return;
        }
        tvUid.setText(user.getNumber() + "");
        // A null expert name shows "无" instead.
        if(user.getExpert_name()==null){
            tvTalentLevel.setText("无");
        }else {
            tvTalentLevel.setText(user.getExpert_name() + "");
        }
        // Shows the group name with its first three characters removed; substring throws if the
        // name is shorter than three characters.
        tvVipLevel.setText(user.getGroup().getName().substring(3));
        ImageLoader.loadCircle(getContext(), user.getP_avatar(), imgTribeAvatar);
        // Setup order is tabs, then the header scroll listener, then the network request for
        // balances.
        initTabs();
        initListeners();
        loadBalance();
    }

    @Override
    public void onDestroy() {
        // Drops the fragment list and the adapter reference after the base class has run its own
        // teardown.
        super.onDestroy();
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }
        if (null != pagerAdapter) {
            pagerAdapter = null;
        }

    }

    /**
     * One handler for all seven clickable ids; the binding class attaches it to each through a
     * debounced listener.
     */
    @OnClick({R.id.lly_tribal_members, R.id.img_back, R.id.lly_calibration, R.id.btn_energy_detail,R.id.btn_seed_detail,R.id.btn_share,R.id.lly_personalHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                startActivity(new Intent(this,ShareActivity.class));
                break;
            case R.id.lly_tribal_members:
                startActivity(new Intent(this, TribalMembersActivity.class));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_seed_detail:
                // The seed detail page opens once the ad check with "2" calls back, whatever
                // result value it passes, and it gets index 0, while the energy button below
                // passes index 1 with no ad check.
                AppHelper.checkAd(this, "2", new AppHelper.AdCheckCallback() {
                    @Override
                    public void onResult(int result) {
                        Intent intent2 = new Intent(PersonalCenterActivity.this, DetailActivity.class);
                        intent2.putExtra("index",0);
                        startActivity(intent2);
                    }
                });
                break;
            case R.id.btn_energy_detail:
                Intent intent = new Intent(this, DetailActivity.class);
                intent.putExtra("index",1);
                startActivity(intent);
                break;
            case R.id.lly_calibration:

                // After the ad check with "4" calls back, balances are requested again regardless
                // of the result value.
                AppHelper.checkAd(this, "4", new AppHelper.AdCheckCallback() {
                    @Override
                    public void onResult(int result) {
                        loadBalance();

                    }
                });
                break;
            case R.id.lly_personalHome:
                // Passes the session user's pid as the "id" extra that PersonalHomeActivity reads
                // in its initView.
                startActivity(new Intent(this, PersonalHomeActivity.class).putExtra("id",user.getPid()));
                break;
        }
    }
}
