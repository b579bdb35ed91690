/*
 * Carries a single loginKey for a GET-tagged request; getA always returns "checkLoginName", and
 * the class also implements Serializable, which its String fields allow.
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

import java.io.Serializable;

/**
* Function: 检验登录名是否存在
*/
@RequestType(type = HttpMethod.GET)
public class CheckLoginName extends AbstractParam implements Serializable {
	public String loginKey;
	private final String apiAction = "checkLoginName";

	@Override
	public String getA() {
		return apiAction;
	}
}
