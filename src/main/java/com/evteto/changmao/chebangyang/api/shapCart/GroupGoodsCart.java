/*
 * Parameter bean for the "groupGoodsCart" GET request. It carries only the token, and getA returns
 * the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shapCart;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GroupGoodsCart extends AbstractParam {

    private String a = "groupGoodsCart";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId; //	程序key（全局赋值）

}
