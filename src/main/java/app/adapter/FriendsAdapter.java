/*
 * Renders mutual friends: a round avatar, the nickname and a button labelled from the status
 * string. Taps on the button reach the host's child-click listener.
 */
package app.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.FriendsBean;

import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<FriendsBean.DataBean, BaseViewHolder> {

    public FriendsAdapter(int layoutResId, @Nullable List<FriendsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsBean.DataBean item) {
        ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.img_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // 状态 "0" 未关注
        helper.setText(R.id.attention, "0".equals(item.getStatus()) ? "关注" : "互相关注");
        helper.addOnClickListener(R.id.attention);
    }

}
