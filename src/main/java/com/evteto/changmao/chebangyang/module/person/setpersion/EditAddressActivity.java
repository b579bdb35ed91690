/*
 * Adds or edits a shipping address, using a three-level region picker in a bottom dialog.
 * initParms picks edit mode from an "id" extra, and initView then loads the saved details so that
 * requestSuccess can fill the form and the three area ids. The picker steps through levels:
 * distinguish selects province, city or district. Each OK stores one areaId and requests the next
 * level's list with that id as parentId, and each list reply refills the single wheel.
 * loadingAreas blocks OK while a list is pending, failures close the dialog, and save checks the
 * fields in order before sending editAddress through request().
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.address.EditAddress;
import com.evteto.changmao.chebangyang.api.address.GetAddressDetails;
import com.evteto.changmao.chebangyang.api.province.GetAreasByParentId;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetAddressDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.evteto.changmao.chebangyang.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:编辑地址
 */
public class EditAddressActivity extends BaseActivity {
    private EditText userName;
    private EditText userPhone;
    private EditText userAddress;
    private TextView province;//省份选择
    private TextView title_provincial_city;//省市title
    private View provincialcity;//省市选择View
    private BottomDialog bottomDialog;//底部dialog
    /**
     * Set only by initParms and read by initView, so initParms has to run before initView.
     */
    private boolean isEdotor = false;//是否是编辑地址
    private CheckBox mCheckBox;

    /**
     * Held per screen instance. "" means that level
     * is not chosen yet, and saving needs all three.
     */
    private String areaId1 = "";
    private String areaId2 = "";
    private String areaId3 = "";

    private int distinguish = 0;//区分省市县的选择 0：省， 1：市，2：区/县

    private WheelView wv;//滚轮控件
    /**
     * Names for the current level, in the same order as provincialCityBean's data, so one wheel
     * position indexes both.
     */
    private List<String> mData;//选择list

    private GetAreasByParentId getAreasByParentId = new GetAreasByParentId();
    /**
     * Holds the last area list received; OK reads the chosen entry's id from it by wheel position.
     */
    private ProvincialCityBean provincialCityBean;//省份bean
    /**
     * True from sending an area request until its reply, empty result or failure arrives; while it
     * is true, the picker's OK is ignored.
     */
    private boolean loadingAreas = false;

    private EditAddress editAddress = new EditAddress();


    private GetAddressDetails getAddressDetails = new GetAddressDetails();


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The checks run in a fixed order (name, phone, all three area ids, detailed address),
            // and only the first one missing is toasted.
            case R.id.btn_confirm_act_edit_address://编辑地址
                //判断必须必填项
                if (!userName.getText().toString().trim().isEmpty()) {
                    editAddress.userName = userName.getText().toString().trim();
                    if (!userPhone.getText().toString().trim().isEmpty()) {
                        editAddress.userPhone = userPhone.getText().toString().trim();
                        if (!areaId1.equals("") && !areaId2.equals("") && !areaId3.equals("")) {
                            editAddress.areaId1 = areaId1;
                            editAddress.areaId2 = areaId2;
                            editAddress.areaId3 = areaId3;
                            if (!userAddress.getText().toString().trim().isEmpty()) {
                                editAddress.address = userAddress.getText().toString().trim();

                                // The checkbox becomes isDefault, sent as "1" or "0".
                                if (mCheckBox.isChecked()) {
                                    editAddress.isDefault = "1";
                                } else {
                                    editAddress.isDefault = "0";
                                }


                                editAddress.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                // In edit mode editAddress.id came from initParms, so the server
                                // gets that address's id; in add mode initParms sets none.
                                request("https://www.shop.example/app/index.php?m=App&c=APIPublic", editAddress);
                            } else {
                                Utils.showShortToast(EditAddressActivity.this, "请输入详细地址！");
                            }
                        } else {
                            Utils.showShortToast(EditAddressActivity.this, "请完善所在地区！");
                        }
                    } else {
                        Utils.showShortToast(EditAddressActivity.this, "请输入联系方式！");
                    }
                } else {
                    Utils.showShortToast(EditAddressActivity.this, "请输入收货人姓名！");
                }

                break;
            case R.id.address_province_txt://省市区

                // The picker restarts at the province level. The request goes out first, then the
                // label and all three ids are reset, so a save cannot mix ids from the old and new
                // region.
                distinguish = 0;


                //弹框
                showProvince();
                province.setTextColor(getResources().getColor(R.color.color_edt_hint));
                province.setText("请选择省市区！");
                areaId1 = "";
                areaId2 = "";
                areaId3 = "";

                break;
        }
    }

    /**
     * Province lists use parentId "0". City and district lists use areaId1 and areaId2, which OK
     * has just set, so a province with id "5" requests its cities with parentId "5".
     */
    private void showProvince() {
        title_provincial_city.setText("省份");
        //请求网络，获取省份列表
        getProvincalCirt("0");

    }

    private void showCity() {
        title_provincial_city.setText("城市");
        //请求网络，获取所选省份下的城市
        getProvincalCirt(areaId1);
    }

    private void showArea() {
        title_provincial_city.setText("区域");
        //请求网络，获取所选城市下的区域
        getProvincalCirt(areaId2);
    }


    //请求省市api
    private void getProvincalCirt(String parentId) {
        getAreasByParentId.parentId = parentId;
        // Raised before sending, so OK taps made while this list loads are ignored.
        loadingAreas = true;
        request("https://www.shop.example/app/index.php?m=App&c=APIPublic", getAreasByParentId);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getAreasByParentId.getA())) {//获取区域，省市区
            Log.e("request", conent);
            loadingAreas = false;
            // Cleared first so the list holds only the new level, which keeps wheel positions
            // aligned with provincialCityBean; the wheel then returns to position 0.
            mData.clear();
            //解析gson
            provincialCityBean = new Gson().fromJson(conent, ProvincialCityBean.class);
            for (int i = 0; i < provincialCityBean.getData().size(); i++) {
                mData.add(provincialCityBean.getData().get(i).getAreaName());
            }
            wv.setItems(mData, 0);
            //显示dialog
            if (bottomDialog != null) {
                // The dialog is shown only for the province list. For city and district lists it
                // is already open from the earlier level, so it is left as it is.
                if (!bottomDialog.isShowing() && distinguish == 0) {
                    bottomDialog.show();
                }
            } else {
                if (distinguish == 0) {
                    bottomDialog.show();
                }
            }

        } else if (url.contains(editAddress.getA())) {//编辑地址成功
            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
                setResult(1, null);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(getAddressDetails.getA())) {//获取地址详情
            Log.e("getAdd ", conent);
            GetAddressDetailsBean getAddressDetails = gson.fromJson(conent, GetAddressDetailsBean.class);
            if (getAddressDetails.getData().getUserName() != null) {
                userName.setText(getAddressDetails.getData().getUserName());
            }
            if (getAddressDetails.getData().getUserPhone() != null) {
                userPhone.setText(getAddressDetails.getData().getUserPhone());
            }
            if (getAddressDetails.getData().getAddress() != null) {
                Log.e("getData: ", getAddressDetails.getData().getAddress());
                userAddress.setText(getAddressDetails.getData().getAddress());
            }
            if (getAddressDetails.getData().getAreaName() != null) {
                province.setText(getAddressDetails.getData().getAreaName());
            }

            // The three ids are taken only as a set, so if the server returns part of them they
            // stay "" and save asks for the region again.
            if (getAddressDetails.getData().getAreaId1() != null && getAddressDetails.getData().getAreaId2() != null && getAddressDetails.getData().getAreaId3() != null) {
                areaId1 = getAddressDetails.getData().getAreaId1();
                areaId2 = getAddressDetails.getData().getAreaId2();
                areaId3 = getAddressDetails.getData().getAreaId3();
            }

            // A value other than "1" or "0" leaves the checkbox as it was.
            String isDefault = getAddressDetails.getData().getIsDefault();

            if (isDefault.equals("1")) {
                mCheckBox.setChecked(true);
            } else if (isDefault.equals("0")) {
                mCheckBox.setChecked(false);
            }


        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // A failed area list closes the picker, so OK never reads a list of the wrong level.
        if (url.contains(getAreasByParentId.getA())) {
            loadingAreas = false;
            bottomDialog.dismiss();
        }
        // A failed save toasts the server's msg and keeps the screen open with what was entered.
        if (url.contains(editAddress.getA())) {//编辑地址失败
            try {
                JSONObject obj = new JSONObject(content);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        // A network failure closes the picker only if an area list was pending; failures of other
        // requests leave it alone.
        if (loadingAreas) {
            loadingAreas = false;
            bottomDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {
        // A non-empty "id" extra means edit mode ("" or none means add). The same id goes on the
        // save request, so saving updates that address instead of adding one.
        if (parms.getString("id") != null && !parms.getString("id").isEmpty()) {
            isEdotor = true;
            editAddress.id = parms.getString("id");
            // initView sends this id with the token to load the saved address into the form.
            getAddressDetails.id = parms.getString("id");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void initView(View view) {
        province = $(R.id.address_province_txt);
        userName = $(R.id.user_name_edt_act_address);
        userPhone = $(R.id.user_phone_edt_act_address);
        userAddress = $(R.id.user_address_edt_act_address);
        mCheckBox = $(R.id.checkbox_act_address);
        // Created before any area reply can arrive, since requestSuccess clears this list and
        // fills it again.
        mData = new ArrayList<>();
        //填充布局
        provincialcity = LayoutInflater.from(EditAddressActivity.this).inflate(R.layout.dialog_select_provincial_city, null);
        //获取滚轮
        wv = (WheelView) provincialcity.findViewById(R.id.provincial_city);
        title_provincial_city = (TextView) provincialcity.findViewById(R.id.title_provincial_city);
        //初始化dialog
        bottomDialog = new BottomDialog(EditAddressActivity.this, R.style.ActionSheet);
        bottomDialog.setContentView(provincialcity);
        //填入数据
        if (isEdotor) {//编辑

            setToolBarTitle("编辑地址");
            // The detail request needs the token and the id from initParms; its reply fills the
            // form in requestSuccess.
            getAddressDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.shop.example/app/index.php?m=App&c=APIPublic", getAddressDetails);//获取地址详情

        } else {//新建
            setToolBarTitle("新建地址");
        }

    }

    @Override
    public void setListener() {
        $(R.id.btn_confirm_act_edit_address).setOnClickListener(this);
        province.setOnClickListener(this);

        TextView tv_ok = (TextView) provincialcity.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) provincialcity.findViewById(R.id.tv_cancel);
        //弹框按钮的点击事件
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // After a province OK, distinguish is already 1 but the wheel still shows
                // provinces; without this guard a quick second tap would store a province id as
                // areaId2.
                if (loadingAreas) {
                    return;
                }
                //截取数据
                String mSelectDate = wv.getSelectedItem();
                //判断当前选择的内容
                if (distinguish == 0) {//当前选择的是省
                    //更新UI
                    province.setText(mSelectDate);
                    province.setTextColor(getResources().getColor(R.color.color_text_gray));

                    // The wheel position indexes provincialCityBean, which still holds this
                    // level's list because no area request is pending.
                    areaId1 = provincialCityBean.getData().get(wv.getSelectedPosition()).getAreaId();

                    // distinguish advances before showCity, so the city reply and the next OK are
                    // treated as level 1.
                    distinguish = 1;

                    //显示城市
                    showCity();
                } else if (distinguish == 1) {//当前选择的市
                    //更新UI
                    province.setText(province.getText() + " " + mSelectDate);

                    // Same step one level down: the city's id becomes the parentId for the
                    // district request.
                    areaId2 = provincialCityBean.getData().get(wv.getSelectedPosition()).getAreaId();


                    distinguish = 2;

                    //显示区域
                    showArea();
                } else if (distinguish == 2) {//当前选择的区/县
                    //更新UI
                    province.setText(province.getText() + " " + mSelectDate);
                    // The last level stores the district id and closes the picker. Picking A, then
                    // B, then C leaves the label reading "A B C".
                    areaId3 = provincialCityBean.getData().get(wv.getSelectedPosition()).getAreaId();
                    //隐藏dialog
                    bottomDialog.dismiss();
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel resets only the label. Ids already chosen in this round stay, but the
                // province tap cleared the others, so save refuses until all three are set.
                province.setTextColor(getResources().getColor(R.color.color_edt_hint));
                province.setText("请选择省市区");
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }


}
