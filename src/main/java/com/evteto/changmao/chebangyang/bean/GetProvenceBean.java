package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the provinces for the price check.
 */
public class GetProvenceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One province.
     */
    public static class DataBean {

        private String proID;
        private String proName;

        public String getProID() {
            return proID;
        }

        public String getProName() {
            return proName;
        }
    }
}
