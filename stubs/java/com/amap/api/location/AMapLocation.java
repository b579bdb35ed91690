package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for the AMap location SDK's fix: a Location with the province, city and area code,
 * and an error code that is 0 for a good fix.
 */
public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String adCode = "";
    private int errorCode;

    AMapLocation(String province, String city, String adCode, double latitude, double longitude) {
        super("lbs");
        this.province = province;
        this.city = city;
        this.adCode = adCode;
        setLatitude(latitude);
        setLongitude(longitude);
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
