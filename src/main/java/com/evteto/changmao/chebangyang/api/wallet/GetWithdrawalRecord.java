/*
 * Holds a paged GET request that lists withdrawals for the given tokenId under action
 * getWithdrawalRecord.
 */
package com.evteto.changmao.chebangyang.api.wallet;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 获取提现记录
 */
@RequestType(type = HttpMethod.GET)
public class GetWithdrawalRecord extends AbstractParam {
    public String tokenId;
    public int currPage;
    /**
     * This field is declared as a String, so it is null when unset, while currPage, an int,
     * defaults to 0.
     */
    public String pageSize;
    private String actionName = "getWithdrawalRecord";

    @Override
    public String getA() {
        return actionName;
    }
}
