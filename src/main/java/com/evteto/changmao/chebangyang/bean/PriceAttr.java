package com.evteto.changmao.chebangyang.bean;

public class PriceAttr {

    /**
     * @BeautyAndWashContentActivity.java:436
     */
    private String attrName;
    /**
     * @BeautyAndWashContentActivity.java:435
     */
    private String attrId;
    /**
     * @BeautyAndWashContentActivity.java:412
     */
    private String catId;
    /**
     * @BeautyAndWashContentActivity.java:396
     */
    private String attrPrice;
    /**
     * @BeautyAndWashContentActivity.java:395
     */
    private String attrVal;
    /**
     * @BeautyAndWashContentActivity.java:139
     */
    private String id;
    /**
     * @BeautyAndWashContentActivity.java:137
     */
    private boolean select;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
