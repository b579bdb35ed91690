/*
 * Carries an id and tokenId for a GET-tagged request; getA returns the constant action
 * "confirmRightsReceive".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 确认收货
*/
@RequestType(type = HttpMethod.GET)
public class ConfirmRightsReceive extends AbstractParam {

	/**
	 * Same fields as CheckRightsLogistics; the action string sets them apart.
	 */
	public String id;
	public String tokenId;

	private final String apiAction = "confirmRightsReceive";

	@Override
	public String getA() {
		return apiAction;
	}
}
