/*
 * Links a third-party login to a phone number that is checked with an SMS code. The user asks for
 * a code, which sends a GET with the phone number and starts a countdown on success. The user then
 * submits phone and code, which shows a blocking spinner and posts an encoded key plus the code. A
 * status of 1 saves the returned session to shared preferences and opens the main screen. A status
 * of -1 sends the user to registration with the original thirdKey. initParms must supply the keys,
 * and setListener relies on the views found in initView.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.CheckThirdLogin;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.RegisterSuccess;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.HttpConnectionUtil;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundRelativeLayout;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckThirdLoginActivity extends BaseActivity {

    private HttpConnectionUtil http = new HttpConnectionUtil();
    private EditText phone,yanzhen;
    private SetTelCountTimer setTelCountTimer;
    private RoundTextView mRoundTextView;
    private RoundRelativeLayout mRoundRelativeLayout,mmRoundRelativeLayout;
    private Button mButton;
    private CheckThirdLogin checkThirdLogin = new CheckThirdLogin();
    /**
     * thirdKey is only forwarded to RegisterActivity. thirdKeys is combined with the phone number
     * to build the key that is posted. Either one stays null when it is missing from the launch
     * bundle.
     */
    private String thirdKey,thirdKeys;
    /**
     * Created only in the go_bd_dl branch, right before checkThirdLogin runs. Every path through
     * checkThirdLogin that reaches the response parsing dismisses it.
     */
    private ProgressDialog dialog1;


    /**
     * The posted key is Base64 with NO_WRAP of thirdKeys + "_" + the URL-safe Base64 of the phone
     * text. Because URL_SAFE is passed without NO_WRAP, the inner encoding ends with Android's
     * line terminator, and that terminator is encoded into the outer string. A null thirdKeys
     * becomes the text "null" through string concatenation.
     */
    private void checkThirdLogin() {
        String wxString = thirdKeys +"_"+Base64.encodeToString(phone.getText().toString().getBytes(), Base64.URL_SAFE);
        checkThirdLogin.thirdKey = Base64.encodeToString(wxString.getBytes(), Base64.NO_WRAP);
        checkThirdLogin.smsVerfy = yanzhen.getText().toString().trim();
        Map<String,String> map = new HashMap<>();
        map.put("thirdKey",checkThirdLogin.thirdKey);
        map.put("smsVerfy",checkThirdLogin.smsVerfy);

        // postRequset returns the reply body as a String, so this method waits for the reply
        // before it parses anything.
        String result = HttpConnectionUtil.getHttp(http).postRequset("https://www.service.example/JSCM/index.php?m=App&c=APIUsers&a=checkThirdLogin",map);

        JSONObject bindingBackFromCode = null;
        try {
            bindingBackFromCode = new JSONObject(result);
            String msg = bindingBackFromCode.getString("msg");
            String status = bindingBackFromCode.getString("status");
            // The server's msg is shown for every status, and the spinner is closed before
            // branching. A status other than 1 or -1 therefore only shows the message and leaves
            // the user on this screen.
            Utils.showShortToast(this,msg);
            dialog1.dismiss();
            // On success, the whole reply is parsed as RegisterSuccess and the session fields are
            // saved. Binding flags map 0 to false and any other value to true. The two revise
            // flags are set to true before this screen is replaced by MainActivity.
            if (status.equals("1")){
                RegisterSuccess registerSuccess = gson.fromJson(result,RegisterSuccess.class);
                SharedPreferencesUtils.putLogin(getApplicationContext(), true);
                SharedPreferencesUtils.putTokenId(getApplicationContext(), registerSuccess.getData().getTokenId());
                SharedPreferencesUtils.putLoginName(getApplicationContext(), registerSuccess.getData().getLoginName());
                SharedPreferencesUtils.putUserName(getApplicationContext(), registerSuccess.getData().getUserName());
                SharedPreferencesUtils.putUserSex(getApplicationContext(), registerSuccess.getData().getUserSex());
                if (registerSuccess.getData().getIsBindingQQ()==0) {
                    SharedPreferencesUtils.putQQ(getApplicationContext(), false);
                }else{
                    SharedPreferencesUtils.putQQ(getApplicationContext(), true);
                }
                if (registerSuccess.getData().getIsBindingWX()==0) {
                    SharedPreferencesUtils.putWX(getApplicationContext(), false);
                }else{
                    SharedPreferencesUtils.putWX(getApplicationContext(), true);
                }
                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(), true);
                startActivity(MainActivity.class);
                finish();
            }else if (status.equals("-1")){
                Intent intent = new Intent(this,RegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("thirdKey",thirdKey);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dialog1.dismiss();
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.act_huoquyanzheng_txt://获取验证码
                // The number is trimmed before both checks, so a phone field that holds only
                // spaces is rejected as empty.
                if ((phone.getText().toString().trim()).isEmpty()){
                    Utils.showShortToast(this,"请输入手机号");
                }else if(!Utils.isMobileNO(phone.getText().toString().trim())){
                    Utils.showShortToast(this,"请输入正确的手机号码");
                }else{
                    String smssStr = HttpConnectionUtil.getHttp(http).getRequset("https://www.service.example/JSCM/index.php?m=App&c=APIPublic&a=SMSS&userPhone="+phone.getText().toString().trim());
                    try {
                        JSONObject bindingBackFromCode = new JSONObject(smssStr);
                        String msg = bindingBackFromCode.getString("msg");
                        String status = bindingBackFromCode.getString("status");
                        Utils.showShortToast(this,msg);
                        // The countdown on the code button starts only when the server reports
                        // status 1. Any other status just shows the server's message.
                        if (status.equals("1")){
                            setTelCountTimer.start();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showShortToast(this,"获取验证码失败，请稍后重试");
                    }
                }
                break;
            case R.id.act_go_register://去注册
                Intent intent = new Intent(this,RegisterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("thirdKey",thirdKey);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.go_bd_dl:
                // Unlike the code-request branch, these checks do not trim, so whitespace-only
                // input passes them.
                if(phone.getText().toString().isEmpty()){
                    Utils.showShortToast(this,"请输入手机号");
                }else if ((yanzhen.getText().toString().isEmpty())){
                    Utils.showShortToast(this,"请输入验证码");
                }else{
                    dialog1 = new ProgressDialog(this);
                    // The dialog cannot be cancelled, so the user cannot act until checkThirdLogin
                    // dismisses it.
                    dialog1.setCancelable(false);
                    dialog1.setMessage("绑定登录中");
                    dialog1.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog1.show();
                    checkThirdLogin();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {
        // Only keys that are present are copied, so a missing bundle or missing key leaves the
        // matching field null.
        if (parms!=null){
            if (parms.getString("thirdKey")!=null){
                thirdKey = parms.getString("thirdKey");
            }
            if (parms.getString("thirdKeys")!=null){
                thirdKeys = parms.getString("thirdKeys");
            }
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_check_third_login;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.immersive(this);
        // Status-bar padding is applied to the act_t_lly container rather than to the toolbar used
        // by the other screens.
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_t_lly));
        setToolBarTitle("绑定账号");
        mRoundTextView = (RoundTextView) $(R.id.go_bd_dl);
        phone = (EditText) $(R.id.act_check_third_phone_edt);
        yanzhen = (EditText) $(R.id.act_check_third_yanzhen_edt);
        mRoundRelativeLayout = (RoundRelativeLayout) $(R.id.act_chech_p_ror);
        mmRoundRelativeLayout = (RoundRelativeLayout) $(R.id.act_chech_y_ror);
        mButton = (Button) $(R.id.act_huoquyanzheng_txt);
    }

    @Override
    public void setListener() {
        // setListener uses mButton, phone and yanzhen, which are assigned in initView, so initView
        // must run first. The timer gets the same two colors that the focus listeners use for the
        // highlighted and plain outlines.
        setTelCountTimer = new SetTelCountTimer(mButton, 0xFFD61A1A, 0xFF999999);
        mButton.setOnClickListener(this);
        $(R.id.act_go_register).setOnClickListener(this);
        $(R.id.go_bd_dl).setOnClickListener(this);
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Focus switches the outline to the first color and shows act_ph_t. Losing focus
                // restores the second color and shows act_ph_f instead, so exactly one of the pair
                // is visible.
                if (isFocus){
                    mRoundRelativeLayout.getDelegate().setStrokeColor(0xFFD61A1A);
                    $(R.id.act_ph_t).setVisibility(View.VISIBLE);
                    $(R.id.act_ph_f).setVisibility(View.GONE);
                }else{
                    mRoundRelativeLayout.getDelegate().setStrokeColor(0xFF999999);
                    $(R.id.act_ph_t).setVisibility(View.GONE);
                    $(R.id.act_ph_f).setVisibility(View.VISIBLE);
                }
            }
        });
        yanzhen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Same toggle for the code field, using its own outline and the act_phy_t and
                // act_phy_f pair.
                if (isFocus){
                    mmRoundRelativeLayout.getDelegate().setStrokeColor(0xFFD61A1A);
                    $(R.id.act_phy_f).setVisibility(View.GONE);
                    $(R.id.act_phy_t).setVisibility(View.VISIBLE);
                }else{
                    mmRoundRelativeLayout.getDelegate().setStrokeColor(0xFF999999);
                    $(R.id.act_phy_t).setVisibility(View.GONE);
                    $(R.id.act_phy_f).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
