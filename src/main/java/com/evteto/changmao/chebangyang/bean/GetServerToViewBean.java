/*
 * Holds the reply for one shop's service page: data carries the shop header (name, type, address,
 * hours, pictures, favorite flag, map position), an event string, a car info part and two goods
 * lists. goodsList and goodsMatchList use separate row types with nearly the same fields, and only
 * goodsList rows carry appraisesNum. Every field has a getter and a setter; unset references stay
 * null, isFavorite 0 and the coordinates 0.0.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of a shop's service view (shop header, goods and matching tyres), read by
 * ServiceListActivity and ShopTyreActivity.
 */
public class GetServerToViewBean {

    /**
     * Null if the reply lacks data; setData replaces the header and both goods lists in one step.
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
         * The shop id is part of the reply itself, so a reader can compare it with the shop that
         * was asked for.
         */
        private String shopId;
        /**
         * A list of picture strings; when absent it is null, so code showing the first picture
         * must check for null and size first.
         */
        private List<String> img;
        private String serviceStartTime;
        private String serviceEndTime;
        private String shopName;
        /**
         * shopTypeName and shopType are two separate fields; nothing here derives one from the
         * other or keeps them in step when either is set.
         */
        private String shopTypeName;
        private String shopAddress;
        /**
         * 0 when the key is absent; setIsFavorite changes only this object, and any other object
         * holding the same shop keeps its own value.
         */
        private int isFavorite;
        private String shopType;
        /**
         * One string taken as is; nothing here parses or checks it.
         */
        private String event;
        /**
         * Filled independently of goodsList, so either list may be null or empty while the other
         * has rows.
         */
        private List<GoodsMatchListBean> goodsMatchList;
        /**
         * longitude and latitude default to 0.0 when absent, the same as a real position at (0,
         * 0), so these fields alone cannot show a missing location.
         */
        private double longitude;
        private double latitude;
        /**
         * This CarInfoBean has modelName and yearsTypeName and is a different nested class from
         * the CarInfoBean in GetRescueInfoBean, so the two cannot be assigned to each other
         * despite sharing a simple name.
         */
        private CarInfoBean carInfo;
        private List<GoodsListBean> goodsList;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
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

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public List<GoodsMatchListBean> getGoodsMatchList() {
            return goodsMatchList;
        }

        public void setGoodsMatchList(List<GoodsMatchListBean> goodsMatchList) {
            this.goodsMatchList = goodsMatchList;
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

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show in later calls.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One entry of the goodsList list.
         */
        public static class GoodsListBean {

            private String goodsName;
            /**
             * Price as text; sorting or summing needs a parse, which fails on a null or empty
             * value.
             */
            private String shopPrice;
            /**
             * saleCount and appraisesNum are counts held as text, so string order puts "100"
             * before "20".
             */
            private String saleCount;
            private String appraisesNum;
            private String goodsThums;
            private String goodsId;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getAppraisesNum() {
                return appraisesNum;
            }

            public void setAppraisesNum(String appraisesNum) {
                this.appraisesNum = appraisesNum;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        /**
         * One entry of the goodsMatchList list.
         */
        public static class GoodsMatchListBean {

            /**
             * Same id, name, price, count and picture fields as GoodsListBean but no appraisesNum;
             * a row of one type cannot be passed where the other is expected.
             */
            private String goodsId;
            private String goodsName;
            private String shopPrice;
            private String saleCount;
            private String goodsThums;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }
        }

        /**
         * The carInfo object.
         */
        public static class CarInfoBean {

            /**
             * Two separate strings; nothing here joins them into one label.
             */
            private String modelName;
            private String yearsTypeName;

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }
        }
    }
}
