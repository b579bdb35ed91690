/*
 * Holds a message string, an int status and one nested DataBean describing a car listing with its
 * shop details, two image lists and their item types. Every accessor simply stores or returns its
 * field, with no validation, defaults or copying, so values read back exactly as last set. The
 * three classes nest statically, so DataBean, GalleryBean and SellingPointBean can each be built
 * on their own and attached through the setters in any order.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class CheapNewCarBean {

    private String msg;
    /**
     * Primitive int, so status reads 0 when never set; nothing here distinguishes an unset status
     * from a real 0.
     */
    private int status;
    /**
     * Null until setData is called; callers must check getData() for null before reading any car
     * field.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries every listing field as a String, including ones that look numeric, so any arithmetic
     * or sorting needs parsing by the caller, which must also handle null or non-numeric text.
     */
    public static class DataBean {

        private String yearsTypeId;
        private String cheapNewCarId;
        private String cheapNewCarSn;
        private String brandName;
        private String serieName;
        private String modelName;
        private String yearsTypeName;
        private String cheapNewCarImg;
        /**
         * displacement, shopPrice and carStock are strings, so a value such as "12.5" stays text
         * and compares lexically: "100" sorts before "20" unless parsed first.
         */
        private String displacement;
        /**
         * This shopId is independent of the shopId on each GalleryBean and SellingPointBean;
         * setting one never updates the others.
         */
        private String shopId;
        private String shopPrice;
        private String cheapNewCarDesc;
        /**
         * saleTime and createTime are kept as unparsed strings, so no date format is enforced
         * here.
         */
        private String saleTime;
        private String cheapNewCarKeywords;
        private String createTime;
        private String carStock;
        private String subscription;
        private String shopName;
        private String shopImg;
        /**
         * shopTel and specialCarTel are separate fields with no fallback between them; an empty
         * one stays empty.
         */
        private String shopTel;
        private String specialCarTel;
        private String shopAddress;
        private String shopType;
        /**
         * Both lists are stored by reference: setGallery keeps the caller's list and getGallery
         * hands back that same list, so edits through either side show up in the bean.
         */
        private List<GalleryBean> gallery;
        /**
         * sellingPoint uses a different element type from gallery even though the two item classes
         * carry the same four fields, so items cannot be moved between the lists without
         * conversion.
         */
        private List<SellingPointBean> sellingPoint;

        public String getYearsTypeId() {
            return yearsTypeId;
        }

        public void setYearsTypeId(String yearsTypeId) {
            this.yearsTypeId = yearsTypeId;
        }

        public String getCheapNewCarId() {
            return cheapNewCarId;
        }

        public void setCheapNewCarId(String cheapNewCarId) {
            this.cheapNewCarId = cheapNewCarId;
        }

        public String getCheapNewCarSn() {
            return cheapNewCarSn;
        }

        public void setCheapNewCarSn(String cheapNewCarSn) {
            this.cheapNewCarSn = cheapNewCarSn;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSerieName() {
            return serieName;
        }

        public void setSerieName(String serieName) {
            this.serieName = serieName;
        }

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

        public String getCheapNewCarImg() {
            return cheapNewCarImg;
        }

        public void setCheapNewCarImg(String cheapNewCarImg) {
            this.cheapNewCarImg = cheapNewCarImg;
        }

        public String getDisplacement() {
            return displacement;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getCheapNewCarDesc() {
            return cheapNewCarDesc;
        }

        public void setCheapNewCarDesc(String cheapNewCarDesc) {
            this.cheapNewCarDesc = cheapNewCarDesc;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public String getCheapNewCarKeywords() {
            return cheapNewCarKeywords;
        }

        public void setCheapNewCarKeywords(String cheapNewCarKeywords) {
            this.cheapNewCarKeywords = cheapNewCarKeywords;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCarStock() {
            return carStock;
        }

        public void setCarStock(String carStock) {
            this.carStock = carStock;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getSpecialCarTel() {
            return specialCarTel;
        }

        public void setSpecialCarTel(String specialCarTel) {
            this.specialCarTel = specialCarTel;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        /**
         * Returns null, not an empty list, if setGallery was never called, so loops over the
         * result need a null check.
         */
        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public void setGallery(List<GalleryBean> gallery) {
            this.gallery = gallery;
        }

        /**
         * Same as getGallery: null when unset, otherwise the very list passed to setSellingPoint.
         */
        public List<SellingPointBean> getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(List<SellingPointBean> sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        /**
         * One gallery entry with a full image string and a thumbnail string plus a position type;
         * all four fields are plain strings with no link to the enclosing DataBean.
         */
        public static class GalleryBean {

            private String shopId;
            /**
             * positionType is a free string; no set of allowed values is checked here.
             */
            private String positionType;
            private String cheapNewCarImg;
            private String cheapNewCarThumbs;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getCheapNewCarImg() {
                return cheapNewCarImg;
            }

            public void setCheapNewCarImg(String cheapNewCarImg) {
                this.cheapNewCarImg = cheapNewCarImg;
            }

            public String getCheapNewCarThumbs() {
                return cheapNewCarThumbs;
            }

            public void setCheapNewCarThumbs(String cheapNewCarThumbs) {
                this.cheapNewCarThumbs = cheapNewCarThumbs;
            }
        }

        /**
         * Mirrors GalleryBean field for field, including cheapNewCarImg and cheapNewCarThumbs, but
         * is a distinct type, so a change to one class is not reflected in the other.
         */
        public static class SellingPointBean {

            private String shopId;
            private String positionType;
            private String cheapNewCarImg;
            private String cheapNewCarThumbs;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getCheapNewCarImg() {
                return cheapNewCarImg;
            }

            public void setCheapNewCarImg(String cheapNewCarImg) {
                this.cheapNewCarImg = cheapNewCarImg;
            }

            public String getCheapNewCarThumbs() {
                return cheapNewCarThumbs;
            }

            public void setCheapNewCarThumbs(String cheapNewCarThumbs) {
                this.cheapNewCarThumbs = cheapNewCarThumbs;
            }
        }
    }
}
