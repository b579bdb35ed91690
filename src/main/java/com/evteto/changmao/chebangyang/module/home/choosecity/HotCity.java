package com.evteto.changmao.chebangyang.module.home.choosecity;

import java.util.List;

/**
 * The hot-city row at the top of the city list; holds the hot cities shown in its grid.
 */
public class HotCity {

    private List<City> city;

    public HotCity(List<City> city) {
        this.city = city;
    }

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }
}
