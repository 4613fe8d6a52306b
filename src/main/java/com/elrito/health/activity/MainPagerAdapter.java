/*
 * PagerAdapter whose pages are the prebuilt views in MainActivity.pageViews. Each view serves as
 * its own page key, so instantiateItem adds and returns it, and isViewFromObject compares by
 * identity.
 */
package com.elrito.health.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class MainPagerAdapter extends PagerAdapter {
    final MainActivity activity;

    MainPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Older View-based overload of destroyItem; removes the page's view from the pager.
     */
    public void destroyItem(View view, int i, Object o) {
        ((ViewPager) view).removeView(activity.pageViews.get(i));
    }

    public void destroyItem(ViewGroup group, int i, Object o) {
        group.removeView(activity.pageViews.get(i));
        super.destroyItem(group, i, o);
    }

    public int getCount() {
        // The count follows the list size, so pageViews must not change without
        // notifyDataSetChanged.
        return activity.pageViews.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is returned as the key that isViewFromObject later matches.
        container.addView(activity.pageViews.get(position), 0);
        return activity.pageViews.get(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        if (view == object) {
            return true;
        } else {
            return false;
        }
    }
}
