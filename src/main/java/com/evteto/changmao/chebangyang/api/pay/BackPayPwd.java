/*
 * Parameter object for a GET request with action name backPayPwd, carrying a token id and a pay
 * password key.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class BackPayPwd extends AbstractParam {
    /**
     * Private and final, so getA always returns backPayPwd.
     */
    private final String a = "backPayPwd";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String payPwdKey;
}
