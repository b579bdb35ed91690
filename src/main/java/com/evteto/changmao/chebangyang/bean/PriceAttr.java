/*
 * Holds one price attribute as strings plus a select flag; no constructor is declared, so values
 * come only through setters.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * One price attribute of a wash/beauty service, as BeautyAndWashContentActivity lists it; select
 * marks the chosen one.
 */
public class PriceAttr {

    /**
     * Starts false on each new instance; nothing here clears the flag on other attributes, so a
     * caller keeping a single choice must reset the rest itself.
     */
    private boolean select;
    private String id;
    private String attrVal;
    /**
     * Text, so a total needs parsing first: Double.parseDouble("25") gives 25.0, and a null value
     * throws NullPointerException.
     */
    private String attrPrice;
    private String catId;
    private String attrId;
    private String attrName;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAttrVal() {
        return attrVal;
    }

    public void setAttrVal(String attrVal) {
        this.attrVal = attrVal;
    }

    public String getAttrPrice() {
        return attrPrice;
    }

    public void setAttrPrice(String attrPrice) {
        this.attrPrice = attrPrice;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getAttrId() {
        return attrId;
    }

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }
}
