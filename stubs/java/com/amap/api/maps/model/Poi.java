package com.amap.api.maps.model;

/**
 * Stand-in for the AMap map SDK's place: a name, its coordinate and a place id.
 */
public class Poi {
    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    @Override
    public String toString() {
        return name + " (" + coordinate.latitude + ", " + coordinate.longitude + ")";
    }
}
