/*
 * Lets the user pick a delivery address and then exchange one rights item for it. initParms takes
 * rightsId, title and hytxt from the launch bundle, and initView shows the texts and resets
 * addressId to empty. Tapping the address area opens SelectAddressActivity, and its result fills
 * addressId and the name, address and phone views. Tapping the exchange button asks for
 * confirmation and then sends submintExchange with the saved token. A success reply opens
 * EquityRecordDetailsActivity with the returned id, and when that page returns this one passes
 * result 1 to its caller and closes.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.SubmintExchange;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeSTActivity extends BaseActivity {

    private RelativeLayout selectRly;
    private TextView selectTxt;
    private TextView name,address,phone;

    private CommomDialog commomDialog;
    /**
     * One request object is kept for the whole page; rightsId, addressId and tokenId are filled in
     * step by step before it is sent.
     */
    private SubmintExchange submintExchange=new SubmintExchange();

    /**
     * Empty defaults are what initView shows if it runs before initParms has replaced them.
     */
    private String title="",hytxt="";

    private TextView titletxt,hytxttxt;
    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.act_select_address_lly:
            case R.id.act_select_address_txt:
                Intent intent=new Intent(ExchangeSTActivity.this,
                        SelectAddressActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.act_exchange_st_duihuan_txt:
                // addressId is reset to "" in initView, so this branch is only reached after
                // onActivityResult has stored a chosen address id.
                if (!submintExchange.addressId.isEmpty()){
                    // The token is read at tap time, not at launch, so each submit carries the
                    // value stored at that moment.
                    submintExchange.tokenId= SharedPreferencesUtils.getTokenId(getApplicationContext());
                    commomDialog = new CommomDialog(ExchangeSTActivity.this, R.style.dialog, "确认要兑换该权益吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Nothing is sent when the dialog is cancelled; on confirm the request
                            // starts and then the dialog is dismissed.
                            if (confirm) {
                                request("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers",submintExchange);
                                commomDialog.dismiss();
                            }
                        }
                    }).setTitle("");
                    commomDialog.show();

                }else {
                    Utils.showShortToast(ExchangeSTActivity.this,"请选择地址");
                }
                break;
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are matched to this request by its getA() value appearing in the URL.
        if (url.contains(submintExchange.getA())){
            try {
                JSONObject obj=new JSONObject(conent);
                String msg=obj.getString("msg");
                // The toast comes before the id is read, so a reply with "msg" but no "id" still
                // shows its message and then stops in the catch without opening the details page.
                Utils.showShortToast(ExchangeSTActivity.this,msg);

                Intent intent=new Intent(ExchangeSTActivity.this,EquityRecordDetailsActivity.class);

                Bundle bundle=new Bundle();
                bundle.putString("id",obj.getString("id"));
                intent.putExtras(bundle);
                startActivityForResult(intent,2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty reply only shows its message; the page stays open so the user can try again.
        if (url.contains(submintExchange.getA())){
            try {
                JSONObject obj=new JSONObject(content);
                String msg=obj.getString("msg");
                Utils.showShortToast(ExchangeSTActivity.this,msg);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1: address picked, 2: returned from the record details page
        if (requestCode==1&&resultCode==1){
            // The filled address block replaces the "select address" prompt.
            selectRly.setVisibility(View.VISIBLE);
            selectTxt.setVisibility(View.GONE);

            submintExchange.addressId=data.getStringExtra("id");
            name.setText(data.getStringExtra("userName"));
            address.setText(data.getStringExtra("address"));
            phone.setText(data.getStringExtra("userPhone"));
        }else if (requestCode==2){
            setResult(1);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {
            // rightsId goes straight into the request object; title and hytxt are kept only for
            // display in initView.
            submintExchange.rightsId=parms.getString("rightsId");
            title=parms.getString("title");
            hytxt=parms.getString("hytxt");

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_exchange_st;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("权益兑换");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_ex_st_lly));

        selectRly=$(R.id.act_select_address_lly);
        selectTxt=$(R.id.act_select_address_txt);
        name=$(R.id.act_ex_st_user_name_txt);
        address=$(R.id.act_ex_st_user_address_txt);
        phone=$(R.id.act_ex_st_user_phone_txt);
        // Clearing addressId here makes the exchange button ask for an address until one is
        // picked.
        submintExchange.addressId="";

        titletxt=$(R.id.act_exchange_st_title_txt);
        hytxttxt=$(R.id.act_exchange_st_huiyuan_txt);

        titletxt.setText(title);
        hytxttxt.setText(hytxt);
    }

    @Override
    public void setListener() {
        selectTxt.setOnClickListener(this);
        selectRly.setOnClickListener(this);
        $(R.id.act_exchange_st_duihuan_txt).setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {




    }
}
