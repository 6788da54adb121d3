/*
 * Lists the users who liked something: a round avatar, the nickname and the time of the like. Rows
 * register no child clicks, so only whole-item taps can be handled.
 */
package app.common.core.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.FabulousBean;

import java.util.List;

public class FabulousAdapter extends BaseQuickAdapter<FabulousBean.DataBean, BaseViewHolder> {

    public FabulousAdapter(int layoutResId, @Nullable List<FabulousBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FabulousBean.DataBean item) {
        ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.img_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
    }

}
