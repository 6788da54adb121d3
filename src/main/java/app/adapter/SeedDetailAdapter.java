/*
 * Binds seed balance records to rows, copying the remark, amount and creation time straight into
 * three text views; BaseQuickAdapter calls convert once for each row it shows, and nothing is
 * formatted here.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.BalanceListBean;

import java.util.List;

/**
 * One row per seed balance record: what it was for, the amount and when.
 */
public class SeedDetailAdapter extends BaseQuickAdapter<BalanceListBean.DataBean, BaseViewHolder> {

    public SeedDetailAdapter(int layoutResId, @Nullable List<BalanceListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getRemark())
                .setText(R.id.tv_number, item.getAmount())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
