/*
 * Holds paging values and tokenId for a GET-tagged request; getA returns the constant action
 * "getRightsRecord".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 获取权限记录
*/
@RequestType(type = HttpMethod.GET)
public class GetRightsRecord extends AbstractParam {

	/**
	 * Both paging fields are primitive ints, so they default to 0 if never set.
	 */
	public int currPage;
	public int pageSize;
	public String tokenId;

	private final String apiAction = "getRightsRecord";

	@Override
	public String getA() {
		return apiAction;
	}
}
