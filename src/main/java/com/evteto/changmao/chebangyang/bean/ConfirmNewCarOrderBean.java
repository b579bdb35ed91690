/*
 * Holds the reply shown before a cheap new car order is placed. Its data names the shop and its
 * address, the car by brand, series, model and year type, the deposit and a thumbnail, all as
 * text.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with the details of a cheap new car order before it is placed.
 */
public class ConfirmNewCarOrderBean {

    /**
     * Has no initializer, so getData() returns null unless the reply filled it; callers check
     * before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The shop, the car and the deposit (subscription).
     */
    public static class DataBean {

        private String shopName;
        private String shopAddress;
        private String brandName;
        private String serieName;
        private String modelName;
        private String yearsTypeName;
        /**
         * The deposit is text and must be parsed before it is used as a number.
         */
        private String subscription;
        private String cheapNewCarThums;

        public String getShopName() {
            return shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getSerieName() {
            return serieName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getYearsTypeName() {
            return yearsTypeName;
        }

        public String getSubscription() {
            return subscription;
        }

        public String getCheapNewCarThums() {
            return cheapNewCarThums;
        }
    }
}
