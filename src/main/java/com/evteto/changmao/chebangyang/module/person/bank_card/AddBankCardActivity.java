/*
 * Form for binding a bank card. The bank type comes back from BankCardTypeActivity, the holder
 * name and card number are typed in, and the branch location is picked in two steps, province and
 * then city. Both steps use one WheelView inside a reusable BottomDialog. Each step sends a
 * GetAreasByParentId request. The distinguish field tracks which step is active, and loadingAreas
 * blocks the OK button until that step's list has arrived. Every reply goes to requestSuccess,
 * getEmptyData or requestFailed and is matched to its request by URL. Submitting checks its inputs
 * in order, sends AddBankCard with the stored token, and on success shows SuccessDialog, which
 * returns result 1 and closes the screen.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.bankCard.AddBankCard;
import com.evteto.changmao.chebangyang.api.province.GetAreasByParentId;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.AgreementActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.ProvincialCityBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.evteto.changmao.chebangyang.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加绑定银行卡
 */
public class AddBankCardActivity extends BaseActivity {
    private RelativeLayout type_rly;
    private TextView bank_card;
    private EditText edtName;
    private EditText edtCardNum;
    private TextView address;
    private Button mButton;
    private TextView title_provincial_city;
    /**
     * One wheel serves both steps. Its items are replaced each time an area list arrives.
     */
    private WheelView wv;
    private PopupWindow mPopWindow;
    /**
     * Request object filled over several steps: accTargetId from the bank type result, then
     * accUser, accNo, areaId2 and tokenId at submit time.
     */
    private AddBankCard addBankCard = new AddBankCard();
    /**
     * Area names shown on the wheel. Index i matches provincialCityBean.getData().get(i), and the
     * OK handler depends on that to look up ids.
     */
    private List<String> mData;
    private ImageView bankIcon;
    private CheckBox mCheckBox;

    /**
     * Instance fields, so each activity instance starts with empty values. They are reset to ""
     * only when the address field is tapped. areaId1 holds the chosen province and areaId2 the
     * chosen city, and submitting requires areaId2.
     */
    private String areaId1 = "";
    private String areaId2 = "";
    private View provincialcity;
    private BottomDialog bottomDialog;
    /**
     * 0 while choosing a province and 1 while choosing a city. Tapping the address sets it to 0,
     * and OK on a province sets it to 1.
     */
    private int distinguish = 0;
    private GetAreasByParentId getAreasByParentId = new GetAreasByParentId();
    /**
     * Holds the last parsed area list. OK reads the chosen area id from it by wheel position.
     */
    private ProvincialCityBean provincialCityBean;
    /**
     * True from the moment an area request is sent until its reply, empty reply or failure
     * arrives.
     */
    private boolean loadingAreas = false;


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bank_card_type_rly://银行卡类型选择
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(new Intent(this, BankCardTypeActivity.class),1);
                break;
            case R.id.txt_bank_card_address://银行卡地址选择
                // Restarts the pick at the province step and clears both ids, so a half-finished
                // earlier choice cannot leave an old city id. The dialog opens only once the
                // province list arrives.
                distinguish = 0;
                showProvince();
                address.setText("请选择开户地址！");
                areaId1 = "";
                areaId2 = "";
                break;
            case R.id.yonghuxieyi_txt://阅读协议
                startActivity(AgreementActivity.class);
                break;
            case R.id.btn_bank_card_ok://添加银行卡确定
                // The checks are nested, so only the first missing input shows its toast. For
                // example, a filled name with an empty card number shows the card number prompt,
                // and the address and checkbox are never checked. Values that pass are stored on
                // addBankCard right away and stay there even if a later check fails.
                if (!edtName.getText().toString().trim().isEmpty()) {
                    addBankCard.accUser = edtName.getText().toString().trim();
                    if (!edtCardNum.getText().toString().trim().isEmpty()) {
                        addBankCard.accNo = edtCardNum.getText().toString().trim();
                        // areaId2 is set only by OK at the city step, and tapping the address
                        // clears it again.
                        if (!areaId2.isEmpty()) {
                            addBankCard.areaId2 = areaId2;
                            if (mCheckBox.isChecked()) {
                                //添加银行卡
                                addBankCard.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                                request("https://www.shop-api.example/api/index.php?m=App&c=APIPublic", addBankCard);
                            } else {
                                Utils.showShortToast(this, "未同意用户协议.");

                            }
                        } else {
                            Utils.showShortToast(this, "请选择开户地址！");

                        }
                    } else {
                        Utils.showShortToast(this, "请输入银行卡号！");

                    }
                } else {
                    Utils.showShortToast(this, "请输入持卡人姓名！");
                }

                break;
        }
    }


    /**
     * 显示省份
     */
    private void showProvince() {
        title_provincial_city.setText("省份");

        // A parent id of "0" asks for the list shown as provinces.
        getProvincalCirt("0");
    }

    /**
     * 显示城市
     */
    private void showCity() {
        title_provincial_city.setText("城市");
        // Uses the areaId1 that the province OK handler stored just before calling this method.
        getProvincalCirt(areaId1);
    }

    /**
     * 请求网络获取省市
     */
    private void getProvincalCirt(String parentId) {
        getAreasByParentId.parentId = parentId;
        // Set before sending the request, so the OK button ignores taps until the new list is in.
        loadingAreas = true;
        request("https://www.shop-api.example/api/index.php?m=App&c=APIPublic", getAreasByParentId);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are matched to their request by whether the URL contains that request's getA()
        // value.
        if (url.contains(getAreasByParentId.getA())) {
            loadingAreas = false;
            // The list is cleared before refilling, so wheel positions 0 to n-1 line up with the
            // new data entries.
            mData.clear();
            provincialCityBean = new Gson().fromJson(conent, ProvincialCityBean.class);
            for (int i = 0; i < provincialCityBean.getData().size(); i++) {
                mData.add(provincialCityBean.getData().get(i).getAreaName());
            }
            // The wheel restarts at the first item on every new list.
            wv.setItems(mData, 0);
            // At the city step the dialog is still open, so only its items change. Returning here
            // skips show().
            if (bottomDialog != null && bottomDialog.isShowing()) {
                return;
            }
            // Only the province step opens the dialog. A list that arrives after the dialog was
            // cancelled at the city step does not reopen it.
            if (distinguish == 0) {
                bottomDialog.show();
            }

        }
        if (url.contains(addBankCard.getA())) {
            try {
                // If the reply has no "msg" key, getString throws before the dialog is built, so
                // no success dialog appears.
                String msg = new JSONObject(conent).getString("msg");
                SuccessDialog successDialog = new SuccessDialog(this, R.style.dialog, new SuccessDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Result 1 lets the calling screen see that a card was added.
                        setResult(1);
                        finish();
                    }
                });
                successDialog.show();

            } catch (JSONException e) {
                e.printStackTrace();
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
        // An empty or error reply to the submit shows the server's "msg" text as a toast.
        if (url.contains(addBankCard.getA())) {
            try {
                String msg = new JSONObject(content).getString("msg");
                Utils.showShortToast(this, msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        // requestFailed carries no URL, so this flag is the only way to tell that the failure
        // belongs to an area load.
        if (loadingAreas) {
            loadingAreas = false;
            bottomDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 is handled, so backing out of the type screen
        // keeps the earlier choice.
        if (requestCode == 1 && resultCode == 1) {
            addBankCard.accTargetId = data.getStringExtra("accTargetId");
            bank_card.setText(data.getStringExtra("bankName"));
            // The icon value from the result is a path that gets appended to the fixed API base
            // URL.
            loadOnImage("https://www.shop-api.example/api/" + data.getStringExtra("bankIcon"), bankIcon);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void onStart() {
        super.onStart();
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
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("添加银行卡");
        type_rly = (RelativeLayout) $(R.id.bank_card_type_rly);
        bank_card = (TextView) $(R.id.txt_bank_card);
        bankIcon = (ImageView) $(R.id.bank_add_icon_img);
        edtName = (EditText) $(R.id.edt_bank_card_name);
        edtCardNum = (EditText) $(R.id.edt_bank_card_acc);
        address = (TextView) $(R.id.txt_bank_card_address);
        mCheckBox = (CheckBox) $(R.id.checkbox_bank_card_ok);
        mButton = (Button) $(R.id.btn_bank_card_ok);
        // The agreement checkbox starts out checked.
        mCheckBox.setChecked(true);
        bank_card.setText("请选择银行卡");
        // Created here before any area request, because requestSuccess clears and refills this
        // same list.
        mData = new ArrayList<>();
//弹出选择省市dialog
        provincialcity = LayoutInflater.from(this).inflate(
                R.layout.dialog_select_provincial_city, null);
        wv = (WheelView) provincialcity.findViewById(R.id.provincial_city);
        title_provincial_city = (TextView) provincialcity.findViewById(R.id.title_provincial_city);

        // The dialog is created once and reused for both steps of every pick.
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(provincialcity);

    }

    @Override
    public void setListener() {
        type_rly.setOnClickListener(this);
        address.setOnClickListener(this);
        mButton.setOnClickListener(this);
        $(R.id.yonghuxieyi_txt).setOnClickListener(this);
        TextView tv_ok = (TextView) provincialcity.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) provincialcity.findViewById(R.id.tv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // OK waits for the city list, so the city id is never read from the province list.
                if (loadingAreas) {
                    return;
                }
                // Reads the name at the current wheel position.
                String mSelectDate = wv.getSelectedItem();
                if (distinguish == 0) {
                    address.setText(mSelectDate);
                    // Example: with the wheel on position 2, areaId1 becomes the id of data entry
                    // 2. The city list for that parent is then requested while the dialog stays
                    // open.
                    areaId1 = provincialCityBean.getData().get(wv.getSelectedPosition()).getAreaId();
                    distinguish = 1;
                    showCity();
                } else if (distinguish == 1) {
                    // Appends the city to the province already shown, separated by a space.
                    address.setText(address.getText() + " " + mSelectDate);
                    areaId2 = provincialCityBean.getData().get(wv.getSelectedPosition()).getAreaId();
                    bottomDialog.dismiss();
                }

            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Cancelling keeps distinguish and areaId1 as they are. If it happens at the city
                // step, areaId2 stays "" and submit is blocked until the address is tapped again,
                // which restarts at the province step.
                bottomDialog.dismiss();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
