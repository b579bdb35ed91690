/*
 * Parameter bean for the "newVersionInfo" GET request, carrying a platform flag. getA returns the
 * fixed action name.
 */
package com.evteto.changmao.chebangyang.api.updata;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class NewVersionInfo extends AbstractParam {
    private String a = "newVersionInfo";

    @Override
    public String getA() {
        return a;
    }

    public String flag; //	0 安卓 1  ios
}
