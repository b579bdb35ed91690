/*
 * GET parameters for the getClauseAgreement action; catId picks which agreement text comes back.
 * getA returns the action name that pages use to recognise the reply.
 */
package com.evteto.changmao.chebangyang.api.agreement;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 条款协议内容，catId 为文章分类 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class GetClauseAgreement extends AbstractParam {

    public String catId;

    private final String apiAction = "getClauseAgreement";

    @Override
    public String getA() {
        return apiAction;
    }
}
