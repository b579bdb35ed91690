/*
 * Parameter class for a GET request that holds nine public String fields, among them useddate and
 * a separate useddateMonth, with getA returning the constant "getUsedCarPrice".
 */
package com.evteto.changmao.chebangyang.api.carevaluate;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

import java.io.Serializable;

@RequestType(type = HttpMethod.GET)
public class GetUsedCarPrice extends AbstractParam implements Serializable {

    public String useddateMonth;

    public String tokenId;
    public String city;
    private final String a = "getUsedCarPrice";
    public String useddate;
    public String car;
    public String carstatus;
    /**
     * Mileage is kept as text, so no numeric range or format is enforced by this class.
     */
    public String mileage;
    public String purpose;

    public String province;

    @Override
    public String getA() {
        return a;
    }
}
