package com.evteto.changmao.chebangyang.bean;

/**
 * One shop-type choice of a filter popup: label, whether it is picked, and the id sent as shopType.
 */
public class ClassifyBean {

    private String title;
    private boolean select;
    private String shopClassifyId;

    public ClassifyBean(String title, boolean select, String shopClassifyId) {
        this.title = title;
        this.select = select;
        this.shopClassifyId = shopClassifyId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getShopClassifyId() {
        return shopClassifyId;
    }
}
