/*
 * Asks the server to email an invoice's PDF to an address the user confirms. initParms reads the
 * invoice id and a suggested email from the extras, and initView prefills the box with that email
 * when it is not empty. Tapping the button checks the text with Utils.isEmail, fills the
 * DownloadInvoice request and sends it. The success reply, matched by its getA() value, shows a
 * confirmation dialog whose button closes the screen.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.DownloadInvoice;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommitDialog;

public class SendMailboxActivity extends BaseActivity {
    private EditText mEditText;
    private Button mButton;
    private DownloadInvoice downloadInvoice=new DownloadInvoice();
    private String invoiceId;
    private String email;
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.commit_send_btn:
                // An address that fails Utils.isEmail stops here with a toast, and no request is
                // sent.
                if (!Utils.isEmail(mEditText.getText().toString())){
                    Utils.showShortToast(SendMailboxActivity.this, "邮箱格式不正确");
                    return;
                }
                downloadInvoice.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
                downloadInvoice.invoiceId=invoiceId;
                // The address sent is whatever is in the box at tap time, not the email passed in
                // the extras.
                downloadInvoice.email=mEditText.getText().toString();
                request("https://www.shop.example/app/index.php?m=App&c=APIUsers",downloadInvoice);
                break;
            default:
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(downloadInvoice.getA())){
            CommitDialog commitDialog = new CommitDialog(SendMailboxActivity.this, R.style.dialog, "系统在7个工作日内，将电子发票PDF原件发送至您的邮箱请注意查收！", new CommitDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    finish();
                }
            }).setTitle("提交成功");
            commitDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        invoiceId=parms.getString("invoiceId");
        email=parms.getString("email");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_send_mailbox;
    }

    @Override
    public void initView(View view) {
        mEditText=$(R.id.act_send_invoice_email);
        if (!email.isEmpty()) {
            mEditText.setText(email);
        }
        mButton=$(R.id.commit_send_btn);

    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
