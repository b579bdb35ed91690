/*
 * Pass-through screen with no layout of its own: bindView returns a blank View, and doBusiness at
 * once opens MyOrderActivity with orderStatus set to an empty string. It then finishes, so this
 * screen does not stay in the back stack.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.module.person.order.MyOrderActivity;

/**
 * 支付成功页的“查看订单”：不带订单号打开，转到我的订单（全部订单）后关闭自己
 */
public class OrderContentActivity extends BaseActivity {

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return new View(this);
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        Intent intent = new Intent(this, MyOrderActivity.class);
        // An empty string is passed rather than leaving the extra out.
        intent.putExtra("orderStatus", "");
        startActivity(intent);
        finish();
    }
}
