package app.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;

import f.f.a.a.a.a_2;
import f.f.a.a.a.b_2;

import java.util.List;

public class VideoListAdapter extends a_2<VideoListBean.DataBean, b_2> {

    public VideoListAdapter(int layoutResId, @Nullable List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void k(b_2 helper, VideoListBean.DataBean item) {
        helper.b(2131231086);
        ImageLoader.loadRounded(w, item.getVideo_image(), ((ImageView) helper.c(2131231086)));

        // String concatenation turns the numeric like count into text, so a count of 12 is shown
        // as "12".
        helper.f(2131231535, "" + item.getLike_count());
    }

}
