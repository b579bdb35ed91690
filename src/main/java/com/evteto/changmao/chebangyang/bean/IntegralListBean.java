/*
 * Wraps one DataBean holding the user's score and a list of GoodsListBean entries, each with an
 * id, thumbnail, name, three price-like values and a type. Accessors store and return references
 * without copying or checks, so the list returned is the one that was set, and any level never set
 * is null.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the points mall goods list (积分商城), read by IntegralMallActivity.
 */
public class IntegralListBean {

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
         * The user's score is text, as is each entry's needIntegral, so deciding whether the user
         * can afford an entry means parsing both; compared as text, "9" sorts after "10".
         */
        private String userScore;
        private List<GoodsListBean> goodsList;

        public String getUserScore() {
            return userScore;
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * One entry of the goodsList list.
         */
        public static class GoodsListBean {

            private String goodsId;
            private String goodsThums;
            private String goodsName;
            private String shopPrice;
            /**
             * shopPrice, needIntegral and marketPrice are stored side by side with nothing tying
             * them together, and any of them may be null alone.
             */
            private String needIntegral;
            private String marketPrice;
            /**
             * Reads 0 when never set, the same as an explicit 0.
             */
            private int goodsType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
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

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
