package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply to a submitted appraisal. The screen passes it on to the result screen as the
 * "addAppraiseBean" extra, which shows its message.
 */
public class AddAppraiseBean implements Serializable {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
