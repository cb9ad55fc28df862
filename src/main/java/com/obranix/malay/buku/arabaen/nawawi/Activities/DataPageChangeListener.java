/*
 * Watches page changes in a NewDataShow pager. Only page selection has code: it tests whether the
 * book version is "Demo", the page index is past the demo page limit in AppSettings, and the data
 * source's access level is the char zero. Scrolling and scroll-state events are ignored.
 */
package com.obranix.malay.buku.arabaen.nawawi.Activities;

import android.support.v4.view.ViewPager;

import com.obranix.malay.buku.arabaen.nawawi.utils.AppSettings;
import com.obranix.malay.buku.arabaen.nawawi.utils.BookAssets;

class DataPageChangeListener implements ViewPager.OnPageChangeListener {
final NewDataShow show;

    DataPageChangeListener(NewDataShow show)
    {
        this.show = show;
    }
    @Override
    public void onPageSelected(int i) {


        if(BookAssets.getVersion().equals("Demo") && i > AppSettings.getDemoPageLimit() && show.dataSource.getAccessLevel()=='\0') {


        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
