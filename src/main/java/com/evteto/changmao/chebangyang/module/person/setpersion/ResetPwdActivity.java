/*
 * Resets the login password. Confirm checks the new password and then its repeat, encodes both
 * into one key on a shared BackLoginPwd object with the stored token, and sends it. A reply
 * handled by requestSuccess shows msg, sets result code 1 and closes the screen. One handled by
 * getEmptyData only shows msg and keeps the entered text.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.BackLoginPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码界面
 */

public class ResetPwdActivity extends BaseActivity {
    //新密码
    private EditText new_pwd;
    //确认密码
    private EditText new_pwd_again;
    //确认按钮
    private Button confirm;
    /**
     * Reused across confirms; tokenId and loginPwdKey are overwritten before each send.
     */
    private BackLoginPwd backLoginPwd = new BackLoginPwd();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("重置密码");
        new_pwd = $(R.id.new_pwd_edt_act_reset);
        new_pwd_again = $(R.id.new_pwd_again_edt_act_reset);
        confirm = $(R.id.confirm_btn_act_reset);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        confirm.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_btn_act_reset:
                // Trimmed text is checked, so blank input fails. The new field is checked before
                // the repeat, so only the first missing one is reported.
                if (!new_pwd.getText().toString().trim().isEmpty()) {
                    if (!new_pwd_again.getText().toString().trim().isEmpty()) {
                        // 新密码和确认密码编码后提交
                        backLoginPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                        // Each trimmed password is URL-safe Base64 encoded without NO_WRAP and so
                        // ends in a newline, and the two parts are joined with an underscore. For
                        // example, "abc" and "abc" become "YWJj\n_YWJj\n" before the outer no-wrap
                        // encoding.
                        backLoginPwd.loginPwdKey = Base64.encodeToString((Base64.encodeToString(new_pwd.getText().toString().trim().getBytes(), Base64.URL_SAFE) + "_" + Base64.encodeToString(new_pwd_again.getText().toString().trim().getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
                        request("https://www.shop.example/api/index.php?m=App&c=APIPublic", backLoginPwd);
                    } else {
                        Utils.showShortToast(this, "请再次输入新密码!");
                    }
                } else {
                    Utils.showShortToast(this, "请输入新密码!");
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        try {
            JSONObject object = new JSONObject(conent);
            String msg = object.getString("msg");
            Utils.showShortToast(this, msg);
            // Result code 1 with no data lets a caller that used startActivityForResult react.
            // Both this and finish are skipped when msg cannot be parsed.
            setResult(1, null);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject object = new JSONObject(content);
            String msg = object.getString("msg");
            // Shows only the server message and leaves both fields filled, so the user can correct
            // and resend.
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
