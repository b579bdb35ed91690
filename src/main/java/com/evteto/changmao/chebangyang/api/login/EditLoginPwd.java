/*
 * Holds loginPwdKey and tokenId for a GET-tagged request; getA returns the constant action
 * "editLoginPwd".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 更改密码
*/
@RequestType(type = HttpMethod.GET)
public class EditLoginPwd extends AbstractParam {

	public String loginPwdKey;
	public String tokenId;

	/**
	 * Matches BackLoginPwd field for field; this action string sets the two apart.
	 */
	private final String apiAction = "editLoginPwd";

	@Override
	public String getA() {
		return apiAction;
	}
}
