package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetServerToViewBean {

    /**
     * @ServiceListActivity.java:102
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsMatchListBean> goodsMatchList;
        /**
         * @ServiceListActivity.java:453
         */
        private String event;
        private double longitude;
        private double latitude;
        /**
         * @ServiceListActivity.java:398
         */
        private String shopType;
        /**
         * @ServiceListActivity.java:265
         */
        private int isFavorite;
        private CarInfoBean carInfo;
        /**
         * @ServiceListActivity.java:254
         */
        private String shopAddress;
        /**
         * @ServiceListActivity.java:253
         */
        private String shopTypeName;
        /**
         * @ServiceListActivity.java:252
         */
        private String shopName;
        /**
         * @ServiceListActivity.java:251
         */
        private String serviceEndTime;
        /**
         * @ServiceListActivity.java:251
         */
        private String serviceStartTime;
        /**
         * @ServiceListActivity.java:248
         */
        private List<String> img;
        private List<GoodsListBean> goodsList;
        /**
         * @ServiceListActivity.java:102
         */
        private String shopId;

        public List<GoodsMatchListBean> getGoodsMatchList() {
            return goodsMatchList;
        }

        public void setGoodsMatchList(List<GoodsMatchListBean> goodsMatchList) {
            this.goodsMatchList = goodsMatchList;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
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

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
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

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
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

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public static class GoodsListBean {

            /**
             * @ShopTireFragment.java:89
             */
            private String goodsId;
            /**
             * @ServiceListActivity.java:550
             */
            private String goodsThums;
            /**
             * @ServiceListActivity.java:547
             */
            private String appraisesNum;
            /**
             * @ServiceListActivity.java:547
             */
            private String saleCount;
            /**
             * @ServiceListActivity.java:546
             */
            private String shopPrice;
            /**
             * @ServiceListActivity.java:545
             */
            private String goodsName;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }

            public String getAppraisesNum() {
                return appraisesNum;
            }

            public void setAppraisesNum(String appraisesNum) {
                this.appraisesNum = appraisesNum;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }
        }

        public static class GoodsMatchListBean {

            /**
             * @MatchingTireFragment.java:100
             */
            private String goodsThums;
            /**
             * @MatchingTireFragment.java:99
             */
            private String saleCount;
            /**
             * @MatchingTireFragment.java:98
             */
            private String shopPrice;
            /**
             * @MatchingTireFragment.java:97
             */
            private String goodsName;
            /**
             * @MatchingTireFragment.java:67
             */
            private String goodsId;

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }
        }

        public static class CarInfoBean {

            /**
             * @ServiceListActivity.java:261
             */
            private String yearsTypeName;
            /**
             * @ServiceListActivity.java:261
             */
            private String modelName;

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
