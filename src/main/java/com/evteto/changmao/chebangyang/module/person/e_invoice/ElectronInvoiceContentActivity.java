/*
 * Loads one invoice title by id and shows its fields, hiding the company-only rows for a personal
 * title. The id arrives in the start bundle under "invoiceId" and is stored in the request in
 * initParms, before initView sends it. The toolbar subtitle opens the edit form with the loaded
 * bean. When that form reports result 1, this screen passes result 1 to its own caller and closes,
 * so the list reloads instead of this screen refreshing.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetInvoiceInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

/**
 * 发票抬头详情
 */

public class ElectronInvoiceContentActivity extends BaseActivity {
    /**
     * dutyNum, address, bankName and cardNum sit inside llyCompany and are filled only for company
     * titles.
     */
    private TextView name, type, dutyNum, address, bankName, cardNum, phoneNum, eMail;
    private GetInvoiceInfo getInvoiceInfo = new GetInvoiceInfo();
    /**
     * Stays null until the detail response is parsed; the edit button checks this before opening
     * the form.
     */
    private GetInvoiceInfoBean getInvoiceInfoBean;
    private LinearLayout llyCompany;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_subtitle:
                // Passing the loaded bean opens the editor in edit mode. Taps before the response
                // arrives are ignored, since the bean is still null then.
                if (getInvoiceInfoBean == null) {
                    break;
                }
                Intent intent = new Intent(this, AddElectHeaderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("getInvoiceInfoBean", getInvoiceInfoBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initParms(Bundle parms) {
        // The key matches the one the list fragment uses when it starts this screen.
        if (parms.getString("invoiceId") != null) {
            getInvoiceInfo.invoiceTitleId = parms.getString("invoiceId");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_electron_invoice_content;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("抬头详情");
        llyCompany = $(R.id.lly_act_invoice_company);
        name = $(R.id.invoice_content_people_name_txt);
        type = $(R.id.invoice_content_style_txt);
        dutyNum = $(R.id.invoice_content_duty_num_txt);
        address = $(R.id.invoice_content_company_address_txt);
        bankName = $(R.id.invoice_content_bank_name_txt);
        cardNum = $(R.id.invoice_content_bank_card_num_txt);
        phoneNum = $(R.id.invoice_content_phone_num_txt);
        eMail = $(R.id.invoice_content_e_mail_txt);
        iniData();
    }

    private void iniData() {//初始化数据
        getInvoiceInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The token is added just before sending; the title id was already set in initParms.
        request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", getInvoiceInfo);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getInvoiceInfo.getA())) {
            getInvoiceInfoBean = gson.fromJson(conent, GetInvoiceInfoBean.class);
            // Type "0" is personal and "1" is a company. Any other value leaves every text view
            // empty, but the bean is still kept for editing.
            if (getInvoiceInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("0")) {//个人
                // For a personal title, the company rows are hidden and their text views are left
                // unset.
                llyCompany.setVisibility(View.GONE);
                name.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName());
                type.setText("个人");
                phoneNum.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getUserPhone());
                eMail.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getEmail());
            } else if (getInvoiceInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("1")) {//单位
                llyCompany.setVisibility(View.VISIBLE);
                name.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName());
                type.setText("单位");
                dutyNum.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getTaxpayerID());
                address.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getAddress());
                bankName.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getBanks());
                cardNum.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getBanksID());
                phoneNum.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getUserPhone());
                eMail.setText(getInvoiceInfoBean.getData().getInvoiceTitleInfo().getEmail());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the edit form's success code, so the list fragment's onActivityResult reloads
        // the titles.
        if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void setListener() {
        // The subtitle acts as the edit button; setting this activity as its listener routes taps
        // to widgetClick.
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("编辑");
        getSubTitle().setOnClickListener(this);
    }
}
