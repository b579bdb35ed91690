package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetTemplateListBean {

    /**
     * @MaintainShopListActivity.java:244
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @MaintainShopListActivity.java:671
         */
        private String tempId;
        private List<TempArrBean> tempArr;
        /**
         * @MaintainShopListActivity.java:256
         */
        private String cityName;
        private List<CityBean> city;
        private List<ShopDataBean> shopData;
        /**
         * @MaintainShopListActivity.java:244
         */
        private PageBean page;

        public String getTempId() {
            return tempId;
        }

        public void setTempId(String tempId) {
            this.tempId = tempId;
        }

        public List<TempArrBean> getTempArr() {
            return tempArr;
        }

        public void setTempArr(List<TempArrBean> tempArr) {
            this.tempArr = tempArr;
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

        public List<ShopDataBean> getShopData() {
            return shopData;
        }

        public void setShopData(List<ShopDataBean> shopData) {
            this.shopData = shopData;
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
             * @MaintainShopListActivity.java:767
             */
            private String shopImg;
            /**
             * @MaintainShopListActivity.java:763
             */
            private String totalUsers;
            /**
             * @MaintainShopListActivity.java:761
             */
            private String shopAddress;
            /**
             * @MaintainShopListActivity.java:761
             */
            private String areaName;
            private double totalScore;
            /**
             * @MaintainShopListActivity.java:749
             */
            private String shopType;
            /**
             * @MaintainShopListActivity.java:746
             */
            private String shopTypeName;
            /**
             * @MaintainShopListActivity.java:745
             */
            private String shopName;
            private List<BusinessScopeBean> businessScope;
            /**
             * @MaintainShopListActivity.java:672
             */
            private String distance;
            /**
             * @MaintainShopListActivity.java:669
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
                 * @MaintainShopListActivity.java:719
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

        public static class TempArrBean {

            /**
             * @MaintainShopListActivity.java:576
             */
            private String tempId;
            /**
             * @MaintainShopListActivity.java:259
             */
            private String tempName;

            public String getTempId() {
                return tempId;
            }

            public void setTempId(String tempId) {
                this.tempId = tempId;
            }

            public String getTempName() {
                return tempName;
            }

            public void setTempName(String tempName) {
                this.tempName = tempName;
            }
        }

        public static class CityBean {

            /**
             * @MaintainShopListActivity.java:470
             */
            private String areaId;
            /**
             * @MaintainShopListActivity.java:254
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
