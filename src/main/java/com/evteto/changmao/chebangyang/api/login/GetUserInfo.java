/*
 * Carries just a tokenId for a GET-tagged request whose getA returns the fixed action
 * "getUserInfo".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 根据tokenId获取个人信息
*/
@RequestType(type = HttpMethod.GET)
public class GetUserInfo extends AbstractParam {

	public String tokenId;

	/**
	 * Final, so getA cannot return anything else.
	 */
	private final String apiAction = "getUserInfo";

	@Override
	public String getA() {
		return apiAction;
	}
}
