package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GetWashGoodsInfoBean {

    /**
     * @BeautyAndWashContentActivity.java:111
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<AppraisesBean> appraises;
        /**
         * @BeautyAndWashContentActivity.java:490
         */
        private List<String> img;
        private CarInfoBean carInfo;
        /**
         * @BeautyAndWashContentActivity.java:469
         */
        private int isFavorite;
        private List<CustomAttrBean> customAttr;
        private List<CustomPriceAttrBean> customPriceAttr;
        private List<FixedOtherAttrBean> fixedOtherAttr;
        private List<FixedPriceAttrBean> fixedPriceAttr;
        /**
         * @BeautyAndWashContentActivity.java:111
         */
        private GoodsBean goods;

        public List<AppraisesBean> getAppraises() {
            return appraises;
        }

        public void setAppraises(List<AppraisesBean> appraises) {
            this.appraises = appraises;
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

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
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

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public static class GoodsBean {

            /**
             * @TireContentActivity.java:308
             */
            private String saleCount;
            /**
             * @BeautyAndWashContentActivity.java:498
             */
            private String goodsDesc;
            /**
             * @BeautyAndWashContentActivity.java:482
             */
            private String marketPrice;
            /**
             * @BeautyAndWashContentActivity.java:480
             */
            private String goodsSpec;
            /**
             * @BeautyAndWashContentActivity.java:241
             */
            private String goodsImg;
            /**
             * @BeautyAndWashContentActivity.java:240
             */
            private String shopPrice;
            /**
             * @BeautyAndWashContentActivity.java:239
             */
            private String goodsName;
            /**
             * @BeautyAndWashContentActivity.java:119
             */
            private String goodsId;
            /**
             * @BeautyAndWashContentActivity.java:111
             */
            private String shopId;

            public String getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(String saleCount) {
                this.saleCount = saleCount;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getGoodsSpec() {
                return goodsSpec;
            }

            public void setGoodsSpec(String goodsSpec) {
                this.goodsSpec = goodsSpec;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getShopPrice() {
                return shopPrice;
            }

            public void setShopPrice(String shopPrice) {
                this.shopPrice = shopPrice;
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

            public String getShopId() {
                return shopId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }
        }

        public static class AppraisesBean {

            /**
             * @TireContentActivity.java:489
             */
            private boolean empty;
            private String appraisesAnnex;
            /**
             * @TireContentActivity.java:485
             */
            private String content;
            /**
             * @TireContentActivity.java:482
             */
            private String createTime;
            /**
             * @TireContentActivity.java:479
             */
            private String userName;
            private double score;

            public boolean isEmpty() {
                return empty;
            }

            public void setEmpty(boolean empty) {
                this.empty = empty;
            }

            public String getAppraisesAnnex() {
                return appraisesAnnex;
            }

            public void setAppraisesAnnex(String appraisesAnnex) {
                this.appraisesAnnex = appraisesAnnex;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

        public static class CustomAttrBean {

            /**
             * @BeautyAndWashContentActivity.java:453
             */
            private String attrPrice;
            /**
             * @BeautyAndWashContentActivity.java:452
             */
            private String attrVal;

            public String getAttrPrice() {
                return attrPrice;
            }

            public void setAttrPrice(String attrPrice) {
                this.attrPrice = attrPrice;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }
        }

        public static class CustomPriceAttrBean {

            /**
             * @BeautyAndWashContentActivity.java:439
             */
            private String catId;
            /**
             * @BeautyAndWashContentActivity.java:438
             */
            private String attrPrice;
            /**
             * @BeautyAndWashContentActivity.java:437
             */
            private String attrVal;
            /**
             * @BeautyAndWashContentActivity.java:436
             */
            private String attrName;
            /**
             * @BeautyAndWashContentActivity.java:435
             */
            private String attrId;
            /**
             * @BeautyAndWashContentActivity.java:434
             */
            private String id;

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public String getAttrPrice() {
                return attrPrice;
            }

            public void setAttrPrice(String attrPrice) {
                this.attrPrice = attrPrice;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class FixedOtherAttrBean {

            /**
             * @BeautyAndWashContentActivity.java:426
             */
            private String attrVal;
            /**
             * @BeautyAndWashContentActivity.java:425
             */
            private String attrName;

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }
        }

        public static class FixedPriceAttrBean {

            /**
             * @BeautyAndWashContentActivity.java:412
             */
            private String catId;
            /**
             * @BeautyAndWashContentActivity.java:411
             */
            private String attrVal;
            /**
             * @BeautyAndWashContentActivity.java:410
             */
            private String attrName;
            /**
             * @BeautyAndWashContentActivity.java:409
             */
            private String attrId;

            public String getCatId() {
                return catId;
            }

            public void setCatId(String catId) {
                this.catId = catId;
            }

            public String getAttrVal() {
                return attrVal;
            }

            public void setAttrVal(String attrVal) {
                this.attrVal = attrVal;
            }

            public String getAttrName() {
                return attrName;
            }

            public void setAttrName(String attrName) {
                this.attrName = attrName;
            }

            public String getAttrId() {
                return attrId;
            }

            public void setAttrId(String attrId) {
                this.attrId = attrId;
            }
        }

        public static class CarInfoBean {

            /**
             * @TireContentActivity.java:122
             */
            private String tireAttr;
            /**
             * @BeautyAndWashContentActivity.java:484
             */
            private String yearsTypeName;
            /**
             * @BeautyAndWashContentActivity.java:484
             */
            private String modelName;
            /**
             * @BeautyAndWashContentActivity.java:484
             */
            private String brandName;

            public String getTireAttr() {
                return tireAttr;
            }

            public void setTireAttr(String tireAttr) {
                this.tireAttr = tireAttr;
            }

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

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
