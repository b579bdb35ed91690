package com.amap.api.navi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the AMap navigation SDK's navigation page: no route is planned or shown. It takes
 * the route request, logs its destination (tag AmapNaviPage) and returns, so the screen carries
 * on; the callback is never called.
 */
public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Log.i("AmapNaviPage", "route to " + params.end + " by " + params.naviType);
    }
}
