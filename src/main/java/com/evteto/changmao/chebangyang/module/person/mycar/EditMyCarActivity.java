/*
 * Screen for adding a new car to the user's account or editing an existing one, with one form and
 * one save button. initParms decides the mode from the incoming bundle, and initView relies on the
 * isEdit and carId it sets, so initParms must run first. In add mode the form is prefilled from
 * intent extras. In edit mode a car-info request is sent, and requestSuccess fills the form from
 * its reply. The shared editCar object collects values from the intent, from onActivityResult and
 * from the validated form in widgetClick, then is sent as the save request. The save reply shows
 * the server message and closes the screen.
 */
package com.evteto.changmao.chebangyang.module.person.mycar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.editCar.EditCar;
import com.evteto.changmao.chebangyang.api.editCar.GetCarInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCarInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CustomDatePicker;
import com.evteto.changmao.chebangyang.widget.switchbutton.SwitchButton;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.evteto.changmao.chebangyang.widget.wheelview.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both network requests go to the same URL, so every response handler tells them apart by checking
 * the URL against each request object's getA() value.
 */
public class EditMyCarActivity extends BaseActivity {

    /**
     * Row holding the car model; initView sets a click listener on it and then makes it
     * non-clickable.
     */
    private LinearLayout content_1;
    private String mouthStr;
    private String yearStr;
    private WheelView wv_year;
    private WheelView wv_mouth;
    private WheelView wv_day;
    private TextView title_dialog;
    private TextView tv_cancel;
    private TextView tv_ok;
    private Button baocun_btn;
    private EditText chejiahao;
    private TextView abbreviate;
    private EditText chepaiNum;
    private EditText fadongjiNum;
    private EditText licheng;
    /**
     * Kept across taps so a sheet that is already showing can be detected and not stacked again.
     */
    private BottomDialog bottomDialog;
    private View abbreviate_view;
    private GridView mGridView;
    /**
     * Backing list for the province prefix grid, shared by getDate, the adapter's setData and the
     * item click handler, so a grid position always maps to the same entry.
     */
    private List<String> abbreviateStr = new ArrayList<>();
    private GrideAdapter gridAdapter;
    private TextView purchase_time_txt;
    private CustomDatePicker customDatePicker;


    private TextView xuanze;
    private TextView car_mode_txt;
    private SwitchButton mCheckBox;
    /**
     * Request object reused for every save attempt; fields set by an earlier attempt or by the
     * intent stay on it unless overwritten.
     */
    private EditCar editCar = new EditCar();
    /**
     * False means add mode; only initParms turns it on.
     */
    private boolean isEdit=false;
    /**
     * Starts empty and stays empty in add mode; in edit mode it is also copied onto editCar so
     * saving updates that car.
     */
    private String carId = "";
    private GetCarInfo getCarInfo = new GetCarInfo();


    /**
     * Handles the date field, the province prefix selector and the save button, dispatched by view
     * id.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_time_txt:
                // The picker opens on today's date, formatted year-month-day to match what the
                // picker's handler writes back.
                SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                final String nows = sdfs.format(new Date());
                customDatePicker.show(nows);
                break;
            case R.id.provincial_abbreviate_txt_edit:
                // The sheet's view and adapter are rebuilt on every tap, and getDate refills the
                // list each time.
                abbreviate_view = LayoutInflater.from(this).inflate(R.layout.dialog_abbreviate_view, null);
                mGridView = (GridView) abbreviate_view.findViewById(R.id.grid_view_dialog_abbreviate);
                gridAdapter = new GrideAdapter(getDate(), this, R.layout.item_txt);
                mGridView.setAdapter(gridAdapter);
                mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Position i indexes abbreviateStr directly, which is valid because the
                        // adapter was built from that same list.
                        abbreviate.setText(abbreviateStr.get(i));
                        bottomDialog.dismiss();
                    }
                });

                // If a sheet is already open, return here so a second one is not created over it.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    return;
                }

                bottomDialog = new BottomDialog(this, R.style.ActionSheet);
                bottomDialog.setContentView(abbreviate_view);
                bottomDialog.show();
                // Tapping the sheet's root view outside a grid item closes it without changing the
                // prefix.
                abbreviate_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                break;
            case R.id.baocun_btn:
                // Checks run in a fixed order (car model, plate, purchase date, mileage); the
                // first empty or bad field shows a toast and nothing is sent.
                if (car_mode_txt.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请选择车辆！");
                } else {

                    if (chepaiNum.getText().toString().trim().isEmpty()) {
                        Utils.showShortToast(this, "车牌号格式不正确！");
                    } else if (chepaiNum.getText().toString().trim().length() != 6) {
                        Utils.showShortToast(this, "车牌号格式不正确！");
                    } else {

                        if (purchase_time_txt.getText().toString().trim().isEmpty()) {
                            Utils.showShortToast(this, "请选择购车时间！");
                        } else {
                            if (licheng.getText().toString().trim().isEmpty()) {
                                Utils.showShortToast(this, "请输入行驶里程");
                            } else {

                                // Values are copied onto editCar only after every required field
                                // has passed.
                                editCar.mileage = licheng.getText().toString().trim();
                                editCar.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                editCar.buyCarTime = purchase_time_txt.getText().toString().trim();
                                if (chepaiNum.getText().toString().trim().length() == 6) {
                                    // Stored plate is the one-character prefix plus the six typed
                                    // characters, seven in all, which is the layout requestSuccess
                                    // later splits apart.
                                    editCar.licensePlateNumber = abbreviate.getText().toString().trim()
                                            + chepaiNum.getText().toString().trim();
                                }
                                // Engine number is optional; when left blank, editCar keeps
                                // whatever value it already had.
                                if (!fadongjiNum.getText().toString().trim().isEmpty()) {
                                    editCar.engineNum = fadongjiNum.getText().toString().trim();
                                }

                                // The frame number is optional, but a non-empty one must be 17
                                // characters; otherwise the method returns with no request, though
                                // the fields set above stay on editCar.
                                if (!chejiahao.getText().toString().trim().isEmpty()) {
                                    if (chejiahao.getText().toString().trim().length() != 17) {
                                        Utils.showShortToast(EditMyCarActivity.this, "车架号为17位，请查看是否正确...");
                                        return;
                                    }
                                }

                                if (chejiahao.getText().toString().trim().length() == 17) {
                                    editCar.queryVin = chejiahao.getText().toString().trim();
                                }

                                // The default-car switch is sent as the string "1" when on and "0"
                                // when off.
                                if (mCheckBox.isChecked()) {
                                    editCar.isDefault = "1";
                                } else {
                                    editCar.isDefault = "0";
                                }

                                request("https://www.carapp.example/JSCM/index.php?m=App&c=APIUsers", editCar);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * The base handler runs first, then each block acts only if the URL matches its request's
     * action value.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        if (url.contains(editCar.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(EditMyCarActivity.this, msg);
                // Result code 1 tells the calling screen that a car was saved, and the screen then
                // closes.
                setResult(1);
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (url.contains(getCarInfo.getA())) {
            Log.e("getCarInfo: ", conent);
            GetCarInfoBean getCarInfoBean = gson.fromJson(conent, GetCarInfoBean.class);

            // The car label is brand, model and year-type names joined with no separator.
            car_mode_txt.setText(getCarInfoBean.getData().getBrandName()
                    + getCarInfoBean.getData().getModelName()
                    + getCarInfoBean.getData().getYearsTypeName());

            purchase_time_txt.setText(getCarInfoBean.getData().getBuyCarTime());

            // Mileage, frame number and engine number overwrite the fields only when the reply has
            // a non-empty value, so otherwise the fields stay as they were.
            if (getCarInfoBean.getData().getMileage() != null) {
                if (!getCarInfoBean.getData().getMileage().isEmpty()) {

                    licheng.setText(getCarInfoBean.getData().getMileage());
                }
            }

            if (getCarInfoBean.getData().getQueryVin() != null) {
                if (!getCarInfoBean.getData().getQueryVin().isEmpty()) {

                    chejiahao.setText(getCarInfoBean.getData().getQueryVin());
                }
            }

            if (getCarInfoBean.getData().getLicensePlateNumber() != null) {
                if (!getCarInfoBean.getData().getLicensePlateNumber().isEmpty()) {
                }
            }

            if (getCarInfoBean.getData().getLicensePlateNumber() != null) {
                if (!getCarInfoBean.getData().getLicensePlateNumber().isEmpty()) {

                    String licensePlateNumber = getCarInfoBean.getData().getLicensePlateNumber();
                    // Splits the stored plate: character 0 goes to the prefix label and characters
                    // 1 to 6 to the input; a plate shorter than seven characters throws
                    // StringIndexOutOfBoundsException here, and characters after the seventh are
                    // dropped.
                    abbreviate.setText(licensePlateNumber.substring(0, 1));
                    chepaiNum.setText(licensePlateNumber.substring(1, 7));
                }
            }

            if (getCarInfoBean.getData().getEngineNum() != null) {
                if (!getCarInfoBean.getData().getEngineNum().isEmpty()) {

                    fadongjiNum.setText(getCarInfoBean.getData().getEngineNum());
                }
            }

            // Only the exact value "0" turns the default switch off; any other value turns it on.
            if (getCarInfoBean.getData().getIsDefault().equals("0")) {
                mCheckBox.setChecked(false);
            } else {
                mCheckBox.setChecked(true);
            }

        }
    }

    /**
     * For a save that returns empty data, only the server message is shown and the screen stays
     * open so the user can try again.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);

        if (url.contains(editCar.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(EditMyCarActivity.this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 103 and result code 222 that carries a non-empty "car"
        // extra is applied; unlike add-mode setup, model year, displacement and price are not
        // copied here, so editCar keeps its earlier values for them.
        if (requestCode == 103 && resultCode == 222) {
            xuanze.setVisibility(View.GONE);
            if (!data.getStringExtra("car").isEmpty()) {
                editCar.brandId = data.getStringExtra("brandId");  //品牌Id
                editCar.brandName = data.getStringExtra("brandName"); //品牌名
                editCar.serieName = data.getStringExtra("cartypeName"); //车名
                editCar.modelId = data.getStringExtra("modelId"); //车型号id
                editCar.modelName = data.getStringExtra("modeName"); //车型号
                editCar.yearsTypeId = data.getStringExtra("yearsmodelId"); //年限id
                editCar.yearsTypeName = data.getStringExtra("yearsmodelName"); //年限
                car_mode_txt.setText(data.getStringExtra("car"));

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // The bundle is read only when isEdit is true; otherwise add mode with an empty carId
        // stays in effect.
        if (parms.getBoolean("isEdit")) {
            isEdit = parms.getBoolean("isEdit");
            carId = parms.getString("carId");
            editCar.carId=carId;
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_edit_my_car;
    }

    /**
     * Binds the views, sets up the date picker, then prefills the form either from intent extras
     * (add mode) or by requesting the car's stored details (edit mode).
     */
    @Override
    public void initView(View view) {
        if (isEdit) {
            setToolBarTitle("编辑车辆");
        } else {
            setToolBarTitle("添加车辆");
        }

        chejiahao = (EditText) $(R.id.edt_act_mycar_chejiahao);
        xuanze = (TextView) $(R.id.car_mode_xuanze_txt_aedit);
        car_mode_txt = (TextView) $(R.id.car_mode_txt_aedit);
        content_1 = (LinearLayout) $(R.id.content_1);
        purchase_time_txt = (TextView) $(R.id.purchase_time_txt);
        abbreviate = (TextView) $(R.id.provincial_abbreviate_txt_edit);
        licheng = (EditText) $(R.id.edt_act_mycar_gonglishu);
        chepaiNum = (EditText) $(R.id.edt_act_mycar_chepai);
        fadongjiNum = (EditText) $(R.id.edt_act_mycar_fadongjihao);
        mCheckBox = (SwitchButton) $(R.id.checkbox_act_mycar);

        //多选框默认为选中状态
        mCheckBox.setChecked(true);
        baocun_btn = (Button) $(R.id.baocun_btn);
        content_1.setOnClickListener(this);
        initDatePicker();

        xuanze.setVisibility(View.GONE);
        // setOnClickListener makes a view clickable, so this call must come after it to keep the
        // row non-clickable.
        content_1.setClickable(false);
        Intent data = getIntent();
        if (!isEdit) {
            // In add mode a "car" extra must be present in the intent; when it is non-empty, the
            // car details chosen on the previous screen are copied onto editCar and shown.
            if (!data.getStringExtra("car").isEmpty()) {
                String logoUrl = data.getStringExtra("logoUrl");
                editCar.modelYear = data.getStringExtra("modelYear");
                editCar.displacement = data.getStringExtra("displacement");
                editCar.brandId = data.getStringExtra("brandId");  //品牌Id
                editCar.brandName = data.getStringExtra("brandName"); //品牌名
                editCar.serieName = data.getStringExtra("cartypeName"); //车名
                Log.e("aaaa", editCar.serieName);
                editCar.modelId = data.getStringExtra("modelId"); //车型号id
                editCar.modelName = data.getStringExtra("modeName"); //车型号
                editCar.yearsTypeId = data.getStringExtra("yearsmodelId"); //年限id
                editCar.yearsTypeName = data.getStringExtra("yearsmodelName"); //年限
                editCar.price = data.getStringExtra("price");
                car_mode_txt.setText(data.getStringExtra("car"));

            }
        }

        // The info request is sent only when a carId was supplied; without one the edit form stays
        // blank apart from the switch.
        if (isEdit) {
            xuanze.setVisibility(View.GONE);
            content_1.setClickable(false);
            getCarInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            if (!carId.isEmpty()) {
                getCarInfo.carId = carId;
                request("https://www.carapp.example/JSCM/index.php?m=App&c=APIUsers", getCarInfo);
            }
        }


    }

    /**
     * Builds the purchase-date picker once, limited to dates from the start of 2010 up to the
     * current moment, with hours and minutes hidden.
     */
    private void initDatePicker() {

        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String nows = sdfs.format(new Date());


        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker returns "yyyy-MM-dd HH:mm"; splitting on the space and keeping index
                // 0 keeps only the date part, which is what the save request sends.
                purchase_time_txt.setText(time.split(" ")[0]);
            }
        }, "2010-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Every listener points at this activity, so widgetClick receives the clicks; xuanze has no
     * case there and is hidden in initView.
     */
    @Override
    public void setListener() {
        purchase_time_txt.setOnClickListener(this);
        abbreviate.setOnClickListener(this);
        baocun_btn.setOnClickListener(this);
        xuanze.setOnClickListener(this);
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Clears the list before refilling it so that opening the sheet again does not duplicate
     * entries; the 32 prefixes are returned as the same shared list object.
     */
    private List<String> getDate() {
        abbreviateStr.clear();
        String[] strings = {"京", "津", "沪", "川", "鄂", "甘", "赣", "桂", "贵", "黑", "吉", "冀", "晋", "辽", "鲁", "蒙", "闽", "宁", "青", "琼", "陕", "苏", "皖", "湘", "新", "渝", "豫", "粤", "云", "藏", "浙", "台"};
        for (int i = 0; i < strings.length; i++) {
            abbreviateStr.add(strings[i]);
        }
        return abbreviateStr;
    }

    /**
     * setData reads from the outer abbreviateStr rather than its own copy; this matches only
     * because the adapter is always built from that same list.
     */
    private class GrideAdapter extends MyBaseAdapter<String> {

        public GrideAdapter(List<String> list, Context context, int resource) {
            super(list, context, resource);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            TextView txt_abbreviate = (TextView) viewHolder.findViewById(R.id.txt_abbreviate);
            txt_abbreviate.setText(abbreviateStr.get(position));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The back icon is set again on every start, after the toolbar exists, so it also survives
        // the activity being brought back.
        getToolbar().setNavigationIcon(R.drawable.back);
    }
}
