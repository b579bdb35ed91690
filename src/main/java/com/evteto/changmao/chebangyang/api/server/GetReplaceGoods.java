/*
 * Parameter object for a GET request with action name getReplaceGoods, taking a shop id and
 * goodsCatId3 but no token id.
 */
package com.evteto.changmao.chebangyang.api.server;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetReplaceGoods extends AbstractParam {
    private String a = "getReplaceGoods";

    @Override
    public String getA() {
        return a;
    }

    public String shopId;
    public String goodsCatId3;

}
