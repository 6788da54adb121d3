/*
 * Shows one row per level, with its name and the experience it needs, converting the number to
 * text before display.
 */
package app.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.LevelBean;

import java.util.List;

/**
 * One row per level: its name and the experience it needs.
 */
public class LevelAdapter extends BaseQuickAdapter<LevelBean, BaseViewHolder> {

    public LevelAdapter(int layoutResId, @Nullable List<LevelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean item) {
        helper.setText(R.id.tv_level, item.getName())
                .setText(R.id.tv_empirical_value, item.getEmpirical_value() + "");
    }
}
