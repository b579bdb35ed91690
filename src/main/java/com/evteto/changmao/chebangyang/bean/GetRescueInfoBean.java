package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetRescueInfoBean {

    /**
     * @RoadSideServiceContentActivity.java:90
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private double longitude;
        private double latitude;
        /**
         * @RoadSideServiceContentActivity.java:282
         */
        private List<String> img;
        /**
         * @RoadSideServiceContentActivity.java:239
         */
        private int isFavorite;
        private CarInfoBean carInfo;
        /**
         * @RoadSideServiceContentActivity.java:231
         */
        private String serviceEndTime;
        /**
         * @RoadSideServiceContentActivity.java:231
         */
        private String serviceStartTime;
        /**
         * @RoadSideServiceContentActivity.java:230
         */
        private String scope;
        /**
         * @RoadSideServiceContentActivity.java:229
         */
        private String shopAddress;
        /**
         * @RoadSideServiceContentActivity.java:228
         */
        private String shopName;
        /**
         * @RoadSideServiceContentActivity.java:116
         */
        private String shopTel;
        /**
         * @RoadSideServiceContentActivity.java:113
         */
        private String rescueTel;
        /**
         * @RoadSideServiceContentActivity.java:91
         */
        private String shopType;
        /**
         * @RoadSideServiceContentActivity.java:90
         */
        private String shopId;

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getRescueTel() {
            return rescueTel;
        }

        public void setRescueTel(String rescueTel) {
            this.rescueTel = rescueTel;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public static class CarInfoBean {

            /**
             * @RoadSideServiceContentActivity.java:234
             */
            private String yearsmodelName;

            public String getYearsmodelName() {
                return yearsmodelName;
            }

            public void setYearsmodelName(String yearsmodelName) {
                this.yearsmodelName = yearsmodelName;
            }
        }
    }
}
