package com.evteto.changmao.chebangyang.bean;

public class SellingPotinAndGalleryBean {

    /**
     * @CheapNewCarActivity.java:213
     */
    private boolean show;
    /**
     * @CheapNewCarActivity.java:206
     */
    private String positionType;
    /**
     * @CheapNewCarActivity.java:205
     */
    private String cheapNewCarThumbs;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getCheapNewCarThumbs() {
        return cheapNewCarThumbs;
    }

    public void setCheapNewCarThumbs(String cheapNewCarThumbs) {
        this.cheapNewCarThumbs = cheapNewCarThumbs;
    }
}
