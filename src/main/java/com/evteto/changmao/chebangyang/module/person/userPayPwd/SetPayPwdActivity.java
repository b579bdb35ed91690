/*
 * Collects a six-character payment password twice, checks it locally and sends it with the stored
 * token to the backend through the base activity's request method. widgetClick runs the checks and
 * builds the request fields. requestSuccess and getEmptyData both handle replies, but only those
 * whose URL contains backPayPwd.getA(). On success the activity records the pay state in shared
 * preferences, returns result code 1 and closes. On an empty-data reply it shows the server's
 * "msg" text instead.
 */
package com.evteto.changmao.chebangyang.module.person.userPayPwd;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.pay.BackPayPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPayPwdActivity extends BaseActivity {
    private EditText pwd, pwda;
    private Button mButton;
    private BackPayPwd backPayPwd = new BackPayPwd();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("设置支付密码");
        pwd = (EditText) $(R.id.edt_act_set_pay);
        pwda = (EditText) $(R.id.edt_act_set_pay_again);
        mButton = (Button) $(R.id.btn_act_set_pay);
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_act_set_pay:
                // Checks run in this order on trimmed text: empty, then mismatch, then length. So
                // "12345" and "12346" report the mismatch, not the length.
                if (pwd.getText().toString().trim().isEmpty() || pwda.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "密码不能为空！");
                    return;
                }
                if (!pwd.getText().toString().trim().equals(pwda.getText().toString().trim())) {
                    Utils.showShortToast(this, "两次密码不相同！");
                    return;
                }
                if (pwd.getText().toString().trim().length() != 6) {
                    Utils.showShortToast(this, "密码长度必须为6位！");
                    return;
                }
                // The token is read at click time, so each attempt uses the token stored at that
                // moment.
                backPayPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                // Both entries are equal by this point. Each is Base64-encoded URL_SAFE without
                // NO_WRAP, so each encoding ends in a newline. For example, "123456" gives
                // "MTIzNDU2\n", and the outer input becomes "MTIzNDU2\n_MTIzNDU2\n". That whole
                // string is encoded again on one line. getBytes() uses the platform default
                // charset.
                backPayPwd.payPwdKey = Base64.encodeToString((Base64.encodeToString(pwd.getText().toString().trim().getBytes(), Base64.URL_SAFE) + "_" + Base64.encodeToString(pwda.getText().toString().trim().getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
                request("https://www.backend.example/api/index.php?m=App&c=APIPublic", backPayPwd);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only the reply to this request is handled; other URLs pass through to the base class
        // alone.
        if (url.contains(backPayPwd.getA())) {
            // 1 is written as the user's pay flag before the activity returns, so later screens
            // see it.
            SharedPreferencesUtils.putUserPay(getApplicationContext(), 1);
            // Result code 1 lets the calling screen tell a successful set apart from a back press.
            setResult(1);
            finish();

        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (url.contains(backPayPwd.getA())) {
            try {
                // If the body has no "msg" field, getString throws JSONException, which is only
                // logged, and no toast appears.
                JSONObject object = new JSONObject(content);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
