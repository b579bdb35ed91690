/*
 * Holds a goods detail reply as plain data: GetWashGoodsInfoBean wraps a DataBean. The DataBean
 * gathers one GoodsBean, a favourite flag, a list of picture strings, a list of AppraisesBean
 * reviews, one CarInfoBean and four attribute lists. The attribute lists differ in shape:
 * CustomPriceAttrBean and CustomAttrBean carry a value with a price, FixedPriceAttrBean carries
 * ids and a value but no price, and FixedOtherAttrBean carries only a name and a value. No member
 * computes or checks anything, so every object and list may be null, and each int or double reads
 * 0 when unset.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of a service or tyre goods detail request, read by BeautyAndWashContentActivity and
 * TireContentActivity.
 */
public class GetWashGoodsInfoBean {

    /**
     * Null until setData runs; every other field of the reply is reached through it.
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
         * A single object, not a list; null when never set, so it needs a check before any goods
         * field is read.
         */
        private GoodsBean goods;
        /**
         * An int, so an unset value reads 0; the code only stores it and gives no value a meaning.
         */
        private int isFavorite;
        /**
         * Bare strings kept in the order set; the list is returned itself, so a caller that
         * removes an entry changes what later readers see.
         */
        private List<String> img;
        /**
         * Reviews in the order set; this may be null or empty, so any count or average must allow
         * for both.
         */
        private List<AppraisesBean> appraises;
        private CarInfoBean carInfo;
        private List<CustomAttrBean> customAttr;
        /**
         * CustomPriceAttrBean repeats the attrVal and attrPrice of CustomAttrBean and adds ids and
         * a name, so code written for one list cannot read the other without changes.
         */
        private List<CustomPriceAttrBean> customPriceAttr;
        private List<FixedOtherAttrBean> fixedOtherAttr;
        /**
         * Despite its name, FixedPriceAttrBean has no price field, only ids, a name and a value.
         */
        private List<FixedPriceAttrBean> fixedPriceAttr;

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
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

        public List<AppraisesBean> getAppraises() {
            return appraises;
        }

        public void setAppraises(List<AppraisesBean> appraises) {
            this.appraises = appraises;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public List<CustomAttrBean> getCustomAttr() {
            return customAttr;
        }

        public void setCustomAttr(List<CustomAttrBean> customAttr) {
            this.customAttr = customAttr;
        }

        public List<CustomPriceAttrBean> getCustomPriceAttr() {
            return customPriceAttr;
        }

        public void setCustomPriceAttr(List<CustomPriceAttrBean> customPriceAttr) {
            this.customPriceAttr = customPriceAttr;
        }

        public List<FixedOtherAttrBean> getFixedOtherAttr() {
            return fixedOtherAttr;
        }

        public void setFixedOtherAttr(List<FixedOtherAttrBean> fixedOtherAttr) {
            this.fixedOtherAttr = fixedOtherAttr;
        }

        public List<FixedPriceAttrBean> getFixedPriceAttr() {
            return fixedPriceAttr;
        }

        public void setFixedPriceAttr(List<FixedPriceAttrBean> fixedPriceAttr) {
            this.fixedPriceAttr = fixedPriceAttr;
        }

        /**
         * The goods object.
         */
        public static class GoodsBean {

            /**
             * The ids are text, so matching one against a number needs a string compare or a
             * parse.
             */
            private String shopId;
            private String goodsId;
            private String goodsName;
            /**
             * shopPrice and marketPrice are both text. A difference worked from them, such as
             * marketPrice "120" and shopPrice "99" giving 21, needs both parsed first and fails on
             * null or non-numeric text.
             */
            private String shopPrice;
            private String goodsImg;
            private String goodsSpec;
            private String marketPrice;
            private String goodsDesc;
            /**
             * Also text, so a sort by sales compares strings unless it is parsed: "9" would sort
             * after "10".
             */
            private String saleCount;

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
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

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }
        }

        /**
         * One entry of the appraises list.
         */
        public static class AppraisesBean {

            private String userName;
            /**
             * Kept as given with no parse, so sorting reviews by it compares strings; that is only
             * right when every value has the same fixed-width layout.
             */
            private String createTime;
            private String content;
            private String appraisesAnnex;
            /**
             * The only number in a review. Because it is a double, an unset score reads 0.0 and is
             * counted in an average: scores 5.0, 4.0 and one unset give (5 + 4 + 0) / 3 = 3.0.
             */
            private double score;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAppraisesAnnex() {
                return appraisesAnnex;
            }

            public void setAppraisesAnnex(String appraisesAnnex) {
                this.appraisesAnnex = appraisesAnnex;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

        /**
         * One entry of the customAttr list.
         */
        public static class CustomAttrBean {

            /**
             * A value and its price as text with no id, so two entries with the same attrVal
             * cannot be told apart by any field here.
             */
            private String attrVal;
            private String attrPrice;

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getAttrPrice() {
                return attrPrice;
            }

            public void setAttrPrice(String attrPrice) {
                this.attrPrice = attrPrice;
            }
        }

        /**
         * One entry of the customPriceAttr list.
         */
        public static class CustomPriceAttrBean {

            /**
             * id and attrId are separate fields; nothing here ties one to the other or keeps
             * either unique across the list.
             */
            private String id;
            private String attrId;
            private String attrName;
            private String attrVal;
            private String attrPrice;
            /**
             * attrId and catId also appear on FixedPriceAttrBean; any join between the two lists
             * has to be written by the caller on these text fields.
             */
            private String catId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getAttrPrice() {
                return attrPrice;
            }

            public void setAttrPrice(String attrPrice) {
                this.attrPrice = attrPrice;
            }

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }
        }

        /**
         * One entry of the fixedOtherAttr list.
         */
        public static class FixedOtherAttrBean {

            /**
             * Only a name and a value, both text, with no id to join on.
             */
            private String attrName;
            private String attrVal;

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }
        }

        /**
         * One entry of the fixedPriceAttr list.
         */
        public static class FixedPriceAttrBean {

            /**
             * Shares attrId, attrName, attrVal and catId with CustomPriceAttrBean but has no
             * price, so a price for one of these entries can only come from elsewhere.
             */
            private String attrId;
            private String attrName;
            private String attrVal;
            private String catId;

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }
        }

        /**
         * The carInfo object.
         */
        public static class CarInfoBean {

            /**
             * A single object beside goods; it is null when never set, and each of its text fields
             * may be null too.
             */
            private String brandName;
            private String modelName;
            private String yearsTypeName;
            /**
             * One string that no code here splits or parses.
             */
            private String tireAttr;

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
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

            public String getTireAttr() {
                return tireAttr;
            }

            public void setTireAttr(String tireAttr) {
                this.tireAttr = tireAttr;
            }
        }
    }
}
