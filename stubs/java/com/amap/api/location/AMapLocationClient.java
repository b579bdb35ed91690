package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AMap location SDK's client: no device position is read. startLocation reports
 * one fix on the main thread, taken from the system property chebangyang.location =
 * "province,city,adCode,latitude,longitude" (e.g. "陕西省,西安市,610100,34.34,108.94"), or, when that
 * is not set, a fix with error code 12 (no position available).
 */
public class AMapLocationClient {
    private static final int ERROR_NO_POSITION = 12;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option;
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String setting = System.getProperty("chebangyang.location");
            if (setting == null) {
                listener.onLocationChanged(new AMapLocation(ERROR_NO_POSITION));
                return;
            }
            String[] parts = setting.split(",");
            listener.onLocationChanged(new AMapLocation(parts[0], parts[1], parts[2],
                    Double.parseDouble(parts[3]), Double.parseDouble(parts[4])));
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
