/*
 * Holds the reply to a placed service order: an outer message, and data with a status, its own
 * message, the unique order string, the ids of the new orders and the amount due.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply to a placed service order.
 */
public class GenerateOrdersBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The new orders, to be paid together.
     */
    public static class DataBean {

        private int status;
        /**
         * data carries its own status and msg beside the outer msg, and the two messages are
         * separate fields.
         */
        private String msg;
        private String orderunique;
        /**
         * These five fields match AddOrderBean, which has a setter for each, so they can be copied
         * across one by one.
         */
        private List<Integer> orderIds;
        private double needPay;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }

        public String getOrderunique() {
            return orderunique;
        }

        public List<Integer> getOrderIds() {
            return orderIds;
        }

        public double getNeedPay() {
            return needPay;
        }
    }
}
