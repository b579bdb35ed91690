/*
 * Uses the same "uploadPic" POST action as UploadPic. dir is preset, so a caller needs to set only
 * the file.
 */
package com.evteto.changmao.chebangyang.api.uploadPic;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

import java.io.File;

@RequestType(type = HttpMethod.POST)
public class UploadPicFeedback extends AbstractParam {
    @Override
    public String getA() {
        return a;
    }

    public String a = "uploadPic";
    /**
     * Public, so a caller can still replace this preset value.
     */
    public String dir = "feedbacks"; //	2: feedbacks  意见反馈（图片要截取）
    public File Filedata;//图片
}
