/*
 * Shows a saved invoice title for an order, lets the user fill in the contact phone, the company
 * details and a receiver address, and submits the invoice application. initParms reads the title
 * id, order id and invoice type from the extras, and it must run before initView, because initView
 * sends the title-info request with that title id. requestSuccess tells the two replies apart by
 * whether the url contains each request object's getA() value. The title-info reply fills the form
 * and the address block, and the submit reply ends the screen with result 1. Address picking goes
 * through MyAddressActivity with request code 1 and comes back in onActivityResult.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceInfo;
import com.evteto.changmao.chebangyang.api.invoice.SubmitInvoice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddressDetailsBean;
import com.evteto.changmao.chebangyang.bean.GetInvoiceTitleInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.MyAddressActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoicePaperActivity extends BaseActivity {

    private String invoiceTitleId;
    private EditText edtAddress;
    private EditText edtBank;
    private EditText edtBankNo;
    private EditText edtPhone;
    private EditText edtShibeihao;
    private RelativeLayout shibeihao;

    /**
     * One request object is reused for the title lookup, and requestSuccess uses its getA() value
     * to recognise the reply.
     */
    private GetInvoiceInfo getInvoiceTitleInfo = new GetInvoiceInfo();
    private Button mButton;
    /**
     * Filled field by field on each commit tap, so a later tap overwrites whatever an earlier tap
     * set before it stopped at phone validation.
     */
    private SubmitInvoice submitInvoice = new SubmitInvoice();
    private String orderId;
    private String orderNo;
    private String realTotalMoney;
    /**
     * Read with getInt, so a missing extra gives 0.
     */
    private int invoiceType;
    private GetInvoiceTitleInfoBean getInvoiceTitleInfoBean;
    private TextView txtFaPiaoHead;
    private TextView txtFaPiaoType;
    private RelativeLayout dizhi;
    private RelativeLayout kaihuyinhang;
    private RelativeLayout yinhangzhanghao;
    private TextView selectAddress;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private LinearLayout mLinearLayout;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both the prompt text and the filled address block open the address list, so a chosen
            // address can be replaced later. The choice comes back to onActivityResult under
            // request code 1.
            case R.id.select_my_address_txt:
            case R.id.go_select_address:
                Intent intent=new Intent(this,MyAddressActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.btn_act_invoice_commit:
                // Taps before the title info has arrived are ignored, as the title type comes from it.
                if (getInvoiceTitleInfoBean == null){
                    return;
                }
                // The three receiver labels are filled either from the saved address in the
                // title-info reply or by onActivityResult. If any one of them is empty, no address
                // has been chosen yet, and nothing is sent.
                if (userName.getText().toString().isEmpty()|| userPhone.getText().toString().isEmpty()|| userAddress.getText().toString().isEmpty()){
                    Utils.showShortToast(this,"请选择地址！");
                }else {
                    submitInvoice.receiverName=userName.getText().toString();
                    submitInvoice.receiverPhone=userPhone.getText().toString();
                    submitInvoice.receiverAddress=userAddress.getText().toString();
                    submitInvoice.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
                    // Sent as the invoiceType passed in the extras: "1" paper or "2" VAT.
                    submitInvoice.invoiceType=String.valueOf(invoiceType);
                    submitInvoice.orderId=orderId;
                    submitInvoice.invoiceTitleId=invoiceTitleId;
                    // Read from the title info response, which has arrived by now.
                    submitInvoice.invoiceTitleType=getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType();
                    submitInvoice.invoiceTitleName=txtFaPiaoHead.getText().toString();
                    // The contact phone is required and must pass Utils.isMobileNO. If it is empty
                    // or fails, a toast is shown and the method returns without sending.
                    if (edtPhone.getText().toString().isEmpty()){
                        Utils.showShortToast(InvoicePaperActivity.this, "请输入电话号码");
                        return;
                    }else {
                        if (Utils.isMobileNO(edtPhone.getText().toString())){
                            submitInvoice.userPhone=edtPhone.getText().toString();
                        }else {
                            Utils.showShortToast(InvoicePaperActivity.this, "电话号码不正确");
                            return;
                        }
                    }
                    if (edtShibeihao.getText().toString() !=null){
                        submitInvoice.taxpayerID=edtShibeihao.getText().toString();
                    }
                    if (edtAddress.getText().toString() !=null){
                        submitInvoice.address=edtAddress.getText().toString();
                    }
                    if (edtBank.getText().toString() !=null){
                        submitInvoice.banks=edtBank.getText().toString();
                    }
                    if (edtBankNo.getText().toString() !=null){
                        submitInvoice.banksID=edtBankNo.getText().toString();
                    }
                    // A success reply comes back to requestSuccess, which matches it by
                    // submitInvoice.getA().
                    request("https://www.shop.example/app/index.php?m=App&c=APIUsers",submitInvoice);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only result code 1 from the address screen counts, and that result must carry an
        // AddressDetailsBean.DataBean under "address". The area name and street are joined with no
        // separator, so area "A" and address "B 12" show as "AB 12".
        if (requestCode==1 && resultCode==1){
            AddressDetailsBean.DataBean dataBean= (AddressDetailsBean.DataBean) data.getSerializableExtra("address");
            userName.setText(dataBean.getUserName());
            userPhone.setText(dataBean.getUserPhone());
            userAddress.setText(dataBean.getAreaName()+dataBean.getAddress());
            // Swaps the prompt for the filled address block, the same switch the title-info reply
            // makes for a saved address.
            selectAddress.setVisibility(View.GONE);
            mLinearLayout.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        invoiceTitleId = parms.getString("invoiceTitleId");
        orderId = parms.getString("orderId");
        orderNo = parms.getString("orderNo");
        realTotalMoney = parms.getString("realTotalMoney");
        invoiceType=parms.getInt("invoiceType");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_paper;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("开票信息");
        mButton = $(R.id.btn_act_invoice_commit);
        edtAddress = $(R.id.edt_dizhi);
        edtBank = $(R.id.edt_kaihuyinhang);
        edtBankNo = $(R.id.edt_yinhangzhanghao);
        edtPhone = $(R.id.edt_dianhuahaoma);
        edtShibeihao = $(R.id.edt_nashurenshibeihao);
        txtFaPiaoType = $(R.id.txt_fapiaoleixing);
        txtFaPiaoHead=$(R.id.txt_fapiaotaitou);

        shibeihao = $(R.id.nashurenshibeihao);
        dizhi = $(R.id.danweidizhi);
        kaihuyinhang = $(R.id.kaihuyinhang);
        yinhangzhanghao = $(R.id.yinhangkahao);
        selectAddress=$(R.id.select_my_address_txt);
        userName=$(R.id.user_address_name);
        userPhone=$(R.id.user_address_phone);
        userAddress=$(R.id.user_address_address);
        mLinearLayout=$(R.id.go_select_address);

        // Title details are fetched as soon as the views exist, and the form fills in later when
        // the reply lands in requestSuccess.
        getInvoiceTitleInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
        getInvoiceTitleInfo.invoiceTitleId = invoiceTitleId;
        request("https://www.shop.example/app/index.php?m=App&c=APIUsers", getInvoiceTitleInfo);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getInvoiceTitleInfo.getA())) {
            getInvoiceTitleInfoBean = gson.fromJson(conent, GetInvoiceTitleInfoBean.class);
            // Title type "0" is a personal title: the taxpayer-id, company address, bank and
            // account rows are hidden, and the type label reads 个人. Type "1" keeps those rows and
            // reads 单位. Any other value leaves the label as laid out.
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("0")) {
                shibeihao.setVisibility(View.GONE);
                dizhi.setVisibility(View.GONE);
                kaihuyinhang.setVisibility(View.GONE);
                yinhangzhanghao.setVisibility(View.GONE);
                txtFaPiaoType.setText("个人");
            } else if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("1")) {
                txtFaPiaoType.setText("单位");
            }
            // Each saved value is copied into its field only when present, otherwise the field
            // keeps its layout text. The phone just below is set without this check.
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName()!=null){
                txtFaPiaoHead.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName());
            }
            edtPhone.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getUserPhone());

            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getTaxpayerID()!=null){
                edtShibeihao.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getTaxpayerID());
            }

            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getAddress()!=null){
                edtAddress.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getAddress());
            }

            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanks()!=null){
                edtBank.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanks());
            }
            // The account number is also skipped when it is an empty string.
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID()!=null && !getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID().isEmpty()){
                edtBankNo.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID());
            }

            // Show the saved receiver address if there is one, otherwise ask the user to pick one
            if (getInvoiceTitleInfoBean.getData().getAddress().getAddressId()!=null){
                selectAddress.setVisibility(View.GONE);
                mLinearLayout.setVisibility(View.VISIBLE);
                userAddress.setText(getInvoiceTitleInfoBean.getData().getAddress().getReceiverAddress());
                userName.setText(getInvoiceTitleInfoBean.getData().getAddress().getReceiverName());
                userPhone.setText(getInvoiceTitleInfoBean.getData().getAddress().getReceiverPhone());
            }else {
                selectAddress.setVisibility(View.VISIBLE);
                mLinearLayout.setVisibility(View.GONE);
            }

        } else if (url.contains(submitInvoice.getA())) {
            Utils.showShortToast(InvoicePaperActivity.this, "申请成功");
            // Result 1 tells SelectInvoiceHeadActivity, which started this screen with request
            // code 2, to close as well.
            setResult(1);
            finish();

        }
    }

    @Override
    public void setListener() {
        selectAddress.setOnClickListener(this);
        mLinearLayout.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Shows the msg field of the reply body. If the body is not JSON or has no msg, the
     * JSONException is printed and no toast appears.
     */
    @Override
    protected void getEmptyData(String url, String conent) {
        super.getEmptyData(url, conent);
        try {
            JSONObject jsonObject = new JSONObject(conent);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(InvoicePaperActivity.this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
