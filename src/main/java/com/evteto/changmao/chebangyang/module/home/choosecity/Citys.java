/*
 * Plain data holder grouping one local City, a list of HotCity and a list of all City objects,
 * with a getter and setter for each field and no other logic.
 */
package com.evteto.changmao.chebangyang.module.home.choosecity;

import java.util.List;

public class Citys {
    private City local;
    private List<HotCity> hotCities;
    private List<City> allCity;

    public City getLocal() {
        return local;
    }

    public void setLocal(City local) {
        this.local = local;
    }

    public List<HotCity> getHotCities() {
        return hotCities;
    }

    public void setHotCities(List<HotCity> hotCities) {
        this.hotCities = hotCities;
    }

    public List<City> getAllCity() {
        return allCity;
    }

    public void setAllCity(List<City> allCity) {
        this.allCity = allCity;
    }


}
