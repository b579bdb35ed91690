/*
 * GET parameters for the addFeedback action: user type, feedback type, the text, and attachment
 * paths joined by commas into a single string. getA returns the action name.
 */
package com.evteto.changmao.chebangyang.api.apipublic;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 意见反馈 (c=APIPublic)，feedbackAnnex 为逗号分隔的图片路径
 */
@RequestType(type = HttpMethod.GET)
public class AddFeedback extends AbstractParam {

    public String tokenId;
    public String userType;
    public String feedbackType;
    public String content;
    public String feedbackAnnex;

    private final String apiAction = "addFeedback";

    @Override
    public String getA() {
        return apiAction;
    }
}
