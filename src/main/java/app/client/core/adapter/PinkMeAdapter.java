/*
 * Renders fans with a round avatar, the nickname and a follow-back button. The button reads "回关"
 * when the status is exactly "0" and "互相关注" otherwise, null included, and its taps reach the
 * child-click listener.
 */
package app.client.core.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;

import java.util.List;

public class PinkMeAdapter extends BaseQuickAdapter<PinkMeBean.DataBean, BaseViewHolder> {

    public PinkMeAdapter(int layoutResId, @Nullable List<PinkMeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinkMeBean.DataBean item) {
        ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.img_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // 状态 "0" 未关注
        helper.setText(R.id.tv_status, "0".equals(item.getStatus()) ? "回关" : "互相关注");
        helper.addOnClickListener(R.id.tv_status);
    }

}
