// Stand-in for the Baidu map SDK Overlay: the handle addOverlay returns.
package com.baidu.mapapi.map;

public class Overlay {
}
