/*
 * Parameter class for a GET request that holds tokenId and cheapNewCarId; getA returns the
 * constant "confirmNewCarOrder".
 */
package com.evteto.changmao.chebangyang.api.cheap;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ConfirmNewCarOrder extends AbstractParam {

    public String tokenId;
    /**
     * This is the same field name that AddNewCarOrder carries, and it is unchecked here.
     */
    public String cheapNewCarId;
    private final String a = "confirmNewCarOrder";

    @Override
    public String getA() {
        return a;
    }
}
