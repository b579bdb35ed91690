package com.evteto.changmao.chebangyang.module.home.choosecity;

/**
 * A hot city of the city picker: area id, name and index letter.
 */
public class City {

    private String areaId;
    private String areaName;
    private String areaKey;

    public City(String areaId, String areaName, String areaKey) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.areaKey = areaKey;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
