/*
 * Holds a goods id as text along with integer spec and type values; the two int fields read 0
 * until set, and the id reads null until set.
 */
package com.evteto.changmao.chebangyang.module.shopcar;

public class GoodsIds {
    private String goodsId1; // 商品id
    private int goodsAttrId; // 商品规格id
    private int goodsType;

    public String getGoodsId1() {
        return goodsId1;
    }

    public void setGoodsId1(String goodsId1) {
        this.goodsId1 = goodsId1;
    }

    public int getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(int goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
