/*
 * Holds thirdParty and tokenId for a GET-tagged request; getA returns the constant action
 * "unbindThirdUser".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function:取消绑定三方账号
*/
@RequestType(type = HttpMethod.GET)
public class UnbindThirdUser extends AbstractParam {

	/**
	 * Same fields as BindingThirdUser, minus openId.
	 */
	public String thirdParty;
	public String tokenId;

	private final String apiAction = "unbindThirdUser";

	@Override
	public String getA() {
		return apiAction;
	}
}
