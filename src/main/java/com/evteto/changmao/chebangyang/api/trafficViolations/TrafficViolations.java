/*
 * Parameter bean for the "trafficViolations" GET request. It carries the plate and vehicle numbers
 * as strings, and getA returns the fixed action name.
 */
package com.evteto.changmao.chebangyang.api.trafficViolations;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class TrafficViolations extends AbstractParam {
    private String a = "trafficViolations";

    @Override
    public String getA() {
        return a;
    }

    public String lsprefix; //	车牌前缀
    public String lsnum; //	车牌号码
    /**
     * Codes such as "02" keep their leading zero only because the field is a string.
     */
    public String lstype; //	车牌类型（传代码 如02 03）
    /**
     * This class makes no length check, so callers must meet the rule in the comment themselves.
     */
    public String frameno; //	车身架号（输入车架号长度==车牌号长度）
    public String engineno; //	发动机号（输入车架号长度==车牌号长度）
    public String tokenId;
}
