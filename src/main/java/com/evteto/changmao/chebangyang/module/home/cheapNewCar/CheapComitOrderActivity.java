/*
 * Order confirmation screen for a discounted new car. initParms copies the car id from the launch
 * bundle, and the stored token, into two request objects. doBusiness sends the confirm request,
 * and requestSuccess fills the shop, car and price views from its reply. Pressing the submit view
 * validates name and phone, then sends the add-order request, whose reply opens PayActivity; the
 * screen finishes when that activity returns. Replies reported as empty show the server's msg as a
 * toast.
 */
package com.evteto.changmao.chebangyang.module.home.cheapNewCar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.cheap.AddNewCarOrder;
import com.evteto.changmao.chebangyang.api.cheap.ConfirmNewCarOrder;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.ConfirmNewCarOrderBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheapComitOrderActivity extends BaseActivity {
    private ImageView carImg;
    private TextView carName, carPrice, allCarPrice, allPrice, yfPrice;
    private TextView shopName, shopAddress;
    private EditText name, phone;
    private TextView commite;
    /**
     * The two request objects are kept as fields because requestSuccess tells their replies apart
     * by each one's getA() value.
     */
    private ConfirmNewCarOrder confirmNewCarOrder = new ConfirmNewCarOrder();
    private AddNewCarOrder addNewCarOrder = new AddNewCarOrder();


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_cheap_commite_txt:
                // Checks run in order and only the first failure is shown: empty name, empty
                // phone, non-Chinese name, then invalid mobile number. The empty checks use the
                // trimmed text; the later checks use the untrimmed text.
                if (name.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请填写真实姓名");
                } else if (phone.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请填写手机号码");
                } else if (!Utils.isChinese(name.getText().toString())) {
                    Utils.showShortToast(this, "姓名必须为汉字");
                } else if (!Utils.isMobileNO(phone.getText().toString())) {
                    Utils.showShortToast(this, "请填写正确的手机号");
                } else {
                    // The order request carries the raw, untrimmed field text.
                    addNewCarOrder.userName = name.getText().toString();
                    addNewCarOrder.userPhone = phone.getText().toString();
                    request("https://www.carservice.example/app/index.php?m=App&c=APIUsedCar", addNewCarOrder);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // Both requests carry the same car id and token. If parms lacks "cheapNewCarId", getString
        // yields null for both.
        confirmNewCarOrder.cheapNewCarId = parms.getString("cheapNewCarId");
        confirmNewCarOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());

        addNewCarOrder.cheapNewCarId = parms.getString("cheapNewCarId");
        addNewCarOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cheap_comit_order;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("提交订单");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_cm_lly));
        name = $(R.id.act_cmnc_name_edt);
        phone = $(R.id.act_cmnc_phone_edt);

        shopAddress = $(R.id.act_cmnc_shopaddress_txt);
        shopName = $(R.id.act_cmnc_shopname_txt);
        carName = $(R.id.act_cheap_cm_order_car_brand_txt);
        carPrice = $(R.id.act_cheap_cm_order_car_price_txt);
        allCarPrice = $(R.id.dingjin_txt);
        allPrice = $(R.id.act_all_price_txt);
        yfPrice = $(R.id.act_yf_price_txt);
        carImg = $(R.id.act_cheap_cm_order_car_img);
        commite = $(R.id.act_cheap_commite_txt);

    }

    @Override
    public void setListener() {
        commite.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only the confirm request goes out on load; the add-order request waits for a submit that
        // passes validation.
        request("https://www.carservice.example/app/index.php?m=App&c=APIUsedCar", confirmNewCarOrder);
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        try {
            // Parses content as a JSON object and toasts its msg field. If content is not JSON or
            // has no msg, the exception is only printed and nothing is shown.
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The URL is matched against the confirm request first; a URL containing neither action
        // value is ignored.
        if (url.contains(confirmNewCarOrder.getA())) {
            ConfirmNewCarOrderBean confirmNewCarOrderBean = gson.fromJson(conent, ConfirmNewCarOrderBean.class);
            ConfirmNewCarOrderBean.DataBean dataBean = confirmNewCarOrderBean.getData();
            shopAddress.setText(dataBean.getShopAddress());
            shopName.setText(dataBean.getShopName());
            // The car title joins brand, series, model and year names with no separator, so "A",
            // "B", "C" and "D" give "ABCD".
            carName.setText(dataBean.getBrandName() + dataBean.getSerieName() + dataBean.getModelName() + dataBean.getYearsTypeName());
            // The same subscription amount fills all four price views, each prefixed with the yuan
            // sign.
            carPrice.setText("¥" + dataBean.getSubscription());
            allCarPrice.setText("¥" + dataBean.getSubscription());
            allPrice.setText("¥" + dataBean.getSubscription());
            yfPrice.setText("¥" + dataBean.getSubscription());
            loadOnImage("https://www.carservice.example/app/" + dataBean.getCheapNewCarThums(), carImg);

        } else if (url.contains(addNewCarOrder.getA())) {
            AddOrderBean addOrderBean = gson.fromJson(conent, AddOrderBean.class);
            Intent it = new Intent();
            it.setClass(this, PayActivity.class);
            // The parsed AddOrderBean goes to PayActivity as the "addOrder" extra, which putExtra
            // accepts only because the bean is Serializable or Parcelable.
            it.putExtra("addOrder", addOrderBean);
            startActivityForResult(it, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on any result, whatever the requestCode or resultCode, so returning from
        // payment always closes this screen.
        finish();
    }


}
