// Stand-in for the Baidu map SDK OverlayOptions: base of the things added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
