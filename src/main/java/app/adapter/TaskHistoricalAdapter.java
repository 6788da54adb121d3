/*
 * Reuses TaskMineAdapter's binding unchanged, so history rows look like the user's current task
 * rows.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.gardavex.KEUFWJUZKIO.bean.TaskMineBean;

import java.util.List;

/**
 * One row per finished task: its name, energy and period, as TaskMineAdapter shows them.
 */
public class TaskHistoricalAdapter extends TaskMineAdapter {

    public TaskHistoricalAdapter(int layoutResId, @Nullable List<TaskMineBean.DataBean> data) {
        super(layoutResId, data);
    }
}
