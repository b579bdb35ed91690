/*
 * Two-level data holder for the car series reply: the outer list holds one entry per maker name,
 * and each entry has its own list of series that pair a display name with a carId. Setters on
 * every level let code build or replace the structure as well as read it.
 */
package com.evteto.changmao.chebangyang.module.choosecarmode;

import java.util.List;

/**
 * Reply of the car series request, read by ChooseCarModeActivity: series grouped by maker.
 */
public class MyCarModeBean {

    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    /**
     * One entry of the list list.
     */
    public static class ListBeanX {

        private String name;
        /**
         * Series of this maker; nothing here initializes it, so it stays null if the reply leaves
         * it out.
         */
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list list.
         */
        public static class ListBean {

            private String name;
            /**
             * Kept as a string, exactly as sent in the reply.
             */
            private String carId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCarId() {
                return carId;
            }

            public void setCarId(String carId) {
                this.carId = carId;
            }
        }
    }
}
