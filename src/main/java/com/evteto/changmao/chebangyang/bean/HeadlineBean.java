package com.evteto.changmao.chebangyang.bean;

/**
 * One line of the home page headline ticker: a label and its text.
 */
public class HeadlineBean {

    private String title;
    private String content;

    public HeadlineBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
