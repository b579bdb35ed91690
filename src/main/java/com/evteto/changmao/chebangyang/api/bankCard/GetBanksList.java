/*
 * GET parameters for the getBanksList action, which needs only the tokenId. getA returns the name
 * that pages look for in the reply url.
 */
package com.evteto.changmao.chebangyang.api.bankCard;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 可选银行列表 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class GetBanksList extends AbstractParam {

    public String tokenId;

    private final String apiAction = "getBanksList";

    @Override
    public String getA() {
        return apiAction;
    }
}
