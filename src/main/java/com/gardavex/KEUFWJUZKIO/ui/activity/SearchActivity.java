/*
 * Search screen that looks up one user by the typed text and shows the match in a card with
 * avatar, number, nickname and a follow button. Pressing search on the keyboard calls searchUser,
 * which sends a signed request. Its success callback stores the match in searchResult, fills the
 * card and sets the button through refreshFollowButton. Tapping the button calls
 * changeFollowStatus with the opposite of the stored status, and on success the new status is
 * written back into searchResult and the button is redrawn. searchResult is the state shared by
 * these paths.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.base.BaseModel;
import com.gardavex.KEUFWJUZKIO.base.BaseReq;
import com.gardavex.KEUFWJUZKIO.bean.SearchBean;

import app.model.SearchModel;
import app.model.StatusModel;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.image.ImageLoader;
import app.net.ModelUtils;
import app.net.ResultCallback;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.ed_search)
    public EditText edSearch;
    @BindView(R.id.tv_clear)
    public TextView tvClear;
    @BindView(R.id.img_avatar)
    public ImageView imgAvatar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_follow)
    public TextView tvFollow;
    @BindView(R.id.rly_bg)
    public RelativeLayout rlyBg;
    /**
     * The user shown in the card. It is null before any match and after a search error or failure;
     * onViewClicked and refreshFollowButton read it.
     */
    public SearchBean searchResult;
    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The BindView fields are filled here, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED is what Enter on many keyboards sends, so it is accepted
                // along with the explicit search action.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs for the soft keyboard's action (no KeyEvent) and for a key's
                    // press (ACTION_DOWN); an empty query is ignored.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        LogUtils.logS("点击搜索");
                        if (!edSearch.getText().toString().isEmpty()){
                            searchUser(edSearch.getText().toString());
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor still applies its
                // own handling.
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }


    /**
     * Keys are set in the order username, t, sign. The sign is taken from baseReq only after the
     * other two are set, so it is added last. t is the current time in milliseconds as a decimal
     * string.
     */
    public void searchUser(String username) {
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("username",username);
        baseReq.setKey("t", System.currentTimeMillis() + "");
        baseReq.setKey("sign", baseReq.getSignUtf8());
        BaseModel<SearchBean> searchModel = new SearchModel();
        ModelUtils.init(searchModel);
        searchModel.params(baseReq).execute(new ResultCallback<SearchBean>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String msg, SearchBean bean) {
                // A null bean hides the card but leaves searchResult as it was; only the error
                // paths clear it.
                if (bean == null){
                    showToast("乡拍号不存在");
                    rlyBg.setVisibility(View.GONE);
                } else {
                    // searchResult is set before refreshFollowButton, which reads its concern
                    // status.
                    searchResult = bean;
                    rlyBg.setVisibility(View.VISIBLE);
                    hideLoading();
                    ImageLoader.loadCircle(getContext(), bean.getAvatar(), imgAvatar);
                    // The number is joined with an empty string to give setText a string.
                    tvName.setText(bean.getNumber() + "");
                    tvTime.setText(bean.getNickname());
                    refreshFollowButton();
                }
            }

            @Override
            public void onError(String message, boolean isNetError) {
                // Clearing searchResult here makes a later tap on follow do nothing until a new
                // search succeeds.
                searchResult = null;
                rlyBg.setVisibility(View.GONE);
                showToast(message);
                hideLoading();
            }

            @Override
            public void onFailure(String code, String message) {
                searchResult = null;
                rlyBg.setVisibility(View.GONE);
                showToast(message);
                hideLoading();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * The generated binding wires these ids here; tv_clear closes the screen rather than emptying
     * the box.
     */
    @OnClick({R.id.tv_clear, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                finish();
                break;
            case R.id.tv_follow:
                // With no match the tap is ignored. Otherwise the status toggles: a stored 1 sends
                // 0, and any other value sends 1. Example: concern_status 1 leads to
                // changeFollowStatus(id, 0); on success the status becomes 0 and the button shows
                // the follow label.
                if (searchResult != null){
                    if (searchResult.getConcern_status() == 1){
                        changeFollowStatus(searchResult.getId()+"",0);
                    } else {
                        changeFollowStatus(searchResult.getId()+"",1);
                    }
                }
                break;
        }
    }
    /**
     * 关注改变
     * @param id 码
     * @param status 0：取消关注1：关注
     */
    public void changeFollowStatus(String id, int status) {
        // Same key order as the search: sign comes last. This request uses getSign where the
        // search uses getSignUtf8.
        BaseReq baseReq = new BaseReq();
        baseReq.setKey("id", id);
        baseReq.setKey("status", status + "");
        baseReq.setKey("t", System.currentTimeMillis() + "");
        baseReq.setKey("sign", baseReq.getSign());
        BaseModel statusModel = new StatusModel();
        ModelUtils.init(statusModel);
        statusModel.params(baseReq).execute(new ResultCallback<String>() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(String msg, String bean) {
                // Local state changes only on success, and only while the card still shows the
                // followed user, so the button keeps its old label after an error or failure.
                if (searchResult != null && id.equals(searchResult.getId() + "")) {
                    searchResult.setConcern_status(status);
                    refreshFollowButton();
                }
                // The server's message is shown even when the card no longer matches the id.
                showToast(msg);
            }
            @Override
            public void onError(String message, boolean isNetError) {
                // Error and failure only show a toast through the application context.
                ToastUtil.showWithAppContext(getContext(),message);
            }
            @Override
            public void onFailure(String code, String message) {
                ToastUtil.showWithAppContext(getContext(),message);
            }
            @Override
            public void onComplete() {
            }
        });
    }
    /**
     * A concern status of 1 gives the unfollow label on bg_yellow_clear; any other value gives the
     * follow label on bg_yellow. It needs a non-null searchResult: one caller sets it just before,
     * the other checks it first.
     */
    public final void refreshFollowButton(){
        if (searchResult.getConcern_status() == 1){
            tvFollow.setText("取消关注");
            tvFollow.setBackgroundResource(R.drawable.bg_yellow_clear);
        } else {
            tvFollow.setText("关注");
            tvFollow.setBackgroundResource(R.drawable.bg_yellow);
        }
    }
}
