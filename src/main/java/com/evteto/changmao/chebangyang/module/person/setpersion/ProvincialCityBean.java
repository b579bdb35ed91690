/*
 * Holds a reply that lists the areas one level below a parent area. status and msg describe the
 * reply, and data holds the child areas, each with an id and a name. The class has only plain
 * getters and setters with no defaults, so every field stays null until it is set.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import java.util.List;

/**
 * 省市区列表回复（getAreasByParentId）：data 为下一级地区
 */
public class ProvincialCityBean {

    private String status;
    private String msg;
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One child area, with its id and display name both kept as strings.
     */
    public static class DataBean {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
