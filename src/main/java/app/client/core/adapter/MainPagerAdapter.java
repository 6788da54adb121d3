/*
 * Passes the fragments and titles straight to TabPagerAdapter and adds nothing of its own.
 */
package app.client.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;

/**
 * MainActivity's pager: main and personal home pages.
 */
public class MainPagerAdapter extends TabPagerAdapter {

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }
}
