/*
 * Lets the user change the payment password: the forget link opens BackPwdActivity. Confirm first
 * checks that all three fields are non-blank. It then packs the old, new and repeated passwords
 * into one encoded key on a shared EditPayPwd object and sends it with the stored token. A reply
 * handled by requestSuccess shows the server's msg and closes the screen. One handled by
 * getEmptyData shows msg and clears the three fields for another try.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.pay.EditPayPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改支付密码界面
 */

public class ModifyPayPwdActivity extends BaseActivity {
    //忘记密码
    private TextView forget_txt;
    //原始密码
    private EditText old_pwd;
    //新密码
    private EditText new_pwd;
    //再次输入
    private EditText new_again_pwd;
    private Button confirm;
    /**
     * One request object is reused for every confirm, and tokenId and payPwdKey are overwritten
     * each time before it is sent.
     */
    private EditPayPwd editPayPwd=new EditPayPwd();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("修改支付密码");
        forget_txt= $(R.id.forget_pwd_txt);
        old_pwd= $(R.id.old_pwd_edt_act);
        new_pwd= $(R.id.new_pwd_edt_act);
        new_again_pwd= $(R.id.new_again_pwd_edt_act);
        confirm= $(R.id.confirm_btn_act);
    }

    @Override
    public void setListener() {
        forget_txt.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.forget_pwd_txt:
                //忘记密码
                startActivity(BackPwdActivity.class);
                break;
            case R.id.confirm_btn_act:
                //确认按钮
                if (!old_pwd.getText().toString().trim().isEmpty()){
                    // Input is trimmed first, so a field holding only spaces counts as empty and a
                    // toast is shown instead of a request.
                    if (!new_pwd.getText().toString().trim().isEmpty()&&!new_again_pwd.getText().toString().trim().isEmpty()){
                            editPayPwd.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
                            // Each trimmed password is URL-safe Base64 encoded without NO_WRAP, so
                            // each part ends in a newline. The parts are joined with underscores,
                            // and the joined string is encoded again without wrapping. For
                            // example, old, new and repeat all "abc" give "YWJj\n_YWJj\n_YWJj\n"
                            // before the outer encoding.
                            editPayPwd.payPwdKey=Base64.encodeToString((Base64.encodeToString(old_pwd.getText().toString().trim().getBytes(), Base64.URL_SAFE)+"_"+Base64.encodeToString(new_pwd.getText().toString().trim().getBytes(), Base64.URL_SAFE)+"_"+Base64.encodeToString(new_again_pwd.getText().toString().trim().getBytes(), Base64.URL_SAFE)).getBytes(), Base64.NO_WRAP);
                            request("https://www.shop.example/api/index.php?m=App&c=APIPublic",editPayPwd);
                    }else{
                        Utils.showShortToast(this,"新密码和确认密码不能为空！");
                    }
                }else{
                    Utils.showShortToast(this,"原始密码不能为空！");
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        try {
            JSONObject object=new JSONObject(conent);
            String msg= object.getString("msg");
            Utils.showShortToast(this,msg);
            // finish only runs once msg has been parsed, so a body that is not JSON or has no msg
            // is printed and the screen stays open.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject object=new JSONObject(content);
            String msg= object.getString("msg");
            Utils.showShortToast(this,msg);
            // All three fields are cleared, so after a rejected change the user types every
            // password again.
            old_pwd.setText("");
            new_pwd.setText("");
            new_again_pwd.setText("");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
