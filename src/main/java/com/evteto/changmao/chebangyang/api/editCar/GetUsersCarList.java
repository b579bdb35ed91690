/*
 * Parameter class for a GET request whose only public field is tokenId; getA returns the fixed
 * string "getUsersCarList".
 */
package com.evteto.changmao.chebangyang.api.editCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetUsersCarList extends AbstractParam {

    private String a = "getUsersCarList";

    public String tokenId;

    @Override
    public String getA() {
        return a;
    }
}
