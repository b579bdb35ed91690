/*
 * Shows the account security menu, where two rows open the login-password change screen or the
 * payment-password screens. For the payment row the stored pay flag picks the route: a user with
 * no payment password is sent to set one, and others to change it. Network replies are passed to
 * the base class, and an empty-data reply also has its msg shown.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.wheelview.TopDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 安全设置
 */
public class SecuritySettingActivity extends BaseActivity {
    private TopDialog dialog;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_security_setting;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("安全设置");
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        // Listeners are bound straight to the layout rows, without keeping the views in fields.
        $(R.id.change_login_pwd_rly).setOnClickListener(this);
        $(R.id.change_pay_pwd_rly).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.change_login_pwd_rly:
                //修改登录密码
                startActivity(ModifyLoginPwdActivity.class);
                break;
            case R.id.change_pay_pwd_rly:
                //修改支付密码
                if (SharedPreferencesUtils.getUserPay(getApplicationContext()) == 0) {
                    //为0表示没设置支付密码跳转设置支付密码界面
                    startActivityForResult(new Intent(this, SetPayPwdActivity.class), 1);
                } else {
                    startActivity(ModifyPayPwdActivity.class);
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        // Only forwards to the base class; nothing in this screen's code sends a request of its
        // own.
        super.requestSuccess(url, conent);
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject object = new JSONObject(content);
            String msg = object.getString("msg");
            // The server's msg is shown as a toast; a body that is not JSON or has no msg is only
            // printed.
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
