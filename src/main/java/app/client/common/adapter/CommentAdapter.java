/*
 * Reuses PinkMeAdapter's row binding, so comment notices show the same avatar, name and
 * follow-back button, with taps reported from tv_status.
 */
package app.client.common.adapter;

import androidx.annotation.Nullable;

import app.client.core.adapter.PinkMeAdapter;

import com.gardavex.KEUFWJUZKIO.bean.PinkMeBean;

import java.util.List;

/**
 * The comment notices' rows are the fans' rows: avatar, name and the follow-back state (child tv_status).
 */
public class CommentAdapter extends PinkMeAdapter {

    public CommentAdapter(int layoutResId, @Nullable List<PinkMeBean.DataBean> data) {
        super(layoutResId, data);
    }
}
