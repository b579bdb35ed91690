package com.evteto.changmao.chebangyang.bean;

/**
 * One attribute row (name and value) of a service detail in BeautyAndWashContentActivity.
 */
public class ShowAttr {

    private String attrName;
    private String attrPrice;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrPrice() {
        return attrPrice;
    }

    public void setAttrPrice(String attrPrice) {
        this.attrPrice = attrPrice;
    }
}
