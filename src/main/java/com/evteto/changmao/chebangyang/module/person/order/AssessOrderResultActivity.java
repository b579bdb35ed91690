package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;

/**
 * 评价成功：AssessOrderActivity 提交评价后打开（extra addAppraiseBean、orderId）。
 * AddAppraiseBean 不带字段，这里只显示评价成功；返回订单即关闭本页，AssessOrderActivity 随之回到订单。
 */
public class AssessOrderResultActivity extends BaseActivity {

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_assess_order_result;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("评价成功");
    }

    @Override
    public void setListener() {
        $(R.id.act_assess_order_result_btn).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_assess_order_result_btn://返回订单
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
