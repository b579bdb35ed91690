/*
 * Parameter object for the "recordAccessMSG" action, marked POST by its RequestType annotation;
 * getA returns that name, and tokenId and shopId hold the caller's values.
 */
package com.evteto.changmao.chebangyang.api.historyList;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.POST)
public class RecordAccessMSG extends AbstractParam {
    private String a = "recordAccessMSG";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String shopId;
}
