/*
 * Parameter bean for the paged "getUsedCarList" GET request, with many optional filters. The
 * action field is public, so reassigning it changes what getA returns.
 */
package com.evteto.changmao.chebangyang.api.usedCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.GET)
public class GetUsedCarList extends AbstractParam {

    public String a = "getUsedCarList";

    @Override
    public String getA() {
        return a;
    }

    public String tokenId; //	用户id
    /**
     * One string holds both coordinates in the order its comment gives, for example "116.4,39.9".
     */
    public String mark; //	经度,纬度
    public String usedcarType; //	买卖还是置顶
    public String usedcarName; //	车辆名称
    public String areaId2; //	区域id
    /**
     * Numeric filters default to 0 and 0.0 when unset, while the string filters default to null.
     */
    public int carAge; //	车龄
    public double displacement; //	排量
    public String sequence; //	排序字段(默认为离我最近)
    public String prices; //	价格区间
    public String catIdES; //	环保标准
    public String catIdCarType; //	车辆类型
    public String catIdColor; //	车辆颜色
    public String catIdFuelType; //	车辆燃料类型
    public String catIdGearbox; //	车辆挡位数
    public String catIdSeating; //	车上座位
    public String carBrand; //	车辆品牌
    public String pageSize; //每页记录数
    /**
     * Starts at 0 as an int, while pageSize stays null until set.
     */
    public int currPage; //当前页
}
