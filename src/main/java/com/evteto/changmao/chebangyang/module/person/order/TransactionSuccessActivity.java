/*
 * Confirms a finished transaction and offers two follow-ups for the order whose id arrives in the
 * start bundle: viewing the order details or writing an assessment. The id is passed unchanged to
 * whichever screen is opened. Assessment is started for a result, and when it reports success this
 * screen passes the same result to its own caller and closes. The order-detail button opens its
 * screen without awaiting any result.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheckSeverBean;

public class TransactionSuccessActivity extends BaseActivity {
    private Button goOrder,goAssess;
    private String orderId;
    private CheckSeverBean checkSeverBean;
//    说明描述信息
    private TextView explainTxt;

    @Override
    public void initParms(Bundle parms) {
        // The start bundle must not be null, since both values are read from it directly. A
        // missing key yields null here.
        checkSeverBean = (CheckSeverBean) parms.getSerializable("checkSeverBean");
        // The order id is passed on to both follow-up screens under the same "orderId" key.
        orderId= parms.getString("orderId");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_transaction_success;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("交易成功");
        explainTxt= (TextView) $(R.id.act_transaction_success_explain_txt);
        goOrder= (Button) $(R.id.act_transaction_success_go_order);
        goAssess= (Button) $(R.id.act_transaction_success_go_assess);
    }

    @Override
    public void setListener() {
        goOrder.setOnClickListener(this);
        goAssess.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.act_transaction_success_go_order:
                // Opened without awaiting a result, so this screen stays beneath the detail
                // screen.
                Intent intent1=new Intent(TransactionSuccessActivity.this,OrderDetailActivity.class);
                intent1.putExtra("orderId",orderId);
                startActivity(intent1);
                break;
            case R.id.act_transaction_success_go_assess:
                Intent intent=new Intent(TransactionSuccessActivity.this,AssessOrderActivity.class);
                intent.putExtra("orderId",orderId);
                // Request code 1 ties the reply to the check in onActivityResult.
                startActivityForResult(intent,1);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the assessment screen ends this screen and passes 1 upward, so
        // the caller can react to a finished assessment. Any other result leaves this screen open.
        if(requestCode==1&&resultCode==1){
          setResult(1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
