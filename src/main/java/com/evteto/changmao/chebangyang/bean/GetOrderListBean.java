/*
 * Holds one page of orders; unlike the other list replies, the paging numbers sit on the outer
 * object beside the data list instead of inside a data object. Each order carries its money,
 * status codes and times as text, plus its own goods rows. haveTime is the only field with a
 * setter, so it is the one value a screen can change after the object is filled, while all others
 * stay as received.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One page of the user's orders.
 */
public class GetOrderListBean {

    /**
     * Both ints default to 0 if absent; with currPage 2 and totalPage 5 a check currPage <
     * totalPage reports more pages, and with both 0 it reports none.
     */
    private int currPage;
    private int totalPage;
    /**
     * Null when the reply has no data key; an empty list means a page with no orders.
     */
    private List<DataBean> data;

    public int getCurrPage() {
        return currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One order. orderStatus and orderFrom are codes in text; haveTime is the payment countdown the
     * screen writes in.
     */
    public static class DataBean {

        private String orderId;
        private String orderunique;
        private String orderStatus;
        private String orderFrom;
        private String isAppraises;
        private String shopName;
        private String needPay;
        private String realTotalMoney;
        private String createTime;
        /**
         * createTime and currentTime are both text; any comparison between them needs parsing, and
         * nothing here does it.
         */
        private String currentTime;
        /**
         * Holds the reply value or null until setHaveTime overwrites it; the object keeps no link
         * between it and createTime or currentTime.
         */
        private String haveTime;
        private List<GoodslistBean> goodslist;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderunique() {
            return orderunique;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderFrom() {
            return orderFrom;
        }

        public String getIsAppraises() {
            return isAppraises;
        }

        public String getShopName() {
            return shopName;
        }

        public String getNeedPay() {
            return needPay;
        }

        public String getRealTotalMoney() {
            return realTotalMoney;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getHaveTime() {
            return haveTime;
        }

        /**
         * The only mutator of the class; a write here changes what getHaveTime returns for this
         * order alone.
         */
        public void setHaveTime(String haveTime) {
            this.haveTime = haveTime;
        }

        /**
         * Null when the order has no goods key; each row gives name, price, count and picture as
         * text.
         */
        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        /**
         * One goods row of the order.
         */
        public static class GoodslistBean {

            private String goodsName;
            private String goodsPrice;
            private String goodsNums;
            private String goodsThums;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getGoodsNums() {
                return goodsNums;
            }

            public String getGoodsThums() {
                return goodsThums;
            }
        }
    }
}
