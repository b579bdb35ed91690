package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with all cities of the city picker.
 */
public class GetCitysBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One city with its index key.
     */
    public static class DataBean {

        private String areaId;
        private String areaName;
        private String areaKey;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAreaKey() {
            return areaKey;
        }
    }
}
