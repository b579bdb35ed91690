/*
 * Holds a user's car list as plain data: the outer bean wraps a List of DataBean, one per car,
 * with brand, series, model, plate, mileage and flag fields all kept as text. No member checks or
 * converts a value, and each getter returns the stored reference, so null stays null and a
 * returned list is the bean's own.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the user's car list request (我的车库); data is the list of cars.
 */
public class GetUsersCarListBean {

    /**
     * The list itself is the whole payload, with no page counters; it is null when never set and
     * may also be empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        private String brandName;
        private String serieName;
        private String yearsTypeName;
        /**
         * A String, not a boolean, so any test on it must compare text; nothing here limits how
         * many entries in the list carry a given value.
         */
        private String isDefault;
        private String carId;
        private String modelName;
        /**
         * Like mileage, this is text, so any count or arithmetic needs a parse that allows for
         * null or non-numeric values.
         */
        private String num;
        private String licensePlateNumber;
        private String mileage;

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSerieName() {
            return serieName;
        }

        public void setSerieName(String serieName) {
            this.serieName = serieName;
        }

        public String getYearsTypeName() {
            return yearsTypeName;
        }

        public void setYearsTypeName(String yearsTypeName) {
            this.yearsTypeName = yearsTypeName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }
    }
}
