/*
 * Holds two separate top-level parts. data carries the shop, the user, the overall money, two
 * coupon counts, a list of service groups each with its own goods list, and the chosen coupon.
 * inFo carries five ids and values as strings. Money is held inconsistently: allMoney, shopPrice
 * and couponMoney are Strings, while totalMoney, hoursTotalMoney and manHoursPrice are doubles, so
 * any comparison across them needs parsing. The name tempName appears three times with different
 * types: as a TempNameBean object on each service group, as the String inside that object, and as
 * a plain String on each goods entry.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the maintenance order confirmation request, read by SubMaintainOrdersActivity.
 */
public class SubOrdersBean {

    /**
     * Null until set; every nested object and list below it can also be null, so each level needs
     * a null check.
     */
    private DataBean data;
    /**
     * Independent of data; setting one does not touch the other. The accessor names getInFo and
     * setInFo follow the field's capitalisation as it stands.
     */
    private InFoBean inFo;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public InFoBean getInFo() {
        return inFo;
    }

    public void setInFo(InFoBean inFo) {
        this.inFo = inFo;
    }

    /**
     * The inFo object.
     */
    public static class InFoBean {

        /**
         * All five inFo values are Strings that read as null until set, so any numeric use needs
         * parsing by the caller.
         */
        private String carId;
        private String parentId;
        private String goodsId;
        private String goodsNumber;
        private String parLength;

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getParLength() {
            return parLength;
        }

        public void setParLength(String parLength) {
            this.parLength = parLength;
        }
    }

    /**
     * The data of the reply.
     */
    public static class DataBean {

        private ShopDataBean shopData;
        private UserDataBean userData;
        /**
         * A String, unlike the double totals on each service group, so it must be parsed before it
         * can be compared with them.
         */
        private String allMoney;
        /**
         * int counts read as 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int shopCoupon;
        /**
         * The getter is getPTCoupon, so tools that derive property names from accessors see the
         * property as PTCoupon, not pTCoupon.
         */
        private int pTCoupon;
        /**
         * Null until set, and possibly empty.
         */
        private List<ServerListBean> serverList;
        /**
         * Null when no coupon object was set, so check it before reading couponId or couponMoney.
         */
        private UseCouponsBean useCoupons;

        public ShopDataBean getShopData() {
            return shopData;
        }

        public void setShopData(ShopDataBean shopData) {
            this.shopData = shopData;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public int getShopCoupon() {
            return shopCoupon;
        }

        public void setShopCoupon(int shopCoupon) {
            this.shopCoupon = shopCoupon;
        }

        public int getPTCoupon() {
            return pTCoupon;
        }

        public void setPTCoupon(int pTCoupon) {
            this.pTCoupon = pTCoupon;
        }

        public List<ServerListBean> getServerList() {
            return serverList;
        }

        public void setServerList(List<ServerListBean> serverList) {
            this.serverList = serverList;
        }

        public UseCouponsBean getUseCoupons() {
            return useCoupons;
        }

        public void setUseCoupons(UseCouponsBean useCoupons) {
            this.useCoupons = useCoupons;
        }

        /**
         * The userData object.
         */
        public static class UserDataBean {

            private String userPhone;
            private String userName;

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
        }

        /**
         * The shopData object.
         */
        public static class ShopDataBean {

            private String shopId;
            private String shopName;
            private String shopAddress;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }
        }

        /**
         * One entry of the serverList list.
         */
        public static class ServerListBean {

            /**
             * An object that wraps a single String, not a String itself; read the text through
             * getTempName().getTempName() after checking the object for null.
             */
            private TempNameBean tempName;
            /**
             * Both totals are doubles, so binary rounding shows up in sums; for example, 0.1 + 0.2
             * gives 0.30000000000000004. Format them to two decimals before display. Unset totals
             * read as 0.0.
             */
            private double totalMoney;
            private double hoursTotalMoney;
            /**
             * Null until set; each group owns its own list of goods entries.
             */
            private List<GoodsListBean> goodsList;

            public TempNameBean getTempName() {
                return tempName;
            }

            public void setTempName(TempNameBean tempName) {
                this.tempName = tempName;
            }

            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public double getHoursTotalMoney() {
                return hoursTotalMoney;
            }

            public void setHoursTotalMoney(double hoursTotalMoney) {
                this.hoursTotalMoney = hoursTotalMoney;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            /**
             * The tempName object.
             */
            public static class TempNameBean {

                /**
                 * The actual text of the group name; null until set.
                 */
                private String tempName;

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }
            }

            /**
             * One entry of the goodsList list.
             */
            public static class GoodsListBean {

                private String goodsId;
                private String goodsName;
                /**
                 * Quantity kept as a String, so multiplying it by a price needs parsing first.
                 */
                private String goodsNum;
                /**
                 * shopPrice is a String while manHoursPrice beside it is a double. Adding them
                 * needs shopPrice parsed, and a null or non-numeric value fails at that point.
                 */
                private String shopPrice;
                private String goodsThums;
                /**
                 * A plain String here, whereas the parent group wraps its tempName in a
                 * TempNameBean.
                 */
                private String tempName;
                /**
                 * Reads 0.0 when unset.
                 */
                private double manHoursPrice;

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }

                public String getGoodsThums() {
                    return goodsThums;
                }

                public void setGoodsThums(String goodsThums) {
                    this.goodsThums = goodsThums;
                }

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

                public double getManHoursPrice() {
                    return manHoursPrice;
                }

                public void setManHoursPrice(double manHoursPrice) {
                    this.manHoursPrice = manHoursPrice;
                }
            }
        }

        /**
         * The useCoupons object.
         */
        public static class UseCouponsBean {

            private String couponId;
            /**
             * Coupon amount as a String; parse it before subtracting it from any total.
             */
            private String couponMoney;

            public String getCouponId() {
                return couponId;
            }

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
