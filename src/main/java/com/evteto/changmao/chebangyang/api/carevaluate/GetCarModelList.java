/*
 * Parameter class for a GET request that holds series and tokenId; getA returns the constant
 * "getCarModelList".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetCarModelList extends AbstractParam {

    /**
     * Both fields are plain public Strings that stay null unless the caller fills them.
     */
    public String series;
    public String tokenId;
    private final String a = "getCarModelList";

    @Override
    public String getA() {
        return a;
    }

}
