/*
 * Holds one goods item's details in a DataBean: ids, prices, stock and text, one embedded
 * appraisal object, and a gallery list of image entries. Values keep their declared types and are
 * returned exactly as set, with nothing computed or checked here. Most counts and prices are
 * Strings. isFavorite, userScore and wholeScore, and the appraisal's scores and userLevel, are
 * numbers, so code reading this bean must handle both forms.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the goods detail request, read by GoodsDetailsActivity (商城) and CommodityDetailsActivity
 * (积分商城).
 */
public class GoodsDetailsBean {

    /**
     * Null until setData runs, so callers must check it before reading any detail value.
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
         * goodsId, goodsType and goodsAttrId are Strings here. The cart's GoodsBean in
         * GroupGoodsCartBean declares goodsType and goodsAttrId as int, so moving a value between
         * the two needs Integer.parseInt or String.valueOf.
         */
        private String goodsId;
        private String goodsType;
        private String goodsAttrId;
        private String shopId;
        private String vipGrade;
        private String levelGrow;
        private String goodsKeywords;
        /**
         * shopPrice and marketPrice are text. Converting them with Double.parseDouble throws
         * NumberFormatException on text that is not a number and NullPointerException on null.
         */
        private String shopPrice;
        private String marketPrice;
        private String appraiseNum;
        /**
         * goodsStock, saleCount and appraiseNum are also Strings, so a numeric comparison must
         * parse them first. Compared as text, "9" sorts after "10".
         */
        private String goodsStock;
        private String saleCount;
        private String totalUsers;
        /**
         * If never set, this int reads 0, which cannot be told apart from an explicit 0.
         */
        private int isFavorite;
        private String goodsDesc;
        private String goodsName;
        private String goodsImg;
        private String goodsInformation;
        /**
         * score and needIntegral are Strings while userScore below is an int. Comparing userScore
         * with needIntegral therefore needs a parse first: userScore 500 against needIntegral
         * "300" only compares after Integer.parseInt yields 300.
         */
        private String score;
        private String needIntegral;
        private String shopTel;
        /**
         * Holds one AppraisesListBean object rather than a List, so it carries at most one
         * appraisal entry. It is null when never set.
         */
        private AppraisesListBean appraisesList;
        /**
         * wholeScore is a double and the appraisal's scores is a float. Assigning scores to a
         * double widens it exactly, while going the other way needs a cast that can lose
         * precision.
         */
        private double wholeScore;
        /**
         * getGallary returns this same list object. It is null until set, so loops over it must
         * check for null first.
         */
        private List<GallaryBean> gallary;
        private int userScore;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsAttrId() {
            return goodsAttrId;
        }

        public void setGoodsAttrId(String goodsAttrId) {
            this.goodsAttrId = goodsAttrId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getVipGrade() {
            return vipGrade;
        }

        public void setVipGrade(String vipGrade) {
            this.vipGrade = vipGrade;
        }

        public String getLevelGrow() {
            return levelGrow;
        }

        public void setLevelGrow(String levelGrow) {
            this.levelGrow = levelGrow;
        }

        public String getGoodsKeywords() {
            return goodsKeywords;
        }

        public void setGoodsKeywords(String goodsKeywords) {
            this.goodsKeywords = goodsKeywords;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getAppraiseNum() {
            return appraiseNum;
        }

        public void setAppraiseNum(String appraiseNum) {
            this.appraiseNum = appraiseNum;
        }

        public String getGoodsStock() {
            return goodsStock;
        }

        public void setGoodsStock(String goodsStock) {
            this.goodsStock = goodsStock;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getTotalUsers() {
            return totalUsers;
        }

        public void setTotalUsers(String totalUsers) {
            this.totalUsers = totalUsers;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsInformation() {
            return goodsInformation;
        }

        public void setGoodsInformation(String goodsInformation) {
            this.goodsInformation = goodsInformation;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getNeedIntegral() {
            return needIntegral;
        }

        public void setNeedIntegral(String needIntegral) {
            this.needIntegral = needIntegral;
        }

        public String getShopTel() {
            return shopTel;
        }

        public void setShopTel(String shopTel) {
            this.shopTel = shopTel;
        }

        public AppraisesListBean getAppraisesList() {
            return appraisesList;
        }

        public void setAppraisesList(AppraisesListBean appraisesList) {
            this.appraisesList = appraisesList;
        }

        public double getWholeScore() {
            return wholeScore;
        }

        public void setWholeScore(double wholeScore) {
            this.wholeScore = wholeScore;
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

        /**
         * The appraisesList object.
         */
        public static class AppraisesListBean {

            private String name;
            private String createTime;
            private String content;
            private String appraisesAnnex;
            private String userPhoto;
            /**
             * scores is a float and userLevel an int, and both read 0 when never set.
             */
            private float scores;
            private int userLevel;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getUserPhoto() {
                return userPhoto;
            }

            public void setUserPhoto(String userPhoto) {
                this.userPhoto = userPhoto;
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
        }

        /**
         * One entry of the gallary list.
         */
        public static class GallaryBean {

            /**
             * This is the only value in each gallery entry. The outer DataBean has its own
             * goodsImg, and the two are separate fields, so setting one never changes the other.
             */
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
