/*
 * Adds a city. search matches the typed text against the city table through
 * AqiRemarkUtil.findCities and fills the list. A tapped result goes to selectCity, which saves it,
 * reports the page through fetchPage depending on where the screen was opened from, posts an
 * EDIT_CITY event and closes.
 */
package com.philips.air.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.common.event.bus.CityEvent;
import com.common.event.bus.EventBus;
import com.common.event.bus.EventType;
import com.philips.air.PhsApplication;
import com.philips.air.R;
import com.philips.ui.helper.AqiRemarkUtil;
import com.philips.ui.helper.ConfigPrefs;

import java.util.ArrayList;

/**
 * 添加城市：按名称搜索城市表，点击结果加入城市列表。
 */
public class SearchCityActivity2 extends BaseActivity {
    /** true when opened from the weather page (extra "from" is "weather"), false from the city list */
    private boolean fromWeather;
    /**
     * Package-visible because SearchResultClickListener reads the tapped item from it.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_city_activity);
        initBackButton();
        setTitleText("添加城市");
        // Any other value or a missing extra counts as opened from the city list.
        fromWeather = "weather".equals(getIntent().getStringExtra("from"));

        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = (ListView) findViewById(R.id.search_city_result_lv);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new SearchResultClickListener(this));
        findViewById(R.id.search_city_btn).setOnClickListener(new SearchCityClickListener(this));
    }

    /**
     * Clears old results first, so an empty query or a miss also leaves the list empty.
     */
    void search() {
        String text = ((EditText) findViewById(R.id.search_city_edt)).getText().toString().trim();
        adapter.clear();
        if (text.length() == 0) {
            showToast("请输入城市名称");
            return;
        }
        // Substring match in table order, so typing 安 lists every city whose name contains it.
        ArrayList<String> found = AqiRemarkUtil.findCities(text);
        if (found.isEmpty()) {
            showToast("没有找到该城市");
            return;
        }
        adapter.addAll(found);
    }

    /**
     * The fetchPage pair depends on the opener: "2","7" from the weather page, "4","3" otherwise.
     * Neither is sent when the city was already saved.
     */
    void selectCity(String city) {
        if (ConfigPrefs.addCity(city)) {
            if (fromWeather) {
                PhsApplication.getInstance().fetchPage("2", "7");
            } else {
                PhsApplication.getInstance().fetchPage("4", "3");
            }
        } else {
            // Already saved: the pages are still told to show it.
            showToast("该城市已添加");
        }
        // Posted whether or not the city was new, so the opener switches to it either way.
        EventBus.getInstance().post(new CityEvent(EventType.EDIT_CITY).put("currentCity", city));
        finish();
    }
}
