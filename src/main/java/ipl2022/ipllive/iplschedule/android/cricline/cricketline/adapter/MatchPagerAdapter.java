/*
 * Keeps two parallel lists, fragments and titles. addFragment always appends to both together, so
 * one index picks both a page and its tab label. Adding pages calls no notify method.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages in the order they are added; each page's title is its tab's label.
 */
public class MatchPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public MatchPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Appends to the end, so the first call becomes tab 0.
     */
    public void addFragment(Fragment fragment, String title, String content) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
