/*
 * Feeds a ViewPager2 with one fragment per list entry, passing each video together with the
 * adapter's category id and intent type. The list is held by reference, so the pager only sees
 * changes to it after a matching notify call.
 */
package app.video.core.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gardavex.KEUFWJUZKIO.bean.VideoListBean;
import com.gardavex.KEUFWJUZKIO.ui.fragment.VideoItemFragment;

import java.util.List;

/**
 * One VideoItemFragment page per video of the list it shares with its RecommendFragment.
 */
public class VideoPagerAdapter extends FragmentStateAdapter {

    public List<VideoListBean.DataBean> list;
    public String cateId;
    public String intentType;

    public VideoPagerAdapter(@NonNull Fragment fragment, List<VideoListBean.DataBean> list, String cateId, String intentType) {
        super(fragment);
        this.list = list;
        this.cateId = cateId;
        this.intentType = intentType;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only called for positions below getItemCount, and a page may be recreated later, so the
        // list must still hold that position.
        return VideoItemFragment.newInstance(list.get(position), cateId, intentType);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty pager instead of a crash.
        return list == null ? 0 : list.size();
    }
}
