package com.evteto.changmao.chebangyang.bean;

/**
 * One picture row of the cheap-new-car page (a selling point or a gallery picture), as
 * CheapNewCarActivity lists it. show is set on the first gallery row only, which shows the gallery
 * header.
 */
public class SellingPotinAndGalleryBean {

    private String cheapNewCarThumbs;
    private String positionType;
    private boolean show;

    public String getCheapNewCarThumbs() {
        return cheapNewCarThumbs;
    }

    public void setCheapNewCarThumbs(String cheapNewCarThumbs) {
        this.cheapNewCarThumbs = cheapNewCarThumbs;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
