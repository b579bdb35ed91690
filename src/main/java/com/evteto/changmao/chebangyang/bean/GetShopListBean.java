/*
 * Describes one page of shops together with the areas of a city. DataBean combines a PageBean
 * holding two page counters, a city name, a list of ShopDataBean entries and a list of CityBean
 * area id-name pairs; each ShopDataBean also carries its own list of BusinessScopeBean that hold
 * only an id. All types are plain holders with direct getters and unchecked setters, so they
 * impose no call order and compute nothing.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the shop list request (门店列表), read by ShopFragment: one page of shops plus the areas of
 * the city.
 */
public class GetShopListBean {

    /**
     * Null until setData is called, so every read of page, shops or areas starts with a null check
     * here.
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

        /**
         * The page counters sit in their own object rather than directly in DataBean, so reading
         * them needs getPage() to be non-null first.
         */
        private PageBean page;
        private String cityName;
        /**
         * Returned by reference, not copied; a page with no shops may arrive as null or as an
         * empty list depending on what set it, so callers must handle both.
         */
        private List<ShopDataBean> shopData;
        /**
         * Independent of shopData: each ShopDataBean keeps its own areaName string, and nothing
         * here links it to a CityBean through areaId.
         */
        private List<CityBean> city;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public List<ShopDataBean> getShopData() {
            return shopData;
        }

        public void setShopData(List<ShopDataBean> shopData) {
            this.shopData = shopData;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public void setCity(List<CityBean> city) {
            this.city = city;
        }

        /**
         * The page object.
         */
        public static class PageBean {

            /**
             * Both are primitive ints that read as 0 when unset; nothing here keeps currPage at or
             * below totalPage.
             */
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

        /**
         * One entry of the shopData list.
         */
        public static class ShopDataBean {

            private String shopId;
            /**
             * Held as a String, so sorting shops by distance needs parsing first; plain text order
             * would put "10" before "9".
             */
            private String distance;
            private String shopName;
            private String shopTypeName;
            private String shopType;
            private String areaName;
            private String shopAddress;
            /**
             * Also text, so it must be parsed before any arithmetic and may be null when unset.
             */
            private String totalUsers;
            private String shopImg;
            /**
             * The only numeric field of an entry: a double that reads as 0.0 when unset, so an
             * unrated shop and a real score of 0.0 look the same.
             */
            private double totalScore;
            /**
             * Returned by reference and null until set; each entry holds only a scope id.
             */
            private List<BusinessScopeBean> businessScope;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopTypeName() {
                return shopTypeName;
            }

            public void setShopTypeName(String shopTypeName) {
                this.shopTypeName = shopTypeName;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getTotalUsers() {
                return totalUsers;
            }

            public void setTotalUsers(String totalUsers) {
                this.totalUsers = totalUsers;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public List<BusinessScopeBean> getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(List<BusinessScopeBean> businessScope) {
                this.businessScope = businessScope;
            }

            /**
             * One entry of the businessScope list.
             */
            public static class BusinessScopeBean {

                /**
                 * Holds only the id, and this type stores no name for the scope.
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

        /**
         * One entry of the city list.
         */
        public static class CityBean {

            /**
             * A plain id-name pair; both are Strings and either may be null on its own.
             */
            private String areaName;
            private String areaId;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }
        }
    }
}
