/*
 * Holds loginPwdKey and tokenId for a GET-tagged request whose getA yields the fixed action
 * "backLoginPwd".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function:修改登录密码 
*/
@RequestType(type = HttpMethod.GET)
public class BackLoginPwd extends AbstractParam {

	public String loginPwdKey;
	public String tokenId;

	/**
	 * Final, so no instance can report another action.
	 */
	private final String apiAction = "backLoginPwd";

	@Override
	public String getA() {
		return apiAction;
	}
}
