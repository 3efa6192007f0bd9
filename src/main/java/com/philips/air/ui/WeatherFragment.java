/*
 * Hosts a pager of per-city weather pages that mirrors the saved city list. refreshPages rebuilds
 * pages to match cities index for index, sets a new adapter and selects the requested city. The
 * pager listener, the share and search buttons and the posted tasks all read the shared cities,
 * pages and currentPage fields. Bus events are passed to the UI thread as small tasks. Each page's
 * map is paused, resumed and destroyed with the fragment and when it is hidden, and geocoding
 * results recentre the matching page's map.
 */
package com.philips.air.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.common.event.bus.CityEvent;
import com.common.event.bus.EventBus;
import com.common.event.bus.EventListener;
import com.common.event.bus.EventType;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WeatherFragment extends BaseFragment implements View.OnClickListener,
        EventListener, OnGetGeoCoderResultListener {
    /**
     * Null until initViews runs; refreshPages uses it without a check, so it must not be called
     * earlier.
     */
    ViewPager pager;
    /**
     * Index-aligned with pages: pages.get(i) shows cities.get(i), which the pager listener and the
     * share button rely on.
     */
    ArrayList<String> cities;

    ArrayList<WeatherItemView> pages;

    private GeoCoder geoCoder;

    /**
     * Index of the last selected page; the pager listener uses it to pause the page being left.
     */
    int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.weather_fragment;
    }

    @Override
	public void onPageShown() {
		refreshBase();
        PhsApplication.getInstance().fetchPage("2", "1");
	}

    @Override
    public void initViews() {
        refreshBase();
        // Only the left title button uses this fragment as its listener, which is why onClick does
        // not check the view.
        findView(R.id.title_left_btn).setOnClickListener(this);
        findView(R.id.title_right_btn).setOnClickListener(
                new ShareClickListener(this));
        findView(R.id.title_right2_btn).setOnClickListener(
                new SearchClickListener(this));

        pager = (ViewPager) findView(R.id.weather_vp);
        pager.setOnPageChangeListener(new PagerChangeListener(this));

        // Created here and released in onDestroy; lookups report back to onGetGeoCodeResult.
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
    }

    protected static final int INITIAL_PAGE = 1;

    /**
     * Makes pages match the saved city list, sets a new adapter and shows city if it has a city
     * code and is in the list, else loads the first page. Example: cities [A,B,C] with pages [A,X]
     * first gets a new page for C at index 2, giving [A,X,C], then index 1 is rebuilt for B,
     * giving [A,B,C].
     */
    final void refreshPages(String city) {
        // 读取城市列表
        cities = ConfigPrefs.getCityList();
        // A missing or empty saved list is seeded with three default cities, both in preferences
        // and in memory, so cities is never empty after this.
        if (cities == null || cities.size() == 0) {
            ConfigPrefs.addCity("上海");
            ConfigPrefs.addCity("北京");
            ConfigPrefs.addCity("广州");

            cities = new ArrayList<String>();
            cities.add("上海");
            cities.add("北京");
            cities.add("广州");
        }

        if (pages == null) {
            pages = new ArrayList<WeatherItemView>();
        }
        // Each new page takes the city at its own index, since pages.size() grows by one per pass;
        // surplus pages are dropped from the end.
        if (cities.size() > pages.size()) {
            int count = cities.size() - pages.size();
            for (int j = 0; j < count; j++) {
                WeatherItemView w = new WeatherItemView(getActivity(),
                        cities.get(pages.size()));
                pages.add(w);
            }
        } else if (pages.size() > cities.size()) {
            int count = pages.size() - cities.size();
            for (int j = 0; j < count; j++) {
                pages.remove(pages.size() - 1);
            }
        }

		long start = System.currentTimeMillis();
        // After the resize both lists have the same length, so pages.get(j) is valid for every j.
        for (int j = 0; j < cities.size(); j++) {
			if (!cities.get(j).equals(pages.get(j).cityName)) {
				// a page holds one city: a page of another city is made anew for the city at its place
				pages.set(j, new WeatherItemView(getActivity(), cities.get(j)));
			}
        }
		System.out.println(System.currentTimeMillis() - start);

        if (cities != null && cities.size() > 0) {
            // Old page views are removed before the new adapter is set, so instantiateItem adds
            // each page again.
            pager.removeAllViews();

            String firstCity = cities.get(0);
            setTitleText(firstCity);
            if (!TextUtils.isEmpty(PhsApplication.getInstance().cityName) && firstCity.contains(PhsApplication.getInstance().cityName)) {
                findView(R.id.title_flag_location).setVisibility(View.VISIBLE);
            } else {
                findView(R.id.title_flag_location).setVisibility(View.GONE);
            }
            // A fresh adapter makes the pager re-query getCount and rebuild its items from the
            // current pages list.
            pager.setAdapter(new PageAdapter());
        }

        // setCurrentItem, when it changes the page, fires the pager listener, which loads that
        // city; otherwise the first city is loaded by a task posted to the main handler instead of
        // running inline.
        if (!TextUtils.isEmpty(AqiRemarkUtil.getCityCode(city)) && cities.indexOf(city) != -1) {
			pager.setCurrentItem(cities.indexOf(city));
		} else {
            PhsApplication.getInstance().mainHandler.post(new ShowFirstCityTask(this));
		}
    }

    @Override
    public void refresh() {
        refreshPages(null);
    }

    @Override
    public void onClick(View v) {
        // the title's 菜单 button opens or closes the side menu
        ((IndexActivity) getActivity()).getSlidingMenu().toggle();
    }

    /**
     * 城市天气页面的适配器
     */
    class PageAdapter extends PagerAdapter {

        // 移除页面
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Skips removal when pages has shrunk below a position the pager still holds.
            if (position < pages.size()) {
                ((ViewPager) container).removeView(pages.get(position));
            }
        }

        @Override
        public void finishUpdate(View container) {
        }

        // 页面数量
        @Override
        public int getCount() {
            return pages.size();
        }

        // 添加页面
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, and restoreState ignores any it is given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent is called for the fragment's
        // whole life.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onResume() {
        // Only the visible page's map is resumed; the size check keeps an empty list from being
        // indexed.
        if (pager != null && pages != null && pages.size() > 0) {
            pages.get(pager.getCurrentItem()).resumeMap();
        }
        System.out.println("Weather onResume");
        super.onResume();
    }

    @Override
    public void onPause() {
        if (pager != null && pages != null) {
			// Pauses only the map of the page currently in view.
			pages.get(pager.getCurrentItem()).pauseMap();
		}
        System.out.println("Weather onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Every page's map is destroyed, not just the visible one's, before the geocoder is
        // released and the bus listener removed.
        if (pager != null && pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                pages.get(i).destroyMap();
            }
        }
        if (geoCoder != null) {
			geoCoder.destroy();
		}
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onEvent(Object sender, CityEvent event) {
        // runOnUiThread runs each task at once when already on the UI thread and queues it
        // otherwise; true is returned for every event, handled or not.
        if (event.getType() == EventType.UPDATE_BIJIAO) {
            getActivity().runOnUiThread(new MarkPagesLoadedTask(this));
        } else if (EventType.EDIT_CITY == event.getType()) {
            // String.valueOf turns a missing extra into the text "null" rather than a null
            // reference.
            String city = String.valueOf(event.getExtra("currentCity"));
            getActivity().runOnUiThread(new RefreshCityTask(this, city));
        } else if (EventType.CHANGE_INDEX == event.getType()) {
            getActivity().runOnUiThread(new ReloadCitiesTask(this));
        } else if (EventType.SEARCH_LATLNG == event.getType()) {
            String address = String.valueOf(event.getExtra("address"));
            System.out.println("SEARCH_LATLNG:" + address);
            getActivity().runOnUiThread(new GeocodeCityTask(this, address));
        }
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        System.out.println("Weather onHiddenChanged " + hidden);
        // Hiding pauses the visible page's map and showing resumes it, matching onPause and
        // onResume for show and hide switches.
        if (hidden) {
            if (pager != null && pages != null) {
                pages.get(pager.getCurrentItem()).pauseMap();
            }
        } else {
            if (pager != null && pages != null && pages.size() > 0) {
                pages.get(pager.getCurrentItem()).resumeMap();
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Failed or empty lookups are ignored.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        String city = result.getAddress();
        System.out.println("onGetGeoCodeResult:" + city);
        // Every page whose city name equals the returned address exactly is centred on the found
        // location; a differently written name matches no page.
        for (WeatherItemView wiv : pages) {
            if (wiv.cityName.equals(city)) {
                wiv.centerMap(result.getLocation());
            }
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }

    /**
     * Uses the same text as both city and address of the lookup, and does nothing before initViews
     * has created the geocoder.
     */
    public void geocodeCity(String address) {
        if (geoCoder != null) {
            geoCoder.geocode(new GeoCodeOption().city(address).address(address));
        }
    }

    /**
     * Renders the view into its drawing cache and returns a bitmap taken from it, restoring the
     * view's cache flag and background colour on both exits; returns null when no cache could be
     * built.
     */
    public static Bitmap captureView(View view) {
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        int color = view.getDrawingCacheBackgroundColor();
        // Captures on a zero background colour; a cache built with another colour is dropped first
        // so the new one is drawn afresh.
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }

        view.buildDrawingCache();
        Bitmap srcBmp = view.getDrawingCache();
        if (srcBmp == null) {
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }
        // The result is taken with createBitmap before destroyDrawingCache frees the cache.
        Bitmap bmp = Bitmap.createBitmap(srcBmp);
        view.destroyDrawingCache();

        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bmp;
    }

    /**
     * Writes the bitmap as PNG to picName; PNG is lossless, so the quality value 90 has no effect.
     * Errors are printed and not rethrown, so a caller gets no signal of failure.
     */
    static void saveBitmap(Bitmap bm, String picName) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(picName);
            if (out != null) {
                bm.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // a failed compress or flush leaves the stream open above
            try { if (out != null) out.close(); } catch (IOException e) { }
        }
    }
}
