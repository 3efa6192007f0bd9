package com.philips.air.ui;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.a.e;
import com.philips.air.PhsApplication;
import com.philips.air.R;

class PagerChangeListener implements ViewPager.f {
    final WeatherFragment fragment;

    PagerChangeListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public void b(int arg0) {

    }

    @Override
    public void a(int arg0, float arg1, int arg2) {

    }

    // 切换到新的城市页面
    @Override
    public void a(int arg0) {
        // Assumes cities and pages share indexes, so arg0 must be valid in both lists.
        String c = fragment.cities.get(arg0);
        fragment.setTitleText(c);

        if (!TextUtils.isEmpty(PhsApplication.getInstance().cityName) && c.contains(PhsApplication.getInstance().cityName)) {
            fragment.findView(R.id.title_flag_location).setVisibility(View.VISIBLE);
        } else {
            fragment.findView(R.id.title_flag_location).setVisibility(View.GONE);
        }

        // Pauses the previous page's map unless that page was removed or is the one being shown.
        if (fragment.currentPage < fragment.pages.size() && fragment.currentPage != arg0)
            fragment.pages.get(fragment.currentPage).pauseMap();

        // The city is reloaded on every switch. The chart is redrawn only when MarkPagesLoadedTask
        // has flagged the page.
        fragment.pages.get(arg0).loadCity(c);
        if (fragment.pages.get(arg0).needRefresh) {
            fragment.pages.get(arg0).refreshTrendChart();
        }
        fragment.pages.get(arg0).resumeMap();

        switch (arg0) {
            case 0:
                ((e) fragment.getActivity()).a()
                        .l(1);
                break;
            default:
                ((e) fragment.getActivity()).a()
                        .l(0);
                break;
        }

        // Updated last, so the pause step above still sees the previous index.
        fragment.currentPage = arg0;
        PhsApplication.getInstance().fetchPage("2", "6");
    }
}
