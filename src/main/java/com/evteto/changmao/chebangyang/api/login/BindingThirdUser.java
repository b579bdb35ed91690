/*
 * Carries openId, thirdParty and tokenId for a GET-tagged request; getA returns the constant
 * action "bindingThirdUser".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 绑定第三方账号  
*/
@RequestType(type = HttpMethod.GET)
public class BindingThirdUser extends AbstractParam {

	public String openId;
	public String thirdParty;
	public String tokenId;

	/**
	 * Final and set inline, so each instance names the same action.
	 */
	private final String apiAction = "bindingThirdUser";

	@Override
	public String getA() {
		return apiAction;
	}
}
