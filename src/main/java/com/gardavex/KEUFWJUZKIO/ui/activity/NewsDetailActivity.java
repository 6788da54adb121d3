/*
 * Displays one notice's content as HTML. initView reads a NoticeListBean.DataBean from the intent
 * extras under the key "user". initData renders its notice_content into tvText, and the back
 * button finishes the activity.
 */
package com.gardavex.KEUFWJUZKIO.ui.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.base.BaseActivity;
import com.gardavex.KEUFWJUZKIO.bean.NoticeListBean;

public class NewsDetailActivity extends BaseActivity {


    @BindView(R.id.tv_text)
    public TextView tvText;
    /**
     * Null until initView reads it from the intent extras.
     */
    public NoticeListBean.DataBean notice;

    @Override
    public int intiLayout() {
        return R.layout.activity_new_detail;
    }

    @Override
    public void initData() {
        // Depends on notice having been set by initView, so initView must run before initData.
        // getExtras must also be non-null at that point.
        tvText.setText(Html.fromHtml(notice.getNotice_content()));
    }

    @Override
    public void initView() {
        notice = (NoticeListBean.DataBean) getIntent().getExtras().getSerializable("user");
    }

    @Override
    public boolean isBindEventBus() {
        return false;
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
