/*
 * Holds the areas below one parent area as a list of id and name pairs.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the areas under one parent area.
 */
public class GetAreaByParentIdBean {

    /**
     * Has no initializer, so data is null unless the reply filled it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One area.
     */
    public static class DataBean {

        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
