/*
 * Entry screen for the invite feature. It sets the toolbar title and registers itself as click
 * listener on three text views. widgetClick then sends each click to its own screen: the rules,
 * the rewards or the QR share activity. It reads no extras and loads no data.
 */
package com.evteto.changmao.chebangyang.module.person.inviting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;

/**
 * 邀请好友：通往活动规则、我的奖励和扫码分享三页
 */
public class InvitingFriendsActivity extends BaseActivity {

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("邀请好友");
    }

    @Override
    public void setListener() {
        $(R.id.act_inviting_rule_txt).setOnClickListener(this);
        $(R.id.act_inviting_reward_txt).setOnClickListener(this);
        $(R.id.act_inviting_qr_code_txt).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Dispatch is by view id only, so a click from any other view that uses this listener
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.act_inviting_rule_txt://活动规则
                startActivity(InviteRuleActivity.class);
                break;
            case R.id.act_inviting_reward_txt://我的奖励
                startActivity(InviteRewardActivity.class);
                break;
            case R.id.act_inviting_qr_code_txt://扫码分享
                startActivity(QRCodeActivity.class);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
