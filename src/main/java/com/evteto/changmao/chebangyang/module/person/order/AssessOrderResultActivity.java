/*
 * Confirmation screen shown after an appraisal is submitted. initParms reads the serialized
 * AddAppraiseBean from the extras, initView writes its message into the text view, and the single
 * button closes the screen. The bean is stored in initParms and used in initView, so that order of
 * calls is required. The orderId extra is not read here.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddAppraiseBean;

/**
 * 评价成功：AssessOrderActivity 提交评价后打开（extra addAppraiseBean、orderId）。
 * 显示回复 addAppraiseBean 的 msg；返回订单即关闭本页，AssessOrderActivity 随之回到订单。
 */
public class AssessOrderResultActivity extends BaseActivity {
    private AddAppraiseBean addAppraiseBean;

    @Override
    public void initParms(Bundle parms) {
        addAppraiseBean = (AddAppraiseBean) parms.getSerializable("addAppraiseBean");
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
        ((TextView) $(R.id.act_assess_order_result_msg_txt)).setText(addAppraiseBean.getMsg());
    }

    @Override
    public void setListener() {
        $(R.id.act_assess_order_result_btn).setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_assess_order_result_btn://返回订单
                // Only finish() runs here; no result is sent back to the calling screen.
                finish();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
