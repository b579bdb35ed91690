/*
 * Carries an id and tokenId for a GET-tagged request; getA returns the constant action
 * "useRights".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 使用权益
*/
@RequestType(type = HttpMethod.GET)
public class UseRights extends AbstractParam {

	public String id;
	public String tokenId;

	/**
	 * Final, so getA always gives this value.
	 */
	private final String apiAction = "useRights";

	@Override
	public String getA() {
		return apiAction;
	}
}
