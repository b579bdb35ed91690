/*
 * Parameter bean for the "shareCby" GET request, where getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.showMyReward;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class ShareCby extends AbstractParam {
    private String a = "shareCby";

    @Override
    public String getA() {
        return a;
    }

    /**
     * Same name as in GetReward but a different code set, starting at "0".
     */
    public String taskId; //	0：微信好友	1：朋友圈	2：微信好友(维保)	3：朋友圈(维保)
    public String status; //	0
    public String tokenId;
}
