package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the cities of one province for the price check.
 */
public class GetCityBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city.
     */
    public static class DataBean {

        private String cityID;
        private String cityName;

        public String getCityID() {
            return cityID;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
