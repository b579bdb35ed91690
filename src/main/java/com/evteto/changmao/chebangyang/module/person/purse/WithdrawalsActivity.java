/*
 * Withdraws wallet money to a chosen bank card, using a chain of requests whose responses all
 * arrive in requestSuccess. doBusiness loads the card list, and the first response preselects the
 * first card. The withdraw button checks the typed amount against the stored balance and limits,
 * then opens a password dialog. Six digits trigger a password check, and a successful check either
 * submits the withdrawal or opens the add-card screen, depending on isAddCard. Returning from that
 * screen reloads the list. Both password dialogs share the verifyPayPwd request object.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.bankCard.BankCardList;
import com.evteto.changmao.chebangyang.api.verifyPayPwd.VerifyPayPwd;
import com.evteto.changmao.chebangyang.api.wallet.Wallet;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.BankCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.EditTextJudgeNumberWatcher;
import com.evteto.changmao.chebangyang.widget.PayPsdInputView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.evteto.changmao.chebangyang.widget.wheelview.TopDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class WithdrawalsActivity extends BaseActivity {
    private TextView bankCard, txtMoney;
    private EditText pickMoney;
    private Button turnOut;
    private PayPsdInputView payPsdInputView, payPsdInputViewNewCard;
    private View payPwd, payPwdNewCard;
    /**
     * Bottom sheet that lists the cards, with a footer row for adding a new card.
     */
    private BottomDialog bottomDialog;
    /**
     * Password dialog for the withdrawal flow; dialogNewCard is the one for the add-card flow.
     */
    private TopDialog dialog;
    private TopDialog dialogNewCard;
    /**
     * Footer row of the card list. It has its own click listener, which opens the new-card
     * password dialog.
     */
    private View inflate;
    /**
     * This is set to true only in the new-card password flow. It tells requestSuccess whether a verified
     * password should open AddBankCardActivity or submit the withdrawal.
     */
    private boolean isAddCard;
    private BankCarListBean bankCarListBean;
    private ListView mListView;
    private ChooseBankCardAdapter adapter;
    private List<BankCarListBean.DataBean> list;
    private ImageView bankIcon;
    private BankCarListBean.DataBean dataBean;
    private VerifyPayPwd verifyPayPwd = new VerifyPayPwd();
    private Wallet wallet = new Wallet();
    private BankCardList bankCardList = new BankCardList();
    /**
     * False until the first card-list response is handled. After that, each card-list response
     * toggles the bottom sheet instead of preselecting a card.
     */
    private boolean isFirst = false;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.bank_card_txt:
                bankCardList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                // The response goes to requestSuccess. Since isFirst is already true by then, it
                // reopens the card sheet with fresh data instead of changing the selection.
                request("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic", bankCardList);
                break;
            case R.id.turn_out_withdrawals:
                //提取余额
                double cashStartMoney = Double.parseDouble(SharedPreferencesUtils.getCashStartMoney(getApplicationContext()));
                double userMoney = Double.parseDouble(SharedPreferencesUtils.getUserMoney(getApplicationContext()));
                double cashEndMoney = Double.parseDouble(SharedPreferencesUtils.getCashEndMoney(getApplicationContext()));
                // Checks run in this order: amount present, card chosen, balance enough, at most
                // the maximum, at least the minimum. Only the first failure is shown as a toast.
                if (pickMoney.getText().toString().isEmpty()) {
                    Utils.showShortToast(this, "请填写提现金额！");
                    return;
                } else {
                    double needsMoney = Double.parseDouble(pickMoney.getText().toString());
                    if (dataBean == null) {
                        Utils.showShortToast(this, "请选择提现到账银行卡！");
                        return;
                    } else {
                        final BigDecimal cashStartMoneyBD = new BigDecimal(cashStartMoney);
                        final BigDecimal userMoneyBD = new BigDecimal(userMoney);
                        final BigDecimal needsMoneyBD = new BigDecimal(needsMoney);
                        BigDecimal cashEndMoneyBD = new BigDecimal(cashEndMoney);
                        // compareTo returns -1, 0 or 1. For example, with a balance of 100 and a
                        // request of 150, it returns -1, so the insufficient-balance toast
                        // appears. An amount equal to the balance passes.
                        if (
                                (userMoneyBD.compareTo(needsMoneyBD)) == -1) {
                            Utils.showShortToast(this, "提现金额不足！");
                            return;
                        } else if ((cashEndMoneyBD.compareTo(needsMoneyBD)) == -1) {
                            Utils.showShortToast(this, "最高提现金额为" + SharedPreferencesUtils.getCashEndMoney(getApplicationContext()) + "元");
                            return;
                        } else if ((cashStartMoneyBD.compareTo(needsMoneyBD)) == 1) {
                            Utils.showShortToast(this, "最低提现金额为" + SharedPreferencesUtils.getCashStartMoney(getApplicationContext()) + "元");
                            return;
                        } else {
                            // Clearing the field means the six-digit check in the watcher fires
                            // only for a newly typed password. Clearing itself calls
                            // afterTextChanged with length 0, which sends nothing.
                            payPsdInputView.setText("");
                            // Shows the amount exactly as typed, so the dialog matches what will
                            // later be sent as walletMoney.
                            txtMoney.setText("¥" + pickMoney.getText().toString());
                            if (dialog == null || !dialog.isShowing()) {
                                dialog.show();
                                // Waits 300 ms after show() before focusing the password field and
                                // asking the input method to open the keyboard for it.
                                getWindow().getDecorView().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        if (imm != null) {
                                            payPsdInputView.requestFocus();
                                            imm.showSoftInput(payPsdInputView, 0);
                                        }
                                    }
                                }, 300);
                            }
                        }
                    }

                }

                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新获取银行卡列表
        if (requestCode == 1 && resultCode == 1) {
            request("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic", bankCardList);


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
        return R.layout.activity_withdrawals;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("提现");
        bankCard = (TextView) $(R.id.bank_card_txt);
        bankIcon = (ImageView) $(R.id.bank_card_img);
        pickMoney = (EditText) $(R.id.pick_money_edt);
        // The hint shows the stored balance at the time the view is created. It is not refreshed
        // later.
        pickMoney.setHint("余额:" + SharedPreferencesUtils.getUserMoney(getApplicationContext()));
        turnOut = (Button) $(R.id.turn_out_withdrawals);
        TextView pickMoneyExplainTxt = (TextView) $(R.id.pick_money_explain_txt);
        // Builds the limits line from the stored minimum, maximum and fee rate, the same stored
        // values the withdraw button checks against.
        pickMoneyExplainTxt.setText("提现额度" + SharedPreferencesUtils.getCashStartMoney(getApplicationContext()) +
                "~" + SharedPreferencesUtils.getCashEndMoney(getApplicationContext()) + "元，"
                + SharedPreferencesUtils.getCashRate(getApplicationContext()) +
                "%手续费，7个工作日内到账！");


        //警告框
        payPwd = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null);
        payPsdInputView = (PayPsdInputView) payPwd.findViewById(R.id.password_tixian);
        txtMoney = (TextView) payPwd.findViewById(R.id.txt_tixian_money);
        //初始化弹框布局xml
        dialog = new TopDialog(this, R.style.ActionSheet);
        //给布局设置
        dialog.setContentView(payPwd);

        //底部弹框


        View mBottomDialog = LayoutInflater.from(this).inflate(R.layout.bank_choose_dialog_view, null);
        mListView = (ListView) mBottomDialog.findViewById(R.id.choose_bank_card_lv);
        list = new ArrayList<>();
        // The adapter and the activity share this list object, so the clear and addAll in
        // requestSuccess followed by notifyDataSetChanged update the sheet.
        adapter = new ChooseBankCardAdapter(list, this, R.layout.item_bank_card_type_lv);

        inflate = LayoutInflater.from(this).inflate(R.layout.item_bank_card_type_lv, null);
        ImageView itemBankCardTypeImg = (ImageView) inflate.findViewById(R.id.item_bank_card_type_img);
        // Hides the card icon so the footer row shows only its label.
        itemBankCardTypeImg.setVisibility(View.INVISIBLE);
        TextView itemBankCardTypeNameTxt = (TextView) inflate.findViewById(R.id.item_bank_card_type_name_txt);
        itemBankCardTypeNameTxt.setText("使用新卡提现");


        // The footer is added before setAdapter, which older ListView versions require for footers
        // to be shown.
        mListView.addFooterView(inflate);
        mListView.setAdapter(adapter);


        //初始化弹框布局xml
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        //给布局设置
        bottomDialog.setContentView(mBottomDialog);


        //添加银行卡警告框
        payPwdNewCard = LayoutInflater.from(this).inflate(R.layout.dialog_input_authentication, null);
        payPsdInputViewNewCard = (PayPsdInputView) payPwdNewCard.findViewById(R.id.password_pay);
        //初始化弹框布局xml
        dialogNewCard = new TopDialog(this, R.style.ActionSheet);
        //给布局设置
        dialogNewCard.setContentView(payPwdNewCard);


    }

    @Override
    public void setListener() {
        // Attaches a number-input watcher to the amount field; its rules live in
        // EditTextJudgeNumberWatcher.
        pickMoney.addTextChangedListener(new EditTextJudgeNumberWatcher(-1, 2));
        bankCard.setOnClickListener(this);
        turnOut.setOnClickListener(this);


        payPsdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Acts when the trimmed text is six characters long. The password's bytes, in the
                // platform default charset, are Base64-encoded without line breaks into payPwdKey.
                // isAddCard is cleared so that a successful check submits the withdrawal. The
                // dialog closes right after the request is sent.
                if (s.toString().trim().length() == 6) {
                    // 验证支付密码，通过后提现
                    verifyPayPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    verifyPayPwd.payPwdKey = Base64.encodeToString(s.toString().getBytes(), Base64.NO_WRAP);
                    isAddCard = false;
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic", verifyPayPwd);
                    dialog.dismiss();
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the tapped card as the withdrawal target and shows its bank name and
                // account number plus icon on the main screen. The icon path from the data is
                // appended to the site base path.
                dataBean = list.get(position);
                bankCard.setText(list.get(position).getBankName() + "(" + dataBean.getAccNo() + ")");
                String url = "https://www.shop.example/JSCM/" + list.get(position).getBankIcon();
                loadOnImage(url, bankIcon);
                bottomDialog.dismiss();

            }
        });

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the card sheet first, so only the new-card password dialog is on screen.
                // Its field is cleared so the six-digit check needs fresh input.
                bottomDialog.dismiss();
                payPsdInputViewNewCard.setText("");
                if (dialogNewCard == null || !dialogNewCard.isShowing()) {
                    dialogNewCard.show();
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (imm != null) {
                                payPsdInputViewNewCard.requestFocus();
                                imm.showSoftInput(payPsdInputViewNewCard, 0);
                            }
                        }
                    }, 300);
                }

            }
        });


        //输入密码监听
        payPsdInputViewNewCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same encoding as the withdrawal dialog, but isAddCard is set to true, so a
                // successful check opens AddBankCardActivity instead of submitting a withdrawal.
                // Both flows reuse verifyPayPwd, so the flag set by the last dialog used decides
                // the outcome.
                if (s.toString().trim().length() == 6) {
                    // 验证密码
                    verifyPayPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    verifyPayPwd.payPwdKey = Base64.encodeToString(s.toString().getBytes(), Base64.NO_WRAP);
                    isAddCard = true;
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic", verifyPayPwd);
                    dialogNewCard.dismiss();
                }
            }
        });

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are routed by whether the url contains each request object's getA() value. The
        // card-list check below is a separate if, so it is tested even when one of these branches
        // ran.
        if (url.contains(verifyPayPwd.getA())) {
            // 验证密码成功，请求添加新卡，or 提现
            //跳添银行卡页面
            if (isAddCard) {
                // The flag is reset before the next screen opens, so a later withdrawal password
                // is not treated as an add-card check.
                isAddCard = false;
                startActivityForResult(new Intent(WithdrawalsActivity.this, AddBankCardActivity.class), 1);
            } else {
                //提现
                wallet.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                // Sends the id of the card selected in the list or preselected on first load,
                // together with the amount text validated in widgetClick.
                wallet.id = dataBean.getId();
                wallet.walletMoney = pickMoney.getText().toString();
                request("https://www.shop.example/JSCM/index.php?m=App&c=APIWallet", wallet);
            }


        } else if (url.contains(wallet.getA())) {
            //提现成功
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
                // Result code 1 is set before closing, so the screen that opened this one can tell
                // that a withdrawal went through.
                setResult(1);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }


        if (url.contains(bankCardList.getA())) {
            //更新银行卡列表
            bankCarListBean = gson.fromJson(conent, BankCarListBean.class);
            list.clear();
            list.addAll(bankCarListBean.getData());
            if (!isFirst) {
                isFirst = true;
                // On the first load, an empty list leaves dataBean null, so the withdraw button
                // asks the user to pick a card.
                if (list.size() != 0) {
                    dataBean = list.get(0);
                    bankCard.setText(list.get(0).getBankName() + "(" + dataBean.getAccNo() + ")");
                    loadOnImage("https://www.shop.example/JSCM/" + list.get(0).getBankIcon(), bankIcon);
                }
            } else {
                // Later loads toggle the sheet: an open sheet is closed, otherwise it is shown
                // with the refreshed cards.
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                } else {
                    bottomDialog.show();
                }
            }
            adapter.notifyDataSetChanged();
        }

    }


    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // The non-short-circuit | evaluates both checks. For password-check or withdrawal urls,
        // the server's msg field from the content is shown as a toast. Other urls, including the
        // card list, show nothing here.
        if (url.contains(verifyPayPwd.getA()) | url.contains(wallet.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);


            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // First card-list request, made while isFirst is still false, so its response preselects
        // the first card instead of opening the sheet.
        bankCardList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIPublic", bankCardList);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }


    /**
     * 银行卡选择界面
     */
    private class ChooseBankCardAdapter extends MyBaseAdapter<BankCarListBean.DataBean> {

        public ChooseBankCardAdapter(List<BankCarListBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        /**
         * Binds each row's bank name, account number and rounded icon from the list shared with
         * the activity. The icon URL is built the same way as for the selected card.
         */
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            TextView itemBankCardTypeNameTxt = (TextView) viewHolder.findViewById(R.id.item_bank_card_type_name_txt);
            itemBankCardTypeNameTxt.setText(list.get(position).getBankName() + "(" + list.get(position).getAccNo() + ")");
            ImageView itemBankCardTypeImg = (ImageView) viewHolder.findViewById(R.id.item_bank_card_type_img);
            loadOnRoundImage("https://www.shop.example/JSCM/" + list.get(position).getBankIcon(), itemBankCardTypeImg);

        }
    }
}
