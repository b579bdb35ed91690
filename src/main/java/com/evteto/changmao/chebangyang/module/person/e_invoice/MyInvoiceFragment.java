/*
 * Shows the user's invoice records in a ListView under a count header. initData sends one
 * record-list request that carries the stored token. requestSuccess parses the reply with Gson,
 * writes the count into the header and appends the records to the fragment's list, then refreshes
 * the adapter. Tapping a row opens InvoiceDetailActivity with that record's invoiceId. The inner
 * adapter labels each row by invoice type and issuing status.
 */
package com.evteto.changmao.chebangyang.module.person.e_invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceRecordList;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetInvoiceRecordListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private TextView mTextView, empty;
    /**
     * One request object is reused for every load; initData fills in its tokenId just before
     * sending it.
     */
    private GetInvoiceRecordList getInvoiceRecordList = new GetInvoiceRecordList();
    private List<GetInvoiceRecordListBean.DataBean.InvoiceRecordListBean> list;
    private GetInvoiceRecordListBean getInvoiceRecordListBean;
    private ListView mListView;
    private MyInvoiceListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_my_invoice;
    }


    @Override
    protected void initView() {
        super.initView();
        empty = (TextView) findViewById(R.id.empty_view_invoice);
        mTextView = (TextView) findViewById(R.id.my_invoice_txt);
        mListView = (ListView) findViewById(R.id.getinvoice_record_lv);
        list = new ArrayList<>();
        // The empty text stays visible until the first records arrive and the list is no longer
        // empty.
        mListView.setEmptyView(empty);
        // setData reads rows from the fragment's own list field, so appending to that list in
        // requestSuccess and then notifying the adapter is what makes new rows appear.
        adapter = new MyInvoiceListAdapter(list, getContext(), R.layout.item_invoice_list);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // The token comes from shared preferences. It must be set before the request is sent,
        // because it travels inside the request object.
        getInvoiceRecordList.tokenId = SharedPreferencesUtils.getTokenId(getContext());
        request("https://service.example/api/index.php?m=App&c=APIUsers", getInvoiceRecordList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        // Replies are routed by checking that the URL contains the value getA() returns for the
        // record request; replies to other URLs are ignored here.
        if (url.contains(getInvoiceRecordList.getA())) {
            getInvoiceRecordListBean = gson.fromJson(data, GetInvoiceRecordListBean.class);
            mTextView.setText("我的发票共" + getInvoiceRecordListBean.getData().getInvoiceCount() + "张");
            // Records are appended, not replaced, so the list grows with each successful reply;
            // the header count is overwritten each time.
            list.addAll(getInvoiceRecordListBean.getData().getInvoiceRecordList());
            adapter.notifyDataSetChanged();

        }

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getContext(), InvoiceDetailActivity.class);
        Bundle bundle = new Bundle();
        // Row positions index the fragment's list directly, in the same order in which the adapter
        // shows the rows.
        bundle.putString("invoiceId",list.get(position).getInvoiceId());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Fills item_invoice_list rows. An invoice type of "0" reads as an electronic invoice and any
     * other value as a paper one. A status of "0" shows an in-progress label in a fixed text color
     * and hides the time frame. Any other status shows a success label in a color resource and
     * shows the invoice time. The title name, shop name and order money are copied in as text.
     */
    private class MyInvoiceListAdapter extends MyBaseAdapter<GetInvoiceRecordListBean.DataBean.InvoiceRecordListBean> {
        public MyInvoiceListAdapter(List<GetInvoiceRecordListBean.DataBean.InvoiceRecordListBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // Reads the row from the fragment's list rather than from the adapter's copy of the
            // list, so both must hold the same records in the same order.
            final GetInvoiceRecordListBean.DataBean.InvoiceRecordListBean invoiceRecordListBean = MyInvoiceFragment.this.list.get(position);
//                 发票类型
            if (invoiceRecordListBean.getInvoiceType().equals("0")) {
//                        电子发票
                ((TextView) viewHolder.findViewById(R.id.invoice_type_txt)).setText("增值税普通电子发票");
            } else {
//                        纸质发票
                ((TextView) viewHolder.findViewById(R.id.invoice_type_txt)).setText("增值税普通纸质发票");
            }


//                        开票状态
            if (invoiceRecordListBean.getInvoiceStatus().equals("0")) {
//                        开票中
                ((TextView) viewHolder.findViewById(R.id.item_invoice_is_open_txt)).setText("开票中");
                ((TextView) viewHolder.findViewById(R.id.item_invoice_is_open_txt)).setTextColor(0xff333333);
                ((FrameLayout) viewHolder.findViewById(R.id.fl_time_item)).setVisibility(View.GONE);
            } else {
//                        开票成功
                ((TextView) viewHolder.findViewById(R.id.item_invoice_is_open_txt)).setText("开票成功");
                ((TextView) viewHolder.findViewById(R.id.item_invoice_is_open_txt)).setTextColor(getResources().getColor(R.color.ff29a000));
                ((FrameLayout) viewHolder.findViewById(R.id.fl_time_item)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.item_invoice_time_txt)).setText(invoiceRecordListBean.getInvoiceTime());
            }
            ((TextView) viewHolder.findViewById(R.id.item_invoice_head_txt)).setText(invoiceRecordListBean.getInvoiceTitleName());
            ((TextView) viewHolder.findViewById(R.id.item_invoice_where_txt)).setText(invoiceRecordListBean.getShopName());
            ((TextView) viewHolder.findViewById(R.id.item_invoice_money_txt)).setText(invoiceRecordListBean.getOrderMoney());

        }

    }

}
