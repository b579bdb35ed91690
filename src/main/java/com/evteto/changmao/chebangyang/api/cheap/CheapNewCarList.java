/*
 * Parameter class for a GET request that holds tokenId and province; getA returns the constant
 * "cheapNewCarList".
 */
package com.evteto.changmao.chebangyang.api.cheap;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CheapNewCarList extends AbstractParam {

    public String tokenId;
    /**
     * It stays null unless set, because no default value is given here.
     */
    public String province;
    private final String a = "cheapNewCarList";

    @Override
    public String getA() {
        return a;
    }
}
