/*
 * Holds the exchange list reply: a top-level data list whose DataBean entries each describe one
 * order with its goods name, prices, points and thumbnail text. A reader iterates getData(). The
 * list is null until setData() runs, so an unset reply must be checked before looping, while an
 * empty list just yields no rows.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the points mall exchange list (兑换管理), read by ExchangeManagementActivity.
 */
public class OrderListBean {

    /**
     * getData() hands back this same list, so changes made through it show up here as well.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        private String orderId;
        private String orderStatus;
        private String createTime;
        private String goodsName;
        /**
         * shopPrice, marketPrice and needIntegral are text, so showing them needs no conversion
         * but comparing or summing them does; Double.parseDouble("99.00") gives 99.0, and a null
         * value throws NullPointerException.
         */
        private String shopPrice;
        private String needIntegral;
        private String marketPrice;
        private String goodsThums;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public String getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(String needIntegral) {
            this.needIntegral = needIntegral;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getGoodsThums() {
            return goodsThums;
        }

        public void setGoodsThums(String goodsThums) {
            this.goodsThums = goodsThums;
        }
    }
}
