/*
 * Shows the user's withdrawal history as a paged list and opens the details screen for a tapped
 * record. initView sets the token and page 1 on a reused request and sends it. onLoad raises the
 * page and resends it, and requestSuccess appends each page to the list shared with the adapter,
 * stopping when the current page equals the total. A tap passes that row's cash id to
 * GiveDetailsActivity under the "id" key that its initParms reads. The adapter shows the amount,
 * time, masked bank account and a handled or pending label for each record.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.wallet.GetWithdrawalRecord;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetWithdrawalRecordBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/*
* 提现记录
*
* */
public class PresentRecordActivity extends BaseActivity implements AdapterView.OnItemClickListener , LoadListView.IloadInterface{
    private LoadListView mListView;
    private PresentRecordAdapter adapter;
    private GetWithdrawalRecord getWithdrawalRecord = new GetWithdrawalRecord();
    /**
     * Rows behind both the adapter and onItemClick, so a tapped position indexes the same data
     * that was drawn.
     */
    private List<GetWithdrawalRecordBean.DataBean.RootBean> list;
    /**
     * When true, the next response replaces the rows instead of adding to them; nothing in this
     * file sets it to true.
     */
    private boolean isClean = false;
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
        return R.layout.activity_present_record;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("提现记录");
        getToolbar().setBackgroundColor(Color.WHITE);
        getToolbarTitle().setTextColor(Color.BLACK);
        mListView = $(R.id.act_present_record_lv);
        list = new ArrayList<>();
        adapter = new PresentRecordAdapter(list,this,R.layout.item_present_record_lv);
        mListView.setEmptyView($(R.id.act_persent_record_empty));
        mListView.setAdapter(adapter);
        // The token and page are set before the first request, and the same object is reused by
        // onLoad.
        getWithdrawalRecord.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getWithdrawalRecord.currPage = 1;
        request("https://www.service-api.example/app/index.php?m=App&c=APIWallet",getWithdrawalRecord);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Handles only responses to this request's action; other URLs pass through untouched.
        if (url.contains(getWithdrawalRecord.getA())) {
            Log.e("requestSuccess: ",conent );
            GetWithdrawalRecordBean getWithdrawalRecordBean = gson.fromJson(conent,GetWithdrawalRecordBean.class);
            mListView.loadComplete();
            // Paging stops when the server's current page equals its total page count, e.g. on
            // page 4 of 4.
            if (getWithdrawalRecordBean.getData().getCurrPage() == getWithdrawalRecordBean.getData().getTotalPage()) {
                mListView.loadOver();
            }
            // The clear runs before addAll, so with the flag set only the newest page remains.
            if (isClean) {
                list.clear();
            }
            // Appends the page and redraws; the adapter reads from this same list.
            list.addAll(getWithdrawalRecordBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        mListView.setOnItemClickListener(this);
        mListView.setInterface(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(PresentRecordActivity.this, GiveDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The cash id goes under "id", the key GiveDetailsActivity reads in initParms to ask for
        // that record.
        bundle.putString("id", list.get(position).getCashId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onLoad() {
        // Requests the next page, e.g. page 2 after the first load; the counter is not lowered if
        // the request fails.
        getWithdrawalRecord.currPage++;
        request("https://www.service-api.example/app/index.php?m=App&c=APIWallet",getWithdrawalRecord);
    }

    @Override
    public void onRefreshLayout(boolean scrollState) {

    }

    private class PresentRecordAdapter extends MyBaseAdapter<GetWithdrawalRecordBean.DataBean.RootBean>{

        public PresentRecordAdapter(List<GetWithdrawalRecordBean.DataBean.RootBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        /**
         * Binds one record: the amount is wrapped in a green HTML font with the full-width yen
         * sign, and the bank line shows the bank name in brackets followed by three groups of
         * asterisks and the account number.
         */
        @Override
        public void setData(ViewHolder holder, int position) {
            ((TextView)holder.findViewById(R.id.item_money_txt)).setText(Html.fromHtml("<font color='#358F07'>提现金额：\uffe5" + list.get(position).getMoney() + "</font>"));
            ((TextView)holder.findViewById(R.id.item_time_txt)).setText(list.get(position).getCreateTime());
            ((TextView)holder.findViewById(R.id.item_bank_id_txt)).setText("【" + list.get(position).getBankName() + "】**** **** **** " + list.get(position).getAccNo());
            // Status "1" reads as handled and "0" as pending; any other status leaves the result
            // view's text unchanged.
            if (list.get(position).getCashSatus().equals("1")) {
                ((TextView)holder.findViewById(R.id.item_result_txt)).setText("已处理");
            } else if (list.get(position).getCashSatus().equals("0")) {
                ((TextView)holder.findViewById(R.id.item_result_txt)).setText("待处理");
            }
        }
    }


}
