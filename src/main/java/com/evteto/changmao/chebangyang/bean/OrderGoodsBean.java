package com.evteto.changmao.chebangyang.bean;

public class OrderGoodsBean {

    /**
     * @OrderDetailActivity.java:208
     */
    private String vipGrade;
    /**
     * @OrderDetailActivity.java:206
     */
    private String needIntegral;
    /**
     * @OrderDetailActivity.java:202
     */
    private String goodsCatId3;
    /**
     * @OrderDetailActivity.java:192
     */
    private String goodsAttrId;
    /**
     * @OrderDetailActivity.java:190
     */
    private String goodsId;
    /**
     * @OrderDetailActivity.java:886
     */
    private String goodsNums;
    /**
     * @OrderDetailActivity.java:885
     */
    private String goodsPrice;
    /**
     * @OrderDetailActivity.java:878
     */
    private String goodsName;
    /**
     * @OrderDetailActivity.java:876
     */
    private String tempName;
    /**
     * @OrderDetailActivity.java:868
     */
    private String goodsThums;
    /**
     * @OrderDetailActivity.java:858
     */
    private String manHoursPrice;
    /**
     * @OrderDetailActivity.java:843
     */
    private String tempNames;

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getNeedIntegral() {
        return needIntegral;
    }

    public void setNeedIntegral(String needIntegral) {
        this.needIntegral = needIntegral;
    }

    public String getGoodsCatId3() {
        return goodsCatId3;
    }

    public void setGoodsCatId3(String goodsCatId3) {
        this.goodsCatId3 = goodsCatId3;
    }

    public String getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(String goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNums() {
        return goodsNums;
    }

    public void setGoodsNums(String goodsNums) {
        this.goodsNums = goodsNums;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public String getGoodsThums() {
        return goodsThums;
    }

    public void setGoodsThums(String goodsThums) {
        this.goodsThums = goodsThums;
    }

    public String getManHoursPrice() {
        return manHoursPrice;
    }

    public void setManHoursPrice(String manHoursPrice) {
        this.manHoursPrice = manHoursPrice;
    }

    public String getTempNames() {
        return tempNames;
    }

    public void setTempNames(String tempNames) {
        this.tempNames = tempNames;
    }
}
