/*
 * Parameter bean for the "getReward" GET request, which names the task whose reward is claimed.
 * getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.showMyReward;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetReward extends AbstractParam {
    private String a = "getReward";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId;
    /**
     * The class does not check this text code, so any string is accepted.
     */
    public String taskId; //	1：领取注册任务奖励	2：领取绑定车牌任务奖励	3：领取认证车牌任务奖励	4：领取维保/微信分享好友任务奖励  	5：领取预约车邦养任务奖励	6：领取预约卡券任务奖励
}
