/*
 * Pager listener that shows MainActivity's title or subtitle view according to the current page,
 * and starts the rotate animation whenever a page is selected.
 */
package com.elrito.health.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page at the left edge during a scroll, so page 0 rules until a swipe
        // fully lands on page 1.
        if (position == 0) {
            // On page 0, device type 39 hides both views and any other type shows only the title;
            // every other page shows only the subtitle.
            if (activity.deviceType == 39) {
                activity.titleView.setVisibility(View.GONE);
                activity.subtitleView.setVisibility(View.GONE);
            } else {
                activity.titleView.setVisibility(View.VISIBLE);
                activity.subtitleView.setVisibility(View.GONE);
            }
        } else {
            activity.titleView.setVisibility(View.GONE);
            activity.subtitleView.setVisibility(View.VISIBLE);
        }
    }

    public void onPageSelected(int index) {
        activity.playRotateAnimation(0.0F, 90.0F, index);
    }
}
