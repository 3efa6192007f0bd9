/*
 * Gives static access to one private SharedPreferences file holding app settings and a city list.
 * init must run before any other method, because prefs is null until then. Each write is committed
 * synchronously. The city list is one comma-separated string under "citys", which getCityList,
 * addCity, addCities, removeCity and addCityFirst all read and rewrite.
 */
package com.philips.ui.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.philips.air.PhsApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigPrefs {
    public static final String KEY_ENABLE_LOCATION = "key_enable_location";
    public static final String KEY_SHOW_COMMEND_DATE = "key_show_commend_date";
    public static final String KEY_WARNING_TIME = "key_warning_time";
    public static final String KEY_WARNING_AQI = "key_warning_aqi";
    private static SharedPreferences prefs;

    public static void init() {
        // MODE_PRIVATE: the file is readable only by this app.
        prefs = PhsApplication.getInstance().getSharedPreferences("_config_philips", Context.MODE_PRIVATE);
    }

    public static boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * commit writes to disk before returning; its success result is ignored here and in the other
     * setters.
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * All entries share one editor and a single commit. Values other than String, Boolean or
     * Integer, including null and Long, are skipped silently.
     */
    public static void putAll(HashMap<String, Object> map) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            }
        }
        editor.commit();
    }

    /**
     * Removes every key in this file, the city list included.
     */
    public static void clear() {
        prefs.edit().clear().commit();
    }

    // Cities are stored as a single comma-separated string under "citys".
    public static ArrayList<String> getCityList() {
        String citysStr = prefs.getString("citys", "");
        ArrayList<String> citys;
        if (TextUtils.isEmpty(citysStr)) {
            citys = new ArrayList();
        } else {
            // split drops trailing empty parts, so "A,B," yields [A, B]. An empty stored value
            // takes the branch above and yields an empty list.
            String[] names = citysStr.split(",");
            citys = new ArrayList(citysStr.length());
            for (String name : names) {
                citys.add(name);
            }
        }
        return citys;
    }

    /**
     * Returns true only when city is non-empty and newly appended. For stored "A,B" and city "B",
     * the padded text ",A,B," contains ",B,".
     */
    public static boolean addCity(String city) {
        boolean added = false;
        if (!TextUtils.isEmpty(city)) {
            String citysStr = prefs.getString("citys", "");
            // The check runs on the raw stored text. If city is already one of its entries,
            // nothing is stored and the method returns false.
            if (!("," + citysStr + ",").contains("," + city + ",")) {
                if (TextUtils.isEmpty(citysStr)) {
                    citysStr = citysStr + city;
                } else {
                    citysStr = citysStr + "," + city;
                }
                prefs.edit().putString("citys", citysStr).commit();
                added = true;
            }
        }
        return added;
    }

    public static void clearCities() {
        prefs.edit().remove("citys").commit();
    }

    /**
     * Appends every list entry with no duplicate check, so stored "A" plus [A, B] becomes "A,A,B".
     * A null or empty list returns false without writing.
     */
    public static boolean addCities(List<String> citys) {
        String citysStr = prefs.getString("citys", "");
        if (citys == null || citys.size() == 0) {
            return false;
        }
        for (String city : citys) {
            if (TextUtils.isEmpty(citysStr)) {
                citysStr = citysStr + city;
            } else {
                citysStr = citysStr + "," + city;
            }
        }
        prefs.edit().putString("citys", citysStr).commit();
        return true;
    }

    /**
     * When the list holds exactly one entry, nothing is removed, so the last city stays. Otherwise
     * only the first matching entry is dropped and the rest are rejoined; removing B from [A, B]
     * stores "A".
     */
    public static void removeCity(String city) {
        ArrayList<String> citys = getCityList();
        if (citys.size() != 1) {
            citys.remove(city);
            String citysStr = "";
            for (String name : citys) {
                citysStr = citysStr + name + ",";
            }
            if (!TextUtils.isEmpty(citysStr)) {
                // Strips the trailing comma that the loop leaves after the last name.
                citysStr = citysStr.substring(0, citysStr.length() - 1);
            }
            prefs.edit().putString("citys", citysStr).commit();
        }
    }

    /**
     * Works like addCity but prepends, so stored "A,B" plus "C" becomes "C,A,B". An empty or
     * already present city leaves the value unchanged, and no result is returned.
     */
    public static void addCityFirst(String city) {
        if (!TextUtils.isEmpty(city)) {
            String citysStr = prefs.getString("citys", "");
            if (!("," + citysStr + ",").contains("," + city + ",")) {
                if (TextUtils.isEmpty(citysStr)) {
                    citysStr = citysStr + city;
                } else {
                    citysStr = city + "," + citysStr;
                }
                prefs.edit().putString("citys", citysStr).commit();
            }
        }
    }
}
