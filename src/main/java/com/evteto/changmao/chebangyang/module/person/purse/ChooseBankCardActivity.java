/*
 * Lets the user pick a saved bank card or add a new one. initView loads the card list into a
 * ListView whose footer row offers a new card. Tapping a card returns it to the caller with result
 * code 1 and finishes. Tapping the footer opens a pay-password dialog, and six characters send a
 * verification request. Its success reply opens AddBankCardActivity, and that screen's result code
 * 1 makes the card list load again. requestSuccess tells the two replies apart by which request
 * object's getA() value appears in the URL.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.bankCard.BankCardList;
import com.evteto.changmao.chebangyang.api.verifyPayPwd.VerifyPayPwd;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.BankCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.bank_card.AddBankCardActivity;
import com.evteto.changmao.chebangyang.widget.PayPsdInputView;
import com.evteto.changmao.chebangyang.widget.wheelview.TopDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseBankCardActivity extends BaseActivity {

    private ListView mListView;
    private List<BankCarListBean.DataBean> list;
    private ChooseBankCardAdapter adapter;
    /**
     * inflate is the footer row view and payPwd the content view of the password dialog; both are
     * wired in setListener.
     */
    private View inflate, payPwd;
    private PayPsdInputView payPsdInputViewNewCard;
    private TopDialog dialogNewCard;
    /**
     * Reused for both the first load and the reload after a card is added.
     */
    private BankCardList bankCardList = new BankCardList();
    private BankCarListBean bankCarListBean;
    private VerifyPayPwd verifyPayPwd = new VerifyPayPwd();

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
        return R.layout.activity_choose_bank_card;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("请选择银行卡");
        mListView = (ListView) $(R.id.choose_bank_card_lv);
        list = new ArrayList<>();
        adapter = new ChooseBankCardAdapter(list, ChooseBankCardActivity.this, R.layout.item_bank_card_type_lv);
        // The footer reuses the card row layout with its image hidden and its own label, so it
        // looks like one more row.
        inflate = LayoutInflater.from(this).inflate(R.layout.item_bank_card_type_lv, null);
        ((ImageView) inflate.findViewById(R.id.item_bank_card_type_img)).setVisibility(View.GONE);
        ((TextView) inflate.findViewById(R.id.item_bank_card_type_name_txt)).setText("使用新卡提现");
        // The footer is added before setAdapter, which older Android versions require for ListView
        // footers.
        mListView.addFooterView(inflate);
        mListView.setAdapter(adapter);

        payPwd = LayoutInflater.from(this).inflate(R.layout.dialog_input_authentication, null);
        payPsdInputViewNewCard = (PayPsdInputView) payPwd.findViewById(R.id.password_pay);

        dialogNewCard = new TopDialog(this, R.style.ActionSheet);
        dialogNewCard.setContentView(payPwd);

        bankCardList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIPublic", bankCardList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(bankCardList.getA())) {
            bankCarListBean = gson.fromJson(conent, BankCarListBean.class);
            // Clearing before adding makes a reload replace the rows instead of duplicating them.
            list.clear();
            list.addAll(bankCarListBean.getData());
            adapter.notifyDataSetChanged();
        } else if (url.contains(verifyPayPwd.getA())) {
            // Any successful verification reply opens the add-card screen, with request code 1,
            // which onActivityResult checks.
            startActivityForResult(new Intent(ChooseBankCardActivity.this, AddBankCardActivity.class), 1);
        }
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The footer sits after all card rows, so card positions start at 0 and match list
                // indexes. putExtra needs DataBean to be Serializable or Parcelable.
                BankCarListBean.DataBean dataBean = list.get(position);
                intent.putExtra("dataBean", dataBean);
                // Result code 1 with the "dataBean" extra is what the calling screen receives for
                // a chosen card.
                setResult(1, intent);
                finish();
            }
        });

        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared first so each dialog starts empty. This also fires
                // afterTextChanged with length 0, which sends nothing.
                payPsdInputViewNewCard.setText("");
                if (dialogNewCard == null || !dialogNewCard.isShowing()) {
                    dialogNewCard.show();
                    // The 300 ms delay gives the dialog time to appear before focus and the soft
                    // keyboard are requested for the password field.
                    getWindow().getDecorView().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            if (imm == null)
                                return;
                            payPsdInputViewNewCard.requestFocus();
                            imm.showSoftInput(payPsdInputViewNewCard, 0);
                        }
                    }, 300);
                }
            }
        });

        payPsdInputViewNewCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact trimmed length of 6 sends a request, for example when the sixth
                // digit is typed.
                if (s.toString().trim().length() == 6) {
                    verifyPayPwd.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    // getBytes uses the platform default charset, and NO_WRAP keeps the Base64
                    // value on one line with no trailing newline.
                    verifyPayPwd.payPwdKey = android.util.Base64.encodeToString(s.toString().getBytes(), Base64.NO_WRAP);
                    request("https://www.service-host.example/JSCM/index.php?m=App&c=APIPayments", verifyPayPwd);
                    // The dialog closes right after sending, without waiting for the verification
                    // reply.
                    dialogNewCard.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-card screen is started with request code 1, and only result code 1 from it
        // reloads the cards.
        if (requestCode == 1 && resultCode == 1) {
            request("https://www.service-host.example/JSCM/index.php?m=App&c=APIPublic", bankCardList);
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    class ChooseBankCardAdapter extends MyBaseAdapter<BankCarListBean.DataBean> {

        public ChooseBankCardAdapter(List<BankCarListBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.item_bank_card_type_name_txt)).setText(list.get(position).getBankName() + "(" + list.get(position).getAccNo() + ")");
        }
    }
}
