/*
 * Signs a user in either with phone number and password or through the WEIXIN or QQ platform via
 * UMShareAPI, then stores the returned account data with SharedPreferencesUtils and finishes with
 * result 1. Clicks go through widgetClick, which builds a Base64 key and passes the login or
 * thirdLogin object to request. Responses handled in requestSuccess and getEmptyData are told
 * apart by whether the URL contains that object's getA() value. For a third-party sign-in,
 * authListener fills thirdKey and thirdKeys, and an empty response hands both on to
 * CheckThirdLoginActivity. Registration is started for a result, and a successful registration
 * also closes this screen with result 1.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.Login;
import com.evteto.changmao.chebangyang.api.login.ThirdLogin;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.LoginSuccess;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity implements Serializable{

    /**
     * Request objects whose key fields are filled just before each request; they are kept as
     * fields because requestSuccess and getEmptyData compare response URLs against their getA()
     * values.
     */
    private Login login = new Login();
    private ThirdLogin thirdLogin = new ThirdLogin();

    private EditText userPhone, userPass;
    private Button loginBtn;
    private TextView forget_password;
    private ImageView sfwx, sfqq;
    /**
     * Platform tag, "WX" or "QQ", set by widgetClick before authorization; its Base64 form becomes
     * the first half of both third-party keys.
     */
    private String thirdParty = "";
    /**
     * thirdKey is the doubly encoded key sent to the server, thirdKeys the single-encoded pair;
     * both are kept so getEmptyData can pass them to CheckThirdLoginActivity.
     */
    private String thirdKey, thirdKeys;
    private String userPhoto;
    /**
     * Gate for authListener, which acts only while this is 1; widgetClick sets it to 0 around
     * deleteOauth and to 1 right before getPlatformInfo.
     */
    private int type = 0;
    /**
     * Request codes for startActivityForResult; GO_REGISTER (0x15, that is 21) is the one matched
     * in onActivityResult.
     */
    public static final int GO_SEARCHPASSWORD = 0x14;
    public static final int GO_REGISTER = 0x15;
    private LinearLayout toolbar;

    //QQ微信登录回调接口
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // On a successful getPlatformInfo, stores the platform icon URL as the user photo, builds
        // both third-party keys from thirdParty and the platform openid, and sends the thirdLogin
        // request.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(type == 1) {

                userPhoto = data.get("iconurl");
                SharedPreferencesUtils.putUserPhoto(getApplicationContext(),userPhoto);
                // thirdKeys is URL_SAFE(thirdParty) + "_" + URL_SAFE(openid); without NO_WRAP each
                // encoded half keeps Base64's line terminator, which stays part of the string.
                thirdKeys = Base64.encodeToString(thirdParty.getBytes(),Base64.URL_SAFE)  + "_" +  Base64.encodeToString(data.get("openid").getBytes(),Base64.URL_SAFE);
                // thirdKey encodes that same joined pair once more with NO_WRAP, giving a
                // single-line token; this is the value the server receives.
                thirdLogin.thirdKey = Base64.encodeToString((Base64.encodeToString(thirdParty.getBytes(), Base64.URL_SAFE) + "_" + Base64.encodeToString(data.get("openid").getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
                thirdKey = thirdLogin.thirdKey;
                // The reply is handled in requestSuccess or getEmptyData, both of which recognise
                // it by thirdLogin.getA().
                request("https://www.app-server.example/JSCM/index.php?m=App&c=APIUsers", thirdLogin);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failures and cancellations only show a toast; no request is sent and
            // the keys keep their previous values.
            Utils.showShortToast(LoginActivity.this, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Utils.showShortToast(LoginActivity.this,"取消了");
        }
    };
    //删除授权时的回调
    UMAuthListener authListeners = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Nothing is done once the old authorization is removed; widgetClick issues
        // getPlatformInfo right after deleteOauth without waiting for this callback.
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Utils.showShortToast(LoginActivity.this, "失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Utils.showShortToast(LoginActivity.this,"取消了");
        }
    };

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }


    @Override
    public void widgetClick(View v) {
        switch(v.getId()){
            case R.id.go_back:
                this.finish();
                break;
            //登录
            case R.id.login_btn:
                // Checks run in order and stop at the first failure: empty phone, phone rejected
                // by Utils.isMobileNO, empty password. The phone is trimmed but the password is
                // used exactly as typed.
                if (userPhone.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入手机号");
                }else if (!Utils.isMobileNO(userPhone.getText().toString().trim())) {
                    Utils.showShortToast(this, "请输入正确的手机号码");
                } else if (userPass.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请输入密码");
                }else {
                    // loginKey = NO_WRAP(URL_SAFE(phone) + "_" + URL_SAFE(password)): each part is
                    // encoded alone, joined by an underscore, and the joined text is encoded again
                    // as one line.
                    login.loginKey = Base64.encodeToString((Base64.encodeToString(userPhone.getText().toString().trim().getBytes(), Base64.URL_SAFE) + "_" + Base64.encodeToString(userPass.getText().toString().getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
                    request("https://www.app-server.example/JSCM/index.php?m=App&c=APIUsers", login);
                }
                break;
            //进入注册页面
            case R.id.go_register:
                // Started for a result so onActivityResult can close this screen as well once
                // registration succeeds.
                startActivityForResult(RegisterActivity.class,null,GO_REGISTER);
                break;
            //进入重置密码页面
            case R.id.forget_password:
                startActivity(VerifyCellPhoneNumberActivity.class);
                break;
            //第三方微信登录
            case R.id.wx_img_login:
                thirdParty = "WX";
                type = 0;
                // Any existing authorization for the platform is removed first, so getPlatformInfo
                // asks the user again; the QQ branch below follows the same order.
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN,authListeners);
                type = 1;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            //第三方QQ登录
            case R.id.qq_img_login:
                thirdParty = "QQ";
                type = 0;
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ,authListeners);
                type = 1;
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI, which needs it to complete the platform
        // authorization started by getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case GO_REGISTER:
                // RESULT_ISOK is 0x002; on it this screen sets the user-info revise flag and
                // passes result 1 to its own caller, the same value a normal login returns.
                if(resultCode == RegisterActivity.RESULT_ISOK){
                    //当注册成功后返回1
                    SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
                    setResult(1);
                    this.finish();
                }
                break;
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place for whatever the base onCreate
        // does with it.
        setSteepStatusBar(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        userPhone = $(R.id.login_phone);
        userPass = $(R.id.login_pass);
        loginBtn = $(R.id.login_btn);
        forget_password=$(R.id.forget_password);
        // forget_password, go_register and the two platform icons get their click listeners here;
        // the login and back buttons get theirs in setListener.
        forget_password.setOnClickListener(this);
        $(R.id.go_register).setOnClickListener(this);
        $(R.id.wx_img_login).setOnClickListener(this);
        $(R.id.qq_img_login).setOnClickListener(this);
        toolbar=$(R.id.toolbar_lly);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
    }

    @Override
    public void setListener() {
        loginBtn.setOnClickListener(this);
        $(R.id.go_register).setOnClickListener(this);
        $(R.id.go_back).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(login.getA())) {
            LoginSuccess loginSuccess = gson.fromJson(conent, LoginSuccess.class);
            SharedPreferencesUtils.putLogin(getApplicationContext(),true);
            SharedPreferencesUtils.putTokenId(getApplicationContext(),loginSuccess.getData().getTokenId());
            SharedPreferencesUtils.putLoginName(getApplicationContext(),loginSuccess.getData().getLoginName());
            SharedPreferencesUtils.putUserName(getApplicationContext(),loginSuccess.getData().getUserName());
            SharedPreferencesUtils.putUserSex(getApplicationContext(),loginSuccess.getData().getUserSex());
            SharedPreferencesUtils.putUserPhoto(getApplicationContext(),loginSuccess.getData().getUserPhoto());
            // A binding flag of 0 is stored as false and any other value as true; WX below and the
            // third-party branch use the same mapping.
            if(loginSuccess.getData().getIsBindingQQ() == 0){
                SharedPreferencesUtils.putQQ(getApplicationContext(),false);
            }else{
                SharedPreferencesUtils.putQQ(getApplicationContext(),true);
            }
            if(loginSuccess.getData().getIsBindingWX() == 0){
                SharedPreferencesUtils.putWX(getApplicationContext(),false);
            }else{
                SharedPreferencesUtils.putWX(getApplicationContext(),true);
            }
            // Sets the user-info and home revise flags, then returns result 1 to the caller and
            // closes.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
            SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(),true);
            setResult(1, null);
            this.finish();
        } else if(url.contains(thirdLogin.getA())){
            LoginSuccess loginSuccess = gson.fromJson(conent, LoginSuccess.class);
            SharedPreferencesUtils.putLogin(getApplicationContext(),true);
            SharedPreferencesUtils.putTokenId(getApplicationContext(),loginSuccess.getData().getTokenId());
            SharedPreferencesUtils.putLoginName(getApplicationContext(),loginSuccess.getData().getLoginName());
            SharedPreferencesUtils.putUserName(getApplicationContext(),loginSuccess.getData().getUserName());
            SharedPreferencesUtils.putUserSex(getApplicationContext(),loginSuccess.getData().getUserSex());
            if(loginSuccess.getData().getIsBindingQQ() == 0){
                SharedPreferencesUtils.putQQ(getApplicationContext(),false);
            }else{
                SharedPreferencesUtils.putQQ(getApplicationContext(),true);
            }
            if(loginSuccess.getData().getIsBindingWX() == 0){
                SharedPreferencesUtils.putWX(getApplicationContext(),false);
            }else{
                SharedPreferencesUtils.putWX(getApplicationContext(),true);
            }
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
            SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(),true);
            setResult(1, null);
            this.finish();
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);

        // Only a third-party reply opens CheckThirdLoginActivity, carrying thirdKey and thirdKeys
        // in the extras bundle.
        if (url.contains(thirdLogin.getA())) {

            Intent intent = new Intent(this, CheckThirdLoginActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("thirdKey", thirdKey);
            mBundle.putString("thirdKeys", thirdKeys);
            intent.putExtras(mBundle);
            startActivity(intent);

        }

        // For every URL the reply's "msg" field is shown; content that is not JSON or lacks msg
        // only prints the exception, so no toast appears.
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(LoginActivity.this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
