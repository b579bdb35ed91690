/*
 * Second step of password recovery: shows the bound phone number with its middle digits masked,
 * asks the server to text a verification code, then checks the code the user types. Both calls go
 * through HttpConnectionUtil and return the body as a string that is parsed in place. When the
 * server answers status "1", ResetPasswordActivity is started for result with the same
 * CheckLoginNameBean. If it comes back with result code 1, this screen passes code 1 on to its own
 * caller and finishes.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheckLoginNameBean;
import com.evteto.changmao.chebangyang.utils.HttpConnectionUtil;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveLoginPasswordActivity extends BaseActivity {

    private CheckLoginNameBean checkLoginNameBean;
    private Button mButton;
    private TextView phone;
    private EditText mEditText;

    /**
     * Created in setListener around the code button, and started only after a code request gets a
     * parseable reply.
     */
    private SetTelCountTimer setTelCountTimer;
    private HttpConnectionUtil http = new HttpConnectionUtil();

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_act_retrieve: {
                // GET request with the bean's phone number appended straight onto the query
                // string. The returned text is parsed as JSON right away.
                String returnData = HttpConnectionUtil.getHttp(http).getRequset("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic&a=SMSS&userPhone=" + checkLoginNameBean.getData().getUserPhone());

                try {
                    JSONObject rObject = new JSONObject(returnData);
                    String msg = rObject.getString("msg");
                    // getString runs before start, so a reply without msg skips the countdown and
                    // falls through to the failure toast. Any reply that has a msg starts the
                    // countdown, whatever the msg says.
                    setTelCountTimer.start();
                    Utils.showShortToast(this, msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utils.showShortToast(this, "获取验证码失败，请稍后重试");
                }
                break;
            }
            case R.id.next_rlpwd_act_txt: {
                if (mEditText.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入验证码！");
                } else {
                    // Sent as form fields smsVerfy and userPhone. The code is trimmed, and the
                    // phone comes from the bean rather than from user input.
                    Map<String, String> maps = new HashMap<>();
                    maps.put("smsVerfy", mEditText.getText().toString().trim());
                    maps.put("userPhone", checkLoginNameBean.getData().getUserPhone());

                    String datas = HttpConnectionUtil.getHttp(http).postRequset("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic&c=APIPublic&a=checkSMS", maps);
                    Log.e("userPhone: ", datas);

                    try {
                        JSONObject data = new JSONObject(datas);
                        String msg = data.getString("msg");
                        String status = data.getString("status");
                        Utils.showShortToast(this, msg);
                        // Only status "1" moves on, and getString also turns a numeric 1 into "1".
                        // Any other value just leaves the toast showing msg.
                        if (status.equals("1")) {
                            Intent intent = new Intent(this, ResetPasswordActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("checkLoginNameBean", checkLoginNameBean);
                            intent.putExtras(bundle);
                            // Request code 1 ties the reply to the check in onActivityResult.
                            startActivityForResult(intent, 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Utils.showShortToast(this, "验证失败，请稍后重试");
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1: the request code set above and the result ResetPasswordActivity
        // sets after a successful reset. Any other outcome, such as backing out, keeps this screen
        // open.
        if (requestCode == 1 && resultCode == 1) {
            // Forwarding code 1 lets VerifyCellPhoneNumberActivity close as well, unwinding the
            // whole chain.
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Bean passed under this key by VerifyCellPhoneNumberActivity. initView dereferences it,
        // so a missing extra throws there.
        checkLoginNameBean = (CheckLoginNameBean) parms.getSerializable("checkLoginNameBean");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.yanzhengshoujihao;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("手机号验证");

        $(R.id.next_rlpwd_act_txt).setOnClickListener(this);
        phone = (TextView) $(R.id.act_retrieve_phone_txt);

        // Masking assumes a phone of at least 11 characters. For 12345678901 the start is "123",
        // the end is "901", and the label shows 123*****901, hiding exactly the five middle
        // characters. A shorter value throws StringIndexOutOfBoundsException.
        String phoneStart = checkLoginNameBean.getData().getUserPhone().substring(0, 3);
        String phoneEnd = checkLoginNameBean.getData().getUserPhone().substring(8, 11);

        phone.setText("您绑定的手机号为：" + phoneStart + "*****" + phoneEnd);

        mEditText = (EditText) $(R.id.edt_yanzhengma_act_rlpwd);
        mButton = (Button) $(R.id.get_code_act_retrieve);
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
        // The timer is built here, after initView has found mButton; building it any earlier would
        // pass it null.
        setTelCountTimer = new SetTelCountTimer(mButton);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
