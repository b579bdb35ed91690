package com.evteto.changmao.chebangyang.module.choosecarmode;

import java.util.List;

/**
 * Reply with the car brands, each with its first letter for the index bar.
 */
public class BrandBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One brand.
     */
    public static class ListBean {

        private String carId;
        private String name;
        private String initial;
        private String logoThums;

        public String getCarId() {
            return carId;
        }

        public String getName() {
            return name;
        }

        public String getInitial() {
            return initial;
        }

        public String getLogoThums() {
            return logoThums;
        }
    }
}
