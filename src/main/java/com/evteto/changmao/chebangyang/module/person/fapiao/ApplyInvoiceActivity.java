/*
 * Lets the user choose an invoice type for one order and passes the order on to
 * SelectInvoiceHeadActivity. initParms stores the order fields and the eligibility flag from the
 * launch bundle. initView reads those fields, so it depends on initParms having run, and makes a
 * radio button visible for each type code found in shopInvoiceType. The radio group listener
 * records the chosen code in invoiceType, and the button click checks eligibility and selection
 * before starting the next screen with request code 1. If that screen returns result 1, this
 * screen passes 1 back with setResult and closes.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

public class ApplyInvoiceActivity extends BaseActivity {

    private TextView orderNoTxt;
    private TextView orderMoneyTxt;
    private TextView txt1;
    private TextView txt6;
    /**
     * Chosen invoice code: 0 electronic, 1 paper, 2 VAT special. The value -1 means no radio
     * button has been checked yet, and only the radio group listener changes it.
     */
    private int invoiceType = -1;

    private Button mButton;
    private CommomDialog commomDialogs;
    private RadioButton mRadioButtone;
    private RadioButton mRadioButtonp;
    private RadioButton mRadioButtonz;
    private RadioGroup mRadioGroup;
    /**
     * Eligibility flag from the launch bundle: 1 allows applying and 0 does not. It decides both
     * the button's listener in initView and the first checks in widgetClick.
     */
    private int canInvoice;
    private String orderId;
    private String orderNo;
    private String realTotalMoney;
    /**
     * String of supported type codes, tested by substring. For example, "0,1" enables electronic
     * and paper but not VAT, because it contains "0" and "1" but not "2".
     */
    private String shopInvoiceType;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The checks run in order: ineligible first, then no selection, then eligibility 1. A
            // canInvoice other than 0 or 1 with a selection falls through all three and does
            // nothing.
            case R.id.btn_act_select_header:
                if (canInvoice == 0){
                    Utils.showShortToast(this,"您不够申请标准");
                }else if (invoiceType == -1){
                    Utils.showShortToast(this,"请选择发票类型");
                }else if (canInvoice == 1){
                    switch (invoiceType) {
                        case 0://电子发票
                            // The supported-type test is repeated on click, so a type the shop
                            // lacks gets a dialog instead of the next screen. The same four bundle
                            // keys are sent for every type.
                            if (shopInvoiceType.contains("0") && invoiceType == 0){
                                Intent intent = new Intent(this,SelectInvoiceHeadActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("invoiceType", invoiceType);
                                bundle.putString("orderId",orderId);
                                bundle.putString("orderNo",orderNo);
                                bundle.putString("realTotalMoney",realTotalMoney);
                                intent.putExtras(bundle);
                                // Request code 1 is what onActivityResult matches to forward the
                                // outcome.
                                startActivityForResult(intent,1);
                            }else {
                                // The dialog is kept in a field so the close listener can dismiss
                                // it. It closes whichever button is pressed because confirm is
                                // ignored, and setTitle returns the CommomDialog so the call
                                // chains.
                                commomDialogs = new CommomDialog(ApplyInvoiceActivity.this, R.style.dialog, "该店铺暂不支持开电子发票。",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                commomDialogs.dismiss();
                                            }
                                        }).setTitle("");
                                commomDialogs.show();
                            }
                            break;
                        case 1://纸质发票
                            if (shopInvoiceType.contains("1") && invoiceType == 1){
                                Intent intent = new Intent(this,SelectInvoiceHeadActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("invoiceType", invoiceType);
                                bundle.putString("orderId",orderId);
                                bundle.putString("orderNo",orderNo);
                                bundle.putString("realTotalMoney",realTotalMoney);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,1);
                            }else {
                                commomDialogs = new CommomDialog(ApplyInvoiceActivity.this, R.style.dialog, "该店铺暂不支持开纸质发票。",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                commomDialogs.dismiss();
                                            }
                                        }).setTitle("");
                                commomDialogs.show();
                            }
                            break;
                        case 2://增值税
                            if (shopInvoiceType.contains("2") && invoiceType == 2){
                                Intent intent = new Intent(this,SelectInvoiceHeadActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("invoiceType", invoiceType);
                                bundle.putString("orderId",orderId);
                                bundle.putString("orderNo",orderNo);
                                bundle.putString("realTotalMoney",realTotalMoney);
                                intent.putExtras(bundle);
                                startActivityForResult(intent,1);
                            }else {
                                commomDialogs = new CommomDialog(ApplyInvoiceActivity.this, R.style.dialog, "该店铺暂不支持增值税专用发票。",
                                        new CommomDialog.OnCloseListener() {
                                            @Override
                                            public void onClick(Dialog dialog, boolean confirm) {
                                                commomDialogs.dismiss();
                                            }
                                        }).setTitle("");
                                commomDialogs.show();
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 closes this screen and reports 1 to its own caller. A
        // cancelled or other result leaves it open for another choice.
        if (requestCode == 1 && resultCode == 1){
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // getInt yields 0 when the key is absent, which counts as not eligible.
        canInvoice = parms.getInt("canInvoice");
        orderId = parms.getString("orderId");
        orderNo = parms.getString("orderNo");
        realTotalMoney = parms.getString("realTotalMoney");
        shopInvoiceType = parms.getString("shopInvoiceType");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_apply_invoice;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("申请开票");
        orderNoTxt = $(R.id.order_no_txt);
        orderMoneyTxt = $(R.id.order_money_txt);
        mRadioButtone = (RadioButton) $(R.id.rb_cb_elect);
        mRadioButtonp = (RadioButton) $(R.id.rb_cb_zhizhi);
        mRadioButtonz = (RadioButton) $(R.id.rb_cb_zengzhishui);
        // These buttons are only made visible here and never hidden, so a type missing from
        // shopInvoiceType keeps the visibility the layout gives it.
        if (shopInvoiceType.contains("0")) {//电子
            mRadioButtone.setVisibility(View.VISIBLE);
        }

        if (shopInvoiceType.contains("1")) {//纸质
            mRadioButtonp.setVisibility(View.VISIBLE);
        }

        if (shopInvoiceType.contains("2")) {//增值税
            mRadioButtonz.setVisibility(View.VISIBLE);
        }

        txt1 = $(R.id.no_one_txt);
        txt6 = $(R.id.no_six_txt);

        mRadioGroup = (RadioGroup)$(R.id.rg_act_apply);

        mButton = (Button) $(R.id.btn_act_select_header);
        // Only an eligible order gets a click listener. At 0 the button gets the non-clickable
        // background instead, and any other value leaves it as laid out.
        if (canInvoice == 1){
            mButton.setOnClickListener(this);
        }else if (canInvoice == 0){
            mButton.setBackground(getResources().getDrawable(R.drawable.bg_btn_commit_isclickable));
        }
        orderNoTxt.setText("订单编号：" + orderNo);
        orderMoneyTxt.setText("订单金额：" + realTotalMoney);
        // Html.fromHtml turns the font tag into a coloured span, so the amount and the time limit
        // show in the tag's colour within the rule text.
        String content1 = "1.由于税务开票数量限制，<font color=\"#ff2e3b\">需满189</font>元才能开具发票。";
        txt1.setText(Html.fromHtml(content1));
        String content2 = "6.已经开具，或订单完成超过<font color=\"#ff2e3b\">三个月</font>均不可再申请开票。";
        txt6.setText(Html.fromHtml(content2));
    }

    @Override
    public void setListener() {
        // Each case highlights the checked button in the primary colour, greys the other two and
        // stores that button's type code. This keeps invoiceType in step with what is shown.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_cb_elect:
                        mRadioButtone.setTextColor(getResources().getColor(R.color.colorPrimary));
                        mRadioButtonp.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        mRadioButtonz.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        invoiceType = 0;
                        break;
                    case R.id.rb_cb_zhizhi:
                        mRadioButtone.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        mRadioButtonz.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        mRadioButtonp.setTextColor(getResources().getColor(R.color.colorPrimary));
                        invoiceType = 1;
                        break;
                    case R.id.rb_cb_zengzhishui:
                        mRadioButtone.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        mRadioButtonp.setTextColor(getResources().getColor(R.color.color_text_gray_hint));
                        mRadioButtonz.setTextColor(getResources().getColor(R.color.colorPrimary));
                        invoiceType = 2;
                        break;
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
