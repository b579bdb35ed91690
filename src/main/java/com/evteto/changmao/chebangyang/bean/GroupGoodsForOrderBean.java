/*
 * Holds the data an order confirmation needs: a list of per-shop DataBean groups, one
 * UserAddressBean, and top-level couponPTId, userScore and couponsPT values beside the list. Each
 * group bundles a ShopInfoBean, its GoodsBean items, money totals as doubles and one
 * UseCouponsBean. Fields are stored and returned as set, with nothing computed. Totals such as
 * shopGoodsTotalMoney therefore reflect only their last set call, and changing a goods list leaves
 * them unchanged.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the order confirmation request (确认订单), read by ConfirmOrderActivity: goods grouped by
 * shop, address, coupons and points.
 */
public class GroupGoodsForOrderBean {

    /**
     * getData returns this same list object, which is null until set.
     */
    private List<DataBean> data;
    /**
     * A single address object that is null until set, so code showing the address must check it
     * first.
     */
    private UserAddressBean userAddress;
    private String couponPTId;
    /**
     * userScore is a String here while GoodsDetailsBean declares userScore as an int, so moving
     * the value between them needs Integer.parseInt or String.valueOf.
     */
    private String userScore;
    /**
     * couponsPT is an int and couponPTId a String. If never set, couponsPT reads 0 and couponPTId
     * reads null.
     */
    private int couponsPT;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public String getCouponPTId() {
        return couponPTId;
    }

    public void setCouponPTId(String couponPTId) {
        this.couponPTId = couponPTId;
    }

    public String getUserScore() {
        return userScore;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public int getCouponsPT() {
        return couponsPT;
    }

    public void setCouponsPT(int couponsPT) {
        this.couponsPT = couponsPT;
    }

    /**
     * The userAddress object.
     */
    public static class UserAddressBean {

        /**
         * All four address values are Strings held exactly as set, and allAddress is a single
         * string rather than separate parts.
         */
        private String addressId;
        private String userName;
        private String userPhone;
        private String allAddress;

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getAllAddress() {
            return allAddress;
        }

        public void setAllAddress(String allAddress) {
            this.allAddress = allAddress;
        }
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        private ShopInfoBean shopInfo;
        /**
         * A primitive boolean, so it reads false when never set. Its getter uses the boolean bean
         * form isDonotUseCoupon rather than a get prefix.
         */
        private boolean donotUseCoupon;
        /**
         * shopGoodsTotalMoney and shopGoodsTotalMoneys differ by one letter but are separate
         * doubles. Setting one never changes the other, so edits must name the intended field.
         */
        private double shopGoodsTotalMoney;
        /**
         * Money here is double, so sums can show binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004, which needs rounding before display.
         */
        private double showGoodsprice;
        /**
         * An int that reads 0 when never set.
         */
        private int coupons;
        private List<GoodsBean> goods;
        private double shopGoodsTotalMoneys;
        /**
         * One UseCouponsBean object, which is null when never set.
         */
        private UseCouponsBean useCoupons;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public boolean isDonotUseCoupon() {
            return donotUseCoupon;
        }

        public void setDonotUseCoupon(boolean donotUseCoupon) {
            this.donotUseCoupon = donotUseCoupon;
        }

        public double getShopGoodsTotalMoney() {
            return shopGoodsTotalMoney;
        }

        public void setShopGoodsTotalMoney(double shopGoodsTotalMoney) {
            this.shopGoodsTotalMoney = shopGoodsTotalMoney;
        }

        public double getShowGoodsprice() {
            return showGoodsprice;
        }

        public void setShowGoodsprice(double showGoodsprice) {
            this.showGoodsprice = showGoodsprice;
        }

        public int getCoupons() {
            return coupons;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public double getShopGoodsTotalMoneys() {
            return shopGoodsTotalMoneys;
        }

        public void setShopGoodsTotalMoneys(double shopGoodsTotalMoneys) {
            this.shopGoodsTotalMoneys = shopGoodsTotalMoneys;
        }

        public UseCouponsBean getUseCoupons() {
            return useCoupons;
        }

        public void setUseCoupons(UseCouponsBean useCoupons) {
            this.useCoupons = useCoupons;
        }

        /**
         * One entry of the goods list.
         */
        public static class GoodsBean {

            /**
             * shopPrice and needIntegral are Strings while goodsNum is an int. Multiplying
             * goodsNum 2 by shopPrice "15.00" to get 30.0 needs Double.parseDouble first.
             */
            private String goodsThums;
            private String goodsName;
            private String shopPrice;
            private int goodsNum;
            private String needIntegral;

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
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

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
            }
        }

        /**
         * The shopInfo object.
         */
        public static class ShopInfoBean {

            /**
             * deliveryFreeMoney and deliveryMoney are Strings, unlike the group's double totals.
             * Comparing a total of 88.0 with deliveryFreeMoney "99" therefore works only after
             * parsing it to 99.0.
             */
            private String deliveryFreeMoney;
            private String deliveryMoney;
            private String shopName;
            /**
             * isself, shopId and shopType are all Strings. shopId is a String here as it is in
             * GoodsDetailsBean, so the two can be compared directly with equals.
             */
            private String isself;
            private String shopId;
            private String shopType;

            public String getDeliveryFreeMoney() {
                return deliveryFreeMoney;
            }

            public void setDeliveryFreeMoney(String deliveryFreeMoney) {
                this.deliveryFreeMoney = deliveryFreeMoney;
            }

            public String getDeliveryMoney() {
                return deliveryMoney;
            }

            public void setDeliveryMoney(String deliveryMoney) {
                this.deliveryMoney = deliveryMoney;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getIsself() {
                return isself;
            }

            public void setIsself(String isself) {
                this.isself = isself;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }
        }

        /**
         * The useCoupons object.
         */
        public static class UseCouponsBean {

            /**
             * All four coupon values are Strings, couponMoney included. Subtracting it from a
             * double total needs Double.parseDouble: 100.0 minus a parsed "20" gives 80.0.
             */
            private String couponId;
            private String couponType;
            private String couponName;
            private String couponMoney;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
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
