/*
 * GET parameters for the editAddress action: contact name and phone, three area ids, the street
 * address and the default flag. According to the existing comment, an empty id means a new
 * address. getA returns the action name.
 */
package com.evteto.changmao.chebangyang.api.address;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 新增或编辑收货地址 (c=APIPublic)，id 为空时新增
 */
@RequestType(type = HttpMethod.GET)
public class EditAddress extends AbstractParam {

    public String tokenId;
    public String id;
    public String userName;
    public String userPhone;
    public String areaId1;
    public String areaId2;
    public String areaId3;
    public String address;
    public String isDefault;

    private final String apiAction = "editAddress";

    @Override
    public String getA() {
        return apiAction;
    }
}
