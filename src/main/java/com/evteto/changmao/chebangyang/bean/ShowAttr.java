package com.evteto.changmao.chebangyang.bean;

public class ShowAttr {

    /**
     * @BeautyAndWashContentActivity.java:619
     */
    private String attrPrice;
    /**
     * @BeautyAndWashContentActivity.java:618
     */
    private String attrName;

    public String getAttrPrice() {
        return attrPrice;
    }

    public void setAttrPrice(String attrPrice) {
        this.attrPrice = attrPrice;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
}
