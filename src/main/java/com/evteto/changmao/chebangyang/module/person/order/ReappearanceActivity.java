/*
 * Shows the user's cash-back balance from the value saved in shared preferences when the view is
 * initialised. The toolbar subtitle is made visible and labelled as the cash-back record link. A
 * tap on it opens ReturnRecordActivity. No network call is made, so the balance shown is whatever
 * was last stored locally.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.purse.ReturnRecordActivity;

public class ReappearanceActivity extends BaseActivity {
    private TextView cashBack;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_reappearance;
    }

    @Override
    public void initView(View view) {
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("返现记录");
        setToolBarTitle("返现余额");
        cashBack = (TextView) $(R.id.act_reapperance_txt);
        // The balance is read once here, so a change to the stored value appears only when the
        // screen is recreated.
        cashBack.setText(SharedPreferencesUtils.getUserCashBackMoney(getApplicationContext()));

    }

    @Override
    public void setListener() {
        // The click is routed through this activity, and widgetClick dispatches it by view id.
        getSubTitle().setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The subtitle is a shared toolbar view, so it is matched by the toolbar's id, not by
            // an id from this layout.
            case R.id.toolbar_subtitle:
                startActivity(ReturnRecordActivity.class);

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
