/*
 * Wraps one of the user's cars in a DataBean whose fields are all text, including purchase time
 * and mileage, so a caller that needs a number or a date must parse it first.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with one of the user's cars.
 */
public class GetCarInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The car. isDefault is "1" for the default car and "0" otherwise.
     */
    public static class DataBean {

        private String brandName;
        private String modelName;
        private String yearsTypeName;
        private String buyCarTime;
        private String mileage;
        private String queryVin;
        private String licensePlateNumber;
        private String engineNum;
        /**
         * isDefault is a string, so a test should be written as "1".equals(getIsDefault()), which
         * gives false instead of throwing when the field is null.
         */
        private String isDefault;

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }

        public String getYearsTypeName() {
            return yearsTypeName;
        }

        public String getBuyCarTime() {
            return buyCarTime;
        }

        public String getMileage() {
            return mileage;
        }

        public String getQueryVin() {
            return queryVin;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public String getEngineNum() {
            return engineNum;
        }

        public String getIsDefault() {
            return isDefault;
        }
    }
}
