/*
 * Form that either creates a new invoice title or edits an existing one, chosen by whether a
 * GetInvoiceInfoBean arrived in the start bundle under "getInvoiceInfoBean". initView relies on
 * initParms having stored that bean first, because it uses the bean to switch into edit mode and
 * prefill the fields. On submit, the form values are copied into both an add and an edit request
 * object, and only one of them is sent. A successful response shows the server message, sets
 * result code 1 and finishes. The list fragment and the details screen both wait for that code
 * before reloading.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.AddInvoiceTitle;
import com.evteto.changmao.chebangyang.api.invoice.EditInvoice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetInvoiceInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.switchbutton.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加发票抬头
 */

public class AddElectHeaderActivity extends BaseActivity {


    /**
     * Company titles use phone and email_company, and personal titles use telephone and
     * email_person. Each type reads only its own section's fields.
     */
    private EditText invoiceName, invoiceNum, address, phone, banks, banksId, email_company, telephone, email_person;
    private RadioButton company, person;
    private LinearLayout company_lly, person_lly;
    private SwitchButton isDefault;
    private RadioGroup radioGroup;
    private RelativeLayout checkboxLly;
    /**
     * Both request objects are filled on every submit, so the choice of which one to send can be
     * made last.
     */
    private AddInvoiceTitle addInvoice = new AddInvoiceTitle();
    private EditInvoice editInvoice = new EditInvoice();
    private Button mButton;
    /**
     * Non-null means edit mode: it supplies the prefilled values and the invoiceTitleId for the
     * edit request.
     */
    private GetInvoiceInfoBean getInvoiceInfoBean;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.add_elect_heade_set_up_btn:
                addInvoice.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                editInvoice.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                addInvoice.invoiceTitleName = invoiceName.getText().toString().trim();
                editInvoice.invoiceTitleName = invoiceName.getText().toString().trim();
                // Type code "1" is a company and "0" is personal; the company check comes first,
                // so the personal branch runs only when company is unchecked.
                if (company.isChecked()) {//检测是否是单位类型
                    addInvoice.invoiceTitleType = "1";
                    editInvoice.invoiceTitleType = "1";
                    addInvoice.userPhone = phone.getText().toString().trim();
                    editInvoice.userPhone = phone.getText().toString().trim();
                    addInvoice.taxpayerID = invoiceNum.getText().toString().trim();
                    editInvoice.taxpayerID = invoiceNum.getText().toString().trim();
                    addInvoice.address = address.getText().toString().trim();
                    editInvoice.address = address.getText().toString().trim();
                    addInvoice.banks = banks.getText().toString().trim();
                    editInvoice.banks = banks.getText().toString().trim();
                    addInvoice.banksID = banksId.getText().toString().trim();
                    editInvoice.banksID = banksId.getText().toString().trim();
                    addInvoice.email = email_company.getText().toString().trim();
                    editInvoice.email = email_company.getText().toString().trim();
                } else if (person.isChecked()) {
                    addInvoice.invoiceTitleType = "0";
                    editInvoice.invoiceTitleType = "0";
                    addInvoice.userPhone = telephone.getText().toString().trim();
                    editInvoice.userPhone = telephone.getText().toString().trim();
                    addInvoice.email = email_person.getText().toString().trim();
                    editInvoice.email = email_person.getText().toString().trim();
                }
                // Only the add request carries the default flag; in edit mode the switch row is
                // hidden by initView.
                if (isDefault.isChecked()) {//检测是否设置默认开票
                    addInvoice.isDefault = "1";
                } else {
                    addInvoice.isDefault = "0";
                }
                // Edit mode sends the edit request with the stored title's id; otherwise a new
                // title is added.
                if (getInvoiceInfoBean != null) {//请求数据
                    editInvoice.invoiceTitleId = getInvoiceInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleId();
                    request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", editInvoice);
                } else {
                    request("https://www.invoice-service.example/api/index.php?m=App&c=APIUsers", addInvoice);
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Logs the incoming bundle, which is null when the form is opened from the list's add
        // button.
        Log.e("initParms: ", "" + parms);
        if (parms != null) {
            // The key must match the one ElectronInvoiceContentActivity uses when it opens this
            // form for editing.
            if (parms.getSerializable("getInvoiceInfoBean") != null) {
                getInvoiceInfoBean = (GetInvoiceInfoBean) parms.getSerializable("getInvoiceInfoBean");
            }
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_add_elect_header;
    }

    @Override
    public void initView(View view) {
        mButton = $(R.id.add_elect_heade_set_up_btn);
        company = $(R.id.ck_company);
        person = $(R.id.ck_person);
        company_lly = $(R.id.company_lly);
        person_lly = $(R.id.person_lly);
        checkboxLly = $(R.id.checkbox_elect_head_lly);
        radioGroup = $(R.id.act_add_elect_radg);
        invoiceName = $(R.id.edt_elect_head_name);
        invoiceNum = $(R.id.edt_elect_head_num);
        address = $(R.id.edt_elect_head_address);
        phone = $(R.id.edt_elect_head_phone);
        banks = $(R.id.edt_elect_head_bank);
        banksId = $(R.id.edt_elect_head_bank_acc);
        email_company = $(R.id.edt_elect_head_mail_company);
        setToolBarTitle("添加发票抬头");
        telephone = $(R.id.edt_elect_head_phone_person);
        email_person = $(R.id.edt_elect_head_mail_person);
        isDefault = $(R.id.checkbox_elect_head);
        // The switch starts on, so a new title is sent as the default unless the user turns it
        // off.
        isDefault.setChecked(true);//初始化UI
        checkboxLly.setVisibility(View.VISIBLE);
        // In edit mode the default switch and the type radio group are hidden, so the title's type
        // cannot be changed here.
        if (getInvoiceInfoBean != null) {
            checkboxLly.setVisibility(View.GONE);
            radioGroup.setVisibility(View.GONE);
            setToolBarTitle("编辑发票抬头");
            initData();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 初始化数据
     */
    private void initData() {
        GetInvoiceInfoBean.DataBean.InvoiceTitleInfoBean dataBean = getInvoiceInfoBean.getData().getInvoiceTitleInfo();
        invoiceName.setText(dataBean.getInvoiceTitleName());
        // Presets the edit request's type from the stored title, even before the user submits.
        editInvoice.invoiceTitleType = dataBean.getInvoiceTitleType();
        // Type "0" shows the personal section and "1" shows the company section. Any other value
        // leaves both sections and both buttons as the layout defines them.
        if (dataBean.getInvoiceTitleType().equals("0")) {
            company_lly.setVisibility(View.GONE);
            person_lly.setVisibility(View.VISIBLE);
            company.setChecked(false);//单位
            person.setChecked(true);//个人
            telephone.setText(dataBean.getUserPhone());
            email_person.setText(dataBean.getEmail());
        } else if (dataBean.getInvoiceTitleType().equals("1")) {
            company_lly.setVisibility(View.VISIBLE);
            person_lly.setVisibility(View.GONE);
            company.setChecked(true);
            person.setChecked(false);
            invoiceNum.setText(dataBean.getTaxpayerID());
            address.setText(dataBean.getAddress());
            banks.setText(dataBean.getBanks());
            banksId.setText(dataBean.getBanksID());
            phone.setText(dataBean.getUserPhone());
            email_company.setText(dataBean.getEmail());
        }
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
        // Only the company button is watched: checked shows the company section, and unchecked
        // shows the personal one. This matches how widgetClick picks the type.
        company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    company_lly.setVisibility(View.VISIBLE);
                    person_lly.setVisibility(View.GONE);
                } else {
                    company_lly.setVisibility(View.GONE);
                    person_lly.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Add and edit share one success path, matched by url substring.
        if (url.contains(addInvoice.getA()) | url.contains(editInvoice.getA())) {
            String msg;
            try {
                JSONObject object = new JSONObject(conent);
                msg = object.getString("msg");
                Utils.showShortToast(this, msg);
                // Result code 1 tells the caller to reload. If the response has no "msg", the
                // exception path skips this, and the form stays open.
                setResult(1);
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // On an empty-data response the server message is shown but the form stays open, so the
        // user can correct the input.
        if (url.contains(addInvoice.getA()) | url.contains(editInvoice.getA())) {
            String msg;
            try {
                JSONObject object = new JSONObject(content);
                msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
