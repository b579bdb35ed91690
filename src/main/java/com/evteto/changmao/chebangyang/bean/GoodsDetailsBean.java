package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GoodsDetailsBean {

    /**
     * @GoodsDetailsActivity.java:113
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @CommodityDetailsActivity.java:299
         */
        private String shopTel;
        /**
         * @CommodityDetailsActivity.java:181
         */
        private String needIntegral;
        /**
         * @CommodityDetailsActivity.java:170
         */
        private String score;
        /**
         * @CommodityDetailsActivity.java:164
         */
        private String goodsInformation;
        /**
         * @GoodsDetailsActivity.java:467
         */
        private String goodsImg;
        /**
         * @GoodsDetailsActivity.java:465
         */
        private String goodsName;
        /**
         * @GoodsDetailsActivity.java:458
         */
        private String goodsDesc;
        /**
         * @GoodsDetailsActivity.java:446
         */
        private int isFavorite;
        private AppraisesListBean appraisesList;
        /**
         * @GoodsDetailsActivity.java:374
         */
        private String totalUsers;
        /**
         * @GoodsDetailsActivity.java:370
         */
        private String saleCount;
        /**
         * @GoodsDetailsActivity.java:370
         */
        private String goodsStock;
        /**
         * @GoodsDetailsActivity.java:365
         */
        private String appraiseNum;
        private double wholeScore;
        /**
         * @GoodsDetailsActivity.java:363
         */
        private String marketPrice;
        /**
         * @GoodsDetailsActivity.java:362
         */
        private String shopPrice;
        /**
         * @GoodsDetailsActivity.java:361
         */
        private String goodsKeywords;
        private List<GallaryBean> gallary;
        private int userScore;
        /**
         * @CommodityDetailsActivity.java:322
         */
        private String levelGrow;
        /**
         * @CommodityDetailsActivity.java:322
         */
        private String vipGrade;
        /**
         * @GoodsDetailsActivity.java:202
         */
        private String shopId;
        /**
         * @GoodsDetailsActivity.java:202
         */
        private String goodsAttrId;
        /**
         * @GoodsDetailsActivity.java:202
         */
        private String goodsType;
        /**
         * @GoodsDetailsActivity.java:202
         */
        private String goodsId;

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(String needIntegral) {
            this.needIntegral = needIntegral;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getGoodsInformation() {
            return goodsInformation;
        }

        public void setGoodsInformation(String goodsInformation) {
            this.goodsInformation = goodsInformation;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public AppraisesListBean getAppraisesList() {
            return appraisesList;
        }

        public void setAppraisesList(AppraisesListBean appraisesList) {
            this.appraisesList = appraisesList;
        }

        public String getTotalUsers() {
            return totalUsers;
        }

        public void setTotalUsers(String totalUsers) {
            this.totalUsers = totalUsers;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getAppraiseNum() {
            return appraiseNum;
        }

        public void setAppraiseNum(String appraiseNum) {
            this.appraiseNum = appraiseNum;
        }

        public double getWholeScore() {
            return wholeScore;
        }

        public void setWholeScore(double wholeScore) {
            this.wholeScore = wholeScore;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getGoodsKeywords() {
            return goodsKeywords;
        }

        public void setGoodsKeywords(String goodsKeywords) {
            this.goodsKeywords = goodsKeywords;
        }

        public List<GallaryBean> getGallary() {
            return gallary;
        }

        public void setGallary(List<GallaryBean> gallary) {
            this.gallary = gallary;
        }

        public int getUserScore() {
            return userScore;
        }

        public void setUserScore(int userScore) {
            this.userScore = userScore;
        }

        public String getLevelGrow() {
            return levelGrow;
        }

        public void setLevelGrow(String levelGrow) {
            this.levelGrow = levelGrow;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public void setVipGrade(String vipGrade) {
            this.vipGrade = vipGrade;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getGoodsAttrId() {
            return goodsAttrId;
        }

        public void setGoodsAttrId(String goodsAttrId) {
            this.goodsAttrId = goodsAttrId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public static class AppraisesListBean {

            /**
             * @IntegralMallAdapter.java:119
             */
            private String userPhoto;
            /**
             * @IntegralMallAdapter.java:96
             */
            private String appraisesAnnex;
            /**
             * @IntegralMallAdapter.java:91
             */
            private String content;
            private float scores;
            private int userLevel;
            /**
             * @IntegralMallAdapter.java:53
             */
            private String createTime;
            /**
             * @IntegralMallAdapter.java:48
             */
            private String name;

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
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

            public float getScores() {
                return scores;
            }

            public void setScores(float scores) {
                this.scores = scores;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public void setUserLevel(int userLevel) {
                this.userLevel = userLevel;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class GallaryBean {

            private String goodsImg;

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }
        }
    }
}
