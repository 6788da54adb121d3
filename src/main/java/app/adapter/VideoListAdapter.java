package app.adapter;

import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardavex.KEUFWJUZKIO.R;
import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.DataBean, BaseViewHolder> {

    public VideoListAdapter(int layoutResId, @Nullable List<VideoListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoListBean.DataBean item) {
        // The grids' tap handlers check btnPlay (collect row) and fl_ed (work row); a row lacks the other id.
        helper.addOnClickListener(R.id.btnPlay, R.id.fl_ed);
        ImageLoader.loadRounded(mContext, item.getVideo_image(), helper.getView(R.id.img_video));

        // String concatenation turns the numeric like count into text, so a count of 12 is shown
        // as "12".
        helper.setText(R.id.tv_like_count, "" + item.getLike_count());
    }

}
