/*
 * Holds three string fields and one int behind plain getters and setters that neither validate nor
 * copy, so unset strings read back as null.
 */
package com.evteto.changmao.chebangyang.bean;

public class ArticleBean {
    private String title;
    private String lianjie;
    /**
     * Being a primitive int, pingjia reads 0 until set and cannot hold null.
     */
    private int pingjia;
    private String riqi;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLianjie() {
        return lianjie;
    }

    public void setLianjie(String lianjie) {
        this.lianjie = lianjie;
    }

    public int getPingjia() {
        return pingjia;
    }

    public void setPingjia(int pingjia) {
        this.pingjia = pingjia;
    }

    public String getRiqi() {
        return riqi;
    }

    public void setRiqi(String riqi) {
        this.riqi = riqi;
    }
}
