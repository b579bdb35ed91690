/*
 * Collects and submits an electronic invoice request for one order. initParms stores the title id
 * and order id from the launching bundle, and initView binds the form and requests the saved title
 * info. requestSuccess tells the two responses apart by checking whether the URL contains each
 * request object's getA() value. The title-info response fills the form, hides the taxpayer,
 * address and bank rows for a personal title, and is kept in a field that the submit button needs
 * before it will do anything. A successful submission shows a toast, sets result code 1 and closes
 * the screen.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceInfo;
import com.evteto.changmao.chebangyang.api.invoice.SubmitInvoice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetInvoiceTitleInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceElectActivity extends BaseActivity {
    private EditText edtBankNo;
    private EditText edtBank;
    private EditText edtAddress;
    private EditText edtShibeihao;
    private TextView txtFaPiaoHead;
    private TextView txtFaPiaoType;
    private EditText edtPhone;
    private Button mButton;
    private String invoiceTitleId;
    private EditText edtEmail;
    /**
     * Reused request object: its token and title id are filled in initView, and its getA() value
     * marks which response in requestSuccess is the title info.
     */
    private GetInvoiceInfo getInvoiceTitleInfo = new GetInvoiceInfo();
    private String orderId;
    private String orderNo;
    private String realTotalMoney;
    private int invoiceType;
    /**
     * Filled field by field on each submit tap, so values from an earlier tap stay until they are
     * overwritten.
     */
    private SubmitInvoice submitInvoice = new SubmitInvoice();
    private RelativeLayout shibeihao;
    private RelativeLayout dizhi;
    private RelativeLayout kaihuyinhang;
    private RelativeLayout yinhangzhanghao;
    /**
     * Stays null until the title-info response is parsed; widgetClick reads the title type from
     * it.
     */
    private GetInvoiceTitleInfoBean getInvoiceTitleInfoBean;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_commit_elect:
                //提交申请
                // Taps before the title info has arrived are ignored, as the title type comes from it.
                if (getInvoiceTitleInfoBean == null){
                    return;
                }
                //判断邮箱是否正确
                if (Utils.isEmail(edtEmail.getText().toString())){
                    submitInvoice.email = edtEmail.getText().toString();
                }else{
                    Utils.showShortToast(this,"请输入正确的邮箱");
                    return;
                }
                //用户登录标识
                submitInvoice.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                //发票类型：电子发票
                submitInvoice.invoiceType="0";
                //订单id
                submitInvoice.orderId = orderId;
                //发票抬头Id
                submitInvoice.invoiceTitleId = invoiceTitleId;
                //发票抬头类型
                submitInvoice.invoiceTitleType = getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType();
                //发票抬头名称
                submitInvoice.invoiceTitleName = txtFaPiaoHead.getText().toString();
                //用户电话号码
                if (edtPhone.getText().toString().isEmpty()){
                    Utils.showShortToast(this,"请输入电话号码");
                    return;
                }else if (!Utils.isMobileNO(edtPhone.getText().toString())){
                    Utils.showShortToast(this,"电话号码不正确");
                    return;
                }
                submitInvoice.userPhone = edtPhone.getText().toString();
                //纳税人识别号
                if (edtShibeihao.getText().toString() != null){
                    submitInvoice.taxpayerID = edtShibeihao.getText().toString();
                }
                //单位地址
                if (edtAddress.getText().toString() != null){
                    submitInvoice.address = edtAddress.getText().toString();
                }
                //开户银行
                if (edtBank.getText().toString() != null){
                    submitInvoice.banks =edtBank.getText().toString();
                }
                //银行账号
                if (edtBankNo.getText().toString() != null){
                    submitInvoice.banksID = edtBankNo.getText().toString();
                }
                // The reply comes back through requestSuccess when it succeeds, or through
                // getEmptyData, which shows the server's msg.
                request("https://app.example/index.php?m=App&c=APIUsers", submitInvoice);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // initView puts this id into the title-info request, so it depends on this having run
        // first. getString gives null for a missing key, and getInt gives 0.
        invoiceTitleId = parms.getString("invoiceTitleId");
        orderId = parms.getString("orderId");
        orderNo = parms.getString("orderNo");
        realTotalMoney = parms.getString("realTotalMoney");
        invoiceType = parms.getInt("invoiceType");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_invoice_elect;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("开票信息");
        edtEmail = (EditText) $(R.id.email_edt_act);
        mButton = (Button) $(R.id.btn_commit_elect);
        edtAddress = (EditText) $(R.id.edt_dizhi);
        edtBank = (EditText) $(R.id.edt_kaihuyinhang);
        edtBankNo = (EditText) $(R.id.edt_yinhangzhanghao);
        edtPhone = (EditText)$(R.id.edt_dianhuahaoma);
        edtShibeihao = (EditText) $(R.id.edt_nashurenshibeihao);
        txtFaPiaoType = (TextView) $(R.id.txt_fapiaoleixing);
        txtFaPiaoHead = (TextView) $(R.id.txt_fapiaotaitou);
        shibeihao = (RelativeLayout) $(R.id.nashurenshibeihao);
        dizhi = (RelativeLayout) $(R.id.danweidizhi);
        kaihuyinhang = (RelativeLayout) $(R.id.kaihuyinhang);
        yinhangzhanghao = (RelativeLayout) $(R.id.yinhangkahao);
        //获取开票信息
        getInvoiceTitleInfo.tokenId =SharedPreferencesUtils.getTokenId(getApplication());
        getInvoiceTitleInfo.invoiceTitleId = invoiceTitleId;
        request("https://app.example/index.php?m=App&c=APIUsers",getInvoiceTitleInfo);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are routed by URL content: the title-info marker is tested first, then the
        // submit marker. A URL matching neither is ignored.
        if (url.contains(getInvoiceTitleInfo.getA())){
            //获取开票信息成功
            getInvoiceTitleInfoBean = gson.fromJson(conent, GetInvoiceTitleInfoBean.class);
            // Type "0" hides the four company rows and shows the personal label. Type "1" shows
            // the unit label and leaves the rows visible. Any other value leaves both the label
            // and the rows as they were.
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("0")){
                //个人
                shibeihao.setVisibility(View.GONE);
                dizhi.setVisibility(View.GONE);
                kaihuyinhang.setVisibility(View.GONE);
                yinhangzhanghao.setVisibility(View.GONE);
                //fapiao类型
                txtFaPiaoType.setText("个人");
            }else if(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleType().equals("1")){
                txtFaPiaoType.setText("单位");

            }
            //发票抬头
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName() !=null){
                txtFaPiaoHead.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getInvoiceTitleName());
            }
            //电话号码
            edtPhone.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getUserPhone());
            //纳税人识别号
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getTaxpayerID() != null){
                edtShibeihao.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getTaxpayerID());
            }
            //单位地址
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getAddress()!=null){
                edtAddress.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getAddress());
            }
            //开户银行
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanks() !=null){
                edtBank.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanks());
            }
            //银行账户
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID() != null && !getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID().isEmpty()){
                edtBankNo.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getBanksID());
            }
            //邮箱
            if (getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getEmail()!= null){
                edtEmail.setText(getInvoiceTitleInfoBean.getData().getInvoiceTitleInfo().getEmail());
            }

        }else if (url.contains(submitInvoice.getA())){
            //申请成功
            Utils.showShortToast(this,"申请成功");
            // Result code 1 tells the launching screen that the request went through.
            setResult(1);
            finish();
        }
    }

    @Override
    protected void getEmptyData(String url, String data) {
        super.getEmptyData(url, data);
        try {
            // Takes the body as JSON and shows its "msg". If the body is not JSON or has no msg,
            // the JSONException is caught and no toast is shown.
            JSONObject object = new JSONObject(data);
            String msg = object.getString("msg");
            Utils.showShortToast(this,msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void setListener() {
        // Only the submit button is wired up; widgetClick picks its branch by view id.
        mButton.setOnClickListener(this);
    }
}
