/*
 * Holds three public string constants, each an Android application package name of a map or
 * navigation app.
 */
package com.quarero.jmc.core.constant;

public class NavigatorProvider {
    /**
     * 高德地图
     */
    public static final String AMAP_MAP = "com.autonavi.minimap";
    /**
     * 百度地图
     */
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 凯立德导航
     */
    public static final String CARELAND_NAVI = "cld.navi.mainframe";

}
