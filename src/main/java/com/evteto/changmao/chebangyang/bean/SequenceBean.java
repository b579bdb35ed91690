package com.evteto.changmao.chebangyang.bean;

/**
 * One sort option of the used-car list: the id sent to the server and the title shown.
 */
public class SequenceBean {

    private String title;
    private String id;

    public SequenceBean(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
