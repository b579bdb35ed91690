/*
 * Runs the checkout screen for an order passed in the launching Intent. It loads the amount due
 * and the user's balances from the server, keeps at most one pay-method checkbox ticked, and on
 * confirm either asks for a six-character pay password or asks the server for WeChat or Alipay
 * order data. Every server reply comes back through requestSuccess, which branches on which
 * request object the URL matches and on toPay.toPayFrom. payType, set in widgetClick and read by
 * the password watcher, links the confirm tap to the later password entry. Paths that complete a
 * payment open OrderResultActivity with request code 2, and its return finishes this screen.
 */
package com.evteto.changmao.chebangyang.module.person.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.pay.Index;
import com.evteto.changmao.chebangyang.api.pay.ToPay;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.AliPayInfoBean;
import com.evteto.changmao.chebangyang.bean.IndexBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.ntegralmall.OrderResultActivity;
import com.evteto.changmao.chebangyang.module.person.order.AuthResult;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;
import com.evteto.changmao.chebangyang.widget.PayPsdInputView;
import com.evteto.changmao.chebangyang.widget.wheelview.TopDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {

    /**
     * what value for the Alipay result Message posted from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private CheckBox cbUserMoney, cbUnionPay, cbWeChatPay, cbAliPay, cbFanxianPay;
    /**
     * Comma-joined order ids built once in initView; it starts empty because initView appends to
     * it.
     */
    private String orderId="";
    private RelativeLayout fanxian;
    private TextView fanxianTxt;
    private AddOrderBean addOrder;
    private TextView needPay, user_money , dialog_input_num;
    private View payPwd;
    private PayPsdInputView payPsdInputView;
    private TopDialog dialog;
    /**
     * Set on confirm (1 for balance, 2 for cash-back) and read by the password watcher to pick
     * toPayFrom 3 or 4.
     */
    private int payType;
    private RoundTextView mButton;
    private IWXAPI api;
    /**
     * Request object for loading amount and balances; kept as a field so requestSuccess can match
     * its reply and onActivityResult can send it again.
     */
    private Index index = new Index();
    /**
     * Starts empty and is replaced by the parsed reply; the balance checks in widgetClick read it.
     */
    private IndexBean indexBean = new IndexBean();
    /**
     * One request object reused for every payment call; its toPayFrom also selects the branch in
     * requestSuccess.
     */
    private ToPay toPay = new ToPay();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_pay://确认支付
                // The first ticked method in this order wins: balance, cash-back, UnionPay,
                // WeChat, Alipay.
                if (cbUserMoney.isChecked() || cbUnionPay.isChecked() || cbWeChatPay.isChecked() || cbAliPay.isChecked() || cbFanxianPay.isChecked()) {
                    if (cbUserMoney.isChecked()) {
                        payType = 1;
                        // Parses the balance string to a double first. Example: balance "50.5"
                        // against a total of 60 gives compareTo -1, so the shortfall toast shows
                        // and no dialog opens.
                        BigDecimal userMoney = new BigDecimal(Double.parseDouble(indexBean.getUserInfo().getUserMoney()));
                        BigDecimal realTotalMoney = new BigDecimal(indexBean.getData().getRealTotalMoney());
                        int flag = userMoney.compareTo(realTotalMoney);  //大于返回1，小于返回-1，等于返回0
                        if (flag == -1) {
                            Utils.showShortToast(this,"账户余额不足！");
                        } else {
                            // With a pay password set (1), the dialog opens; with none set (0),
                            // the setup screen opens and its result is handled in onActivityResult
                            // with code 1.
                            if (indexBean.getUserInfo().getPayPwd() == 1) {
                                // Clearing the field means the six-character check in
                                // afterTextChanged only fires on fresh input.
                                payPsdInputView.setText("");
                                if (dialog != null && dialog.isShowing() || dialog.isShowing()) {
                                } else {
                                    dialog.show();
                                    payPsdInputView.setFocusable(true);
                                    payPsdInputView.setFocusableInTouchMode(true);
                                    payPsdInputView.requestFocus();
                                    // The keyboard is requested 300 ms later so the dialog window
                                    // is showing before showSoftInput runs.
                                    getWindow().getDecorView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            if (inputManager != null) {
                                                payPsdInputView.requestFocus();
                                                inputManager.showSoftInput(payPsdInputView, 0);
                                            }
                                        }
                                    }, 300);
                                }
                            } else if (indexBean.getUserInfo().getPayPwd() == 0) {
                                startActivityForResult(new Intent(this, SetPayPwdActivity.class), 1);//支付密码去设置
                            }
                        }
                    } else if (cbFanxianPay.isChecked()) {
                        // Same flow as the balance path, but it compares the cash-back amount from
                        // getIsPT and records payType 2.
                        payType = 2;
                        BigDecimal backMoney = new BigDecimal(indexBean.getIsPT().getUserCashBackMoney());
                        BigDecimal realTotalMoney = new BigDecimal(indexBean.getData().getRealTotalMoney());
                        int flag = backMoney.compareTo(realTotalMoney);  //大于返回1，小于返回-1，等于返回0
                        if (flag == -1) {
                            Utils.showShortToast(this,"返现余额不足！");
                        } else {
                            if (indexBean.getUserInfo().getPayPwd() == 1) {
                                payPsdInputView.setText("");
                                if (dialog != null && dialog.isShowing() || dialog.isShowing()) {
                                } else {
                                    dialog.show();
                                    payPsdInputView.setFocusable(true);
                                    payPsdInputView.setFocusableInTouchMode(true);
                                    payPsdInputView.requestFocus();
                                    getWindow().getDecorView().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                            if (inputManager != null) {
                                                payPsdInputView.requestFocus();
                                                inputManager.showSoftInput(payPsdInputView, 0);
                                            }
                                        }
                                    }, 300);
                                }
                            } else if (indexBean.getUserInfo().getPayPwd() == 0) {
                                startActivityForResult(new Intent(this, SetPayPwdActivity.class), 1);//支付密码去设置
                            }
                        }
                    } else if (cbUnionPay.isChecked()) {

                    } else if (cbWeChatPay.isChecked()) {
                        // The button stays disabled until onStart runs again, for example after
                        // returning from the payment app.
                        mButton.setClickable(false);
                        toPay.tokenId = SharedPreferencesUtils.getTokenId(this);
                        toPay.toPayFrom = 2;//微信
                        toPay.orderIds = orderId;
                        toPay.port = "1";
                        toPay.orderunique = addOrder.getOrderunique();
                        // The reply arrives in requestSuccess under case 2, which builds the
                        // WeChat PayReq.
                        requestNoDialog("https://app.example/api/index.php?m=App&c=APIPayments", toPay);
                    } else if (cbAliPay.isChecked()) {
                        mButton.setClickable(false);
                        toPay.tokenId = SharedPreferencesUtils.getTokenId(this);
                        toPay.toPayFrom = 1;//支付宝
                        toPay.orderIds = orderId;
                        toPay.orderunique = addOrder.getOrderunique();
                        requestNoDialog("https://app.example/api/index.php?m=App&c=APIPayments", toPay);
                    }
                } else {
                    Utils.showShortToast(this,"请选择支付方式！");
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

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        // A layout resource is returned; bindView returns null, so the base class presumably
        // inflates this id.
        return R.layout.activity_return_and_sales;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("收银台");
        // Sets the stored user-info revise flag on entering checkout.
        SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
        // The WeChat API object is created and registered here, before any payment tap can reach
        // api.sendReq in requestSuccess.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // The serialized order from the caller; its ids and orderunique go into both request
        // objects.
        addOrder = (AddOrderBean) getIntent().getSerializableExtra("addOrder");

        needPay = (TextView) $(R.id.need_pay_monry_txt);
        user_money = (TextView) $(R.id.user_money_txt);
        cbUserMoney = (CheckBox) $(R.id.cb_act_pay_user_money);
        // Balance is the default method, so a confirm tap works without first choosing one.
        cbUserMoney.setChecked(true);

        cbFanxianPay = (CheckBox) $(R.id.cb_act_pay_user_fanxian);
        cbUnionPay = (CheckBox) $(R.id.cb_act_pay_yinlian);
        cbWeChatPay = (CheckBox) $(R.id.cb_act_pay_weichat);
        cbAliPay = (CheckBox) $(R.id.cb_act_pay_ali);
        fanxianTxt = (TextView) $(R.id.user_fanxian_txt);
        fanxian = (RelativeLayout) $(R.id.rly_act_pay_fanxian);
        mButton = (RoundTextView) $(R.id.btn_confirm_pay);
        payPwd = LayoutInflater.from(this).inflate(R.layout.dialog_input_password_pay, null);
        payPsdInputView = (PayPsdInputView) payPwd.findViewById(R.id.password_pay);
        dialog_input_num = (TextView) payPwd.findViewById(R.id.dialog_input_num);
        dialog = new TopDialog(this, R.style.ActionSheet);
        dialog.setContentView(payPwd);

        // Joins ids with commas and no trailing comma. Example: [12, 34, 56] gives "12,34,56". An
        // empty list leaves orderId "".
        List<Integer> list = addOrder.getOrderIds();
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                orderId += String.valueOf(list.get(i));
            } else {
                orderId += String.valueOf(list.get(i)) + ",";
            }
        }
        index.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        index.orderIds = orderId;
        index.orderunique = addOrder.getOrderunique();
        // Loads the amount and balances. Until this reply arrives, indexBean is the empty default,
        // so widgetClick's balance checks depend on it.
        request("https://app.example/api/index.php?m=App&c=APIPayments", index);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Both requests use the same URL string, so the reply is matched by whether the URL
        // contains each request object's getA() value, with index checked first.
        if (url.contains(index.getA())) {
            indexBean = gson.fromJson(conent, IndexBean.class);
            user_money.setText("（"+indexBean.getUserInfo().getUserMoney()+"）");
            needPay.setText("¥" + Utils.doubleToString(indexBean.getData().getRealTotalMoney()));

            dialog_input_num.setText(String.format(getResources().getString(R.string.pay_num),Utils.doubleToString(indexBean.getData().getRealTotalMoney())));
            // The cash-back row is shown only when check is 1 and hidden when it is 0. Other
            // values leave the layout default.
            if (indexBean.getIsPT().getCheck() == 1) {
                fanxian.setVisibility(View.VISIBLE);
                fanxianTxt.setText("（"+indexBean.getIsPT().getUserCashBackMoney()+"）");
            } else if (indexBean.getIsPT().getCheck() == 0) {
                fanxian.setVisibility(View.GONE);
            }

        } else if (url.contains(toPay.getA())) {
            // toPayFrom still holds the value set just before the request went out: 1 Alipay, 2
            // WeChat, 3 balance, 4 cash-back.
            switch (toPay.toPayFrom) {
                case 1:
                    AliPayInfoBean aliPayInfoBean = gson.fromJson(conent, AliPayInfoBean.class);
                    // Strips every "amp;" so HTML-escaped ampersands become plain ones. Example:
                    // "a=1&amp;b=2" becomes "a=1&b=2".
                    final String orderInfo = aliPayInfoBean.getData().getOrderString().replace("amp;", "");

                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PayActivity.this);
                            // payV2 blocks until the Alipay flow ends, which is why it runs on a
                            // new thread; its result map is handed back to mHandler.
                            Map<String, String> result = alipay.payV2(orderInfo, true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调用支付
                    Thread payThread = new Thread(payRunnable);
                    // The thread exists only to keep the blocking pay call off the UI thread;
                    // mHandler receives the outcome.
                    payThread.start();

                    break;
                case 2:
                    Log.e("requestSuccess: ", conent);
                    try {
                        // Only the first element of the data array is read. A missing key throws
                        // JSONException, so no request goes to WeChat and the button stays
                        // disabled until onStart.
                        JSONArray array = new JSONObject(conent).getJSONArray("data");
                        Log.e("requestSuccess: ", "pay");
                        PayReq req = new PayReq();
                    req.appId = array.getJSONObject(0).getString("appid");
                    req.partnerId = array.getJSONObject(0).getString("partnerid");
                    req.prepayId = array.getJSONObject(0).getString("prepayid");
                    req.nonceStr = array.getJSONObject(0).getString("noncestr");
                    req.timeStamp = array.getJSONObject(0).getString("timestamp");
                    req.packageValue = array.getJSONObject(0).getString("package");
                    req.sign = array.getJSONObject(0).getString("sign");
                    req.extData = "app data"; // optional
                    Log.e("requestSuccess: ", "pay");
                    // Hands the signed request to the WeChat app. This method does not see the
                    // outcome; onStart checks the stored pay-success flag on return.
                    api.sendReq(req);
                        }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                   try {
                       // After a balance payment reply, the flags mark user info and home data for
                       // reload. The server's msg is shown whatever its content, then the result
                       // screen opens.
                       SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                       SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(), true);
                       JSONObject object = new JSONObject(conent);
                       Log.e("requestSuccess: ",conent);
                       String msg = object.getString("msg");
                       Utils.showShortToast(this,msg);
                       Intent intent = new Intent(this, OrderResultActivity.class);
                       startActivityForResult(intent, 2);
                   }catch (JSONException e){
                       e.printStackTrace();
                   }
                    break;
                // Cash-back payment reply, handled the same way as case 3.
                case 4:
                    try {
                        SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                        SharedPreferencesUtils.putHomeIsRevise(getApplicationContext(), true);
                        JSONObject object = new JSONObject(conent);
                        Log.e("requestSuccess: ",conent);
                        String msg = object.getString("msg");
                        Utils.showShortToast(this,msg);
                        Intent intent = new Intent(this, OrderResultActivity.class);
                        startActivityForResult(intent, 2);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Shows the server's msg for any empty-data reply; a body without msg is only logged.
        try {
            JSONObject object = new JSONObject(content);
            String msg = object.getString("msg");
            Utils.showShortToast(this,msg);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        mButton.setOnClickListener(this);
        cbUserMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Clearing all boxes and then re-ticking the tapped one when b is true keeps the
                // choice single. Unticking a box leaves none ticked, which widgetClick rejects
                // with a toast.
                setAllCheckFalse();
                if (b) {
                    cbUserMoney.setChecked(b);
                }
            }
        });

        cbFanxianPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAllCheckFalse();
                if (b) {
                    cbFanxianPay.setChecked(b);
                }
            }
        });

        cbUnionPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAllCheckFalse();
                if (b) {
                    cbUnionPay.setChecked(b);
                }
            }
        });

        cbWeChatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAllCheckFalse();
                if (b) {
                    cbWeChatPay.setChecked(b);
                }
            }
        });

        cbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAllCheckFalse();
                if (b) {
                    cbAliPay.setChecked(b);
                }
            }
        });

        payPsdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("afterTextChanged: ", ""+payType);


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The request fires as soon as the sixth character is entered, so there is no
                // separate submit button. Text of any other length does nothing.
                if (editable.toString().length() == 6) {
                    if (payType == 1) {
                        Log.e("afterTextChanged: ", ""+payType);
                        toPay.tokenId = SharedPreferencesUtils.getTokenId(PayActivity.this);
                        // The password is sent as its Base64 text without line breaks. Example:
                        // "123456" becomes "MTIzNDU2".
                        toPay.payPwdKey = Base64.encodeToString(editable.toString().getBytes(), Base64.NO_WRAP);
                        toPay.toPayFrom = 3;//余额支付
                        toPay.orderIds = orderId;
                        toPay.orderunique = addOrder.getOrderunique();

                        requestNoDialog("https://app.example/api/index.php?m=App&c=APIPayments", toPay);
                        // The dialog closes right after the request is sent; the reply is handled
                        // in requestSuccess cases 3 or 4.
                        dialog.dismiss();
                    } else if (payType == 2) {
                        toPay.tokenId = SharedPreferencesUtils.getTokenId(PayActivity.this);
                        toPay.payPwdKey = Base64.encodeToString(editable.toString().getBytes(), Base64.NO_WRAP);
                        toPay.toPayFrom = 4;//返现余额支付
                        toPay.orderIds = orderId;
                        toPay.orderunique = addOrder.getOrderunique();

                        requestNoDialog("https://app.example/api/index.php?m=App&c=APIPayments", toPay);
                        dialog.dismiss();
                    }
                }
            }

        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 with result 1 means a pay password was just set. Reloading index refreshes
        // getPayPwd, so the next confirm opens the password dialog.
        if (requestCode == 1 && resultCode == 1) {
            Utils.showShortToast(this,"支付密码设置成功！");
            request("https://app.example/api/index.php?m=App&c=APIPayments", index);
        } else if (requestCode == 2) {
            setResult(1);
            finish();
        }
    }

    /**
     * Each setChecked(false) that changes a box also fires that box's listener, which calls this
     * again with nothing left to change.
     */
    private void setAllCheckFalse() {
        cbUserMoney.setChecked(false);
        cbFanxianPay.setChecked(false);
        cbUnionPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbAliPay.setChecked(false);
    }


    /**
     * Built without a Looper argument, so it binds to the creating thread's looper. Here that is
     * the UI thread, which lets the Alipay thread's message show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("handleMessage: ", resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen opens with code 2, the same as the WeChat
                        // and balance paths.
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(PayActivity.this, OrderResultActivity.class);
                        startActivityForResult(intent, 2);
                    } else {
                        new AuthResult((Map<String, String>) msg.obj, true);
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared before the result screen opens, so later onStart calls do not open
        // it again.
        if (SharedPreferencesUtils.isPaySuccess(getApplicationContext())) {
            SharedPreferencesUtils.putPaySuccess(getApplicationContext(), false);
            Intent intent = new Intent(PayActivity.this, OrderResultActivity.class);
            startActivityForResult(intent, 2);
        } else {
            // Re-enables the confirm button that the WeChat and Alipay branches disabled before
            // their requests.
            mButton.setClickable(true);
        }
    }
}
