/*
 * Lets the user bind a phone number to the account in two steps. Tapping the code button checks
 * the typed number and sends checkUserPhone through the base request(). A matching reply in
 * requestSuccess opens a confirm dialog, and its OK fetches an SMS code and starts the countdown
 * on that button. Tapping save posts tokenId, the checked phone and the typed code in place; on
 * status "1" it stores the phone and returns result code 1. checkUserPhone.userPhone is shared by
 * both steps, so the code step has to run before save.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.SMSS;
import com.evteto.changmao.chebangyang.api.userInfo.BindPhone;
import com.evteto.changmao.chebangyang.api.userInfo.CheckUserPhone;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.HttpConnectionUtil;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:绑定手机
 */
public class BindingPhoneActivity extends BaseActivity {
    /**
     * Its userPhone is set only after a number passes Utils.isMobileNO, and the save step reads
     * the phone from here rather than from the text field.
     */
    private CheckUserPhone checkUserPhone = new CheckUserPhone();
    private BindPhone bindPhone = new BindPhone();
    private SMSS smss = new SMSS();
    private Button yanzhengma_btn;
    private EditText phoneNum;
    private EditText num;
    /**
     * Built in setListener around the code button, and started only when the SMS reply has status
     * "1".
     */
    private SetTelCountTimer setTelCountTimer;
    private HttpConnectionUtil http = new HttpConnectionUtil();


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.yanzhengma_btn_act_binding:
                //1、判断手机号码是否正确
                if (Utils.isMobileNO(phoneNum.getText().toString().trim())) {
                    // Kept here so that save binds the number that was checked, even if the field
                    // is edited later.
                    checkUserPhone.userPhone = phoneNum.getText().toString().trim();

                    request("https://www.shop.example/app/index.php?m=App&c=APIPublic", checkUserPhone);
                } else {
                    Utils.showShortToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.btn_keep_act_binding:
                // Only the code's emptiness is checked here; the phone sent is the one last
                // accepted by the code button, not the current field text.
                if (num.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请输入验证码...");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("tokenId", SharedPreferencesUtils.getTokenId(getApplication()));
                    maps.put("userPhone", checkUserPhone.userPhone);
                    maps.put("smsVerfy", num.getText().toString());
                    // The POST is made in place and its body is parsed at once. msg is toasted for
                    // every reply, but only status "1" saves the phone and closes with result code
                    // 1.
                    String result = HttpConnectionUtil.getHttp(http).postRequset("https://www.shop.example/app/index.php?m=App&c=APIPublic&a=bindPhone", maps);
                    try {
                        JSONObject obj = new JSONObject(result);
                        String msg = obj.getString("msg");
                        String status = obj.getString("status");
                        Utils.showShortToast(this, msg);
                        if (status.equals("1")) {
                            SharedPreferencesUtils.putUserPhone(getApplicationContext(), checkUserPhone.userPhone);
                            setResult(1, null);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The url is matched against checkUserPhone.getA() to find which request this reply
        // belongs to; a successful check is what leads to sending the code.
        if (url.contains(checkUserPhone.getA())) {//检查成功
            CommomDialog dialog = new CommomDialog(this, R.style.dialog,
                    "发送验证码到这个号码：\n" + phoneNum.getText().toString().trim(), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only confirm sends the code. The dismiss below runs on that path after the
                    // reply has been handled, even when parsing fails.
                    if (confirm) {
                        smss.userPhone = phoneNum.getText().toString().trim();
                        // The number is read from the field again at confirm time and appended to
                        // the GET url.
                        String smssStr = HttpConnectionUtil.getHttp(http).getRequset("https://www.shop.example/app/index.php?m=App&c=APIPublic&a=SMSS&userPhone=" + smss.userPhone);
                        //解析
                        try {
                            JSONObject obj = new JSONObject(smssStr);
                            String msg = obj.getString("msg");
                            String status = obj.getString("status");

                            Utils.showShortToast(BindingPhoneActivity.this, msg);

                            // The countdown starts only on status "1", so a refused send does not
                            // start it.
                            if (status.equals("1")) {
                                setTelCountTimer.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse error a generic failure message is toasted in place of
                            // the server's msg.
                            Utils.showShortToast(BindingPhoneActivity.this, "获取验证码失败，请稍后重试");
                        }
                        dialog.dismiss();
                    }
                }
            }).setTitle("确认手机号码");
            dialog.show();
        }
        // A reply matched by bindPhone.getA() stores the number from the field and closes with
        // result code 1, even when its body fails to parse.
        if (url.contains(bindPhone.getA())) {//绑定成功
            try {
                JSONObject obj = new JSONObject(conent);
                String msg = obj.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //保存手机号码
            SharedPreferencesUtils.putUserPhone(getApplicationContext(), phoneNum.getText().toString().trim());
            setResult(1, null);
            finish();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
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
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("绑定手机");
        yanzhengma_btn = $(R.id.yanzhengma_btn_act_binding);
        phoneNum = $(R.id.phoneNum_edt_act_binding);
        num = $(R.id.edt_act_binding_phone);
    }

    @Override
    public void setListener() {
        yanzhengma_btn.setOnClickListener(this);
        $(R.id.btn_keep_act_binding).setOnClickListener(this);
        // The timer wraps the code button, so it has to exist before any SMS reply can call
        // start().
        setTelCountTimer = new SetTelCountTimer(yanzhengma_btn);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }


}
