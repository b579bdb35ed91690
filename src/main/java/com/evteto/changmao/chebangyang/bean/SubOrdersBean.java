package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class SubOrdersBean {

    /**
     * @SubMaintainOrdersActivity.java:154
     */
    private InFoBean inFo;
    /**
     * @SubMaintainOrdersActivity.java:153
     */
    private DataBean data;

    public InFoBean getInFo() {
        return inFo;
    }

    public void setInFo(InFoBean inFo) {
        this.inFo = inFo;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class InFoBean {

        /**
         * @SubMaintainOrdersActivity.java:158
         */
        private String parLength;
        /**
         * @SubMaintainOrdersActivity.java:157
         */
        private String goodsNumber;
        /**
         * @SubMaintainOrdersActivity.java:156
         */
        private String goodsId;
        /**
         * @SubMaintainOrdersActivity.java:155
         */
        private String parentId;
        /**
         * @SubMaintainOrdersActivity.java:154
         */
        private String carId;

        public String getParLength() {
            return parLength;
        }

        public void setParLength(String parLength) {
            this.parLength = parLength;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public void setGoodsNumber(String goodsNumber) {
            this.goodsNumber = goodsNumber;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getCarId() {
            return carId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }
    }

    public static class DataBean {

        /**
         * @SubMaintainOrdersActivity.java:268
         */
        private int pTCoupon;
        /**
         * @SubMaintainOrdersActivity.java:263
         */
        private int shopCoupon;
        /**
         * @SubMaintainOrdersActivity.java:257
         */
        private String allMoney;
        /**
         * @SubMaintainOrdersActivity.java:251
         */
        private UserDataBean userData;
        private List<ServerListBean> serverList;
        private UseCouponsBean useCoupons;
        /**
         * @SubMaintainOrdersActivity.java:153
         */
        private ShopDataBean shopData;

        public int getPTCoupon() {
            return pTCoupon;
        }

        public void setPTCoupon(int pTCoupon) {
            this.pTCoupon = pTCoupon;
        }

        public int getShopCoupon() {
            return shopCoupon;
        }

        public void setShopCoupon(int shopCoupon) {
            this.shopCoupon = shopCoupon;
        }

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public UserDataBean getUserData() {
            return userData;
        }

        public void setUserData(UserDataBean userData) {
            this.userData = userData;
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

        public ShopDataBean getShopData() {
            return shopData;
        }

        public void setShopData(ShopDataBean shopData) {
            this.shopData = shopData;
        }

        public static class UserDataBean {

            /**
             * @SubMaintainOrdersActivity.java:252
             */
            private String userName;
            /**
             * @SubMaintainOrdersActivity.java:251
             */
            private String userPhone;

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
        }

        public static class ShopDataBean {

            /**
             * @SubMaintainOrdersActivity.java:256
             */
            private String shopAddress;
            /**
             * @SubMaintainOrdersActivity.java:255
             */
            private String shopName;
            /**
             * @SubMaintainOrdersActivity.java:153
             */
            private String shopId;

            public String getShopAddress() {
                return shopAddress;
            }

            public void setShopAddress(String shopAddress) {
                this.shopAddress = shopAddress;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        public static class ServerListBean {

            private double totalMoney;
            private double hoursTotalMoney;
            /**
             * @SubMaintainOrdersActivity.java:416
             */
            private TempNameBean tempName;
            private List<GoodsListBean> goodsList;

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

            public TempNameBean getTempName() {
                return tempName;
            }

            public void setTempName(TempNameBean tempName) {
                this.tempName = tempName;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public static class TempNameBean {

                /**
                 * @SubMaintainOrdersActivity.java:416
                 */
                private String tempName;

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }
            }

            public static class GoodsListBean {

                private double manHoursPrice;
                /**
                 * @SubMaintainOrdersActivity.java:452
                 */
                private String tempName;
                /**
                 * @SubMaintainOrdersActivity.java:451
                 */
                private String goodsThums;
                /**
                 * @SubMaintainOrdersActivity.java:450
                 */
                private String shopPrice;
                /**
                 * @SubMaintainOrdersActivity.java:449
                 */
                private String goodsNum;
                /**
                 * @SubMaintainOrdersActivity.java:448
                 */
                private String goodsName;
                /**
                 * @SubMaintainOrdersActivity.java:444
                 */
                private String goodsId;

                public double getManHoursPrice() {
                    return manHoursPrice;
                }

                public void setManHoursPrice(double manHoursPrice) {
                    this.manHoursPrice = manHoursPrice;
                }

                public String getTempName() {
                    return tempName;
                }

                public void setTempName(String tempName) {
                    this.tempName = tempName;
                }

                public String getGoodsThums() {
                    return goodsThums;
                }

                public void setGoodsThums(String goodsThums) {
                    this.goodsThums = goodsThums;
                }

                public String getShopPrice() {
                    return shopPrice;
                }

                public void setShopPrice(String shopPrice) {
                    this.shopPrice = shopPrice;
                }

                public String getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(String goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }
            }
        }

        public static class UseCouponsBean {

            /**
             * @SubMaintainOrdersActivity.java:541
             */
            private String couponMoney;
            /**
             * @SubMaintainOrdersActivity.java:540
             */
            private String couponId;

            public String getCouponMoney() {
                return couponMoney;
            }

            public void setCouponMoney(String couponMoney) {
                this.couponMoney = couponMoney;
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
