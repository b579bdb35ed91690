/*
 * Holds a rights id, a shop id, a token, and the user's name, phone and address for a GET-tagged
 * request; getA returns "createServeOrder".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class CreateServeOrder extends AbstractParam {

	public String rightsId;
	public String shopId;
	public String tokenId;
	/**
	 * userAddress, userName and userPhone are free strings, and nothing here checks them.
	 */
	public String userAddress;
	public String userName;
	public String userPhone;

	private final String apiAction = "createServeOrder";

	@Override
	public String getA() {
		return apiAction;
	}
}
