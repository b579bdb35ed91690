/*
 * Holds paging and search fields for a GET-tagged request; getA returns the action "getGoodsList".
 */
package com.evteto.changmao.chebangyang.api.mall;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

/**
* 获取商品列表
*/
@RequestType(type = HttpMethod.GET)
public class GetGoodsList extends AbstractParam {

	/**
	 * A primitive int, so it is 0 when unset, while the String pageSize stays null.
	 */
	public int p;
	public String pageSize;
	public String goodsSrc;
	public String keyWords;

	private String apiAction = "getGoodsList";

	@Override
	public String getA() {
		return apiAction;
	}
}
