/*
 * Holds a GET request that changes the user's avatar. userPhoto holds the stored path from an
 * earlier upload, and tokenId is set beside it.
 */
package com.evteto.changmao.chebangyang.api.userInfo;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * 修改个人头像信息
 */
@RequestType(type = HttpMethod.GET)
public class EditUserPhoto extends AbstractParam {
    /**
     * 用户头像图片路径（上传图片返回的 savepath + savename）
     */
    public String userPhoto;

    public String tokenId;
    /**
     * getA returns this constant, editUserPhoto.
     */
    private final String actionName ="editUserPhoto";

    @Override
    public String getA() {
        return actionName;
    }
}
