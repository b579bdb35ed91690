/*
 * Holds addressId, rightsId, shopId and tokenId for a GET-tagged request; getA returns the
 * constant action "submintExchange".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 提交兑换
*/
@RequestType(type = HttpMethod.GET)
public class SubmintExchange extends AbstractParam {

	/**
	 * Unlike CreateServeOrder, the address is passed as an id, not as free text.
	 */
	public String addressId;
	public String rightsId;
	public String shopId;
	public String tokenId;

	private final String apiAction = "submintExchange";

	@Override
	public String getA() {
		return apiAction;
	}
}
