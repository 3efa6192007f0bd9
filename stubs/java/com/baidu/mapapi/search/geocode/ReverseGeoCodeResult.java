// Stand-in for the Baidu map SDK ReverseGeoCodeResult (the stand-in geocoder never produces one).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
