/*
 * Lists the user's invoice titles and sends the one the user ticks to the form for the invoice
 * type passed in the extras. initView builds the adapter on an empty list and requests the titles,
 * and requestSuccess refills that same list and refreshes the rows. Ticking a row opens
 * InvoiceElectActivity for type 0 (request code 1) or InvoicePaperActivity for types 1 and 2
 * (request code 2). Either way it forwards the received extras with the chosen invoiceTitleId
 * added. The 新增 toolbar button opens AddElectHeaderActivity with request code 3. onActivityResult
 * either closes this screen after a form succeeds or reloads the list.
 */
package com.evteto.changmao.chebangyang.module.person.fapiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.invoice.GetInvoiceTitleList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetInvoiceListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.e_invoice.AddElectHeaderActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

public class SelectInvoiceHeadActivity extends BaseActivity {
    private ListView mListView;
    private int invoiceType;
    private List<GetInvoiceListBean.DataBean> list;
    private GetInvoiceTitleList getInvoiceTitleList=new GetInvoiceTitleList();
    private MySelectInvoiceHeadAdapter adapter;
    /**
     * Holds the extras this screen was started with, so they can be forwarded to the form. Each
     * tick writes invoiceTitleId into this same bundle, replacing the earlier choice.
     */
    private Bundle bundle;
    private String orderId;
    private String orderNo;
    private String realTotalMoney;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_subtitle:
                // Opened with request code 3, so returning from it reloads the title list in
                // onActivityResult.
                startActivityForResult(AddElectHeaderActivity.class,null,3);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        invoiceType=parms.getInt("invoiceType");
        bundle=parms;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_select_invoice_head;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("选择发票抬头");
        getSubTitle().setVisibility(View.VISIBLE);
        getSubTitle().setText("新增");
        getSubTitle().setOnClickListener(this);
        mListView =$(R.id.act_select_invoice_head);
        list=new ArrayList<>();
        adapter=new MySelectInvoiceHeadAdapter(list,SelectInvoiceHeadActivity.this,R.layout.item_select_vionce_head);
        mListView.setAdapter(adapter);
        getInvoiceTitleList.tokenId= SharedPreferencesUtils.getTokenId(getApplication());
        request("https://www.shop.example/app/index.php?m=App&c=APIUsers",getInvoiceTitleList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getInvoiceTitleList.getA())) {
            GetInvoiceListBean getInvoiceListBean=gson.fromJson(conent,GetInvoiceListBean.class);
            // The list is refilled in place because it is the instance handed to the adapter in
            // initView. Each reply replaces the rows rather than appending to them.
            list.clear();
            list.addAll(getInvoiceListBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close after an invoice form sent the application (result 1), else reload the title list
        if ((requestCode == 1 || requestCode == 2) && resultCode == 1) {
            setResult(1);
            finish();
        } else if (requestCode == 3 || resultCode ==1) {
            request("https://www.shop.example/app/index.php?m=App&c=APIUsers", getInvoiceTitleList);
        }

    }

    private class MySelectInvoiceHeadAdapter extends MyBaseAdapter<GetInvoiceListBean.DataBean> {

        public MySelectInvoiceHeadAdapter(List<GetInvoiceListBean.DataBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
        }

        /**
         * Each row's box is drawn from its bean's check flag, so the redraw after
         * notifyDataSetChanged undoes any visual toggle that the flags do not match.
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((CheckBox) viewHolder.findViewById(R.id.head_invoice_check)).setChecked(list.get(position).isCheck());
            ((CheckBox) viewHolder.findViewById(R.id.head_invoice_check)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All flags are cleared first, so at most one row stays ticked after the tap.
                    for (int i=0;i<list.size();i++){
                        list.get(i).setCheck(false);
                    }
                    String invoiceTitleId=list.get(position).getInvoiceTitleId();
                    // Type 0 goes to the electronic form under request code 1. Types 1 and 2 go to
                    // InvoicePaperActivity under request code 2, which onActivityResult handles
                    // the same way as code 1.
                    if (invoiceType==0) {
                        list.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        Intent intent=new Intent(SelectInvoiceHeadActivity.this,InvoiceElectActivity.class);
                        bundle.putString("invoiceTitleId",invoiceTitleId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,1);
                    } else if (invoiceType==1) {
                        list.get(position).setCheck(true);
                        adapter.notifyDataSetChanged();
                        Intent intent=new Intent(SelectInvoiceHeadActivity.this,InvoicePaperActivity.class);
                        bundle.putString("invoiceTitleId",invoiceTitleId);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,2);
                    } else if (invoiceType==2) {
                        // Type 2 accepts only company titles (type "1"). A personal title leaves
                        // every row unticked, and the redraw resets the box the user just toggled.
                        if (list.get(position).getInvoiceTitleType().equals("1")) {
                            list.get(position).setCheck(true);
                            adapter.notifyDataSetChanged();
                            Intent intent=new Intent(SelectInvoiceHeadActivity.this,InvoicePaperActivity.class);
                            bundle.putString("invoiceTitleId",invoiceTitleId);
                            intent.putExtras(bundle);
                            startActivityForResult(intent,2);
                        }else {
                            Utils.showShortToast(SelectInvoiceHeadActivity.this, "只有单位能开增值税发票！");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            ((TextView) viewHolder.findViewById(R.id.head_invoice_name_txt)).setText(list.get(position).getInvoiceTitleName());
            // Maps the title type to its label: "1" is 单位 and "0" is 个人.
            if (list.get(position).getInvoiceTitleType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.head_invoice_type_txt)).setText("单位");
            } else if (list.get(position).getInvoiceTitleType().equals("0")) {
                ((TextView) viewHolder.findViewById(R.id.head_invoice_type_txt)).setText("个人");
            }
        }

    }
}
