/*
 * First step of password recovery: the user types an account name, which is sent to the server as
 * an encoded loginKey through the shared CheckLoginName request. A successful response is parsed
 * with the inherited gson into a CheckLoginNameBean. That bean is handed to
 * RetrieveLoginPasswordActivity, which is started for result. When the chain reports result code 1
 * after a password reset, this screen finishes too; error bodies only show their msg.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.CheckLoginName;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheckLoginNameBean;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCellPhoneNumberActivity extends BaseActivity {

    private EditText mEditText;
    /**
     * One request object is reused for each submit; only loginKey changes per click.
     */
    private CheckLoginName checkLoginName = new CheckLoginName();

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.next_vcpn_act_txt:
                if (mEditText.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请填写账号");
                } else {
                    String str = mEditText.getText().toString().trim();
                    // The fixed suffix "0" is joined after an underscore, so account abc becomes
                    // abc_0 before encoding.
                    String state = "0";

                    // NO_WRAP keeps the Base64 on one line with no trailing line break.
                    String b = Base64.encodeToString((str + "_" + state).getBytes(), Base64.NO_WRAP);

                    checkLoginName.loginKey = b;
                    request("https://www.app-server.example/JSCM/index.php?m=App&c=APIPublic", checkLoginName);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Only the reply to this request's getA() action is handled.
        if (url.contains(checkLoginName.getA())) {
            Log.e("requestSuccess: ", conent);
            // The whole body becomes the bean. Its data part later supplies the phone number and
            // the tokenId to the next two screens.
            CheckLoginNameBean checkLoginNameBean = gson.fromJson(conent, CheckLoginNameBean.class);
            Intent intent = new Intent(this, RetrieveLoginPasswordActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkLoginNameBean", checkLoginNameBean);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 arrives only after RetrieveLoginPasswordActivity has forwarded a successful
        // reset. Backing out of a later step therefore returns here with this screen still open.
        if (requestCode == 1 && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void getEmptyData(String url, String conent) {
        // This overload also receives the URL but does not check it, so any empty reply shows its
        // msg.
        super.getEmptyData(url, conent);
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
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.yanzherngzhanghao;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("验证账号名");

        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.verify_title_lly));


        // The click listener is registered here rather than in setListener, which stays empty.
        $(R.id.next_vcpn_act_txt).setOnClickListener(this);
        mEditText = (EditText) $(R.id.edt_act_check);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
