package com.evteto.changmao.chebangyang.module.home.usedcarprice;

/**
 * One brand row of the price-check brand list, copied out of GetCarBrandListBean's letter groups.
 */
public class CarBrandListBean {

    private String id;
    private String big_ppname;
    private String pin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBig_ppname() {
        return big_ppname;
    }

    public void setBig_ppname(String big_ppname) {
        this.big_ppname = big_ppname;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
