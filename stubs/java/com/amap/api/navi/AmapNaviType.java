package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation SDK's travel mode.
 */
public enum AmapNaviType {
    DRIVER
}
