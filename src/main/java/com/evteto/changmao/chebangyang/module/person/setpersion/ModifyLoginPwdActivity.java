/*
 * Changes the login password, or hands off to a recovery screen. The confirm button checks that
 * the old, new and repeated fields are not empty, packs them into editLoginPwd.loginPwdKey and
 * sends it through request(). A success reply toasts msg and closes the screen; an empty-data
 * reply toasts msg and clears all three fields. The forget link passes the stored phone and token
 * in a CheckLoginNameBean to RetrieveLoginPasswordActivity, and closes this screen if that screen
 * returns result code 1.
 */
package com.evteto.changmao.chebangyang.module.person.setpersion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.EditLoginPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheckLoginNameBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.login.RetrieveLoginPasswordActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:修改登录密码
 */
public class ModifyLoginPwdActivity extends BaseActivity {


    private EditLoginPwd editLoginPwd = new EditLoginPwd();


    private TextView forget_txt;
    private EditText old_pwd;
    private EditText new_pwd;
    private EditText new_again_pwd;
    private Button confirm;


    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.forget_pwd_txt:

                Intent intent = new Intent(ModifyLoginPwdActivity.this, RetrieveLoginPasswordActivity.class);
                Bundle bundle = new Bundle();
                // Only phone and tokenId are filled. The bean travels as a Serializable extra
                // under "checkLoginNameBean".
                CheckLoginNameBean.DataBean dataBean = new CheckLoginNameBean.DataBean();
                dataBean.setUserPhone(SharedPreferencesUtils.getUserPhone(getApplicationContext()));
                dataBean.setTokenId(SharedPreferencesUtils.getTokenId(getApplicationContext()));

                CheckLoginNameBean checkLoginNameBean=new CheckLoginNameBean();
                checkLoginNameBean.setData(dataBean);
                bundle.putSerializable("checkLoginNameBean", checkLoginNameBean);

                intent.putExtras(bundle);
                // onActivityResult matches on request code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.confirm_btn_act:

                //判断原始密码是否为空
                if (!old_pwd.getText().toString().trim().isEmpty()) {
                    // Only emptiness is checked; the two new entries are not compared here.
                    if (!new_pwd.getText().toString().trim().isEmpty() && !new_again_pwd.getText().toString().trim().isEmpty()) {
                        //验证通过，拼接请求体
                        editLoginPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                        // Old, new and repeat are each Base64-encoded with flag 8 (URL_SAFE) and
                        // joined as enc(old)_enc(new)_enc(repeat). The joined string is then
                        // encoded again with flag 2 (NO_WRAP). getBytes() uses the platform
                        // default charset.
                        editLoginPwd.loginPwdKey = Base64.encodeToString((Base64.encodeToString(old_pwd.getText().toString().trim().getBytes(), 8) + "_" + Base64.encodeToString(new_pwd.getText().toString().trim().getBytes(), 8) + "_" + Base64.encodeToString(new_again_pwd.getText().toString().trim().getBytes(), 8)).getBytes(), 2);

                        request("https://www.shop.example/app/index.php?m=App&c=APIPublic", editLoginPwd);

                    } else {
                        Utils.showShortToast(ModifyLoginPwdActivity.this, "新密码和确认密码不能为空！");
                    }
                } else {
                    Utils.showShortToast(ModifyLoginPwdActivity.this, "原始密码不能为空！");
                }

                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        // Every success reply is taken as the password change, since editLoginPwd is the only
        // request this screen sends through request().
        super.requestSuccess(url, conent);
        //重置密码成功
        try {
            JSONObject obj = new JSONObject(conent);
            String msg = obj.getString("msg");
            Utils.showShortToast(ModifyLoginPwdActivity.this, msg);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果忘记登录密码，返回
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        try {
            JSONObject obj = new JSONObject(content);
            String msg = obj.getString("msg");
            Utils.showShortToast(ModifyLoginPwdActivity.this, msg);
            // All three fields are cleared, so the user retypes them before the next try.
            old_pwd.setText("");
            new_pwd.setText("");
            new_again_pwd.setText("");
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
        return R.layout.activity_modify_login_pwd;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void initView(View view) {
        setToolBarTitle("修改登录密码");
        forget_txt = $(R.id.forget_pwd_txt);
        old_pwd = $(R.id.old_pwd_edt_act);
        new_pwd = $(R.id.new_pwd_edt_act);
        new_again_pwd = $(R.id.new_again_pwd_edt_act);
        confirm = $(R.id.confirm_btn_act);
    }

    @Override
    public void setListener() {
        forget_txt.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
