/*
 * Parameter class for a GET request that holds userPhone, userName, cheapNewCarId and tokenId;
 * getA returns the constant "addNewCarOrder".
 */
package com.evteto.changmao.chebangyang.api.cheap;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddNewCarOrder extends AbstractParam {

    /**
     * These are plain public Strings with no checks, so phone and name formats are up to the
     * caller.
     */
    public String userPhone;
    public String userName;
    public String cheapNewCarId;
    public String tokenId;
    private final String a = "addNewCarOrder";

    @Override
    public String getA() {
        return a;
    }
}
