/*
 * Holds smsVerfy and thirdKey for a request tagged POST rather than GET; getA returns the constant
 * action "checkThirdLogin".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 第三方登录绑定手机号  
*/
@RequestType(type = HttpMethod.POST)
public class CheckThirdLogin extends AbstractParam {

	public String smsVerfy;
	public String thirdKey;
	/**
	 * Fixed per class, so every instance reports the same action.
	 */
	private final String apiAction = "checkThirdLogin";

	@Override
	public String getA() {
		return apiAction;
	}
}
