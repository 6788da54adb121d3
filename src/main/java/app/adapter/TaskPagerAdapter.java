/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Legacy pager adapter without titles: the lazy pages rely on setUserVisibleHint.
 */
public class TaskPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public TaskPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The one-argument constructor selects BEHAVIOR_SET_USER_VISIBLE_HINT; the resume-only
        // behaviour would stop the visibility hints the pages wait for.
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
