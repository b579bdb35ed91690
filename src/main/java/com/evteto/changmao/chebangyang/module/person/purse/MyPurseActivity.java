/*
 * Shows the wallet balance and routes the user into withdrawal or the withdrawal history. The
 * balance first comes from shared preferences. A withdrawal tap opens the pay-password setup first
 * when none is stored, and onActivityResult then chains into the withdrawal screen. After a
 * withdrawal returns result 1, the user info is fetched again, and requestSuccess writes the new
 * balance and cash start money back to shared preferences and onto the screen.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.login.GetUserInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.UserInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;

/**
 * 我的钱包页面
 */

public class MyPurseActivity extends BaseActivity {
    private TextView  money,withdrawals;
    /**
     * Sent only from onActivityResult after a withdrawal, with its token set just before sending.
     */
    private GetUserInfo getUserInfo = new GetUserInfo();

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
        return R.layout.activity_my_purse;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("钱包余额");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("提现记录");
        money = $(R.id.act_pures_money_txt);
        withdrawals = $(R.id.go_withdrawals_txt);
        // Uses the cached balance so the page shows a value without waiting for a request.
        money.setText(SharedPreferencesUtils.getUserMoney(getApplicationContext()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        withdrawals.setOnClickListener(this);
        getSubTitle().setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trace: with no pay password, a tap opens the password screen with code 1; result 1 there
        // opens withdrawals with code 2; result 1 from withdrawals refreshes the balance. Any
        // other code or result does nothing here.
        if (requestCode == 1 && resultCode == 1) {
            startActivityForResult(new Intent(this, WithdrawalsActivity.class), 2);
        } else if (requestCode==2&&resultCode == 1) {
            // The token is read fresh from preferences at send time rather than kept from
            // initView.
            getUserInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.service-api.example/app/index.php?m=App&c=APIPublic",getUserInfo);
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getUserInfo.getA())) {
            UserInfoBean userInfoBean = gson.fromJson(conent,UserInfoBean.class);
            // Both cached values are overwritten, so the next initView also shows the refreshed
            // balance.
            SharedPreferencesUtils.putUserMoney(getApplicationContext(),userInfoBean.getData().getUserMoney());
            SharedPreferencesUtils.putCashStartMoney(getApplicationContext(),userInfoBean.getData().getCashStartMoney());
            money.setText(userInfoBean.getData().getUserMoney());


        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.go_withdrawals_txt: //去提现
                // A stored pay flag of 0 sends the user to set a pay password first; any other
                // value goes straight to withdrawal.
                if (SharedPreferencesUtils.getUserPay(getApplicationContext())==0) {
                    startActivityForResult(new Intent(this, SetPayPwdActivity.class), 1);
                } else {
                    startActivityForResult(new Intent(this, WithdrawalsActivity.class), 2);
                }
                break;
            case R.id.toolbar_subtitle:   //提现记录
                // Plain start with no request code, so closing the history screen causes no
                // refresh here.
                startActivity(PresentRecordActivity.class);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
