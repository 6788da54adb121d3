/*
 * Lists notices with their title and creation time. A tap anywhere on the card view cv_item
 * reaches the host's child-click listener, which opens the details.
 */
package app.client.core.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.NoticeListBean;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NoticeListBean.DataBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, @Nullable List<NoticeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getNotice_title());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // 点击整条通知打开详情
        helper.addOnClickListener(R.id.cv_item);
    }

}
