/*
 * Carries a single loginKey for a POST-tagged request; getA returns the constant action "login".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
 * Function: 登录 
 */
@RequestType(type = HttpMethod.POST)
public class Login extends AbstractParam {

	public String loginKey;
	/**
	 * Same single field as CheckLoginName, but with a different action and HTTP method.
	 */
	private final String apiAction = "login";

	@Override
	public String getA() {
		return apiAction;
	}
}
