package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetStylesBean {

    /**
     * @HomeFragment.java:802
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AdGallerysBean> adGallerys;
        /**
         * @HomeFragment.java:802
         */
        private String fontColor;
        /**
         * @HomeFragment.java:836
         */
        private String moreImg;
        /**
         * @HomeFragment.java:835
         */
        private String decorateImg;
        /**
         * @HomeFragment.java:834
         */
        private String changingGlassImg;
        /**
         * @HomeFragment.java:833
         */
        private String arbImg;
        /**
         * @HomeFragment.java:832
         */
        private String cosmetologyImg;
        /**
         * @HomeFragment.java:831
         */
        private String valuationCarImg;
        /**
         * @HomeFragment.java:830
         */
        private String cheapCarImg;
        /**
         * @HomeFragment.java:829
         */
        private String usedCarImg;
        /**
         * @HomeFragment.java:828
         */
        private String violationInquiryImg;
        /**
         * @HomeFragment.java:827
         */
        private String rescueImg;
        /**
         * @HomeFragment.java:826
         */
        private String changeBottleImg;
        /**
         * @HomeFragment.java:825
         */
        private String changeTireImg;
        /**
         * @HomeFragment.java:824
         */
        private String maintainImg;
        /**
         * @HomeFragment.java:823
         */
        private String washcarImg;
        /**
         * @HomeFragment.java:822
         */
        private String backgroundImg;

        public List<AdGallerysBean> getAdGallerys() {
            return adGallerys;
        }

        public void setAdGallerys(List<AdGallerysBean> adGallerys) {
            this.adGallerys = adGallerys;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public String getMoreImg() {
            return moreImg;
        }

        public void setMoreImg(String moreImg) {
            this.moreImg = moreImg;
        }

        public String getDecorateImg() {
            return decorateImg;
        }

        public void setDecorateImg(String decorateImg) {
            this.decorateImg = decorateImg;
        }

        public String getChangingGlassImg() {
            return changingGlassImg;
        }

        public void setChangingGlassImg(String changingGlassImg) {
            this.changingGlassImg = changingGlassImg;
        }

        public String getArbImg() {
            return arbImg;
        }

        public void setArbImg(String arbImg) {
            this.arbImg = arbImg;
        }

        public String getCosmetologyImg() {
            return cosmetologyImg;
        }

        public void setCosmetologyImg(String cosmetologyImg) {
            this.cosmetologyImg = cosmetologyImg;
        }

        public String getValuationCarImg() {
            return valuationCarImg;
        }

        public void setValuationCarImg(String valuationCarImg) {
            this.valuationCarImg = valuationCarImg;
        }

        public String getCheapCarImg() {
            return cheapCarImg;
        }

        public void setCheapCarImg(String cheapCarImg) {
            this.cheapCarImg = cheapCarImg;
        }

        public String getUsedCarImg() {
            return usedCarImg;
        }

        public void setUsedCarImg(String usedCarImg) {
            this.usedCarImg = usedCarImg;
        }

        public String getViolationInquiryImg() {
            return violationInquiryImg;
        }

        public void setViolationInquiryImg(String violationInquiryImg) {
            this.violationInquiryImg = violationInquiryImg;
        }

        public String getRescueImg() {
            return rescueImg;
        }

        public void setRescueImg(String rescueImg) {
            this.rescueImg = rescueImg;
        }

        public String getChangeBottleImg() {
            return changeBottleImg;
        }

        public void setChangeBottleImg(String changeBottleImg) {
            this.changeBottleImg = changeBottleImg;
        }

        public String getChangeTireImg() {
            return changeTireImg;
        }

        public void setChangeTireImg(String changeTireImg) {
            this.changeTireImg = changeTireImg;
        }

        public String getMaintainImg() {
            return maintainImg;
        }

        public void setMaintainImg(String maintainImg) {
            this.maintainImg = maintainImg;
        }

        public String getWashcarImg() {
            return washcarImg;
        }

        public void setWashcarImg(String washcarImg) {
            this.washcarImg = washcarImg;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public void setBackgroundImg(String backgroundImg) {
            this.backgroundImg = backgroundImg;
        }

        public static class AdGallerysBean {

            /**
             * @HomeFragment.java:860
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
