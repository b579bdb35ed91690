/*
 * Parameter object for the "cancelFavorite" GET action, with getA returning that fixed name and
 * the public fields holding the values set by the caller.
 */
package com.evteto.changmao.chebangyang.api.favour;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CancelFavorite extends AbstractParam {
    private String a = "cancelFavorite";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    /**
     * Starts as an empty string rather than null, unlike the other fields here.
     */
    public String favoriteId="";
    public String favoriteType;
    public String targetId;
    public String targetType;


}
