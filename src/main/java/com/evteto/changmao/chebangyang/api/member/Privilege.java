/*
 * Carries only a tokenId for a GET-tagged request whose getA returns the fixed action "privilege".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 权限中心
*/
@RequestType(type = HttpMethod.GET)
public class Privilege extends AbstractParam {

	public String tokenId;

	/**
	 * Final, so it never changes per instance.
	 */
	private final String apiAction = "privilege";

	@Override
	public String getA() {
		return apiAction;
	}
}
