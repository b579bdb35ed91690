/*
 * Holds a GET request under action wallet that carries tokenId, id and walletMoney.
 */
package com.evteto.changmao.chebangyang.api.wallet;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 我的钱包
 */
@RequestType(type = HttpMethod.GET)
public class Wallet extends AbstractParam {
    public String tokenId;
    public String id;
    /**
     * This field is a String, not a number, so any amount placed here is kept as text.
     */
    public  String walletMoney;
    private String actionName = "wallet";

    @Override
    public String getA() {
        return actionName;
    }
}
