/*
 * Holds three values for today's sign-in: growth and continuous days as Strings, and the score as
 * an int.
 */
package com.evteto.changmao.chebangyang.bean;

/**
 * Reply of the daily sign-in request (签到): points, growth and continuous days of today.
 */
public class UserSignInBean {

    private String today_grow;
    private String today_continuous;
    /**
     * The only int; it reads 0 when unset, while the two String fields read null.
     */
    private int today_score;

    public String getToday_grow() {
        return today_grow;
    }

    public void setToday_grow(String today_grow) {
        this.today_grow = today_grow;
    }

    public String getToday_continuous() {
        return today_continuous;
    }

    public void setToday_continuous(String today_continuous) {
        this.today_continuous = today_continuous;
    }

    public int getToday_score() {
        return today_score;
    }

    public void setToday_score(int today_score) {
        this.today_score = today_score;
    }
}
