/*
 * Splits the coupons of a shop screen into two lists held by one DataBean: PT for the platform
 * coupons and shop for the shop's own. PTBean and ShopBean declare the same fields with the same
 * types but share no common type, so code that treats both alike must handle each class on its own
 * or copy the values across.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the coupons a shop screen offers: the platform ones (PT) and the shop's own.
 */
public class GetCoupomsByShopIdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list is null when there are none.
     */
    public static class DataBean {

        private List<PTBean> PT;
        private List<ShopBean> shop;

        public List<PTBean> getPT() {
            return PT;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        /**
         * One platform coupon. isWithout is 1 when none are left and isReceive 1 when the user has
         * one already.
         */
        public static class PTBean {

            private String couponId;
            private String couponName;
            /**
             * couponMoney and spendMoney are text, so compare amounts only after parsing: as
             * strings "10" sorts before "9".
             */
            private String couponMoney;
            private String spendMoney;
            private String validStartTime;
            private String validEndTime;
            /**
             * Both flags are ints and read 0 when the reply leaves them out; with both 0 the
             * coupon is neither used up nor held, while isWithout 0 and isReceive 1 means some are
             * left but the user already has one.
             */
            private int isWithout;
            private int isReceive;

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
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

            public int getIsWithout() {
                return isWithout;
            }

            public int getIsReceive() {
                return isReceive;
            }
        }

        /**
         * One shop coupon, with the same flags as PTBean.
         */
        public static class ShopBean {

            private String couponId;
            private String couponName;
            private String couponMoney;
            private String spendMoney;
            private String validStartTime;
            private String validEndTime;
            private int isWithout;
            private int isReceive;

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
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

            public int getIsWithout() {
                return isWithout;
            }

            public int getIsReceive() {
                return isReceive;
            }
        }
    }
}
