/*
 * Holds the goods rows of one order as filled from a reply: data carries the order's source code
 * and the list of rows. All values, prices and counts included, are text with getters only;
 * nothing here converts, checks or sums them.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the goods of one order.
 */
public class GetOrderGoodsListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * orderFrom is "7" for orders without an official price.
     */
    public static class DataBean {

        /**
         * Null when absent, so a test written as "7".equals(orderFrom) cannot throw, while
         * orderFrom.equals("7") would on a missing value.
         */
        private String orderFrom;
        private List<OrderGoodsListBean> orderGoodsList;

        public String getOrderFrom() {
            return orderFrom;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        /**
         * One goods row of the order.
         */
        public static class OrderGoodsListBean {

            private String goodsName;
            private String goodsPrice;
            /**
             * Each row has three price strings, goodsPrice, marketPrice and manHoursPrice; none is
             * derived from another here.
             */
            private String marketPrice;
            /**
             * The quantity is text too, so a line total such as 2 × "35.00" needs both values
             * parsed first.
             */
            private String goodsNums;
            private String goodsThums;
            private String manHoursPrice;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public String getGoodsNums() {
                return goodsNums;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public String getManHoursPrice() {
                return manHoursPrice;
            }
        }
    }
}
