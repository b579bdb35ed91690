/*
 * Gathers display settings into one DataBean: a background image string, fourteen further image
 * strings, a font colour string and a list of AdGallerysBean entries that each hold one file
 * string. The outer type only wraps that DataBean, and every member is a stored field with a
 * getter that returns it and a setter that assigns it without checks.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the home page style request: background, icons, font colour and the advert gallery of
 * HomeFragment.
 */
public class GetStylesBean {

    /**
     * Null until setData is called, so any read of images or colour needs a null check on
     * getData() first.
     */
    private DataBean data;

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

        /**
         * Each image field is an independent String with no default, so any one left unset reads
         * as null while the others are filled; a caller that draws them one by one must check
         * each.
         */
        private String backgroundImg;
        private String washcarImg;
        private String maintainImg;
        private String changeTireImg;
        private String changeBottleImg;
        private String rescueImg;
        private String violationInquiryImg;
        private String usedCarImg;
        private String cheapCarImg;
        private String valuationCarImg;
        private String cosmetologyImg;
        private String arbImg;
        private String changingGlassImg;
        private String decorateImg;
        private String moreImg;
        /**
         * Stored as raw text; the setter neither parses nor checks it, so a value that is not a
         * valid colour only shows up when a caller parses it.
         */
        private String fontColor;
        /**
         * Returned by reference, not copied, and null rather than empty when never set; the order
         * of entries is simply the order of the list as set.
         */
        private List<AdGallerysBean> adGallerys;

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public String getWashcarImg() {
            return washcarImg;
        }

        public void setWashcarImg(String washcarImg) {
            this.washcarImg = washcarImg;
        }

        public String getMaintainImg() {
            return maintainImg;
        }

        public void setMaintainImg(String maintainImg) {
            this.maintainImg = maintainImg;
        }

        public String getChangeTireImg() {
            return changeTireImg;
        }

        public void setChangeTireImg(String changeTireImg) {
            this.changeTireImg = changeTireImg;
        }

        public String getChangeBottleImg() {
            return changeBottleImg;
        }

        public void setChangeBottleImg(String changeBottleImg) {
            this.changeBottleImg = changeBottleImg;
        }

        public String getRescueImg() {
            return rescueImg;
        }

        public void setRescueImg(String rescueImg) {
            this.rescueImg = rescueImg;
        }

        public String getViolationInquiryImg() {
            return violationInquiryImg;
        }

        public void setViolationInquiryImg(String violationInquiryImg) {
            this.violationInquiryImg = violationInquiryImg;
        }

        public String getUsedCarImg() {
            return usedCarImg;
        }

        public void setUsedCarImg(String usedCarImg) {
            this.usedCarImg = usedCarImg;
        }

        public String getCheapCarImg() {
            return cheapCarImg;
        }

        public void setCheapCarImg(String cheapCarImg) {
            this.cheapCarImg = cheapCarImg;
        }

        public String getValuationCarImg() {
            return valuationCarImg;
        }

        public void setValuationCarImg(String valuationCarImg) {
            this.valuationCarImg = valuationCarImg;
        }

        public String getCosmetologyImg() {
            return cosmetologyImg;
        }

        public void setCosmetologyImg(String cosmetologyImg) {
            this.cosmetologyImg = cosmetologyImg;
        }

        public String getArbImg() {
            return arbImg;
        }

        public void setArbImg(String arbImg) {
            this.arbImg = arbImg;
        }

        public String getChangingGlassImg() {
            return changingGlassImg;
        }

        public void setChangingGlassImg(String changingGlassImg) {
            this.changingGlassImg = changingGlassImg;
        }

        public String getDecorateImg() {
            return decorateImg;
        }

        public void setDecorateImg(String decorateImg) {
            this.decorateImg = decorateImg;
        }

        public String getMoreImg() {
            return moreImg;
        }

        public void setMoreImg(String moreImg) {
            this.moreImg = moreImg;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public List<AdGallerysBean> getAdGallerys() {
            return adGallerys;
        }

        public void setAdGallerys(List<AdGallerysBean> adGallerys) {
            this.adGallerys = adGallerys;
        }

        /**
         * One entry of the adGallerys list.
         */
        public static class AdGallerysBean {

            /**
             * The only field of an entry; an entry whose adFile is null still counts as one
             * element of adGallerys.
             */
            private String adFile;

            public String getAdFile() {
                return adFile;
            }

            public void setAdFile(String adFile) {
                this.adFile = adFile;
            }
        }
    }
}
