/*
 * Parameter object for a GET request with action name editPayPwd, holding a token id and a pay
 * password key, the same fields as BackPayPwd.
 */
package com.evteto.changmao.chebangyang.api.pay;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class EditPayPwd extends AbstractParam {
    private final String a = "editPayPwd";
    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String payPwdKey;
}
