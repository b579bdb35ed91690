/*
 * Standalone password recovery form with a phone number, an SMS code and a new password entered
 * twice. Tapping the code button checks that the phone is non-empty and passes Utils.isMobileNO,
 * then asks the user to confirm the number in a CommomDialog; confirming starts the countdown on
 * the button. Tapping confirm_change checks the fields in a fixed order and shows a toast for the
 * first one that fails. When every check passes it shows a spinner dialog. Both buttons reach
 * widgetClick because setListener registers the activity as their listener.
 */
package com.evteto.changmao.chebangyang.module.person.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.utils.SetTelCountTimer;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

public class SearchPasswordActivity extends BaseActivity {

    private EditText search_phone;
    private EditText search_code;
    private EditText search_password;
    private EditText search_password_again;
    private Button search_btn_code;

    /**
     * Wraps search_btn_code and is started only from the confirmation dialog.
     */
    private SetTelCountTimer setTelCountTimer;
    /**
     * Holds the spinner shown once every field check passes. Each passing tap replaces it with a
     * new one.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_search_password;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("密码找回");

        search_phone = (EditText) $(R.id.search_phone);
        search_code = (EditText) $(R.id.search_code);
        search_password = (EditText) $(R.id.search_password);
        search_password_again = (EditText) $(R.id.search_password_again);
        search_btn_code = (Button) $(R.id.search_btn_code);
    }

    @Override
    public void setListener() {
        $(R.id.confirm_change).setOnClickListener(this);

        // Needs search_btn_code from initView, so this must run after initView.
        setTelCountTimer = new SetTelCountTimer(search_btn_code);
        search_btn_code.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn_code:
                // The phone is trimmed before both the empty test and the format test, so
                // surrounding spaces are ignored.
                if (search_phone.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入手机号");
                } else {
                    if (!Utils.isMobileNO(search_phone.getText().toString().trim())) {
                        Utils.showShortToast(this, "请输入正确的手机号码...");
                    } else {
                        // This local CommomDialog hides the ProgressDialog field of the same name
                        // inside this case.
                        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "发送验证码到这个号码：\n" + search_phone.getText().toString().trim(), new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only a confirmed choice starts the timer and dismisses the
                                // dialog; with confirm false this listener does nothing.
                                if (confirm) {
                                    setTelCountTimer.start();
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("确认手机号码");
                        dialog.show();
                    }
                }
                break;
            case R.id.confirm_change:
                // Checks run in the order phone, code, password, match, and only the first failing
                // one is reported.
                if (search_phone.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请输入手机号");
                } else if (search_code.getText().toString().trim().isEmpty()) {
                    Utils.showShortToast(this, "请填写验证码");
                } else if (search_password.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "密码不能为空");
                } else if (!search_password.getText().toString().equals(search_password_again.getText().toString())) {
                    Utils.showShortToast(this, "密码不一致");
                } else {
                    dialog = new ProgressDialog(this);
                    // Not cancelable, so the back key does not close the spinner.
                    dialog.setCancelable(false);
                    dialog.setMessage("正在设置密码...");
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.show();
                }
                break;
        }
    }

    private void doSearchPassword() {
    }
}
