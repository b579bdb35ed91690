package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetShopListBean {

    /**
     * @ShopFragment.java:220
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ShopDataBean> shopData;
        /**
         * @ShopFragment.java:226
         */
        private String cityName;
        private List<CityBean> city;
        /**
         * @ShopFragment.java:220
         */
        private PageBean page;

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

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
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
             * @ShopFragment.java:932
             */
            private String shopImg;
            /**
             * @ShopFragment.java:926
             */
            private String totalUsers;
            /**
             * @ShopFragment.java:922
             */
            private String shopAddress;
            /**
             * @ShopFragment.java:922
             */
            private String areaName;
            private double totalScore;
            /**
             * @ShopFragment.java:907
             */
            private String shopType;
            /**
             * @ShopFragment.java:903
             */
            private String shopTypeName;
            /**
             * @ShopFragment.java:900
             */
            private String shopName;
            private List<BusinessScopeBean> businessScope;
            /**
             * @ShopFragment.java:381
             */
            private String distance;
            /**
             * @ShopFragment.java:380
             */
            private String shopId;

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public String getTotalUsers() {
                return totalUsers;
            }

            public void setTotalUsers(String totalUsers) {
                this.totalUsers = totalUsers;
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

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<BusinessScopeBean> getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(List<BusinessScopeBean> businessScope) {
                this.businessScope = businessScope;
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

            public static class BusinessScopeBean {

                /**
                 * @ShopFragment.java:790
                 */
                private String businessScopeId;

                public String getBusinessScopeId() {
                    return businessScopeId;
                }

                public void setBusinessScopeId(String businessScopeId) {
                    this.businessScopeId = businessScopeId;
                }
            }
        }

        public static class CityBean {

            /**
             * @ShopFragment.java:510
             */
            private String areaId;
            /**
             * @ShopFragment.java:224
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
