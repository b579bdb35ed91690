/*
 * Parameter bean for the "uploadPic" POST request, which carries an image file. Here the action
 * field is public, so a caller can reassign it and change what getA returns.
 */
package com.evteto.changmao.chebangyang.api.uploadPic;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

import java.io.File;

//上传头像图片
@RequestType(type = HttpMethod.POST)
public class UploadPic extends AbstractParam {
    @Override
    public String getA() {
        return a;
    }

    public String a = "uploadPic";
    /**
     * A text code, for example "1"; nothing here checks it.
     */
    public String dir; //	1：维修（图片要截取）
    public File Filedata;//图片
}
