/*
 * Holds one page of rescue shops for a city: data groups a paging part, the city name, the city's
 * area list and the shop rows. Area entries and shop rows both carry an areaName, but nothing here
 * links, groups or filters shops by area. Every field has a getter and a setter, so the object can
 * be edited after it is filled; missing keys leave references null and paging numbers 0.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the rescue-shop list request (道路救援), read by RoadSideServiceActivity: one page of shops
 * plus the areas of the city.
 */
public class GetRescueListBean {

    /**
     * Null when the reply has no data, so every read below starts with this check.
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
         * The paging numbers live in their own page object, so reading them takes a null check on
         * page as well as on data.
         */
        private PageBean page;
        /**
         * cityName is one string while city is the list of that city's areas; the two are filled
         * and set independently.
         */
        private String cityName;
        private List<CityBean> city;
        /**
         * One page of shops; an empty list and a null list are different cases for a reader.
         */
        private List<ShopDataBean> shopData;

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

        /**
         * The page object.
         */
        public static class PageBean {

            /**
             * Both ints default to 0; with currPage 1 and totalPage 3 a check currPage < totalPage
             * reports more pages, and with both 0 it reports none.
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
             * Text as received, with no unit or number parse here; sorting rows by it as text puts
             * "10" before "9", so a numeric order needs a parse.
             */
            private String distance;
            /**
             * Each shop row carries its own phone lines, so a list entry has them without the
             * detail reply.
             */
            private String rescueTel;
            private String shopTel;
            private String shopName;
            private String areaName;
            private String shopAddress;
            /**
             * A text code; nothing here maps it to a label or checks its value.
             */
            private String shopType;
            /**
             * A single picture string, where the detail reply carries a list of them in img.
             */
            private String shopImg;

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

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopImg() {
                return shopImg;
            }

            public void setShopImg(String shopImg) {
                this.shopImg = shopImg;
            }
        }

        /**
         * One entry of the city list.
         */
        public static class CityBean {

            /**
             * areaName and areaId come as a pair here, while shop rows hold only areaName and no
             * areaId.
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
