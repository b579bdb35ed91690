/*
 * Holds a message string, an int status and one nested DataBean describing a used car listing:
 * vehicle identity, registration and inspection details, shop contacts and a gallery of images.
 * Accessors only store or return their field, with no validation, conversion or copying, so a
 * value reads back exactly as last set and unset strings read back as null. DataBean and its
 * GalleryBean are static nested classes, so each can be built alone and attached through
 * setGallery and setData in any order.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetUsedCarInfoBean {

    private String msg;
    /**
     * Primitive int, so an unset status reads 0 and looks the same as a status of 0.
     */
    private int status;

    /**
     * Null until setData runs; every read of car details through getData() needs a null check
     * first.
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
     * Every field is a String, including mileage, changeTheNum and the is-prefixed fields, so
     * numeric comparison or boolean tests require parsing by the caller, who must also cope with
     * null.
     */
    public static class DataBean {
        private String brandName;
        private String serieName;
        private String modelName;
        private String yearsTypeId;
        private String yearsTypeName;
        /**
         * carFrameNum is stored as given; no length or character check is applied.
         */
        private String carFrameNum;
        private String usedcarImg;
        private String usedcarThums;
        /**
         * The time fields from registrationTime through businessRisksTime, and saleTime below, are
         * unparsed strings, so comparing two of them compares text, where "9" sorts after "10".
         */
        private String registrationTime;
        /**
         * mileage is text, so a value like "3.5" must be parsed before any arithmetic; parsing
         * null or an empty string would throw.
         */
        private String mileage;
        private String licencesTo;
        private String carPurchaseTaxCertificate;
        private String annualInspectionTime;
        private String insuranceTime;
        private String businessRisksTime;
        private String changeTheNum;
        /**
         * isBuyCarInvoice and isRefit are strings rather than booleans, so a test must compare
         * text with equals, not ==, and treat null as its own case.
         */
        private String isBuyCarInvoice;
        private String isRefit;
        /**
         * This shopId is not shared with anything else; GalleryBean has no shopId field here, so
         * gallery entries carry no shop reference.
         */
        private String shopId;
        private String shopPrice;
        private String usedcarDesc;
        private String saleTime;
        private String usedcarKeywords;
        private String shopName;
        private String shopImg;
        /**
         * shopTel, usedCarTel and specialCarTel are three independent numbers; nothing here picks
         * one or falls back from one to another when a field is null.
         */
        private String shopTel;
        private String usedCarTel;
        private String specialCarTel;
        private String shopAddress;
        /**
         * Stored by reference: setGallery keeps the given list and getGallery returns that same
         * list, or null when never set, so callers must guard against null and know edits affect
         * the bean.
         */
        private List<GalleryBean> gallery;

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

        public String getYearsTypeId() {
            return yearsTypeId;
        }

        public void setYearsTypeId(String yearsTypeId) {
            this.yearsTypeId = yearsTypeId;
        }

        public String getYearsTypeName() {
            return yearsTypeName;
        }

        public void setYearsTypeName(String yearsTypeName) {
            this.yearsTypeName = yearsTypeName;
        }

        public String getCarFrameNum() {
            return carFrameNum;
        }

        public void setCarFrameNum(String carFrameNum) {
            this.carFrameNum = carFrameNum;
        }

        public String getUsedcarImg() {
            return usedcarImg;
        }

        public void setUsedcarImg(String usedcarImg) {
            this.usedcarImg = usedcarImg;
        }

        /**
         * Reads the listing's own thumbnail string, which is separate from each gallery item's
         * usedcarThumbs.
         */
        public String getUsedcarThums() {
            return usedcarThums;
        }

        public void setUsedcarThums(String usedcarThums) {
            this.usedcarThums = usedcarThums;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getLicencesTo() {
            return licencesTo;
        }

        public void setLicencesTo(String licencesTo) {
            this.licencesTo = licencesTo;
        }

        public String getCarPurchaseTaxCertificate() {
            return carPurchaseTaxCertificate;
        }

        public void setCarPurchaseTaxCertificate(String carPurchaseTaxCertificate) {
            this.carPurchaseTaxCertificate = carPurchaseTaxCertificate;
        }

        public String getAnnualInspectionTime() {
            return annualInspectionTime;
        }

        public void setAnnualInspectionTime(String annualInspectionTime) {
            this.annualInspectionTime = annualInspectionTime;
        }

        public String getInsuranceTime() {
            return insuranceTime;
        }

        public void setInsuranceTime(String insuranceTime) {
            this.insuranceTime = insuranceTime;
        }

        public String getBusinessRisksTime() {
            return businessRisksTime;
        }

        public void setBusinessRisksTime(String businessRisksTime) {
            this.businessRisksTime = businessRisksTime;
        }

        /**
         * changeTheNum is text, so a count kept here must be parsed; Integer.parseInt("2") gives
         * 2, while "" throws NumberFormatException.
         */
        public String getChangeTheNum() {
            return changeTheNum;
        }

        public void setChangeTheNum(String changeTheNum) {
            this.changeTheNum = changeTheNum;
        }

        public String getIsBuyCarInvoice() {
            return isBuyCarInvoice;
        }

        public void setIsBuyCarInvoice(String isBuyCarInvoice) {
            this.isBuyCarInvoice = isBuyCarInvoice;
        }

        public String getIsRefit() {
            return isRefit;
        }

        public void setIsRefit(String isRefit) {
            this.isRefit = isRefit;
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

        public String getUsedcarDesc() {
            return usedcarDesc;
        }

        public void setUsedcarDesc(String usedcarDesc) {
            this.usedcarDesc = usedcarDesc;
        }

        public String getSaleTime() {
            return saleTime;
        }

        public void setSaleTime(String saleTime) {
            this.saleTime = saleTime;
        }

        public String getUsedcarKeywords() {
            return usedcarKeywords;
        }

        public void setUsedcarKeywords(String usedcarKeywords) {
            this.usedcarKeywords = usedcarKeywords;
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

        public String getUsedCarTel() {
            return usedCarTel;
        }

        public void setUsedCarTel(String usedCarTel) {
            this.usedCarTel = usedCarTel;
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

        public List<GalleryBean> getGallery() {
            return gallery;
        }

        public void setGallery(List<GalleryBean> gallery) {
            this.gallery = gallery;
        }

        /**
         * One picture of the car with full and thumbnail image strings, a position type, a
         * description and a defect flag, all plain strings.
         */
        public static class GalleryBean {

            private String positionType;
            /**
             * imgDesc is free text with no length limit here.
             */
            private String imgDesc;
            private String usedcarImg;
            private String usedcarThumbs;
            /**
             * isDefects is a String, so a check on it compares text and must handle null
             * separately from any flag value.
             */
            private String isDefects;

            public String getPositionType() {
                return positionType;
            }

            public void setPositionType(String positionType) {
                this.positionType = positionType;
            }

            public String getUsedcarImg() {
                return usedcarImg;
            }

            public void setUsedcarImg(String usedcarImg) {
                this.usedcarImg = usedcarImg;
            }

            public String getUsedcarThumbs() {
                return usedcarThumbs;
            }

            public void setUsedcarThumbs(String usedcarThumbs) {
                this.usedcarThumbs = usedcarThumbs;
            }

            public String getImgDesc() {
                return imgDesc;
            }

            public void setImgDesc(String imgDesc) {
                this.imgDesc = imgDesc;
            }

            public String getIsDefects() {
                return isDefects;
            }

            public void setIsDefects(String isDefects) {
                this.isDefects = isDefects;
            }
        }
    }
}
