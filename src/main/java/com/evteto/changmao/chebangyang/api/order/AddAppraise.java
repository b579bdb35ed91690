/*
 * Carries an order appraisal for the addAppraise action, marked as a GET request: tokenId,
 * orderId, text, annex and three scores; getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.order;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddAppraise extends AbstractParam {
    public String tokenId;
    public String orderId;
    /**
     * The three scores are float primitives, so any score left unset is 0.0 rather than null.
     */
    public float goodsScore;
    public float serviceScore;
    public float timeScore;
    public String content;
    public String appraisesAnnex;
    private final String actionName = "addAppraise";

    @Override
    public String getA() {
        return actionName;
    }
}
