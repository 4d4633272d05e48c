/*
 * Fragment pager whose list is rebuilt through clearAllFragment and addFragment, after which the
 * caller calls notifyDataSetChanged. Item ids come from each fragment's identity hash, and
 * containsItem searches the current list for that id. Together these let the state adapter tell
 * kept pages from replaced ones.
 */
package com.brarefen.common.baseUi.baseAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages fragments that are cleared and re-added; each fragment keeps its own item id, so after
 * notifyDataSetChanged the pages of removed fragments are dropped and new ones created.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public ViewPager2Adapter(Fragment host) {
        super(host);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void clearAllFragment() {
        fragments.clear();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The same fragment object gets the same id wherever it sits, so a page keeps its state
        // when moved.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        // Searches only the current list, so an id counts as present only while its fragment is in
        // the list.
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
