/*
 * Converts a JSONObject into a tree of maps held in values: nested objects become JsonData, arrays
 * become ArrayLists of converted elements, and other values are kept as JSONObject.opt returns
 * them. Typed getters read entries back, giving "" or 0 for missing entries instead of null.
 */
package com.philips.http;

import android.text.TextUtils;

import com.philips.ui.helper.AqiRemarkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonData
{

    /**
     * This is null after loading an empty object, because toMap returns null when there are no
     * keys, and get, getString, contains and put all allow for that.
     */
    private Map<String, Object> values;

    public Map<String, Object> getValues()
    {
        return values;
    }

    public boolean hasValues()
    {
        return values != null && values.size() != 0;
    }

    public void load(JSONObject jobject)
    {
        // A null object leaves values unchanged: an empty map from the default constructor, or
        // null from the JSONObject constructor.
        if (jobject != null)
            values = toMap(jobject);
    }

    private Map<String, Object> toMap(JSONObject jobject)
    {
        Iterator<String> keys = jobject.keys();
        Map<String, Object> map = null;
        if (keys.hasNext())
            map = new HashMap<String, Object>();
        while (keys.hasNext())
        {
            String key = keys.next();
            // Values are checked as object, then array, then anything else, and a JSON null comes
            // through opt as JSONObject.NULL and is stored as that.
            if (jobject.optJSONObject(key) != null)
                map.put(key, new JsonData(jobject.optJSONObject(key)));
            else
            if (jobject.optJSONArray(key) != null)
                map.put(key, toList(jobject.optJSONArray(key)));
            else
                map.put(key, jobject.opt(key));
        }

        return map;
    }

    private ArrayList<Object> toList(JSONArray jarray)
    {
        // An empty array becomes null, not an empty list, so callers must check for null before
        // iterating.
        if (jarray.length() > 0)
        {
            ArrayList<Object> l = new ArrayList<Object>();
            int len = jarray.length();
            for (int i = 0; i < len; i++)
            {
                if (jarray.optJSONObject(i) != null)
                    l.add(new JsonData(jarray.optJSONObject(i)));
                else
                if (jarray.optJSONArray(i) != null)
                    l.add(toList(jarray.optJSONArray(i)));
                else
                    l.add(jarray.opt(i));
            }

            return l;
        } else
        {
            return null;
        }
    }

    public JsonData()
    {
        values = new HashMap<String, Object>();
    }

    public JsonData(JSONObject json)
    {
        load(json);
    }

    public Object get(String key)
    {
        if (values == null || values.get(key) == null)
            return null;
        else
            return values.get(key);
    }

    public String getString(String key)
    {
        // A stored JSON null is not Java null here, so it comes back as the text "null".
        if (values == null || values.get(key) == null)
            return "";
        else
            return values.get(key).toString();
    }

    public int getInt(String key)
    {
        String value = getString(key);
        try
        {
            // Only plain digit strings parse: "-5", "3.5" and "null" all become 0, while
            // "3000000000" passes the digit check, overflows int and is rethrown as a
            // RuntimeException.
            if (TextUtils.isEmpty(value))
                value = "0";
            if (!TextUtils.isDigitsOnly(value))
                value = "0";
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            throw new RuntimeException("parse int error [" + value + "]");
        }
    }

    public long getLong(String key)
    {
        String value = getString(key);
        try
        {
            if (TextUtils.isEmpty(value))
                value = "0";
            // The same digit-only rule as getInt applies, so negative numbers read as 0.
            if (!TextUtils.isDigitsOnly(value))
                value = "0";
            return Long.parseLong(value);
        }
        catch (NumberFormatException e)
        {
            throw new RuntimeException("parse int error [" + value + "]");
        }
    }

    public float getFloat(String key)
    {
        String value = getString(key);
        try
        {
        	// Unlike getInt, signs and decimals parse here, and only a value that
        	// AqiRemarkUtil.normalize turns empty defaults to 0, while other text Float.parseFloat
        	// rejects raises RuntimeException.
        	if(TextUtils.isEmpty(AqiRemarkUtil.normalize(value))){
        		value = "0";
        	}
            return Float.parseFloat(value);
        }
        catch (NumberFormatException e)
        {
            throw new RuntimeException("parse float error [" + value + "]");
        }
    }

    public void put(String name, Object value)
    {
    
    	 if (values == null)
    		 values = new HashMap<String, Object>();
    	 
    	 values.put(name, value);
    }

    public boolean contains(String key)
    {
        if (values != null)
            return values.containsKey(key);
        else
            return false;
    }
}
