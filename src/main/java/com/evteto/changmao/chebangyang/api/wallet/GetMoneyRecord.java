/*
 * Holds a paged GET request for balance history. moneyType selects entries by string code, for
 * example "2" for withdrawals or "0" for all.
 */
package com.evteto.changmao.chebangyang.api.wallet;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 余额明细
 */
@RequestType(type = HttpMethod.GET)
public class GetMoneyRecord extends AbstractParam {
    /**
     * 用户tokenId
     */
    public String tokenId;
    /**
     * 明细类型
     * 0:全部
     * 1：充值
     * 2：提现
     * 3：消费
     */
    public String moneyType;
    /**
     * 当前页数
     */
    public int currPage;
    /**
     * 每页记录数（默认10）
     */
    public int pageSize;

    /**
     * getA returns this value, getMoneyRecord. currPage and pageSize stay 0 unless they are
     * assigned.
     */
    private String actionName = "getMoneyRecord";

    @Override
    public String getA() {
        return actionName;
    }
}
