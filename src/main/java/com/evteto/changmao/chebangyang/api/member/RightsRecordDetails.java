/*
 * Carries an id and tokenId for a GET-tagged request; getA returns the constant action
 * "rightsRecordDetails".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 记录详情
*/
@RequestType(type = HttpMethod.GET)
public class RightsRecordDetails extends AbstractParam {

	public String id;
	public String tokenId;

	/**
	 * Final, so every instance reports this same action.
	 */
	private final String apiAction = "rightsRecordDetails";

	@Override
	public String getA() {
		return apiAction;
	}
}
