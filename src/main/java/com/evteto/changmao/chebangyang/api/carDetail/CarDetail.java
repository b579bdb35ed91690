/*
 * Parameter class for a GET request with four public fields and the fixed string "carDetail",
 * which getA returns.
 */
package com.evteto.changmao.chebangyang.api.carDetail;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CarDetail extends AbstractParam {

    private String a = "carDetail";

    /**
     * This is the only int field, so it reads 0 until set, while the String fields below read
     * null.
     */
    public int p;
    public String carBrand;
    public String articleType;
    public String pageSize;

    @Override
    public String getA() {
        return a;
    }
}
