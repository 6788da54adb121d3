/*
 * Adds tab titles to TaskPagerAdapter so a tab strip can label each page.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Legacy pager adapter with titles: the lazy pages rely on setUserVisibleHint.
 */
public class TabPagerAdapter extends TaskPagerAdapter {

    public String[] titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check: titles needs at least as many entries as fragments, or a title
        // request throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
