/*
 * Holds the SMS code and phone number for a GET-tagged request whose getA returns the fixed action
 * "checkSMS".
 */
package com.evteto.changmao.chebangyang.api.login;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* Function: 验证短信
*/
@RequestType(type = HttpMethod.GET)
public class CheckSMS extends AbstractParam {
	/**短信验证码*/
	public String smsVerfy;
	/**用户电话*/
	public String userPhone;

	/**
	 * Final, so the action cannot change after construction.
	 */
	private final String apiAction = "checkSMS";

	@Override
	public String getA() {
		return apiAction;
	}
}
