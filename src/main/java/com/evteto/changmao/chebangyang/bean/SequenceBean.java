package com.evteto.changmao.chebangyang.bean;

public class SequenceBean {

    /**
     * @UsedCarListActivity.java:469
     */
    private String id;
    /**
     * @PaixuAdapters.java:34
     */
    private String title;

    public SequenceBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
