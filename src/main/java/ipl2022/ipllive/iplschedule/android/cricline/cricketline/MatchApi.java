/*
 * Pager adapter whose pages come from the caller's fragment list, held by reference: getCount
 * returns the list's size and getItem returns the fragment at that index, so changes to the list
 * need notifyDataSetChanged before they show.
 */
package ipl2022.ipllive.iplschedule.android.cricline.cricketline;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MatchApi extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    int behavior;

    public MatchApi(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm);
        this.behavior = behavior;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
