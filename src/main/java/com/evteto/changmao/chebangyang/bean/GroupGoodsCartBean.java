/*
 * Holds the cart contents as a top-level list of DataBean entries. Each entry pairs one
 * ShopInfoBean with that shop's list of GoodsBean items. Unlike the withdrawal replies, data is
 * itself a List here, so getData returns the list directly rather than a wrapper object. Each
 * class only stores values as set and computes nothing.
 */
package com.evteto.changmao.chebangyang.bean;

import java.util.List;

/**
 * Reply of the shopping cart request (购物车), read by ShopCarsActivity: the cart goods grouped by
 * shop.
 */
public class GroupGoodsCartBean {

    /**
     * Null until set. A null list and an empty list are distinct states, and callers must handle
     * both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list.
     */
    public static class DataBean {

        private ShopInfoBean shopInfo;
        /**
         * getGoods returns this same list object, so removing an item from the returned list
         * changes the bean's own contents.
         */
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

        /**
         * The shopInfo object.
         */
        public static class ShopInfoBean {

            /**
             * Shares the simple name ShopInfoBean with
             * GroupGoodsForOrderBean.DataBean.ShopInfoBean, so code using both must qualify one of
             * them.
             */
            private String shopName;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }

        /**
         * One entry of the goods list.
         */
        public static class GoodsBean {

            private String goodsId;
            private String goodsThums;
            private String goodsName;
            private String shopPrice;
            /**
             * The four int fields read 0 when never set. Multiplying goodsNum by shopPrice, e.g. 3
             * by "12.5" for 37.5, requires parsing shopPrice first because it is a String.
             */
            private int goodsNum;
            private int goodsType;
            private int goodsAttrId;
            /**
             * isCheck is an int rather than a boolean, so any test of it compares numbers, and an
             * unset value reads 0.
             */
            private int isCheck;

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

            public int getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(int isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
