/*
 * Carries one thirdKey for a request tagged POST; getA returns the constant action "thirdLogin".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 第三方登录 
*/
@RequestType(type = HttpMethod.POST)
public class ThirdLogin extends AbstractParam {

	public String thirdKey;

	/**
	 * Final, so every instance names the same action.
	 */
	private final String apiAction = "thirdLogin";

	@Override
	public String getA() {
		return apiAction;
	}
}
