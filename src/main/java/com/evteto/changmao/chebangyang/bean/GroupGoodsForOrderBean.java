package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GroupGoodsForOrderBean {

    /**
     * @ConfirmOrderActivity.java:307
     */
    private String userScore;
    private int couponsPT;
    private List<DataBean> data;
    /**
     * @ConfirmOrderActivity.java:138
     */
    private String couponPTId;
    /**
     * @ConfirmOrderActivity.java:119
     */
    private UserAddressBean userAddress;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCouponPTId() {
        return couponPTId;
    }

    public void setCouponPTId(String couponPTId) {
        this.couponPTId = couponPTId;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddressBean userAddress) {
        this.userAddress = userAddress;
    }

    public static class UserAddressBean {

        /**
         * @ConfirmOrderActivity.java:366
         */
        private String userPhone;
        /**
         * @ConfirmOrderActivity.java:365
         */
        private String userName;
        /**
         * @ConfirmOrderActivity.java:354
         */
        private boolean empty;
        private String allAddress;
        /**
         * @ConfirmOrderActivity.java:119
         */
        private String addressId;

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isEmpty() {
            return empty;
        }

        public void setEmpty(boolean empty) {
            this.empty = empty;
        }

        public String getAllAddress() {
            return allAddress;
        }

        public void setAllAddress(String allAddress) {
            this.allAddress = allAddress;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }
    }

    public static class DataBean {

        private int coupons;
        private List<GoodsBean> goods;
        /**
         * @ConfirmOrderActivity.java:438
         */
        private double showGoodsprice;
        /**
         * @ConfirmOrderActivity.java:434
         */
        private double shopGoodsTotalMoney;
        /**
         * @ConfirmOrderActivity.java:431
         */
        private boolean donotUseCoupon;
        private double shopGoodsTotalMoneys;
        private UseCouponsBean useCoupons;
        /**
         * @ConfirmOrderActivity.java:114
         */
        private ShopInfoBean shopInfo;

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

        public double getShowGoodsprice() {
            return showGoodsprice;
        }

        public void setShowGoodsprice(double showGoodsprice) {
            this.showGoodsprice = showGoodsprice;
        }

        public double getShopGoodsTotalMoney() {
            return shopGoodsTotalMoney;
        }

        public void setShopGoodsTotalMoney(double shopGoodsTotalMoney) {
            this.shopGoodsTotalMoney = shopGoodsTotalMoney;
        }

        public boolean isDonotUseCoupon() {
            return donotUseCoupon;
        }

        public void setDonotUseCoupon(boolean donotUseCoupon) {
            this.donotUseCoupon = donotUseCoupon;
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

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public static class GoodsBean {

            /**
             * @ConfirmOrderLvAdapter.java:181
             */
            private String shopPrice;
            private int goodsNum;
            /**
             * @ConfirmOrderLvAdapter.java:179
             */
            private String goodsName;
            /**
             * @ConfirmOrderLvAdapter.java:178
             */
            private String goodsThums;
            private String needIntegral;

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
            }
        }

        public static class ShopInfoBean {

            /**
             * @ConfirmOrderLvAdapter.java:81
             */
            private String shopType;
            /**
             * @ConfirmOrderActivity.java:126
             */
            private String shopId;
            /**
             * @ConfirmOrderActivity.java:114
             */
            private String isself;
            /**
             * @ConfirmOrderLvAdapter.java:124
             */
            private String shopName;
            /**
             * @ConfirmOrderLvAdapter.java:107
             */
            private String deliveryMoney;
            /**
             * @ConfirmOrderLvAdapter.java:104
             */
            private String deliveryFreeMoney;

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getIsself() {
                return isself;
            }

            public void setIsself(String isself) {
                this.isself = isself;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getDeliveryMoney() {
                return deliveryMoney;
            }

            public void setDeliveryMoney(String deliveryMoney) {
                this.deliveryMoney = deliveryMoney;
            }

            public String getDeliveryFreeMoney() {
                return deliveryFreeMoney;
            }

            public void setDeliveryFreeMoney(String deliveryFreeMoney) {
                this.deliveryFreeMoney = deliveryFreeMoney;
            }
        }

        public static class UseCouponsBean {

            /**
             * @ConfirmOrderActivity.java:478
             */
            private String couponMoney;
            /**
             * @ConfirmOrderActivity.java:476
             */
            private String couponName;
            /**
             * @ConfirmOrderActivity.java:475
             */
            private String couponType;
            /**
             * @ConfirmOrderActivity.java:474
             */
            private String couponId;

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getCouponType() {
                return couponType;
            }

            public void setCouponType(String couponType) {
                this.couponType = couponType;
            }

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }
        }
    }
}
