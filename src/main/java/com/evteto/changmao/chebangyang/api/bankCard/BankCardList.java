/*
 * GET parameters for the bankCardList action, which needs only the tokenId. getA returns the name
 * that pages match replies against.
 */
package com.evteto.changmao.chebangyang.api.bankCard;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 银行卡列表 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class BankCardList extends AbstractParam {

    public String tokenId;

    private final String apiAction = "bankCardList";

    @Override
    public String getA() {
        return apiAction;
    }
}
