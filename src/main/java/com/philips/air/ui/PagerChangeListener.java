/*
 * Keeps the weather screen in step with the selected city page. It sets the title and location
 * flag, pauses the map of the page being left, loads the new page's city and resumes its map, and
 * picks the side menu's touch mode. It also records the new index in the fragment's currentPage.
 */
package com.philips.air.ui;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.philips.air.PhsApplication;
import com.philips.air.R;

class PagerChangeListener implements ViewPager.OnPageChangeListener {
    final WeatherFragment fragment;

    PagerChangeListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // 切换到新的城市页面
    @Override
    public void onPageSelected(int position) {
        // Assumes cities and pages share indexes, so position must be valid in both lists.
        String city = fragment.cities.get(position);
        fragment.setTitleText(city);

        // The location flag shows only when a located city name is known and the page's city
        // contains it; e.g. a located "Paris" matches a page city of "Paris City".
        if (!TextUtils.isEmpty(PhsApplication.getInstance().cityName) && city.contains(PhsApplication.getInstance().cityName)) {
            fragment.findView(R.id.title_flag_location).setVisibility(View.VISIBLE);
        } else {
            fragment.findView(R.id.title_flag_location).setVisibility(View.GONE);
        }

        // currentPage still holds the previous index here; the bound check copes with pages having
        // shrunk, and the inequality keeps the page about to resume from being paused.
        if (fragment.currentPage < fragment.pages.size() && fragment.currentPage != position)
            fragment.pages.get(fragment.currentPage).pauseMap();

        fragment.pages.get(position).loadCity(city);
        // A page flagged by MarkPagesLoadedTask redraws its trend chart when selected.
        if (fragment.pages.get(position).needRefresh) {
            fragment.pages.get(position).refreshTrendChart();
        }
        fragment.pages.get(position).resumeMap();

        // Only the first page lets the side menu open by a swipe anywhere; on later pages it opens
        // from the edge margin, leaving swipes to the pager.
        switch (position) {
            case 0:
                ((SlidingFragmentActivity) fragment.getActivity()).getSlidingMenu()
                        .setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
                break;
            default:
                ((SlidingFragmentActivity) fragment.getActivity()).getSlidingMenu()
                        .setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
                break;
        }

        // Set last, so the pause check above still saw the page being left.
        fragment.currentPage = position;
        PhsApplication.getInstance().fetchPage("2", "6");
    }
}
