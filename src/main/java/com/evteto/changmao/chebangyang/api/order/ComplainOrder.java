/*
 * Carries a complaint for the complainOrder action, marked as a GET request: tokenId, orderId,
 * shopId, type, content and annex; getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 订单投诉
 */
@RequestType(type = HttpMethod.GET)
public class ComplainOrder extends AbstractParam {
    public String tokenId;
    public String orderId;
    public String shopId;
    /**
     * An int, so a complaint type left unset is 0 rather than null.
     */
    public int complainType;
    public String complainContent;
    public String complainAnnex;

    private final String actionName = "complainOrder";

    @Override
    public String getA() {
        return actionName;
    }
}
