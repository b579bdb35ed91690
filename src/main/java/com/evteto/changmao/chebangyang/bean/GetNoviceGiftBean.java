package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply with the new-user gift coupons.
 */
public class GetNoviceGiftBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * isGetNoviceGift is 1 once the gift was taken.
     */
    public static class DataBean {

        private int isGetNoviceGift;
        private List<CouponsBean> coupons;

        public int getIsGetNoviceGift() {
            return isGetNoviceGift;
        }

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        /**
         * One coupon of the gift; isReceive is 0 while the user does not have it.
         */
        public static class CouponsBean {

            private String couponId;
            private String couponName;
            private String couponMoney;
            private String spendMoney;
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

            public int getIsReceive() {
                return isReceive;
            }
        }
    }
}
