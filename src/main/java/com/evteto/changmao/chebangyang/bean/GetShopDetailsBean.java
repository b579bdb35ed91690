package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetShopDetailsBean {

    /**
     * @ShopContentActivity.java:250
     */
    private String msg;
    /**
     * @ServiceGoodsFragment.java:63
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @ShopContentFragment.java:120
         */
        private String shopImg;
        /**
         * @ShopContentFragment.java:115
         */
        private String scope;
        /**
         * @ShopContentFragment.java:110
         */
        private String orderNume;
        /**
         * @ShopContentFragment.java:87
         */
        private String shopTel;
        /**
         * @ShopContentActivity.java:401
         */
        private String shopType;
        /**
         * @ShopContentActivity.java:273
         */
        private int isFavorite;
        private List<String> img;
        private CarInfoBean carInfo;
        /**
         * @ShopContentActivity.java:255
         */
        private String shopTypeName;
        /**
         * @ShopContentActivity.java:254
         */
        private String shopAddress;
        /**
         * @ShopContentActivity.java:253
         */
        private String serviceEndTime;
        /**
         * @ShopContentActivity.java:252
         */
        private String serviceStartTime;
        /**
         * @ShopContentActivity.java:251
         */
        private String shopName;
        private double longitude;
        private double latitude;
        /**
         * @ServiceGoodsFragment.java:129
         */
        private String shopId;
        private List<CatArrBean> catArr;

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getOrderNume() {
            return orderNume;
        }

        public void setOrderNume(String orderNume) {
            this.orderNume = orderNume;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public List<CatArrBean> getCatArr() {
            return catArr;
        }

        public void setCatArr(List<CatArrBean> catArr) {
            this.catArr = catArr;
        }

        public static class CatArrBean {

            /**
             * @ServiceGoodsFragment.java:246
             */
            private String count;
            /**
             * @ServiceGoodsFragment.java:242
             */
            private String businessScope;
            /**
             * @ServiceGoodsFragment.java:126
             */
            private List<InFoBean> inFo;
            /**
             * @ServiceGoodsFragment.java:119
             */
            private String businessScopeId;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public List<InFoBean> getInFo() {
                return inFo;
            }

            public void setInFo(List<InFoBean> inFo) {
                this.inFo = inFo;
            }

            public String getBusinessScopeId() {
                return businessScopeId;
            }

            public void setBusinessScopeId(String businessScopeId) {
                this.businessScopeId = businessScopeId;
            }

            public static class InFoBean {

                /**
                 * @ServiceGoodsFragment.java:187
                 */
                private String catName;
                /**
                 * @ServiceGoodsFragment.java:126
                 */
                private String catId;

                public String getCatName() {
                    return catName;
                }

                public void setCatName(String catName) {
                    this.catName = catName;
                }

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }
            }
        }

        public static class CarInfoBean {

            /**
             * @ShopContentActivity.java:259
             */
            private String yearsTypeName;
            /**
             * @ShopContentActivity.java:258
             */
            private String modelName;

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }
        }
    }
}
