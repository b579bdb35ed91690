/*
 * Holds one flat goods row: the eleven per-item values of OrderDetailBean's GoodsDataBean, under
 * the same names and types, plus the tempNames string of the group that item sits in. Every field
 * mirrors a getter there, so a row can be filled by copying one value to the next without walking
 * the nested tree. Unlike the detail beans it is not Serializable, so it cannot be put into an
 * Intent as a Serializable extra.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * One goods or service row of the order detail list, built by OrderDetailActivity from
 * OrderDetailBean.
 */
public class OrderGoodsBean {

    /**
     * Matches the group-level field of ServerLastBean, not the item's own tempName, which is held
     * separately below.
     */
    private String tempNames;
    private String manHoursPrice;
    private String goodsThums;
    private String tempName;
    private String goodsName;
    /**
     * Prices and counts stay text as in the source bean, so any total must parse them first; for
     * example "3" and "10.5" give 31.5.
     */
    private String goodsPrice;
    private String goodsNums;
    private String goodsId;
    private String goodsAttrId;
    private String goodsCatId3;
    private String needIntegral;
    private String vipGrade;

    public String getTempNames() {
        return tempNames;
    }

    public void setTempNames(String tempNames) {
        this.tempNames = tempNames;
    }

    public String getManHoursPrice() {
        return manHoursPrice;
    }

    public void setManHoursPrice(String manHoursPrice) {
        this.manHoursPrice = manHoursPrice;
    }

    public String getGoodsThums() {
        return goodsThums;
    }

    public void setGoodsThums(String goodsThums) {
        this.goodsThums = goodsThums;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(String goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(String goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public String getGoodsCatId3() {
        return goodsCatId3;
    }

    public void setGoodsCatId3(String goodsCatId3) {
        this.goodsCatId3 = goodsCatId3;
    }

    public String getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(String needIntegral) {
        this.needIntegral = needIntegral;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }
}
