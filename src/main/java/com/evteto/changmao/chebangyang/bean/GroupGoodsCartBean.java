package com.evteto.changmao.chebangyang.bean;

import java.util.List;

public class GroupGoodsCartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * @ShopCarsAdapter.java:106
         */
        private ShopInfoBean shopInfo;
        private List<GoodsBean> goods;

        public ShopInfoBean getShopInfo() {
            return shopInfo;
        }

        public void setShopInfo(ShopInfoBean shopInfo) {
            this.shopInfo = shopInfo;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public static class ShopInfoBean {

            /**
             * @ShopCarsAdapter.java:106
             */
            private String shopName;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        public static class GoodsBean {

            /**
             * @ShopCarsAdapter.java:151
             */
            private String shopPrice;
            /**
             * @ShopCarsAdapter.java:149
             */
            private String goodsName;
            /**
             * @ShopCarsAdapter.java:148
             */
            private String goodsThums;
            private int goodsNum;
            private int goodsType;
            private int goodsAttrId;
            /**
             * @ShopCarsActivity.java:85
             */
            private String goodsId;
            private int isCheck;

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

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public int getGoodsAttrId() {
                return goodsAttrId;
            }

            public void setGoodsAttrId(int goodsAttrId) {
                this.goodsAttrId = goodsAttrId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
