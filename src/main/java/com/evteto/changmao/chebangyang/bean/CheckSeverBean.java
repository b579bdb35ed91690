package com.evteto.changmao.chebangyang.bean;

import java.io.Serializable;

/**
 * Reply to a confirmed service. The message is shown, then the bean goes on as the "checkSeverBean"
 * extra.
 */
public class CheckSeverBean implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
