/*
 * Shows a bottom sheet with one video's comments, loaded page by page from the server, and lets
 * the user like comments and reply to them. onCreateView inflates and binds the views, then init
 * fills the header, attaches the adapter to the shared comments list, wires load-more and row
 * clicks, and requests page 1. loadComments either replaces or appends to the list, and records
 * the server's total, which load-more compares against the list size to decide whether another
 * page exists. Posting a reply or a new comment through CommentDialog2 reloads page 1. Likes are
 * toggled locally after the server accepts them.
 */
package com.gardavex.KEUFWJUZKIO.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.CommentListBean;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.ui.activity.LoginActivity;
import com.gardavex.KEUFWJUZKIO.wridge.IconFontTextView;
import com.wang.avi.AVLoadingIndicatorView;

import app.client.core.adapter.CommentAdapter;
import app.ui.dialog.BaseBottomSheetFragment;
import app.ui.dialog.CommentDialog2;
import app.model.AuthModel;
import app.model.CommentListModel;
import app.util.LogUtils;
import app.util.SessionManager;
import app.util.ToastUtil;
import app.image.ImageLoader;
import app.net.ModelUtils;
import app.net.ResultCallback;
import app.view.EmptyViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends BaseBottomSheetFragment {


    public View rootView;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.ivLike)
    public IconFontTextView ivLike;
    @BindView(R.id.rlLike)
    public RelativeLayout rlLike;
    @BindView(R.id.rly_click)
    public RelativeLayout rlyClick;
    @BindView(R.id.imgAvatar)
    public ImageView imgAvatar;
    @BindView(R.id.tvNickname)
    public TextView tvNickname;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tv_input)
    public TextView tvInput;
    @BindView(R.id.avi)
    public AVLoadingIndicatorView avi;
    /**
     * Holds the last page requested. loadComments overwrites it on every call.
     */
    public int page = 1;
    /**
     * Created in init and handed to the adapter as the same instance, so changes here appear once
     * setNewData runs.
     */
    public List<CommentListBean.DataBean> comments;
    /**
     * Stays 0 until the first successful response, so a load-more before then ends at once.
     */
    public int total = 0;
    public CommentAdapter adapter;
    public VideoListBean.DataBean video;

    /**
     * Must not be null, because the header and every request read from it.
     */
    public CommentDialog(VideoListBean.DataBean video) {
        this.video = video;
    }

    @Override
    public int getPeekHeight() {
        // The peek height is the screen height in pixels minus 60, so a 1920-pixel screen gives
        // 1860.
        return getResources().getDisplayMetrics().heightPixels - 60;
    }

    public final void init() {
        ImageLoader.loadCircle(getContext(), video.getAvatar(), imgAvatar);
        tvNickname.setText(video.getNickname());
        tvTime.setText(video.getVideo_describe());
        comments = new ArrayList<>();

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new CommentAdapter(R.layout.item_video_comment, comments);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Compares the loaded count with the server total. When nothing is left, the
                // adapter is told the end has been reached.
                if (comments.size() < total) {
                    page = 2;
                    // The next page is derived from the loaded count with integer division,
                    // assuming 10 per page. For example, 10 loaded gives page 2 and 25 loaded
                    // gives page 3.
                    loadComments(comments.size() / 10 + 1);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rlLike:
                        // Liking requires a session. A logged-out user is sent to the login screen
                        // instead.
                        if (SessionManager.isLoggedIn(getContext())){
                            likeComment(position);
                        }else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case R.id.tv_reply:{
                        if (SessionManager.isLoggedIn(getContext())) {
                            // The reply dialog gets the parent comment's avatar, a
                            // "nickname:content" quote, the video id and the comment id as
                            // strings.
                            CommentDialog2 commentDialog = new CommentDialog2(getActivity(), comments.get(position).getAvatar(), comments.get(position).getNickname() + ":" +comments.get(position).getComment_content(), ""+video.getVideo_id(), ""+comments.get(position).getComment_id());
                            Window window = commentDialog.getWindow();
                            // Asks for the soft keyboard to appear as soon as the dialog shows.
                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                            commentDialog.show();
                            commentDialog.setCallback(new CommentDialog2.CommentCallback() {
                                @Override
                                public void onCommentPosted(int result) {
                                    commentDialog.dismiss();
                                    // After a post, the list reloads from page 1, which replaces
                                    // the current contents.
                                    loadComments(1);

                                }
                            });
                            break;
                        }else {
                            ToastUtil.showWithAppContext(getContext(), "请先登录!");
                        }
                    }
                }
            }
        });
        // Initial request. It runs only after the adapter and list exist, because its callback
        // writes to both.
        loadComments(1);
    }

    /**
     * The page argument goes into the request and into the page field; in onSuccess the argument
     * decides whether the old list is cleared (1) or appended to.
     */
    public void loadComments(int page) {
        this.page = page;

        BaseReq req = new BaseReq();
        req.setKey("video_id", "" + video.getVideo_id());
        req.setKey("page", "" + page);
        // The current time makes each request's parameters differ.
        req.setKey("t", "" + System.currentTimeMillis());
        // getSign is called after video_id, page and t are set and before sign itself is added.
        String sign = req.getSign();
        req.setKey("sign", sign);


        BaseModel<CommentListBean> model = new CommentListModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<CommentListBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, CommentListBean data) {
                // When this request asked for page 1, the list is replaced. For any other page,
                // the new results are appended.
                if (page == 1) {
                    comments.clear();
                }
                // Hides the loading indicator and reveals the list on success.
                avi.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // The total from each response drives the next load-more check.
                CommentDialog.this.total = data.getTotal();
                comments.addAll(data.getData());
                adapter.setNewData(comments);
            }

            @Override
            public void onError(String msg, boolean isNetworkError) {
                // Both failure paths show the empty view and mark the load-more footer as failed.
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(),recyclerView));
                adapter.loadMoreFail();

            }

            @Override
            public void onFailure(String code, String msg) {
                adapter.setEmptyView(EmptyViewUtils.getEmptyView(getActivity(),recyclerView));
                adapter.loadMoreFail();

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * position is read again when the response arrives, so it must still index the same comment in
     * the list.
     */
    public void likeComment(final int position) {

        BaseReq req = new BaseReq();
        // Only the comment id, a timestamp and the sign are sent. Whether this is a like or an
        // unlike is not part of the request.
        req.setKey("comment_id", comments.get(position).getComment_id() + "");
        req.setKey("t", "" + System.currentTimeMillis());
        String sign = req.getSign();
        req.setKey("sign", sign);


        BaseModel model = new AuthModel();
        ModelUtils.asModel(model);
        model.params(req).execute(new ResultCallback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(String msg, String data) {
                // Shows the server's message whatever the resulting toggle.
                ToastUtil.showWithAppContext(getContext(), msg);
                // The toggle is decided from the local like status at response time. Status 0
                // becomes 1 with the count raised by one, and anything else becomes 0 with the
                // count lowered by one. The row's icon is recoloured by the adapter on rebinding.
                if (comments.get(position).getLike_status() == 0) {
                    comments.get(position).setLike_count(comments.get(position).getLike_count() + 1);
                    comments.get(position).setLike_status(1);
                } else {
                    comments.get(position).setLike_status(0);
                    comments.get(position).setLike_count(comments.get(position).getLike_count() - 1);
                }
                // Reassigns the same list so the adapter redraws the changed row.
                adapter.setNewData(comments);
            }

            @Override
            public void onError(String msg, boolean isNetworkError) {
                ToastUtil.showWithAppContext(getContext(), msg);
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_comment_item_bottom, container);
        // Binding must happen before init, because init reads the bound views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }


    @OnClick({R.id.rly_click,R.id.tv_input})
    public void onViewClicked(View view) {
        // A click on rly_click closes the sheet, and tv_input opens the composer for a new
        // comment.
        switch (view.getId()) {
            case R.id.rly_click:
                dismiss();
                break;
            case R.id.tv_input:
            {
                if (SessionManager.isLoggedIn(getContext())) {
                    String txt = video.getNickname() + ":" + video.getVideo_describe();
                    LogUtils.logS("txt11=="+txt);
                    // Passes "0" where the reply path passes a comment id.
                    CommentDialog2 commentDialog = new CommentDialog2(getActivity(), video.getAvatar(), txt, ""+video.getVideo_id(), "0");
                    Window window = commentDialog.getWindow();
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    commentDialog.show();
                    commentDialog.setCallback(new CommentDialog2.CommentCallback() {
                        @Override
                        public void onCommentPosted(int result) {
                            commentDialog.dismiss();
                            // Reloads from page 1 so the new comment shows in a fresh list.
                            loadComments(1);

                        }
                    });
                }else {
                    ToastUtil.showWithAppContext(getContext(), "请先登录!");
                }

                break;
            }
        }
    }
}
