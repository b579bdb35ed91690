/*
 * Holds one menu entry as an int r plus title and subTitle strings, set together by the
 * constructor and changeable later through setters.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * One entry of the "mine" page menu in PersonFragment: icon resource, title and subtitle.
 */
public class PersonItemBean {

    private int r;
    private String title;
    private String subTitle;

    /**
     * As the only constructor, it requires all three values up front; there is no no-argument
     * form.
     */
    public PersonItemBean(int r, String title, String subTitle) {
        this.r = r;
        this.title = title;
        this.subTitle = subTitle;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
