/*
 * Holds one section for a list: a type code, a title and a list of HoneListViewItemBean items,
 * each able to carry the fields of several ad kinds at once. Both classes are filled through
 * constructors and then exposed through plain getters and setters that store and return references
 * without copying, so a section shares its item list with whoever built it.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * One home page section as HomeFragment builds it: its type code, title and items. Not parsed from
 * a reply.
 */
public class HoneListViewBean {

    private List<HoneListViewItemBean> adsList;
    private String title;
    /**
     * A code held as text, so checks against it must use equals; it is null when null was passed
     * in.
     */
    private String type;

    /**
     * Declaring this constructor removes the default one, so every section needs all three values;
     * type and title are both Strings, so swapping them compiles and only shows up at run time.
     */
    public HoneListViewBean(String type, String title, List<HoneListViewItemBean> adsList) {
        this.type = type;
        this.title = title;
        this.adsList = adsList;
    }

    /**
     * Returns the list passed to the constructor or setter itself, so edits through it change this
     * section.
     */
    public List<HoneListViewItemBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<HoneListViewItemBean> adsList) {
        this.adsList = adsList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One entry of the adsList list.
     */
    public static class HoneListViewItemBean {

        /**
         * Gathers fields from several HoemIndexBean entry kinds, such as needIntegral from points
         * entries and mileage, isRefit and changeTheNum from used car entries, so one list can mix
         * kinds; a field the source kind lacks holds whatever the caller passes.
         */
        private String adId;
        private String adName;
        private String adURL;
        private String adFile;
        private int goodsType;
        private String goodsId;
        private String goodsName;
        private String shopPrice;
        private String needIntegral;
        /**
         * Named cartypeName and yearsmodelName here, unlike the yearsTypeName of the used car
         * entries, so copying between the two types must map names by hand.
         */
        private String cartypeName;
        private String yearsmodelName;
        private String mileage;
        private String registrationTime;
        private int isRefit;
        private int changeTheNum;
        private String modelName;

        /**
         * Sixteen positional parameters, mostly adjacent Strings, so an argument in the wrong slot
         * compiles silently; the ints sit fifth (goodsType), fourteenth (isRefit) and fifteenth
         * (changeTheNum), with modelName last. There is no shorter constructor, so every call site
         * passes all sixteen.
         */
        public HoneListViewItemBean(String adId, String adName, String adURL, String adFile, int goodsType, String goodsId, String goodsName, String shopPrice, String needIntegral, String cartypeName, String yearsmodelName, String mileage, String registrationTime, int isRefit, int changeTheNum, String modelName) {
            this.adId = adId;
            this.adName = adName;
            this.adURL = adURL;
            this.adFile = adFile;
            this.goodsType = goodsType;
            this.goodsId = goodsId;
            this.goodsName = goodsName;
            this.shopPrice = shopPrice;
            this.needIntegral = needIntegral;
            this.cartypeName = cartypeName;
            this.yearsmodelName = yearsmodelName;
            this.mileage = mileage;
            this.registrationTime = registrationTime;
            this.isRefit = isRefit;
            this.changeTheNum = changeTheNum;
            this.modelName = modelName;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public String getAdURL() {
            return adURL;
        }

        public void setAdURL(String adURL) {
            this.adURL = adURL;
        }

        public String getAdFile() {
            return adFile;
        }

        public void setAdFile(String adFile) {
            this.adFile = adFile;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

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

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(String needIntegral) {
            this.needIntegral = needIntegral;
        }

        public String getCartypeName() {
            return cartypeName;
        }

        public void setCartypeName(String cartypeName) {
            this.cartypeName = cartypeName;
        }

        public String getYearsmodelName() {
            return yearsmodelName;
        }

        public void setYearsmodelName(String yearsmodelName) {
            this.yearsmodelName = yearsmodelName;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(String registrationTime) {
            this.registrationTime = registrationTime;
        }

        public int getIsRefit() {
            return isRefit;
        }

        public void setIsRefit(int isRefit) {
            this.isRefit = isRefit;
        }

        public int getChangeTheNum() {
            return changeTheNum;
        }

        public void setChangeTheNum(int changeTheNum) {
            this.changeTheNum = changeTheNum;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
    }
}
