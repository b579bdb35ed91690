/*
 * Loads one invoice from the server, fills a detail screen with it and lets the user jump to
 * related screens. initParms takes invoiceId from the launch bundle. After binding every view,
 * initView puts the stored token and that id into the shared invoiceData request and sends it.
 * requestSuccess parses the reply into invoiceDataBean and shows or hides rows according to the
 * title type, invoice type and status. widgetClick ignores every button until invoiceDataBean is
 * set, then opens order details, email sending, logistics or the attachment viewer using fields of
 * the parsed invoice.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.InvoiceData;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.InvoiceDataBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.OrderDetailActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

public class InvoiceDetailActivity extends BaseActivity {
    /**
     * These rows are shown only for company titles, and requestSuccess toggles all four together.
     */
    private RelativeLayout rlyNum;
    private RelativeLayout rlyAddr;
    private RelativeLayout rlybank;
    private RelativeLayout rlybankNo;

    private Button orderDetailBtn;
    private Button lookInvoiceBtn;
    private Button logisticsBtn;
    private Button toEmailBtn;
    private RelativeLayout address;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private RelativeLayout toEmail;

    private TextView orderNo;
    private TextView orderMoney;
    private TextView startTime;
    private TextView orderStatus;

    private TextView invoiceType;//发票种类
    private TextView invoiceHead;
    private TextView invoiceNo;
    private TextView invoiceAddress;
    private TextView invoicePhone;
    private TextView invoiceBank;
    private TextView invoiceBankNo;
    private TextView invoiceMoney;
    /**
     * Single request object reused for the detail query. Its getA() value is what requestSuccess
     * looks for in the reply URL.
     */
    private InvoiceData invoiceData = new InvoiceData();
    /**
     * Parsed server reply, null until requestSuccess runs. widgetClick uses it as its signal that
     * data is ready.
     */
    private InvoiceDataBean invoiceDataBean;
    private String invoiceId;


    @Override
    public void widgetClick(View v) {
        // Clicks that arrive before the reply are dropped, because each case reads from the parsed
        // invoice.
        if (invoiceDataBean == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.order_detail_btn://订单详情
                Intent intent1 = new Intent(this, OrderDetailActivity.class);
                intent1.putExtra("orderId", invoiceDataBean.getData().getInvoiceInfo().getOrderId());
                startActivity(intent1);
                break;
            case R.id.invoice_to_email://发送到邮箱
                Intent intent2 = new Intent(this, SendMailboxActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("invoiceId", invoiceDataBean.getData().getInvoiceInfo().getInvoiceId());
                // A null email is sent as an empty string, so SendMailboxActivity always gets a
                // string under that key.
                if (invoiceDataBean.getData().getInvoiceInfo().getEmail() != null) {
                    bundle.putString("email", invoiceDataBean.getData().getInvoiceInfo().getEmail());
                } else {
                    bundle.putString("email", "");
                }
                intent2.putExtras(bundle);
                startActivity(intent2);
                break;
            case R.id.look_logistics_btn://查看物流
                Intent intent4 = new Intent(this, InvoiceLogisticsActivity.class);
                intent4.putExtra("invoiceId",invoiceDataBean.getData().getInvoiceInfo().getInvoiceId());
                startActivity(intent4);
                break;
            case R.id.invoice_detail_btn:
                // An empty attachment value shows a short toast instead of opening the viewer.
                if (!invoiceDataBean.getData().getInvoiceInfo().getInvoiceAnnex().isEmpty()){
                    Intent intent5 = new Intent(this, InvoiceActivity.class);
                    intent5.putExtra("invoiceAnnex", invoiceDataBean.getData().getInvoiceInfo().getInvoiceAnnex());
                    startActivity(intent5);
                }else {
                    Utils.showShortToast(this,"暂无附件");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        invoiceId = parms.getString("invoiceId");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_detail;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("发票详情");
        rlyNum = $(R.id.rly_act_no);
        rlyAddr = $(R.id.rly_act_address);
        rlybank = $(R.id.rly_act_bank);
        rlybankNo = $(R.id.rly_act_bank_no);
        orderDetailBtn = $(R.id.order_detail_btn);
        logisticsBtn = $(R.id.look_logistics_btn);
        lookInvoiceBtn = $(R.id.invoice_detail_btn);

        toEmailBtn = $(R.id.invoice_to_email);
        address = $(R.id.zhizhi_rly_address);
        userName = $(R.id.act_user_address_name);
        userPhone = $(R.id.act_user_address_phone);
        userAddress = $(R.id.act_user_address_address);
        toEmail = $(R.id.ele_look_invoice_rly);
        orderNo = $(R.id.act_order_on);
        orderMoney = $(R.id.act_order_money);
        startTime = $(R.id.act_start_time_txt);
        orderStatus = $(R.id.act_invoice_is_open_txt);
        invoiceType = $(R.id.act_invoice_detail_type);
        invoiceHead = $(R.id.act_invoice_detail_head);
        invoiceNo = $(R.id.act_invoice_detail_nashui_no);
        invoiceAddress = $(R.id.act_invoice_detail_word_address);
        invoicePhone = $(R.id.act_invoice_detail_phone);
        invoiceBank = $(R.id.act_invoice_detail_bank);
        invoiceBankNo = $(R.id.act_invoice_detail_bank_no);
        invoiceMoney = $(R.id.act_invoice_detail_money);
        // The token and id are set just before the request is sent, so this call depends on
        // initParms having stored invoiceId first.
        invoiceData.tokenId = SharedPreferencesUtils.getTokenId(this.getApplication());
        invoiceData.invoiceId = invoiceId;
        request("https://www.app-server.example/api/index.php?m=App&c=APIUsers", invoiceData);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The URL check limits this handler to the invoice detail reply; any other reply reaches
        // only the base class.
        if (url.contains(invoiceData.getA())) {
            Log.e("invoiceData: ", conent);
            invoiceDataBean = gson.fromJson(conent, InvoiceDataBean.class);
            InvoiceDataBean.DataBean.InvoiceInfoBean invoiceInfo = invoiceDataBean.getData().getInvoiceInfo();

            // Title type "0" is a personal title, so the four company rows are hidden. Any other
            // value shows them and fills in the tax ID, address, bank and account number.
            if (invoiceInfo.getInvoiceTitleType().equals("0")) {//个人发票
                rlyNum.setVisibility(View.GONE);
                rlyAddr.setVisibility(View.GONE);
                rlybank.setVisibility(View.GONE);
                rlybankNo.setVisibility(View.GONE);
            } else {//企业发票
                rlyNum.setVisibility(View.VISIBLE);
                rlyAddr.setVisibility(View.VISIBLE);
                rlybank.setVisibility(View.VISIBLE);
                rlybankNo.setVisibility(View.VISIBLE);
                invoiceNo.setText(invoiceInfo.getTaxpayerID());
                invoiceAddress.setText(invoiceInfo.getAddress());
                invoiceBank.setText(invoiceInfo.getBanks());
                invoiceBankNo.setText(invoiceInfo.getBanksID());
            }

            // Type "0" shows the electronic label and the email row. Every other value is treated
            // as paper and shows the receiver's name, phone and address instead.
            if (invoiceInfo.getInvoiceType().equals("0")) {
                invoiceType.setText("增值税普通电子发票");
                toEmail.setVisibility(View.VISIBLE);
                address.setVisibility(View.GONE);
            } else {
                invoiceType.setText("增值税普通纸质发票");
                address.setVisibility(View.VISIBLE);
                toEmail.setVisibility(View.GONE);
                userName.setText(invoiceInfo.getReceiverName());
                userPhone.setText(invoiceInfo.getReceiverPhone());
                userAddress.setText(invoiceInfo.getReceiverAddress());
            }

            orderNo.setText(invoiceInfo.getOrderNo());
            orderMoney.setText(invoiceInfo.getOrderMoney() + "元");
            startTime.setText(invoiceInfo.getInvoiceTime());

            // Status "0" means the invoice is still being issued and hides the view-invoice
            // button, leaving the logistics button's visibility unchanged. Any other value counts
            // as issued: it shows both buttons and switches the status colour.
            if (invoiceInfo.getInvoiceStatus().equals("0")) {
                orderStatus.setText("开票中");
                lookInvoiceBtn.setVisibility(View.GONE);
                orderStatus.setTextColor(getResources().getColor(R.color.Yellow));
            } else {
                orderStatus.setText("开票成功");
                lookInvoiceBtn.setVisibility(View.VISIBLE);
                orderStatus.setTextColor(getResources().getColor(R.color.ff29a000));
                logisticsBtn.setVisibility(View.VISIBLE);
            }

            invoiceHead.setText(invoiceInfo.getInvoiceTitleName());
            invoicePhone.setText(invoiceInfo.getUserPhone());
            // The invoice amount shown is the order amount, with the same 元 suffix.
            invoiceMoney.setText(invoiceInfo.getOrderMoney() + "元");

        }
    }

    @Override
    public void setListener() {
        // All four buttons route to widgetClick, which switches on the view id.
        lookInvoiceBtn.setOnClickListener(this);
        toEmailBtn.setOnClickListener(this);
        orderDetailBtn.setOnClickListener(this);
        logisticsBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
