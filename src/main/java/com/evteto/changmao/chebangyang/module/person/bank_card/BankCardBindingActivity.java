/*
 * Bank card management screen: it lists the user's bound cards, lets a swiped card be unbound, and
 * puts adding a card behind a payment password check. initView builds the password dialog, hands
 * the shared list to BankListAdapter and requests the card list. requestSuccess tells each
 * response apart by whether its URL contains a request object's getA(). Unbinding, or returning
 * from another screen with result code 1, refetches the list. setListener attaches to
 * payPsdInputView, so it needs initView to have run first.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.bankCard.BankCardList;
import com.evteto.changmao.chebangyang.api.bankCard.DelBankCard;
import com.evteto.changmao.chebangyang.api.verifyPayPwd.VerifyPayPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.BankCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.userPayPwd.SetPayPwdActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.PayPsdInputView;
import com.evteto.changmao.chebangyang.widget.SwipeItemLayout;
import com.evteto.changmao.chebangyang.widget.wheelview.TopDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function:银行卡管理界面
 */
public class BankCardBindingActivity extends BaseActivity {
    /**
     * Built once in initView around the inflated password layout, then reused each time the
     * add-card row is tapped.
     */
    private TopDialog dialog;
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same instance, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<BankCarListBean.DataBean> list;
    private View payPwd;
    private PayPsdInputView payPsdInputView;
    private BankListAdapter adapter;
    private BankListAdapter.Unbind unbind;
    /**
     * The request objects are kept as fields so their getA() values can be matched against
     * response URLs in requestSuccess and getEmptyData.
     */
    private BankCardList bankCardList=new BankCardList();//银行卡列表
    private DelBankCard delBankCard=new DelBankCard();//解绑银行卡
    private VerifyPayPwd verifyPayPwd=new VerifyPayPwd();//验证支付密码
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.act_bank_card_binding_lly:
                // A stored value of 0 opens SetPayPwdActivity for a result and 1 opens the
                // password dialog; any other value does nothing.
                if(SharedPreferencesUtils.getUserPay(getApplicationContext())==0){
                    startActivityForResult(new Intent(BankCardBindingActivity.this,SetPayPwdActivity.class),1);
                }else if(SharedPreferencesUtils.getUserPay(getApplicationContext())==1){
                    // Clears digits left from the last attempt, so the six-character check in
                    // afterTextChanged starts again from zero.
                    payPsdInputView.setText("");
                    if (dialog != null && dialog.isShowing()) {

                    } else if (!dialog.isShowing()) {
                        dialog.show();
                        // The 300 ms delay gives the dialog time to appear before the field takes
                        // focus and the soft keyboard is asked for.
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
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetPayPwdActivity and AddBankCardActivity both use request code 1, so a result code of 1
        // from either refreshes the list; a cancel (RESULT_CANCELED is 0) does not.
        if(requestCode==1&&resultCode==1){
            // Reuses the tokenId that initView set on bankCardList.
            request("https://www.service.example/api/index.php?m=App&c=APIPublic",bankCardList);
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
        return R.layout.activity_bank_card_binding;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("银行卡管理");
        $(R.id.act_bank_card_binding_lly).setOnClickListener(this);
        payPwd = LayoutInflater.from(BankCardBindingActivity.this).inflate(R.layout.dialog_input_authentication, null);
        payPsdInputView = (PayPsdInputView) payPwd.findViewById(R.id.password_pay);
        dialog=new TopDialog(BankCardBindingActivity.this,R.style.ActionSheet);
        dialog.setContentView(payPwd);
        recyclerView= (RecyclerView) $(R.id.bank_card_act_mLv);
        // position indexes into list, so the row must still match the list's current contents;
        // delBankCard is reused, with its token and id overwritten on each call.
        unbind=new BankListAdapter.Unbind() {
            @Override
            public void unbind(int position) {
                delBankCard.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
                delBankCard.id=list.get(position).getId();
                request("https://www.service.example/api/index.php?m=App&c=APIPublic",delBankCard);
            }
        };
        list=new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(BankCardBindingActivity.this));
        // Lets rows slide sideways to show their delete button.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(BankCardBindingActivity.this));
        adapter=new BankListAdapter(BankCardBindingActivity.this,unbind,BankCardBindingActivity.this,list);
        recyclerView.setAdapter(adapter);
        bankCardList.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.service.example/api/index.php?m=App&c=APIPublic",bankCardList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The else-if chain takes only the first branch whose getA() appears in the URL.
        if(url.contains(bankCardList.getA())){
            BankCarListBean bankCarListBean=gson.fromJson(conent, BankCarListBean.class);
            // Clearing before addAll drops cards that are no longer on the server instead of
            // adding duplicates.
            list.clear();
            list.addAll(bankCarListBean.getData());
            adapter.notifyDataSetChanged();
        }else if(url.contains(delBankCard.getA())){
            try {
                JSONObject jsonObject=new JSONObject(conent);
                // If "msg" is missing, the JSONException skips both the toast and the refetch.
                String msg=jsonObject.getString("msg");
                Utils.showShortToast(BankCardBindingActivity.this,msg);
                request("https://www.service.example/api/index.php?m=App&c=APIPublic",bankCardList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(url.contains(verifyPayPwd.getA())){
            // A successful password check leads straight on to adding a card; its result comes
            // back through onActivityResult.
            startActivityForResult(new Intent(this,AddBankCardActivity.class),1);
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Failed verification arrives here, and the server's message is shown; other empty
        // responses get only the base handling.
        if(url.contains(verifyPayPwd.getA())){
            try {
                JSONObject jsonObject=new JSONObject(content);
                String msg=jsonObject.getString("msg");
                Utils.showShortToast(BankCardBindingActivity.this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setListener() {
        payPsdInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the sixth character triggers the check: lengths 1 to 5 do nothing, and
                // setText("") on the next open resets the count.
                if (editable.toString().length() == 6) {
                    verifyPayPwd.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
                    // NO_WRAP keeps the Base64 text on one line without a trailing newline; the
                    // bytes come from the platform default charset.
                    verifyPayPwd.payPwdKey= Base64.encodeToString(editable.toString().getBytes(), Base64.NO_WRAP);
                    request("https://www.service.example/api/index.php?m=App&c=APIPublic",verifyPayPwd);
                    // The dialog closes once the request has been sent, so any further entry needs
                    // another tap on the add row.
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
