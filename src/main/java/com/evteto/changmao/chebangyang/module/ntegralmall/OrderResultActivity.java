/*
 * Shows the screen that follows a successful payment, titled "支付成功", with two buttons. One opens
 * MyOrderActivity with a fixed order-status filter and the other opens MainActivity. setListener
 * wires both buttons, and widgetClick picks the target by the clicked view's id.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.MainActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;

public class OrderResultActivity extends BaseActivity {


    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_go_order:
                // The status filter is one comma-separated string, passed on unchanged.
                startActivityToMyOrderActivity("0,1,2,6");
                break;
            case R.id.btn_go_home:
                startActivity(MainActivity.class);
                break;
        }
    }


    /**
     * Puts the given string under the extra key "orderStatus" before starting MyOrderActivity.
     */
    void  startActivityToMyOrderActivity(String orderStatus){
        Intent intent = new Intent(this, MyOrderActivity.class);
        intent.putExtra("orderStatus",orderStatus);
        startActivity(intent);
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
        return R.layout.activity_order_result;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("支付成功");
    }

    @Override
    public void setListener() {
        // Both buttons use this activity as their click listener and are told apart by id in
        // widgetClick.
        $(R.id.btn_go_home).setOnClickListener(this);
        $(R.id.btn_go_order).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
