/*
 * Parameter bean for the paged "allAppraises" GET request, where getA returns the fixed action
 * name.
 */
package com.evteto.changmao.chebangyang.api.shop;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class AllAppraises extends AbstractParam {

    private String a = "allAppraises";

    @Override
    public String getA() {
        return a;
    }

    public String goodsId; //商品id
    public String goodsType; //商品类型
    /**
     * pageSize is a string and starts as null, while currPage is an int and starts at 0 unless
     * set.
     */
    public String pageSize; //每页记录数
    public int currPage; //当前页
}
