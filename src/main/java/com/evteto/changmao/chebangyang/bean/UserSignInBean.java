package com.evteto.changmao.chebangyang.bean;

public class UserSignInBean {

    /**
     * @PersonFragment.java:490
     */
    private String today_continuous;
    /**
     * @PersonFragment.java:487
     */
    private String today_grow;
    private int today_score;

    public String getToday_continuous() {
        return today_continuous;
    }

    public void setToday_continuous(String today_continuous) {
        this.today_continuous = today_continuous;
    }

    public String getToday_grow() {
        return today_grow;
    }

    public void setToday_grow(String today_grow) {
        this.today_grow = today_grow;
    }

    public int getToday_score() {
        return today_score;
    }

    public void setToday_score(int today_score) {
        this.today_score = today_score;
    }
}
