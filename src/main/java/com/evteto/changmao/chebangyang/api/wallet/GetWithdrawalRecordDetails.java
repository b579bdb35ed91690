/*
 * Holds a GET request for the details of one withdrawal. id names the record and tokenId is sent
 * with it, and getA returns getWithdrawalRecordDetails.
 */
package com.evteto.changmao.chebangyang.api.wallet;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 提现记录通过id查看详情
 */
@RequestType(type = HttpMethod.GET)
public class GetWithdrawalRecordDetails extends AbstractParam {
    public String id;
    public String tokenId;
    private String actionName = "getWithdrawalRecordDetails";
    @Override
    public String getA() {
        return actionName;
    }
}
