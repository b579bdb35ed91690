/*
 * Shows the wallet balance and cash-back amount read from stored preferences, and links to three
 * related screens. initView must run before setListener and onResume, because both use the views
 * it assigns. widgetClick handles taps from the two rows and the toolbar subtitle, which
 * setListener registers with this activity as the listener.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.ReappearanceActivity;

/**
 * 我的钱包
 */
public class PurseActivity extends BaseActivity {
    private LinearLayout act_purse_lly,act_purse_reappearance_lly;
    private TextView puresMoney,cashBack;
    @Override
    public void widgetClick(View v) {
        // Routes by view id. The subtitle uses the base class's startActivity(Class) helper, while
        // the two rows build an explicit Intent; any other id falls through to default and does
        // nothing.
        switch (v.getId()){
            case R.id.toolbar_subtitle:
                startActivity(CapitalFlowActivity.class);
                break;
            case R.id.act_purse_lly:
                startActivity(new Intent(this, MyPurseActivity.class));
                break;
            case R.id.act_purse_reappearance_lly:
                startActivity(new Intent(this, ReappearanceActivity.class));
                break;
            default:break;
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
        return R.layout.activity_purse;
    }

    @Override
    public void initView(View view) {
        getSubTitle().setText("资金流水");
        getSubTitle().setVisibility(View.VISIBLE);
        setToolBarTitle("我的钱包");
        act_purse_lly = (LinearLayout) $(R.id.act_purse_lly);
        act_purse_reappearance_lly = (LinearLayout) $(R.id.act_purse_reappearance_lly);
        puresMoney = (TextView) findViewById(R.id.act_pures_money_txt);
        cashBack = (TextView) findViewById(R.id.act_cash_back_txt);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the amounts here rather than in initView refreshes both TextViews each time the
        // screen returns to the foreground, for example after coming back from a screen opened
        // here. The stored value is shown as is, with no formatting.
        puresMoney.setText(SharedPreferencesUtils.getUserMoney(getApplicationContext()));
        cashBack.setText(SharedPreferencesUtils.getUserCashBackMoney(getApplicationContext()));
    }

    @Override
    public void setListener() {
        act_purse_lly.setOnClickListener(this);
        act_purse_reappearance_lly.setOnClickListener(this);
        // The toolbar subtitle, whose text and visibility are set in initView, works as the entry
        // to the capital flow screen.
        getSubTitle().setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
