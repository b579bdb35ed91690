/*
 * Bank picker: it fetches the list of banks, shows each bank's name and round icon in a ListView,
 * and on a tap returns that bank's id, name and icon to the caller, then finishes. The activity
 * owns the list, and the inner adapter reads that same list, so refilling it and calling
 * notifyDataSetChanged refreshes the rows.
 */
package com.evteto.changmao.chebangyang.module.person.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.bankCard.GetBanksList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetBankListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:选择银行卡的类型
 */
public class BankCardTypeActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Passed to BandCardTypeAdapter by reference and later replaced in place with the server's
     * data.
     */
    private List<GetBankListBean.DataBean> list;
    private BandCardTypeAdapter adapter;
    private GetBanksList getBanksList=new GetBanksList();

    @Override
    public void widgetClick(View v) {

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
        return R.layout.activity_bank_card_type;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("银行卡类型");
        mListView=(ListView)$(R.id.bank_card_act_type_lv);
        list=new ArrayList<>();
        adapter=new BandCardTypeAdapter(list,this,R.layout.item_bank_card_type_lv);
        mListView.setAdapter(adapter);
        getBanksList.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The token is read once, when the view is built.
        request("https://www.service.example/api/index.php?m=App&c=APIPublic",getBanksList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if(url.contains(getBanksList.getA())){
            GetBankListBean getBankListBean=gson.fromJson(conent,GetBankListBean.class);
            // Clear then addAll replaces the old entries and keeps the adapter's reference valid.
            list.clear();
            list.addAll(getBankListBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reset in onStart, so it is set again each time the screen comes back into view.
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setDatas(position);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * setData reads the outer activity's list, the same instance handed to the constructor, so
     * both always see the same rows.
     */
    class BandCardTypeAdapter extends MyBaseAdapter<GetBankListBean.DataBean>{

        public BandCardTypeAdapter(List<GetBankListBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder holder, final int position) {
            ((TextView)holder.findViewById(R.id.item_bank_card_type_name_txt)).setText(BankCardTypeActivity.this.list.get(position).getBankName());
            // getBankIcon is a relative path appended to the service base address.
            loadOnRoundImage("https://www.service.example/api/" + BankCardTypeActivity.this.list.get(position).getBankIcon(),
                    (ImageView) holder.findViewById(R.id.item_bank_card_type_img));
        }
    }
                /**
                 * Result code 1 is used, not RESULT_OK (-1), so the caller has to check for 1; the
                 * extras carry the bank's id, name and icon path under the keys shown.
                 */
                void setDatas(int position){
                    Intent intent=new Intent();
                    intent.putExtra("accTargetId",list.get(position).getBankId());
                    intent.putExtra("bankName",list.get(position).getBankName());
                    intent.putExtra("bankIcon",list.get(position).getBankIcon());
                    setResult(1,intent);
                    finish();
                }
}
