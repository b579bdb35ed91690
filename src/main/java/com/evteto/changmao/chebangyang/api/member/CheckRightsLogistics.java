/*
 * Carries an id and tokenId for a GET-tagged request; getA returns the constant action
 * "checkRightsLogistics".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 查询权限物流信息
*/
@RequestType(type = HttpMethod.GET)
public class CheckRightsLogistics extends AbstractParam {

	public String id;
	public String tokenId;

	/**
	 * Final, so the action is fixed for every instance.
	 */
	private final String apiAction = "checkRightsLogistics";

	@Override
	public String getA() {
		return apiAction;
	}
}
