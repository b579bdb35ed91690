/*
 * Data holder for the models of one series, filled from a reply and read only through getters;
 * each row carries id, name, year, displacement and price as strings, so code that groups rows by
 * year or compares prices has to parse those strings itself.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import java.util.List;

/**
 * Reply with the models of one car series.
 */
public class CarBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One model. Rows are grouped under year.
     */
    public static class ListBean {

        private String carId;
        private String name;
        private String year;
        private String displacement;
        private String price;

        public String getCarId() {
            return carId;
        }

        public String getName() {
            return name;
        }

        public String getYear() {
            return year;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getPrice() {
            return price;
        }
    }
}
