/*
 * Binds a video's comments: a round avatar, the nickname, the text, the like count and a like icon
 * coloured by the like state. Taps on the like area and the reply button reach the host's
 * child-click listener, which tells them apart by view id.
 */
package app.client.core.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.CommentListBean;

import java.util.List;

/**
 * Rows of a video's comments; rlLike and tv_reply go to the dialog's child-click handler.
 */
public class CommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {

    public CommentAdapter(int layoutResId, @Nullable List<CommentListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean item) {
        ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.imgAvatar));
        helper.setText(R.id.tvNickname, item.getNickname());
        helper.setText(R.id.tv_content, item.getComment_content());
        // The count is concatenated to "" so setText gets text rather than an int it would read as
        // a resource id.
        helper.setText(R.id.tv_likecount, "" + item.getLike_count());
        // 0 未点赞
        helper.setTextColor(R.id.ivLike, mContext.getResources().getColor(item.getLike_status() == 0 ? R.color.white : R.color.color_base));
        helper.addOnClickListener(R.id.rlLike, R.id.tv_reply);
    }

}
