/*
 * Shows a paged news list with pull-to-refresh and load-more, plus four header shortcuts that open
 * other screens. initData builds the shared newsList and the adapter over it, and both refresh and
 * load-more call loadNews. The reply then clears or appends to newsList depending on the page
 * field set just before the call. The first fetch waits for both setUserVisibleHint(true) and
 * onActivityCreated, whichever comes last, and dataLoaded stops it repeating until onDestroyView
 * resets the flag. Replies that arrive after the bindings are released find swipe null and are
 * dropped.
 */
package com.gardavex.KEUFWJUZKIO.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.NoticeListBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.CommentActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.FabulousActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.LabelActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.NewsDetailActivity;
import com.gardavex.KEUFWJUZKIO.ui.activity.PinkMeActivity;

import app.client.core.adapter.NewsAdapter;
import app.model.NoticeListModel;
import app.net.ModelUtils;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged, pull-to-refresh news list. The first page is fetched lazily, once per view, after the
 * fragment is both visible and has its activity created.
 */
public class NewsFragment extends Fragment {

    @BindView(R.id.rv_news)
    public RecyclerView rvNews;
    /**
     * Backing list shared with the adapter; loadNews clears or appends to it and hands it back
     * with setNewData.
     */
    public List<NoticeListBean.DataBean> newsList;
    public NewsAdapter adapter;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    /**
     * 1 makes the next successful load replace the list and any other value makes it append; this
     * field is separate from the page number sent in the request.
     */
    public int page = 1;
    /**
     * Item count the server reported in the last successful reply; load-more stops once newsList
     * holds this many.
     */
    public int total = 0;
    /**
     * Kept across view re-creation so the same inflated layout is reused.
     */
    public View rootView;
    public Unbinder unbinder;
    /**
     * Set by setUserVisibleHint and onActivityCreated; prepareFetchData needs both to be true.
     */
    public boolean userVisible, viewCreated;
    public boolean dataLoaded = false;


    /**
     * Builds a request for the given page, signs it and runs it; the reply is applied in the
     * callback. The argument is what the server sees, while the page field decides replace versus
     * append.
     */
    public void loadNews(int page) {
        final BaseReq req = new BaseReq();
        req.setKey("page", "" + page);
        req.setKey("t", "" + System.currentTimeMillis());
        req.setKey("sign", req.getSign());
        final BaseModel<NoticeListBean> model = new NoticeListModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<NoticeListBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String message, NoticeListBean noticeListBean) {
                // unbind sets swipe to null in onDestroyView, so a reply that comes after the view
                // is gone does nothing.
                if (swipe == null) return;
                swipe.setRefreshing(false);
                // a refresh starts the list over
                if (NewsFragment.this.page == 1) newsList.clear();
                total = noticeListBean.getTotal();
                newsList.addAll(noticeListBean.getData());
                adapter.setNewData(newsList);
            }

            @Override
            public void onFailure(String code, String msg) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
            }

            @Override
            public void onError(String errorMsg, boolean isNetworkError) {
                if (swipe == null) return;
                swipe.setRefreshing(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void initData() {
        newsList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvNews.setLayoutManager(layoutManager);
        adapter = new NewsAdapter(R.layout.item_news, newsList);
        rvNews.setAdapter(adapter);
        // Only taps on the card (cv_item) react; position indexes newsList, which is the list the
        // adapter shows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cv_item:
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        // The clicked item travels as a Serializable extra under "user".
                        intent.putExtra("user", newsList.get(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadNews(1);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (newsList.size() < total) {
                    // any page other than the first appends to the list
                    page = 2;
                    // Derives the next page from the loaded count with pages of 10: 20 items give
                    // page 3, and 25 items also give 25/10+1 = 3.
                    loadNews(newsList.size() / 10 + 1);
                } else {
                    // newsList already holds total items, so the adapter is told there is nothing
                    // more to load.
                    adapter.loadMoreEnd();
                }
            }
        }, rvNews);
    }

    public final void loadLazyData(){
        page = 1;
        loadNews(1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;

        prepareFetchData();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_news, container, false);
        }
        // A reused rootView may still be attached to an earlier container, and it must be detached
        // before it can be returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every new view, so each call needs its matching unbind in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Runs on every view creation and replaces newsList and the adapter, so a recreated view
        // starts empty.
        initData();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The binding throws if unbind is called
        // twice. The next view starts with an empty list, so its first page loads again.
        unbinder.unbind();
        dataLoaded = false;
    }

    @OnClick({R.id.ll_fabulous, R.id.ll_comment, R.id.ll_label, R.id.ll_pinkme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fabulous:
                startActivity(new Intent(getActivity(), FabulousActivity.class));
                break;
            case R.id.ll_comment:
                startActivity(new Intent(getActivity(), CommentActivity.class));
                break;
            case R.id.ll_label:
                startActivity(new Intent(getActivity(), LabelActivity.class));
                break;
            case R.id.ll_pinkme:
                startActivity(new Intent(getActivity(), PinkMeActivity.class));
                break;
        }
    }

    // loads the first page once per view, when the fragment is both visible and created
    public void prepareFetchData() {
        if (userVisible && viewCreated && !dataLoaded) {
            loadLazyData();
            dataLoaded = true;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            userVisible = true;
        } else {
            userVisible = false;
        }

        // getUserVisibleHint now equals isVisibleToUser, so this tries a fetch only on becoming
        // visible; if the activity is not created yet, onActivityCreated fetches later.
        if (getUserVisibleHint()) {
           prepareFetchData();
        }
    }

}
