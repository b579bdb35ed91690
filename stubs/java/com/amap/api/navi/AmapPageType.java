package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation SDK's first page to open.
 */
public enum AmapPageType {
    NAVI
}
