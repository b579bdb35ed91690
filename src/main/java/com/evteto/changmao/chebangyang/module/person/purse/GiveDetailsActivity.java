/*
 * Shows the details of one withdrawal record. initParms puts the stored token and the "id" from
 * the launch bundle into a details request. initView binds the four text views and sends that
 * request, and requestSuccess fills the views from the parsed response. The request therefore
 * needs initParms to have run before initView.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.wallet.GetWithdrawalRecordDetails;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetWithdrawalRecordDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

/*
* 提现详情
*
* */
public class GiveDetailsActivity extends BaseActivity{
    /**
     * Filled in initParms and sent once from initView.
     */
    private GetWithdrawalRecordDetails getWithdrawalRecordDetails = new GetWithdrawalRecordDetails();
    private TextView  result,time , bank,money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        getWithdrawalRecordDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // PresentRecordActivity puts the record's cash id under this same "id" key; a bundle
        // without that key leaves the id null.
        getWithdrawalRecordDetails.id = parms.getString("id");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_give_details;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("提现详情");
        result = $(R.id.details_act_result_txt);
        time = $(R.id.details_act_result_time_txt);
        bank = $(R.id.details_act_result_bank_card_txt);
        money = $(R.id.details_act_result_money_txt);
        request("https://www.service-api.example/app/index.php?m=App&c=APIWallet", getWithdrawalRecordDetails);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setting the icon in onStart reapplies the back icon every time the activity starts.
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getWithdrawalRecordDetails.getA())) {
            GetWithdrawalRecordDetailsBean getWithdrawalRecordDetailsBean = gson.fromJson(conent,GetWithdrawalRecordDetailsBean.class);
            // Status "0" shows the pending text with the expected arrival time, and "1" shows the
            // completed text; any other status leaves the result view unchanged.
            if(getWithdrawalRecordDetailsBean.getData().getCashSatus().equals("0"))
            {
                result.setText("提现申请已提交，等待处理...\n预计3-5个工作日到账！请耐心等待...");
            }else if(getWithdrawalRecordDetailsBean.getData().getCashSatus().equals("1"))
            {
                result.setText("提现已完成");

            }
            time.setText(getWithdrawalRecordDetailsBean.getData().getCreateTime());
            // The bank name is joined straight to four asterisks and then whatever getAccNo
            // returns, with no spaces between them.
            bank.setText(getWithdrawalRecordDetailsBean.getData().getBankName() + "****" + getWithdrawalRecordDetailsBean.getData().getAccNo());
            // Prefixes the amount with the yen sign.
            money.setText("\u00a5" + getWithdrawalRecordDetailsBean.getData().getMoney());
        }
    }

    @Override
    public void setListener() {

    }



    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
