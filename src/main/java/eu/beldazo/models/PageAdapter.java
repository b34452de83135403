/*
 * Feeds a swipeable pager: getCount returns the page count given at construction, and getItem
 * builds a new graph, history or stats fragment for positions 0, 1 and 2.
 */
package eu.beldazo.models;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import eu.beldazo.fragment.FragmentGraph;
import eu.beldazo.fragment.FragmentHistory;
import eu.beldazo.fragment.FragmentStats;

public class PageAdapter extends FragmentStatePagerAdapter {
    int pageCount;

    public PageAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentGraph();
            case 1:
                return new FragmentHistory();
            case 2:
                return new FragmentStats();
        }
        // Any position outside 0–2 gets null.
        return null;
    }
}
