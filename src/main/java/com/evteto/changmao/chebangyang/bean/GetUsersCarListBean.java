package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetUsersCarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @GarageActivity.java:272
         */
        private String mileage;
        /**
         * @GarageActivity.java:269
         */
        private String licensePlateNumber;
        /**
         * @GarageActivity.java:257
         */
        private String num;
        /**
         * @MaintainShopListActivity.java:814
         */
        private String modelName;
        /**
         * @BeautyAndWashActivity.java:270
         */
        private String carId;
        /**
         * @BeautyAndWashActivity.java:268
         */
        private String isDefault;
        /**
         * @BeautyAndWashActivity.java:256
         */
        private String yearsTypeName;
        /**
         * @BeautyAndWashActivity.java:256
         */
        private String serieName;
        /**
         * @BeautyAndWashActivity.java:256
         */
        private String brandName;

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public void setLicensePlateNumber(String licensePlateNumber) {
            this.licensePlateNumber = licensePlateNumber;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }

        public String getYearsTypeName() {
            return yearsTypeName;
        }

        public void setYearsTypeName(String yearsTypeName) {
            this.yearsTypeName = yearsTypeName;
        }

        public String getSerieName() {
            return serieName;
        }

        public void setSerieName(String serieName) {
            this.serieName = serieName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
    }
}
