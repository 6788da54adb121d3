/*
 * Fills one row per task on offer with its name, price and energy.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.TaskExChangeBean;

import java.util.List;

/**
 * One row per task on offer: its name, price and energy, with the exchange button and the hint
 * that opens its details.
 */
public class TaskExChangeAdapter extends BaseQuickAdapter<TaskExChangeBean.DataBean, BaseViewHolder> {

    public TaskExChangeAdapter(int layoutResId, @Nullable List<TaskExChangeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskExChangeBean.DataBean item) {
        // Both tvExChange and tvHint are reported to the same child-click listener, which must
        // tell them apart by view id.
        helper.setText(R.id.tv_title, item.getTask_name())
                .setText(R.id.tv_content, item.getTask_price())
                .setText(R.id.tv_time, item.getTask_energy())
                .addOnClickListener(R.id.tvExChange)
                .addOnClickListener(R.id.tvHint);
    }
}
