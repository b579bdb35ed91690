/*
 * Registers a new account from a phone number, SMS code and password, optionally linked to a
 * third-party key passed in the start bundle. Sending a code takes two steps: the phone check goes
 * out through request, and when requestSuccess sees its URL it asks for confirmation, then fetches
 * the code with a direct GET and starts the countdown on the code button. Registration posts the
 * encoded key and code with HttpConnectionUtil, stores the returned account with
 * SharedPreferencesUtils, opens MainActivity and finishes with RESULT_ISOK. The back key finishes
 * with RESULT_FALSE instead.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.Register;
import com.evteto.changmao.chebangyang.api.login.SMSS;
import com.evteto.changmao.chebangyang.api.userInfo.CheckUserPhone;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.RegisterSuccess;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.AgreementActivity;
import com.evteto.changmao.chebangyang.utils.HttpConnectionUtil;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {
    private Register register = new Register();
    private CheckUserPhone checkUserPhone = new CheckUserPhone();
    private EditText et_usertel;
    private EditText et_code;
    private EditText et_password;
    private EditText et_password_again;
    private CheckBox is_ok;
    private Button btn_register;
    private Button btn_code;
    private TextView tv_xieyi;
    /**
     * Holds the phone number for the SMS request, which is also appended to the query string.
     */
    private SMSS smss = new SMSS();
    private HttpConnectionUtil http = new HttpConnectionUtil();
    /**
     * Spinner shown while doRegister runs; doRegister dismisses it on both the parsed path and the
     * JSONException path.
     */
    private ProgressDialog dialog1;
    /**
     * Countdown bound to btn_code; started only after the server reports status "1" for the SMS
     * request.
     */
    private SetTelCountTimer setTelCountTimer;
    /**
     * Result codes read by LoginActivity: RESULT_ISOK (2) marks a completed registration,
     * RESULT_FALSE (3) an exit through the back key.
     */
    public static final int RESULT_ISOK = 0x002;
    public static final int RESULT_FALSE = 0x003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
        switch(v.getId()){
            case R.id.go_back:
                this.finish();
                break;
            //检测手机号码是否已经注册
            case R.id.btn_code:
                // Same phone rules as LoginActivity: empty first, then Utils.isMobileNO; the
                // trimmed number is what the server checks.
                if (et_usertel.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入手机号");
                } else if (!Utils.isMobileNO(et_usertel.getText().toString().trim())) {
                    Utils.showShortToast(this, "请输入正确的手机号码...");
                } else {
                    checkUserPhone.userPhone = et_usertel.getText().toString().trim();
                    request("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic", checkUserPhone);
                }
                break;
            //跳转到用户协议
            case R.id.tv_xieyi:
                startActivity(AgreementActivity.class);
                break;
            //注册
            case R.id.btn_register:
                // Checks in order: code entered, the two password fields equal character for
                // character, agreement box ticked. The phone number is read again in doRegister
                // rather than re-validated here.
                if (et_code.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请填写验证码");
                } else if (!et_password.getText().toString().equals(et_password_again.getText().toString())) {
                    Utils.showShortToast(this, "密码不一致");
                } else if (!is_ok.isChecked()) {
                    Utils.showShortToast(this, "注册需同意用户协议！");
                } else {
                    // Not cancelable, so the user cannot dismiss it while doRegister waits for the
                    // reply.
                    dialog1=new ProgressDialog(this);
                    dialog1.setCancelable(false);
                    dialog1.setMessage("正在注册...");
                    dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog1.show();
                    doRegister();
                }
                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // When started with a bundle holding "thirdKey", registration also links that key;
        // otherwise register.thirdKey keeps its default.
        if(parms!=null) {
            if (parms.getString("thirdKey") != null)
                register.thirdKey = parms.getString("thirdKey");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main3;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.action_bar));
        et_usertel = $(R.id.user_phone);
        is_ok = $(R.id.is_ok);
        // The agreement box starts ticked, so the agreement check passes unless the user clears
        // it.
        is_ok.setChecked(true);
        et_code = $(R.id.et_code);
        et_password = $(R.id.et_password);
        btn_register = $(R.id.btn_register);
        btn_code = $(R.id.btn_code);
        tv_xieyi = $(R.id.tv_xieyi);
        et_password_again = $(R.id.et_password_again);
    }

    @Override
    public void setListener() {
        // Needs btn_code, so initView must already have looked it up when this runs.
        setTelCountTimer=new SetTelCountTimer(btn_code);
        btn_register.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        tv_xieyi.setOnClickListener(this);
        $(R.id.go_back).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @Description:
     * 注册用户
     */
    void doRegister() {
        // Same key format as the password login: NO_WRAP(URL_SAFE(phone) + "_" +
        // URL_SAFE(password)).
        register.loginKey = Base64.encodeToString((Base64.encodeToString(et_usertel.getText().toString().trim().getBytes(), Base64.URL_SAFE) + "_" + Base64.encodeToString(et_password.getText().toString().getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
        register.smsVerfy = et_code.getText().toString().trim();
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("loginKey", register.loginKey);
        maps.put("smsVerfy", register.smsVerfy);
        // thirdKey is sent only when non-null and non-empty, so a plain registration posts just
        // loginKey and smsVerfy.
        if (register.thirdKey != null&&!register.thirdKey.isEmpty()) {
            maps.put("thirdKey", register.thirdKey);
        }
        // The reply is read synchronously and parsed right away; its msg is shown whatever the
        // status.
        String result = HttpConnectionUtil.getHttp(http).postRequset("https://www.app-server.example/JSCM/index.php?m=App&c=APIUsers&a=register", maps);
        try {
            JSONObject obj = new JSONObject(result);
            String msg = obj.getString("msg");
            String status = obj.getString("status");
            Utils.showShortToast(this, msg);
            dialog1.dismiss();
            // Only status "1" counts as success; any other value leaves the screen open with the
            // server message shown.
            if (status.equals("1")) {
                RegisterSuccess registerSuccess=gson.fromJson(result, RegisterSuccess.class);
                SharedPreferencesUtils.putTokenId(getApplicationContext(),registerSuccess.getData().getTokenId());
                SharedPreferencesUtils.putLogin(getApplicationContext(),true);
                SharedPreferencesUtils.putLoginName(getApplicationContext(),registerSuccess.getData().getLoginName());
                SharedPreferencesUtils.putUserName(getApplicationContext(),registerSuccess.getData().getUserName());
                SharedPreferencesUtils.putUserSex(getApplicationContext(),registerSuccess.getData().getUserSex());
                // With a third-party key the photo is not overwritten, keeping whatever is stored,
                // such as the platform icon URL LoginActivity saves during third-party sign-in.
                if(register.thirdKey == null){
                    SharedPreferencesUtils.putUserPhoto(getApplicationContext(),registerSuccess.getData().getUserPhoto());
                }
                if(registerSuccess.getData().getIsBindingQQ() == 0){
                    SharedPreferencesUtils.putQQ(getApplicationContext(),false);
                }else{
                    SharedPreferencesUtils.putQQ(getApplicationContext(),true);
                }
                if(registerSuccess.getData().getIsBindingWX() == 0){
                    SharedPreferencesUtils.putWX(getApplicationContext(),false);
                }else{
                    SharedPreferencesUtils.putWX(getApplicationContext(),true);
                }
                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
                SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(),true);
                // The result is set before finish, so LoginActivity receives RESULT_ISOK and
                // closes as well.
                startActivity(MainActivity.class);
                setResult(RESULT_ISOK);
                this.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dialog1.dismiss();
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);

        // A successful phone check is what leads to sending the code; the dialog shows the number
        // that will receive it.
        if (url.contains(checkUserPhone.getA())) {

            CommomDialog dialog = new CommomDialog(this, R.style.dialog, "发送验证码到这个号码：\n"+et_usertel
                    .getText()
                    .toString()
                    .trim(), new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    // Only a confirm sends the SMS request and dismisses the dialog; any other
                    // click does nothing here.
                    if (confirm) {
                        smss.userPhone = et_usertel.getText().toString().trim();
                        String smssStr = HttpConnectionUtil.getHttp(http).getRequset("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic&a=SMSS&userPhone=" + smss.userPhone);
                        try {
                            JSONObject obj = new JSONObject(smssStr);
                            String msg = obj.getString("msg");
                            String status = obj.getString("status");
                            Utils.showShortToast(RegisterActivity.this, msg);
                            if (status.equals("1")) {
                               setTelCountTimer.start();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unparseable reply shows a generic failure toast and the countdown
                            // is not started.
                            Utils.showShortToast(RegisterActivity.this, "获取验证码失败，请稍后重试");
                        }
                        dialog.dismiss();
                    }
                }
            }).setTitle("确认手机号码");
            dialog.show();
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        // Shows the reply's "msg" field; content that is not JSON only prints the exception.
        super.getEmptyData(content);

        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(RegisterActivity.this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // RESULT_FALSE is set before super.onBackPressed finishes the activity, so LoginActivity
        // sees 3 and stays open.
        setResult(RESULT_FALSE,null);
        super.onBackPressed();
    }
}
