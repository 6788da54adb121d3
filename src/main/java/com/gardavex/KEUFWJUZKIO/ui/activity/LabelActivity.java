/*
 * Shows a list of label entries that is refreshed by pull-to-refresh. initView builds the adapter
 * over an empty list with an empty view and attaches the refresh listener, which is the only
 * caller of requestPage. A successful response hands the server's rows straight to the adapter,
 * replacing what it showed. Errors only stop the indicators.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;

import app.adapter.LabelAdapter;
import app.model.PinkMeModel;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * 标签列表
 */
public class LabelActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    public LabelAdapter adapter;
    /**
     * Passed to the adapter only at creation. A successful load replaces the adapter's data with
     * the response list, so loaded rows are not kept here.
     */
    public List<PinkMeBean.DataBean> list;
    public int page;

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_label;
    }

    @Override
    public void initData() {

    }


    /*
     * 获取标签列表
     * page: 当前请求的页数
     */
    public void requestPage(int page) {
        // page and t are set before sign, so getSign runs with both present. t is the current time
        // in milliseconds.
        BaseReq req = new BaseReq();
        req.setKey("page", page + "");
        req.setKey("t", System.currentTimeMillis() + "");
        req.setKey("sign", req.getSign());
        BaseModel<PinkMeBean> model = new PinkMeModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<PinkMeBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String infoMsg, PinkMeBean dataBean) {
                // Every outcome stops the indicators; a success also shows the loaded rows.
                hideLoading();
                swipe.setRefreshing(false);
                // The response list replaces the adapter data outright, so each refresh shows just
                // the latest page 1 and nothing is appended.
                adapter.setNewData(dataBean.getData());

            }

            @Override
            public void onError(String errorMsg, boolean isNetError) {
                // The rows already shown are kept.
                hideLoading();
                swipe.setRefreshing(false);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                swipe.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void initView() {
        list = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new LabelAdapter(R.layout.item_friend, list);
        recyclerView.setAdapter(adapter);
        // Set before any data arrives, so the screen shows the empty view until a refresh succeeds
        // with rows.
        adapter.setEmptyView(EmptyViewUtils.getEmptyView(this, recyclerView));

        // 设置刷新监听
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always asks for page 1, so every pull replaces the shown rows.
                page = 1;
                requestPage(1);
            }
        });
    }

    /**
     * Called through the binding's debounced back-view listener; closes the screen.
     */
    @OnClick({R.id.ivBack})
    public void onViewClicked() {
        finish();
    }
}
