/*
 * Verifies the account's bound phone before the payment password is reset. One button requests an
 * SMS code for the phone stored in shared preferences and starts a countdown. The other posts the
 * entered code with that phone and, when the status is "1", opens SetPayPwdActivity for a result.
 * When that screen returns result code 1, this one finishes too. Both HTTP calls return the
 * response body as a string, which is parsed as JSON straight away.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.CheckSMS;
import com.evteto.changmao.chebangyang.api.login.SMSS;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.utils.HttpConnectionUtil;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记支付密码验证手机
 */
public class BackPwdActivity extends BaseActivity {

    private TextView mText;
    private Button mButton;
    private EditText mEditText;
    /**
     * The request objects are only used here as holders for the phone and code values.
     */
    private SMSS smss = new SMSS();
    private CheckSMS checkSMS = new CheckSMS();
    private String userPhone;
    /**
     * Created in setListener around the code button, and started only after a code response
     * parses.
     */
    private SetTelCountTimer setTelCountTimer;
    private HttpConnectionUtil http=new HttpConnectionUtil();
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.get_code_act_retrieve:
                smss.userPhone= SharedPreferencesUtils.getUserPhone(getApplicationContext());
                // The phone number is sent as a query parameter of a GET request.
                String s = HttpConnectionUtil.getHttp(http).getRequset("https://www.server.example/app/index.php?m=App&c=APIPublic&a=SMSS&userPhone="+smss.userPhone);
                try {
                    JSONObject object=new JSONObject(s);
                    String msg=object.getString("msg");
                    // The countdown starts only if the response is JSON with a "msg"; otherwise a
                    // retry toast appears and the button stays usable.
                    setTelCountTimer.start();
                    Utils.showShortToast(this,msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showShortToast(this,"获取验证码失败，请稍后重试");
                }
                break;
            case R.id.next_reset_txt:
                if(mEditText.getText().toString().trim().isEmpty()){
                    Utils.showShortToast(this,"请输入验证码！");
                }else {
                    checkSMS.smsVerfy=mEditText.getText().toString().trim();
                    // Uses the phone number from preferences, the same one the code button sends.
                    checkSMS.userPhone=SharedPreferencesUtils.getUserPhone(getApplicationContext());
                    Map<String,String> maps=new HashMap<>();
                    maps.put("smsVerfy",checkSMS.smsVerfy);
                    maps.put("userPhone",checkSMS.userPhone);
                    // The code and phone are sent as POST form fields.
                    String ss=HttpConnectionUtil.getHttp(http).postRequset("https://www.server.example/app/index.php?m=App&c=APIPublic&a=checkSMS",maps);
                    Log.e("userPhone: ", ss);
                    try {
                        JSONObject object=new JSONObject(ss);
                        String msg=object.getString("msg");
                        String status=object.getString("status");
                        Utils.showShortToast(this,msg);
                        // A status of "1" means the code was accepted; any other status only shows
                        // the server message.
                        if(status.equals("1")){
                            Intent intent=new Intent(this, SetPayPwdActivity.class);
                            startActivityForResult(intent,1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showShortToast(this,"验证失败，请稍后重试");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from SetPayPwdActivity closes this screen; any other return leaves
        // the verification screen open.
        if(requestCode==1&&resultCode==1){
            finish();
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
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_back_pwd;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("验证手机号");
        mText= (TextView) $(R.id.binding_phone_txt_act);
        if(SharedPreferencesUtils.getUserPhone(getApplicationContext()) !=null){
            userPhone = SharedPreferencesUtils.getUserPhone(getApplicationContext()) ;
            // Masks the middle four digits, e.g. "12345678901" becomes "123****8901"; substring(7,
            // 11) requires the stored phone to have at least 11 characters.
            userPhone=userPhone.substring(0,3)+"****"+userPhone.substring(7,11);
            mText.setText("您绑定的手机号："+userPhone);
        }
        mButton= (Button) $(R.id.get_code_act_retrieve);
        mEditText= (EditText) $(R.id.yanzhengma_edt);
    }

    @Override
    public void setListener() {
        $(R.id.next_reset_txt).setOnClickListener(this);
        mButton.setOnClickListener(this);
        // The timer must exist before the code button is clicked, because widgetClick starts it.
        setTelCountTimer = new SetTelCountTimer(mButton);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
