/*
 * Lists the user's wallet cash-back records sent with cashBackType "1" as a list that loads more
 * pages on demand. initData sets the token and page 1 on a single reused request and sends it.
 * onLoad, called by the LoadListView when more rows are wanted, raises the page and resends.
 * requestSuccess appends the parsed rows to the list shared with the adapter and calls loadOver
 * when the total page count equals the current page. The adapter draws each row's amount from that
 * row's own type, not from the type that was asked for.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.wallet.CashBackRecord;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.CashBackRecordBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

/*
* 收入
* */
public class IncomeFragment extends BaseFragment implements LoadListView.IloadInterface {
    private LoadListView mListView;
    private TextView emptyView;
    private MyAdapter adapter;
    /**
     * Rows shown by the adapter; successful responses only ever append to it, one page at a time.
     */
    private List<CashBackRecordBean.DataBean.RootBean> list;
    /**
     * Shared between initData and onLoad; its currPage field is the paging cursor.
     */
    private CashBackRecord cashBackRecord = new CashBackRecord();
    public static IncomeFragment newInstance() {
        return new IncomeFragment();
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_income;
    }

    @Override
    public void onLoad() {
        // Asks for the page after the last one requested, e.g. page 3 after pages 1 and 2; the
        // counter stays raised if the request fails.
        cashBackRecord.currPage++;
        request("https://www.service-api.example/app/index.php?m=App&c=APIWallet",cashBackRecord);
    }

    @Override
    public void onRefreshLayout(boolean scrollState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Type "1" picks the records listed here; the adapter renders type "1" rows in green with
        // a plus sign.
        cashBackRecord.cashBackType = "1";
        cashBackRecord.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        // Resets paging to the first page before the first request.
        cashBackRecord.currPage = 1;
        request("https://www.service-api.example/app/index.php?m=App&c=APIWallet", cashBackRecord);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mListView.setInterface(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Built before the adapter so both hold the same list that requestSuccess fills.
        list= new ArrayList<>();
        mListView =   (LoadListView)findViewById(R.id.fm_all_lv);
        emptyView = (TextView)findViewById(R.id.all_empty_view_fm);
        // The empty TextView stands in for the list while no rows have arrived.
        mListView.setEmptyView(emptyView);
        adapter = new MyAdapter(list,getContext(),R.layout.item_integral_lv);
        mListView.setAdapter(adapter);
    }
    class MyAdapter extends MyBaseAdapter<CashBackRecordBean.DataBean.RootBean>{

        public MyAdapter(List<CashBackRecordBean.DataBean.RootBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            ((TextView)holder.findViewById(R.id.title_item_jifen)).setText(list.get(position).getDataRemarks());
            ((TextView)holder.findViewById(R.id.day_item_jifen)).setText(list.get(position).getCreateTime());
            // Type "1" gets a green "+" amount and type "2" a yellow "-" amount; other types set
            // no amount text or colour.
            if(list.get(position).getCashBackType().equals("1"))
            {
                ((TextView)holder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.colorGreen));
                ((TextView)holder.findViewById(R.id.num_item_jifen)).setText("+" + list.get(position).getMoneys());

            }else if(list.get(position).getCashBackType().equals("2"))
            {
                ((TextView)holder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.Yellow));
                ((TextView)holder.findViewById(R.id.num_item_jifen)).setText("-" + list.get(position).getMoneys());

            }
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Skips responses to any request whose URL lacks this request's action.
        if (url.contains(cashBackRecord.getA())) {
            CashBackRecordBean cashBackRecordBean = gson.fromJson(conent,CashBackRecordBean.class);
            mListView.loadComplete();
            // With totalPage 2, the response to page 2 triggers loadOver so the footer stops
            // offering more pages.
            if (cashBackRecordBean.getData().getTotalPage() == cashBackRecordBean.getData().getCurrPage()) {
                mListView.loadOver();
            }
            // New rows are added after the existing ones, and notifyDataSetChanged then redraws
            // the list.
            list.addAll(cashBackRecordBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        }
    }




}
