/*
 * Lists the coupons an order may use, each a flat DataBean whose amounts, dates, type and shop id
 * are all held as text.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the coupons usable for an order.
 */
public class GetCouponsForOrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One coupon. couponMoney and spendMoney are amounts in text; spendMoney is the order total it
     * needs.
     */
    public static class DataBean {

        private String couponId;
        private String couponName;
        private String couponType;
        private String couponMoney;
        /**
         * Parse spendMoney before checking an order total against it: an order of 120 meets "100",
         * yet as strings "100" sorts before "99".
         */
        private String spendMoney;
        private String validStartTime;
        private String validEndTime;
        private String shopId;

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getSpendMoney() {
            return spendMoney;
        }

        public String getValidStartTime() {
            return validStartTime;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
