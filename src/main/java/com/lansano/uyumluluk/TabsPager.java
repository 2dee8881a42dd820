/*
 * FragmentPagerAdapter calls getItem only for a position that has no fragment kept yet, so each
 * call builds a new page: Beyaz at index 0, Mavi at 1, and Kirmizi for anything else.
 */
package com.lansano.uyumluluk;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pager's adapter: its pages come in the order of Anasayfa's tab titles, CİHAZ, HIZ and SİM.
 */
public class TabsPager extends FragmentPagerAdapter {

    public TabsPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new Beyaz();
            case 1:
                return new Mavi();
            default:
                return new Kirmizi();
        }
    }

    @Override
    public int getCount() {
        // This must stay equal to the number of Anasayfa's tabs, because tab and page indexes are
        // kept moving together.
        return 3;
    }
}
