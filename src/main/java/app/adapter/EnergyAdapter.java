/*
 * Binds energy records to list rows through BaseQuickAdapter, which calls convert once for each
 * row it shows; the record's three fields go into the row's title, number and time views
 * unchanged, with no formatting here.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.EnergyListBean;

import java.util.List;

/**
 * One row per energy record: what it was for, the amount and when.
 */
public class EnergyAdapter extends BaseQuickAdapter<EnergyListBean.DataBean, BaseViewHolder> {

    public EnergyAdapter(int layoutResId, @Nullable List<EnergyListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnergyListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getRemark())
                .setText(R.id.tv_number, item.getAmount())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
