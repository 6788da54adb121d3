package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.TaskMineBean;

import java.util.List;

/**
 * One row per finished task: its name, energy and period.
 */
public class TaskHistoricalAdapter extends BaseQuickAdapter<TaskMineBean.DataBean, BaseViewHolder> {

    public TaskHistoricalAdapter(int layoutResId, @Nullable List<TaskMineBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMineBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTask_name())
                .setText(R.id.tv_content, item.getTask_energy())
                .setText(R.id.tv_time, item.getTask_period() + "天");
    }
}
