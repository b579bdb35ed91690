/*
 * Models the reply shown before a service order is placed. Its data groups the shop, the goods,
 * the chosen fixed-price attribute, the user and the coupon fields. Only the picked coupon can
 * change after the reply is read, through setUseCoupons and the setters of UseCouponsBean, so the
 * screen can record the user's choice while the rest stays as received. All counts, prices and
 * coupon amounts are strings and need parsing before any arithmetic.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply with a service order before it is placed.
 */
public class ConfirmServiceOrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Shop, goods, chosen price, user and coupons. PTCoupon and shopCoupon are "0" when no coupon
     * applies. useCoupons is the coupon the user picked.
     */
    public static class DataBean {

        private ShopDataBean shopData;
        private GoodsListBean goodsList;
        private FixedPriceAttrBean fixedPriceAttr;
        private UserDataBean userData;
        /**
         * Both coupon fields are text, so the "0" meaning no coupon is compared as a string.
         */
        private String PTCoupon;
        private String shopCoupon;
        /**
         * Null until the reply or setUseCoupons fills it.
         */
        private UseCouponsBean useCoupons;

        public ShopDataBean getShopData() {
            return shopData;
        }

        public GoodsListBean getGoodsList() {
            return goodsList;
        }

        public FixedPriceAttrBean getFixedPriceAttr() {
            return fixedPriceAttr;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public String getPTCoupon() {
            return PTCoupon;
        }

        public String getShopCoupon() {
            return shopCoupon;
        }

        public UseCouponsBean getUseCoupons() {
            return useCoupons;
        }

        /**
         * Replaces the whole picked coupon; passing null clears it.
         */
        public void setUseCoupons(UseCouponsBean useCoupons) {
            this.useCoupons = useCoupons;
        }

        /**
         * The shop.
         */
        public static class ShopDataBean {

            private String shopId;
            private String shopName;
            private String shopAddress;

            public String getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }
        }

        /**
         * The goods; goodsNum and shopPrice are numbers in text.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsName;
            /**
             * goodsNum "2" and shopPrice "99.5" become 2 and 99.5 only after Integer.parseInt and
             * Double.parseDouble; a field that was never filled is null.
             */
            private String goodsNum;
            private String goodsThums;
            private String shopPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public String getShopPrice() {
                return shopPrice;
            }
        }

        /**
         * The chosen price attribute; attrVal is the price in text.
         */
        public static class FixedPriceAttrBean {

            private String catId;
            private String attrName;
            /**
             * The chosen price is text, like shopPrice, and is parsed the same way.
             */
            private String attrVal;

            public String getCatId() {
                return catId;
            }

            public String getAttrName() {
                return attrName;
            }

            public String getAttrVal() {
                return attrVal;
            }
        }

        /**
         * The user.
         */
        public static class UserDataBean {

            private String userName;
            private String userPhone;

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }
        }

        /**
         * The picked coupon; couponMoney is the amount in text.
         */
        public static class UseCouponsBean {

            private String couponId;
            /**
             * The amount is text; for example "10" must be parsed to 10 before it is subtracted
             * from a price.
             */
            private String couponMoney;

            public String getCouponId() {
                return couponId;
            }

            /**
             * These setters let the screen build or change a coupon locally instead of taking it
             * from the reply.
             */
            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }
        }
    }
}
