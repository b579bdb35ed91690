package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetRescueListBean {

    /**
     * @RoadSideServiceActivity.java:124
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CityBean> city;
        private List<ShopDataBean> shopData;
        /**
         * @RoadSideServiceActivity.java:127
         */
        private String cityName;
        /**
         * @RoadSideServiceActivity.java:124
         */
        private PageBean page;

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        public List<ShopDataBean> getShopData() {
            return shopData;
        }

        public void setShopData(List<ShopDataBean> shopData) {
            this.shopData = shopData;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public static class PageBean {

            private int totalPage;
            private int currPage;

            public int getTotalPage() {
                return totalPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public int getCurrPage() {
                return currPage;
            }

            public void setCurrPage(int currPage) {
                this.currPage = currPage;
            }
        }

        public static class ShopDataBean {

            /**
             * @RoadSideServiceActivity.java:568
             */
            private String shopImg;
            /**
             * @RoadSideServiceActivity.java:536
             */
            private String shopType;
            /**
             * @RoadSideServiceActivity.java:532
             */
            private String shopAddress;
            /**
             * @RoadSideServiceActivity.java:531
             */
            private String areaName;
            /**
             * @RoadSideServiceActivity.java:529
             */
            private String shopName;
            /**
             * @RoadSideServiceActivity.java:519
             */
            private String shopTel;
            /**
             * @RoadSideServiceActivity.java:516
             */
            private String rescueTel;
            /**
             * @RoadSideServiceActivity.java:222
             */
            private String distance;
            /**
             * @RoadSideServiceActivity.java:221
             */
            private String shopId;

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        public static class CityBean {

            /**
             * @RoadSideServiceActivity.java:301
             */
            private String areaId;
            /**
             * @RoadSideServiceActivity.java:143
             */
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
