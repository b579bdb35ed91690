/*
 * Parameter object for the "getFavoritesList" GET action; getA returns that fixed name from field
 * a.
 */
package com.evteto.changmao.chebangyang.api.favour;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetFavoritesList extends AbstractParam {
    private String a = "getFavoritesList";

    @Override
    public String getA() {
        return a;
    }
    public String tokenId;
    /**
     * An int, so it reads 0 until set, while pageSize is a String and stays null until assigned.
     */
    public int currPage;
    public String favoriteType;
    public String pageSize;


}
