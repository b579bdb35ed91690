/*
 * Holds a GET request that updates the user's name and sex under action userInfo. userSex holds
 * the codes as text, so female is the string "2", not an int.
 */
package com.evteto.changmao.chebangyang.api.userInfo;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 更新用户基本信息
 */
@RequestType(type = HttpMethod.GET)
public class UserInfo extends AbstractParam {
    /**
     * 用户名
     */
    public String userName;
    /**
     * 性别
     * 0：未知
     * 1：男
     * 2：女
     */
    public String userSex;
    /**
     * Like the other String fields, this stays null unless the caller assigns it.
     */
    public String tokenId;
    private final String actionName ="userInfo";

    @Override
    public String getA() {
        return actionName;
    }
}
