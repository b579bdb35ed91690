package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class OrderListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @ExchangeManagementActivity.java:221
         */
        private String goodsThums;
        /**
         * @ExchangeManagementActivity.java:218
         */
        private String marketPrice;
        /**
         * @ExchangeManagementActivity.java:217
         */
        private String needIntegral;
        /**
         * @ExchangeManagementActivity.java:217
         */
        private String shopPrice;
        /**
         * @ExchangeManagementActivity.java:216
         */
        private String goodsName;
        /**
         * @ExchangeManagementActivity.java:215
         */
        private String createTime;
        /**
         * @ExchangeManagementActivity.java:188
         */
        private String orderStatus;
        /**
         * @ExchangeManagementActivity.java:172
         */
        private String orderId;

        public String getGoodsThums() {
            return goodsThums;
        }

        public void setGoodsThums(String goodsThums) {
            this.goodsThums = goodsThums;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(String needIntegral) {
            this.needIntegral = needIntegral;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
