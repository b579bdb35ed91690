/*
 * Holds a paged GET request for reward money history. cashBackType picks all, income or expense
 * entries by string code, for example "1" for income.
 */
package com.evteto.changmao.chebangyang.api.wallet;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 赏金明细
 */
@RequestType(type = HttpMethod.GET)
public class CashBackRecord extends AbstractParam {
    /**
     * 用户tokenId
     */
    public String tokenId;
    /**
     * 赏金类型
     * 0:全部
     * 1：收入
     * 2：支出
     */
    public String cashBackType;
    /**
     * 当前页数
     */
    public int currPage;
    /**
     * 每页记录数（默认10）
     */
    public int pageSize;

    /**
     * getA returns this value, cashBackRecord. The paging ints hold 0 until set, so the first page
     * of ten needs currPage = 1 and pageSize = 10.
     */
    private String actionName = "cashBackRecord";

    @Override
    public String getA() {
        return actionName;
    }
}
