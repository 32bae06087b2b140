/*
 * Stand-in for the Baidu map SDK's GeoCodeResult (the SDK is not served; the app geocodes no
 * addresses).
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
