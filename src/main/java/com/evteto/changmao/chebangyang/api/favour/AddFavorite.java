/*
 * Parameter object for the "addFavorite" action, marked GET by its RequestType annotation; getA
 * returns that fixed name from field a, and the four public String fields hold the caller's
 * values.
 */
package com.evteto.changmao.chebangyang.api.favour;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AddFavorite extends AbstractParam {
    private String a = "addFavorite";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    public String favoriteType;
    public String targetId;
    public String targetType;

}
