/*
 * Shows a two-tab detail screen with seed and energy pages plus four balance figures. initView
 * builds the tabs, reads a starting index from the intent, attaches the two fragments to a pager,
 * and calls showTab to match the header panels and the pager. Each later tab selection calls
 * showTab again. initData fetches the balance once through BalanceInfoModel and fills the text
 * views on success. A click on back closes the screen, and a click on the level label opens
 * LevelActivity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.BalanceInfoBean;
import com.gardavex.KEUFWJUZKIO.ui.fragment.EnergyDetailFragment;
import com.gardavex.KEUFWJUZKIO.ui.fragment.SeedDetailFragment;
import com.gardavex.KEUFWJUZKIO.wridge.NoScrollViewPage;

import app.adapter.TaskPagerAdapter;
import app.model.BalanceInfoModel;
import app.net.ModelUtils;
import app.net.ResultCallback;

import java.util.ArrayList;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.tablayout_title)
    public XTabLayout tablayoutTitle;
    @BindView(R.id.rly_tab1)
    public RelativeLayout rlyTab1;
    @BindView(R.id.rly_tab2)
    public RelativeLayout rlyTab2;
    @BindView(R.id.viewpager)
    public NoScrollViewPage viewpager;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    @BindView(R.id.tv_level)
    public TextView tvLevel;
    @BindView(R.id.tv_seed_my)
    public TextView tvSeedMy;
    @BindView(R.id.tv_seed_get)
    public TextView tvSeedGet;
    @BindView(R.id.tv_energy_basic)
    public TextView tvEnergyBasic;
    @BindView(R.id.tv_energy_additive)
    public TextView tvEnergyAdditive;

    /**
     * Starting tab, 0 unless the launching intent carries an "index" extra.
     */
    public int tabIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_back, R.id.tv_level})
    public void onViewClicked(View view) {
        // Both ids share one handler, so the branch picks the action by the clicked view's id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_level:
                startActivity(new Intent(this, LevelActivity.class));
                break;
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_detail_;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    public void loadBalance() {
        // The spinner is hidden on every result path: success, error and failure alike.
        showLoading();
        BaseReq req = new BaseReq();
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        BaseModel<BalanceInfoBean> model = new BalanceInfoModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<BalanceInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, BalanceInfoBean data) {
                hideLoading();
                // Seed figures come from the balance part of the response, and energy figures from
                // the energy part.
                tvSeedMy.setText(data.getBalance().getMoney());
                tvSeedGet.setText(data.getBalance().getDay_money());
                tvEnergyBasic.setText(data.getEnergy().getUser_energy());
                tvEnergyAdditive.setText(data.getEnergy().getUser_junior_energy());
            }

            @Override
            public void onError(String msg, boolean isNetError) {
                // On error or failure the text views keep whatever they already showed.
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

    /**
     * @param tabIndex 0,1
     */
    public final void showTab(int tabIndex) {
        // Shows the header panel for the chosen tab, hides the other, and moves the pager to the
        // same page; any value other than 0 or 1 changes nothing.
        switch (tabIndex) {
            case 0:
                rlyTab1.setVisibility(View.VISIBLE);
                rlyTab2.setVisibility(View.GONE);
                viewpager.setCurrentItem(0);
                break;
            case 1:
                rlyTab1.setVisibility(View.GONE);
                rlyTab2.setVisibility(View.VISIBLE);
                viewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void initData() {
        loadBalance();
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when "index" is absent, so extras without that key open the first
            // tab.
            tabIndex = getIntent().getExtras().getInt("index");
        }
        // Tab order must match the fragment order in fragments, since a tab's position goes
        // straight to setCurrentItem.
        String[] titles = new String[]{"种子", "能量值"};
        for (String title : titles) {
            XTabLayout.Tab tab = tablayoutTitle.newTab();
            tab.setText(title);
            tablayoutTitle.addTab(tab);
        }
        // tabIndex must be 0 or 1, or getTabAt finds no tab. This runs before the callback below
        // is passed in and before the pager has an adapter. showTab(tabIndex) at the end brings
        // the panels and pager in line.
        tablayoutTitle.getTabAt(tabIndex).select();
        tablayoutTitle.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Fragment order here sets page numbers: SeedDetailFragment is page 0 and
        // EnergyDetailFragment is page 1.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new SeedDetailFragment());
        fragments.add(new EnergyDetailFragment());
        TaskPagerAdapter pagerAdapter = new TaskPagerAdapter(getSupportFragmentManager(), fragments);
        // With a limit of 2 and only two pages, the pager keeps both fragments alive when
        // switching between them.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(pagerAdapter);
        // For tabIndex 1 this hides the first panel, shows the second and moves the pager to page
        // 1.
        showTab(tabIndex);
    }
}
