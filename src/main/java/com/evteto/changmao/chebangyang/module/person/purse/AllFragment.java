/*
 * Shows a forward-paging list of wallet cash-back records. initData sends page 1 with cashBackType
 * "0", and each onLoad from the LoadListView raises the page and resends the same request object.
 * requestSuccess appends the returned rows, refreshes the adapter and marks the list finished on
 * the last page.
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

//全部明细（钱包）
public class AllFragment extends BaseFragment implements LoadListView.IloadInterface {
    private LoadListView mListView;
    private List<CashBackRecordBean.DataBean.RootBean> list;
    private MyAdapter adapter;
    private TextView emptyView;
    //全部明细
    private CashBackRecord cashBackRecord = new CashBackRecord();

    public static AllFragment newInstance() {
        return new AllFragment();
    }

    @Override
        protected int setLayoutResouceId() {
        return R.layout.fragment_all;
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // The same request object is reused for every page, so the type and token set here carry
        // into each onLoad request and only currPage changes afterwards.
        cashBackRecord.cashBackType = "0";
        cashBackRecord.currPage = 1;
        cashBackRecord.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        // The first page is requested from initData, so initView must already have created list
        // and adapter before any response arrives.
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", cashBackRecord);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        //全部明细
        if (url.contains(cashBackRecord.getA())) {
            CashBackRecordBean cashBackRecordBean = gson.fromJson(conent, CashBackRecordBean.class);
            mListView.loadComplete();
            // Example: with totalPage 3, the replies for pages 1 and 2 only end the loading state,
            // while page 3 also calls loadOver so the list stops asking for more.
            if (cashBackRecordBean.getData().getCurrPage() == cashBackRecordBean.getData().getTotalPage()) {
                mListView.loadOver();
            }
            // Rows are only appended here, never cleared, because this screen pages forward
            // through a single type.
            list.addAll(cashBackRecordBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // requestSuccess appends to this same list instance and then notifies the adapter, so the
        // list must not be replaced after the adapter is built.
        list = new ArrayList<>();
        mListView = ((LoadListView) findViewById(R.id.fm_all_lv));
        emptyView = (TextView) findViewById(R.id.all_empty_view_fm);
        // The empty view is shown while the adapter has no rows.
        mListView.setEmptyView(emptyView);
        adapter = new MyAdapter(list, getContext(), R.layout.item_integral_lv);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mListView.setInterface(this);
    }

    @Override
    public void onLoad() {
        // The page is raised before resending; example: after page 1 has loaded, the first onLoad
        // asks for page 2.
        cashBackRecord.currPage++;
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", cashBackRecord);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {
    }

    //adpater
    class MyAdapter extends MyBaseAdapter<CashBackRecordBean.DataBean.RootBean> {

        public MyAdapter(List<CashBackRecordBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.title_item_jifen)).setText(list.get(position).getDataRemarks());
            ((TextView) viewHolder.findViewById(R.id.day_item_jifen)).setText(list.get(position).getCreateTime());
            // Type "1" is drawn with a plus sign in the green color and type "2" with a minus sign
            // in the yellow color.
            if (list.get(position).getCashBackType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.colorGreen));
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setText("+" + list.get(position).getMoneys());
            } else if (list.get(position).getCashBackType().equals("2")) {
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.Yellow));
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setText("-" + list.get(position).getMoneys());
            }
        }
    }

}
