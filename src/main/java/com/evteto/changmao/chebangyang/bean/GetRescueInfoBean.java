/*
 * Holds the detail reply for one rescue shop: data carries the contact lines, address, service
 * hours, favorite flag, picture list, map position and a car info part. Unlike the invoice and
 * order beans, every field here has both a getter and a setter, so code holding the object can
 * change values after it is filled, and later readers see the change. Missing keys leave
 * references null, isFavorite 0 and the coordinates 0.0.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the rescue-shop detail request (救援详情), read by RoadSideServiceContentActivity.
 */
public class GetRescueInfoBean {

    /**
     * Null if the reply lacks data; setData replaces the whole detail in one step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        private String shopId;
        private String shopType;
        /**
         * rescueTel and shopTel are two separate numbers for one shop, and either may be null
         * while the other is set.
         */
        private String rescueTel;
        private String shopTel;
        private String shopName;
        private String shopAddress;
        private String scope;
        /**
         * Service hours are two strings; nothing here parses them or checks that the start comes
         * before the end.
         */
        private String serviceStartTime;
        private String serviceEndTime;
        /**
         * An int flag that is 0 by default; setIsFavorite changes it in this object only and
         * notifies nothing else.
         */
        private int isFavorite;
        /**
         * Nothing here ensures the list is non-null or non-empty, so img.get(0) throws on an
         * absent or empty list.
         */
        private List<String> img;
        /**
         * Doubles default to 0.0 when the key is absent, which is also a real point at (0, 0), so
         * these fields alone cannot tell a missing position from a real one.
         */
        private double longitude;
        private double latitude;
        private CarInfoBean carInfo;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getRescueTel() {
            return rescueTel;
        }

        public void setRescueTel(String rescueTel) {
            this.rescueTel = rescueTel;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public List<String> getImg() {
            return img;
        }

        /**
         * Stores the given list itself, so later changes to that list show through getImg.
         */
        public void setImg(List<String> img) {
            this.img = img;
        }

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

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        /**
         * carInfo may be null while data is set, so reading the car name takes a null check on
         * data and another on carInfo.
         */
        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * The carInfo object.
         */
        public static class CarInfoBean {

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
