package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class IntegralListBean {

    /**
     * @IntegralMallActivity.java:146
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsListBean> goodsList;
        /**
         * @IntegralMallActivity.java:146
         */
        private String userScore;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public String getUserScore() {
            return userScore;
        }

        public void setUserScore(String userScore) {
            this.userScore = userScore;
        }

        public static class GoodsListBean {

            /**
             * @IntegralMallActivity.java:244
             */
            private String marketPrice;
            /**
             * @IntegralMallActivity.java:243
             */
            private String needIntegral;
            /**
             * @IntegralMallActivity.java:242
             */
            private String shopPrice;
            /**
             * @IntegralMallActivity.java:241
             */
            private String goodsName;
            /**
             * @IntegralMallActivity.java:240
             */
            private String goodsThums;
            /**
             * @IntegralMallActivity.java:185
             */
            private String goodsId;
            private int goodsType;

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            public String getNeedIntegral() {
                return needIntegral;
            }

            public void setNeedIntegral(String needIntegral) {
                this.needIntegral = needIntegral;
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

            public String getGoodsThums() {
                return goodsThums;
            }

            public void setGoodsThums(String goodsThums) {
                this.goodsThums = goodsThums;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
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
