/*
 * Parameter class annotated for a POST request, the only one among these classes not marked GET.
 * It holds eighteen public String fields describing a car and returns "editCar" from getA.
 */
package com.evteto.changmao.chebangyang.api.editCar;

import com.evteto.changmao.chebangyang.bean.AbstractParam;
import com.evteto.changmao.chebangyang.utils.http.HttpMethod;
import com.evteto.changmao.chebangyang.utils.http.RequestType;

@RequestType(type = HttpMethod.POST)
public class EditCar extends AbstractParam {

    private String a = "editCar";

    public String tokenId;
    public String carId;
    public String licensePlateNumber;
    public String mileage;
    public String brandId;
    public String serieName;
    public String queryVin;
    /**
     * Price, mileage, modelYear and displacement are all Strings, so this class enforces no
     * numeric format or range on them.
     */
    public String price;
    public String modelYear;
    public String yearsTypeName;
    public String yearsTypeId;
    public String buyCarTime;
    public String displacement;
    /**
     * isDefault is text rather than a boolean, so its accepted values are not constrained here.
     */
    public String isDefault;
    public String brandName;
    public String modelId;
    public String engineNum;
    public String modelName;

    @Override
    public String getA() {
        return a;
    }
}
