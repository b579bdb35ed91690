/*
 * Parameter bean for the "getTaskList" GET request. It carries only the token, and getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.showMyReward;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetTaskList extends AbstractParam {
    private String a = "getTaskList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
}
