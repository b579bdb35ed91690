/*
 * Holds loginKey, smsVerfy and thirdKey for a GET-tagged request; getA returns the constant action
 * "register".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 注册 
 */
@RequestType(type = HttpMethod.GET)
public class Register extends AbstractParam {

	public String loginKey;
	public String smsVerfy;
	public String thirdKey;

	/**
	 * Final and set inline, so it is set before getA can run.
	 */
	private final String apiAction = "register";

	@Override
	public String getA() {
		return apiAction;
	}
}
