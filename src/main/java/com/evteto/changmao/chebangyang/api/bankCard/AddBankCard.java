/*
 * GET parameters for the addBankCard action: the account holder, the account number, areaId2 and
 * accTargetId, plus the session token. getA returns the action name.
 */
package com.evteto.changmao.chebangyang.api.bankCard;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 添加银行卡 (c=APIPublic)
 */
@RequestType(type = HttpMethod.GET)
public class AddBankCard extends AbstractParam {

    public String tokenId;
    public String accUser;
    public String accNo;
    public String areaId2;
    public String accTargetId;

    private final String apiAction = "addBankCard";

    @Override
    public String getA() {
        return apiAction;
    }
}
