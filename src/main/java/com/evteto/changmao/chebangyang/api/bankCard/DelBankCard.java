/*
 * GET parameters for the delBankCard action: the card id to remove and the session tokenId. getA
 * returns the action name that ParamRequest adds to the URL.
 */
package com.evteto.changmao.chebangyang.api.bankCard;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 删除银行卡 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class DelBankCard extends AbstractParam {

    public String tokenId;
    public String id;

    private final String apiAction = "delBankCard";

    @Override
    public String getA() {
        return apiAction;
    }
}
