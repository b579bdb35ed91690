/*
 * Holds areaId2, paging values, rightsId and tokenId for a GET-tagged request; getA returns the
 * constant action "getSeverShop".
 */
package com.evteto.changmao.chebangyang.api.member;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 获取服务商户
*/
@RequestType(type = HttpMethod.GET)
public class GetSeverShop extends AbstractParam {

	public String areaId2;
	/**
	 * currPage is an int that defaults to 0, while pageSize here is a String that stays null until
	 * set.
	 */
	public int currPage;
	public String pageSize;
	public String rightsId;
	public String tokenId;

	private final String apiAction = "getSeverShop";

	@Override
	public String getA() {
		return apiAction;
	}
}
