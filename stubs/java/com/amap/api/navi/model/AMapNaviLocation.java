package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's position during navigation; the stand-in never navigates,
 * so none is ever reported.
 */
public class AMapNaviLocation {
}
