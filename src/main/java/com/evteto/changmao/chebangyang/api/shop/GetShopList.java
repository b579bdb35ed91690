/*
 * Parameter bean for the paged "getShopList" GET request, with filter, sort and location fields.
 * getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.shop;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetShopList extends AbstractParam {

    private String a = "getShopList";

    @Override
    public String getA() {
        return a;
    }

    public String shopType;
    public String areaId2;
    public String businessScope;
    public String pageSize; //每页记录数
    /**
     * As an int it defaults to 0, while the string fields stay null until set.
     */
    public int currPage; //当前页
    /**
     * Kept as text, so the sort modes are the strings "3" and "4".
     */
    public String morenTyep;//	排序方式
    //    3 信誉排序  4 离我最近
    public String userLongItude; //	用户经度
    public String userLatItude; //	用户纬度
}
