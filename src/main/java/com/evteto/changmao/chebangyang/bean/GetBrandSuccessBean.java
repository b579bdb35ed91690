package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the car brands of the find tab.
 */
public class GetBrandSuccessBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One brand with its index letter.
     */
    public static class DataBean {

        private String carName;
        private String initial;
        private String brandThums;

        public String getCarName() {
            return carName;
        }

        public String getInitial() {
            return initial;
        }

        public String getBrandThums() {
            return brandThums;
        }
    }
}
