/*
 * Takes a new password typed twice, checks that both fields are filled and match after trimming,
 * and submits them to the server through the shared BackLoginPwd request object. The tokenId it
 * sends comes from the CheckLoginNameBean passed in by RetrieveLoginPasswordActivity, so initParms
 * must have set the bean before initView reads it. A successful response shows the server's msg,
 * sets result code 1 and finishes. RetrieveLoginPasswordActivity reacts to that code by finishing
 * too.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.BackLoginPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheckLoginNameBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity {
    private EditText newPwd, againPwd;
    private Button confirm;
    private CheckLoginNameBean checkLoginNameBean;

    /**
     * Reused for every submit: initView fills tokenId once, and each click overwrites loginPwdKey
     * before the request.
     */
    private BackLoginPwd backLoginPwd = new BackLoginPwd();

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.next_reset_pwd_act_btn:
                // Emptiness is tested on the raw text, but the comparison below trims it. A field
                // holding only spaces passes this check, and both trimmed values end up empty.
                if (newPwd.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请填写密码！");
                } else {
                    if (againPwd.getText().toString().isEmpty()) {
                        Utils.showShortToast(this, "请再次填写密码！");
                    } else {
                        if (newPwd.getText().toString().trim().equals(againPwd.getText().toString().trim())) {
                            // Each trimmed password is Base64-encoded on its own with URL_SAFE.
                            // Without NO_WRAP the Android encoder ends each result with a line
                            // break, which stays inside the joined string.
                            String pwdStr = Base64.encodeToString(newPwd.getText().toString().trim().getBytes(), Base64.URL_SAFE);
                            String rPwdStr = Base64.encodeToString(againPwd.getText().toString().trim().getBytes(), Base64.URL_SAFE);

                            // The key is the NO_WRAP Base64 of first + "_" + second. Since both
                            // inputs already matched, the two halves are identical.
                            backLoginPwd.loginPwdKey = Base64.encodeToString((pwdStr + "_" + rPwdStr).getBytes(), Base64.NO_WRAP);
                            request("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic", backLoginPwd);
                        } else {
                            Utils.showShortToast(this, "两次密码填写不一致！");
                        }

                    }
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only responses whose URL contains this request's getA() value are handled here.
        if (url.contains(backLoginPwd.getA())) {
            try {
                JSONObject object = new JSONObject(conent);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
                // Result code 1 is the signal RetrieveLoginPasswordActivity checks in
                // onActivityResult to close itself as well.
                setResult(1);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getEmptyData(String conent) {
        super.getEmptyData(conent);
        // Shows the msg field of the returned body. Unlike requestSuccess it leaves the screen
        // open, so the user can try again.
        try {
            JSONObject object = new JSONObject(conent);
            String msg = object.getString("msg");
            Utils.showShortToast(this, msg);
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
        // Reads the bean RetrieveLoginPasswordActivity puts under the same key. If it is absent
        // this stays null, and initView fails when reading tokenId.
        checkLoginNameBean = (CheckLoginNameBean) parms.getSerializable("checkLoginNameBean");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.chongzhimima;
    }
    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("重置密码");

        // Copied once here, so every later submit sends this same tokenId.
        backLoginPwd.tokenId = checkLoginNameBean.getData().getTokenId();

        newPwd = (EditText) $(R.id.new_edt_pwd_act);
        againPwd = (EditText) $(R.id.new_again_edt_pwd_act);

        confirm = (Button) $(R.id.next_reset_pwd_act_btn);
    }

    @Override
    public void setListener() {
        // The activity itself is the listener, so clicks arrive in widgetClick and are routed by
        // view id.
        confirm.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
