/*
 * Fills one row per tribe member with a round avatar, loaded by ImageLoader.loadCircle, and the
 * nickname and number as plain text. The rows register no child clicks, so any tap handling rests
 * on the whole item.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.JuniorListBean;

import app.image.ImageLoader;

import java.util.List;

/**
 * One row per tribe member: avatar, nickname and number.
 */
public class JuniorAdapter extends BaseQuickAdapter<JuniorListBean.DataBean, BaseViewHolder> {

    public JuniorAdapter(int layoutResId, @Nullable List<JuniorListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JuniorListBean.DataBean item) {
        ImageLoader.loadCircle(mContext, item.getAvatar(), helper.getView(R.id.img_avatar));
        helper.setText(R.id.tv_title, item.getNickname())
                .setText(R.id.tv_number, item.getNumber());
    }
}
