/*
 * Collects the inputs for a used-car valuation and opens UsedCarPriceResultActivity with them. A
 * single GetUsedCarPrice object holds the state. The city and province ids come back from
 * SelectCityActivity and the car id from SelectCarBrandActivity. The year and month come from a
 * date picker, the condition and purpose codes from two radio groups, and the mileage from a text
 * field that is read at confirm time. On confirm the object is passed as a Serializable extra
 * along with two display strings.
 */
package com.evteto.changmao.chebangyang.module.home.usedcarprice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.carevaluate.GetUsedCarPrice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UsedCarPriceActivity extends BaseActivity {

    /**
     * Request object filled in piece by piece by the picker results, the date callback and the
     * radio listeners; it is serialized whole when the result screen opens.
     */
    private GetUsedCarPrice getUsedCarPrice = new GetUsedCarPrice();

    private CustomDatePicker customDatePicker1;

    private RoundTextView confirm;
    private TextView cityTxt, brandTxt, startTime;
    private EditText mileage;
    private RadioButton passenger, commercial;
    private RadioGroup carCondition, purpose;

    @Override
    public void widgetClick(View v) {

        // Clicks from the four views registered in setListener all arrive here and are dispatched
        // by view id.
        switch (v.getId()) {
            case R.id.select_city_txt:
                /* 选择城市 */
                Intent intent = new Intent(this, SelectCityActivity.class);
                // Request code 1 pairs with the check in onActivityResult that reads the chosen
                // city and province.
                startActivityForResult(intent, 1);
                break;

            case R.id.select_brand_txt:
                /* 选择车辆品牌型号 */
                if (passenger.isChecked() || commercial.isChecked()) {
                    Intent intent1 = new Intent(this, SelectCarBrandActivity.class);
                    Bundle bundle = new Bundle();
                    if (passenger.isChecked()) {
                        //乘用车
                        bundle.putString("vehicle", "passenger");
                    } else if (commercial.isChecked()) {
                        //商用车
                        bundle.putString("vehicle", "commercial");
                    }

                    intent1.putExtras(bundle);
                    startActivityForResult(intent1, 2);
                } else {
                    Utils.showShortToast(this, "请选择评估车辆类型！");
                }

                break;

            case R.id.user_car_start_time:
                /* 选择用车启用日期的时间 */
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                String now = sdf.format(new Date());
                customDatePicker1.show(now);
                break;

            case R.id.confirm_btn_act_used_car_price:
                // The checks run in this order and stop at the first empty field, showing a single
                // toast. For the date, only the month is tested, because the picker callback sets
                // the year and the month together.
                if (getUsedCarPrice.city.isEmpty()) {
                    Utils.showShortToast(this, "请选择城市！");
                    return;
                } else if (getUsedCarPrice.car.isEmpty()) {
                    Utils.showShortToast(this, "请选择车辆！");
                    return;
                } else if (getUsedCarPrice.useddateMonth.isEmpty()) {
                    Utils.showShortToast(this, "请选择请用时间！");
                    return;
                } else if (mileage.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请选择行驶里程！");
                    return;
                } else if (getUsedCarPrice.carstatus.isEmpty()) {
                    Utils.showShortToast(this, "请选择车况！");
                    return;
                } else if (getUsedCarPrice.purpose.isEmpty()) {
                    Utils.showShortToast(this, "请选择车辆用途！");
                    return;
                } else {
                    // The mileage is trimmed and copied into the request only here, so an edit to
                    // the field counts only when confirm is pressed.
                    getUsedCarPrice.mileage = mileage.getText().toString().trim();

                    Intent intentPrice = new Intent(this, UsedCarPriceResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("getUsedCarPrice", getUsedCarPrice);
                    bundle.putString("carbrand", brandTxt.getText().toString());
                    // Summary text for the result screen, built from what the views currently
                    // display: the location and start date, then a blank line, then the mileage
                    // followed by "km".
                    bundle.putString("edt", "所在地:" + cityTxt.getText().toString() + " 启用时间：" + startTime.getText() + " \n\n里程：" + mileage.getText().toString() + "km");
                    intentPrice.putExtras(bundle);

                    startActivity(intentPrice);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch needs resultCode 1, the value SelectCityActivity sets. A screen closed
        // without that code leaves the request and the labels unchanged.
        if (requestCode == 1 && resultCode == 1) {
            getUsedCarPrice.city = data.getStringExtra("cityId");
            getUsedCarPrice.province = data.getStringExtra("provinceId");

            // The request stores the ids, while the label shows the province and city names
            // separated by a space.
            cityTxt.setText((data.getStringExtra("province")) + " " + (data.getStringExtra("city")));
        } else if (requestCode == 2 && resultCode == 1) {
            getUsedCarPrice.car = data.getStringExtra("car");

            brandTxt.setText(data.getStringExtra("carName"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_used_car_price;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("爱车估值");
        getToolbarTitle().setTextColor(getResources().getColor(R.color.white));
        getToolbar().setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // Empty strings instead of nulls let the confirm checks call isEmpty before the user has
        // chosen anything. The province is not reset here; it is set only from the city result.
        getUsedCarPrice.car = "";
        getUsedCarPrice.city = "";
        getUsedCarPrice.useddate = "";
        getUsedCarPrice.useddateMonth = "";
        getUsedCarPrice.mileage = "";
        getUsedCarPrice.carstatus = "";
        getUsedCarPrice.purpose = "";

        cityTxt = (TextView) $(R.id.select_city_txt);
        brandTxt = (TextView) $(R.id.select_brand_txt);
        passenger = (RadioButton) $(R.id.radio_btn_passenger);
        commercial = (RadioButton) $(R.id.radio_btn_commercial);
        startTime = (TextView) $(R.id.user_car_start_time);
        confirm = (RoundTextView) $(R.id.confirm_btn_act_used_car_price);
        carCondition = (RadioGroup) $(R.id.car_condition_rad_group);
        purpose = (RadioGroup) $(R.id.purpose_rad_group);
        mileage = (EditText) $(R.id.mileage_edt_act_used_car_price);

        initDatePicker();
    }

    @Override
    protected void onStart() {
        super.onStart();

        getToolbar().setNavigationIcon(R.drawable.back);
    }

    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());

        // The selectable range runs from "1996-01-01 00:00" to the current time. For a chosen time
        // such as "2015-06-01 00:00", splitting on "-" gives the year "2015" and the month "06".
        // Splitting on a space gives "2015-06-01" for display.
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                //回调接口
                getUsedCarPrice.useddate = (time.split("-"))[0];
                getUsedCarPrice.useddateMonth = (time.split("-"))[1];

                startTime.setText(time.split(" ")[0]);
            }
        }, "1996-01-01 00:00", now);

        //只选择日期，不显示具体时间
        customDatePicker1.showSpecificTime(false);
        customDatePicker1.setIsLoop(false); //不允许循环滚动
    }

    @Override
    public void setListener() {
        cityTxt.setOnClickListener(this);
        brandTxt.setOnClickListener(this);
        startTime.setOnClickListener(this);
        confirm.setOnClickListener(this);

        carCondition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the three listed buttons set carstatus, to "1", "2" or "3". Any other id
                // leaves the earlier value, and until a button is checked the field stays empty
                // and confirm stops.
                switch (checkedId) {
                    case R.id.excellent_ar_btn:
                        /* 优 */
                        getUsedCarPrice.carstatus = "1";
                        break;

                    case R.id.commonly_ar_btn:
                        /* 一般 */
                        getUsedCarPrice.carstatus = "2";
                        break;

                    case R.id.poor_ar_btn:
                        /* 差 */
                        getUsedCarPrice.carstatus = "3";
                        break;

                    default:
                        break;
                }
            }
        });

        purpose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Purpose codes "1", "2" and "3" follow the same pattern as carstatus. The field
                // stays empty until a button is checked, which blocks confirm.
                switch (checkedId) {
                    case R.id.use_ar_btn:
                        /* 自用 */
                        getUsedCarPrice.purpose = "1";
                        break;

                    case R.id.public_ar_btn:
                        /* 公务用 */
                        getUsedCarPrice.purpose = "2";
                        break;

                    case R.id.battalion_ar_btn:
                        /* 营用 */
                        getUsedCarPrice.purpose = "3";
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
