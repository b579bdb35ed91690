/*
 * Shows the screen after a payment. bindLayout supplies activity_pay_result and initView sets the
 * toolbar title. setListener registers this activity as the click listener for two views, and
 * widgetClick routes their clicks to the order content screen or the main screen.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    @Override
    public void widgetClick(View v) {
        // Any id other than the two registered in setListener falls through with no action.
        switch (v.getId()) {
            case R.id.chankandingdan_txt:
                startActivity(OrderContentActivity.class);
                break;
            case R.id.go_home:
                startActivity(MainActivity.class);
                break;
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
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("支付成功");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is set in onResume, so the back icon is applied again each time the screen returns
        // to the foreground.
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        $(R.id.chankandingdan_txt).setOnClickListener(this);
        $(R.id.go_home).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
