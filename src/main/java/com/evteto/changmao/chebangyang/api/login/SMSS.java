/*
 * Carries one userPhone for a GET-tagged request whose getA returns the action "SMSS", spelled in
 * capitals like the class name.
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 发送短信
*/
@RequestType(type = HttpMethod.GET)
public class SMSS extends AbstractParam {

	public String userPhone;

	private final String apiAction = "SMSS";

	@Override
	public String getA() {
		return apiAction;
	}
}
