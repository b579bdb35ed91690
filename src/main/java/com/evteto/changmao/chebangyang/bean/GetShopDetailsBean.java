/*
 * Carries the details of one shop through several nested levels. The outer type pairs a message
 * with a DataBean; DataBean holds text fields, an int favourite flag, two coordinates, an image
 * list, one CarInfoBean and a list of CatArrBean, and each CatArrBean holds its own list of
 * InFoBean id-name pairs. All members are stored fields with plain accessors, so the objects only
 * move data and enforce nothing about which fields are filled.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the shop detail request (店铺详情), read by ShopContentActivity and its fragments.
 */
public class GetShopDetailsBean {

    /**
     * msg and data are independent fields, so either can be null without the other; reading the
     * details needs a null check on getData() first.
     */
    private String msg;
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

    /**
     * The data of the reply.
     */
    public static class DataBean {

        private String shopId;
        private String shopName;
        /**
         * Both times are kept as raw strings; no format is parsed or checked here, so comparing or
         * showing them is left to the caller.
         */
        private String serviceStartTime;
        private String serviceEndTime;
        private String shopAddress;
        private String shopTypeName;
        /**
         * An int rather than a boolean: it reads as 0 when unset, and any other value is stored
         * unchanged because the setter does no range check.
         */
        private int isFavorite;
        private String shopType;
        private String shopTel;
        /**
         * Stored as a String like most fields here, so turning it into a number is the caller's
         * job and a null must be handled before parsing.
         */
        private String orderNume;
        private String scope;
        private String shopImg;
        /**
         * Returned by reference, so changes made through getImg() show up in this bean; null
         * rather than empty when never set.
         */
        private List<String> img;
        /**
         * A single nested object, not a list; it is null when unset, so
         * getCarInfo().getModelName() needs a null check.
         */
        private CarInfoBean carInfo;
        /**
         * Primitive doubles read as 0.0 when unset, so a missing position comes back as 0.0, 0.0
         * and these getters alone cannot tell it from a real zero.
         */
        private double longitude;
        private double latitude;
        /**
         * Each CatArrBean groups one InFoBean list under a businessScopeId and a businessScope
         * text; the list itself is returned by reference and is null until set.
         */
        private List<CatArrBean> catArr;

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

        public String getServiceStartTime() {
            return serviceStartTime;
        }

        public void setServiceStartTime(String serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopTypeName() {
            return shopTypeName;
        }

        public void setShopTypeName(String shopTypeName) {
            this.shopTypeName = shopTypeName;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getOrderNume() {
            return orderNume;
        }

        public void setOrderNume(String orderNume) {
            this.orderNume = orderNume;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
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

        public List<CatArrBean> getCatArr() {
            return catArr;
        }

        public void setCatArr(List<CatArrBean> catArr) {
            this.catArr = catArr;
        }

        /**
         * One entry of the catArr list.
         */
        public static class CatArrBean {

            private String businessScopeId;
            private List<InFoBean> inFo;
            private String businessScope;
            /**
             * A String, not an int, and not derived from inFo: a count of "3" can sit beside an
             * inFo list of any size, since nothing here reconciles the two.
             */
            private String count;

            public String getBusinessScopeId() {
                return businessScopeId;
            }

            public void setBusinessScopeId(String businessScopeId) {
                this.businessScopeId = businessScopeId;
            }

            public List<InFoBean> getInFo() {
                return inFo;
            }

            public void setInFo(List<InFoBean> inFo) {
                this.inFo = inFo;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public void setBusinessScope(String businessScope) {
                this.businessScope = businessScope;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * One entry of the inFo list.
             */
            public static class InFoBean {

                /**
                 * catId and catName are separate strings; nothing links them to each other or to
                 * the enclosing businessScopeId.
                 */
                private String catId;
                private String catName;

                public String getCatId() {
                    return catId;
                }

                public void setCatId(String catId) {
                    this.catId = catId;
                }

                public String getCatName() {
                    return catName;
                }

                public void setCatName(String catName) {
                    this.catName = catName;
                }
            }
        }

        /**
         * The carInfo object.
         */
        public static class CarInfoBean {

            /**
             * Both fields are free text with no check, and either may be null while the other is
             * set.
             */
            private String modelName;
            private String yearsTypeName;

            public String getModelName() {
                return modelName;
            }

            public void setModelName(String modelName) {
                this.modelName = modelName;
            }

            public String getYearsTypeName() {
                return yearsTypeName;
            }

            public void setYearsTypeName(String yearsTypeName) {
                this.yearsTypeName = yearsTypeName;
            }
        }
    }
}
