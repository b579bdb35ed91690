/*
 * Lists wallet fund-flow records with three tab buttons that switch the moneyType filter and a
 * LoadListView that pages forward. One shared GetMoneyRecord object carries token, type and page.
 * initView sends page 1 of type "2", onLoad raises the page, and a tab change resets it to 1. The
 * isClean flag ties a tab switch to the next matching response: requestSuccess drops the old rows
 * only when a page-1 reply arrives, then appends rows and calls loadOver on the last page.
 */
package com.evteto.changmao.chebangyang.module.person.purse;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.wallet.GetMoneyRecord;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetMoneyRecordBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

//资金流水详情（钱包）
public class CapitalFlowActivity extends BaseActivity implements LoadListView.IloadInterface {
    private LoadListView mListView;
    private CapitalFlowAdapter adapter;
    private GetMoneyRecordBean getMoneyRecordBean;
    private List<GetMoneyRecordBean.DataBean.RootBean> list;
    private Button all, income, expenditure;
    private View v1, v2, v3;

    //获取钱包资金流水明细
    private GetMoneyRecord getMoneyRecord = new GetMoneyRecord();

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_capital_all_btn:
                cleanAllColor();
                all.setTextColor(getResources().getColor(R.color.Yellow));
                v1.setBackgroundColor(getResources().getColor(R.color.Yellow));
                // Example: while on type "1" at page 3, tapping this tab sets type "2" and page 1
                // and raises isClean. The next page-1 response then replaces the list instead of
                // appending to it.
                if (!getMoneyRecord.moneyType.equals("2")) {
                    getMoneyRecord.moneyType = "2";
                    getMoneyRecord.currPage = 1;
                    // The old rows are not cleared here; they stay visible until the new first
                    // page arrives in requestSuccess.
                    isClean = true;
                    mListView.loadRefrash();
                    request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", getMoneyRecord);
                }
                break;
            case R.id.act_capital_income_btn:
                cleanAllColor();
                income.setTextColor(getResources().getColor(R.color.Yellow));
                v2.setBackgroundColor(getResources().getColor(R.color.Yellow));
                // Same reset sequence as the first tab, selecting type "1".
                if (!getMoneyRecord.moneyType.equals("1")) {
                    getMoneyRecord.moneyType = "1";
                    getMoneyRecord.currPage = 1;
                    isClean = true;
                    mListView.loadRefrash();
                    request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", getMoneyRecord);
                }
                break;
            case R.id.act_capital_expenditure_btn:
                cleanAllColor();
                expenditure.setTextColor(getResources().getColor(R.color.Yellow));
                v3.setBackgroundColor(getResources().getColor(R.color.Yellow));
                // Same reset sequence again, selecting type "0".
                if (!getMoneyRecord.moneyType.equals("0")) {
                    getMoneyRecord.moneyType = "0";
                    getMoneyRecord.currPage = 1;
                    isClean = true;
                    mListView.loadRefrash();
                    request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", getMoneyRecord);
                }
                break;

            default:
                break;
        }
    }

    //控制刷新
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
        return R.layout.activity_capital_flow;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("资金流水");
        mListView = ((LoadListView) $(R.id.act_capital_flow_lv));
        list = new ArrayList<>();
        adapter = new CapitalFlowAdapter(list, CapitalFlowActivity.this, R.layout.item_capital_flow);
        View view1 = $(R.id.null_data_view);
        mListView.setEmptyView(view1);
        mListView.setAdapter(adapter);

        v1 = $(R.id.v1_cap);
        v2 = $(R.id.v2_cap);
        v3 = $(R.id.v3_cap);

        all = (Button) $(R.id.act_capital_all_btn);
        income = (Button) $(R.id.act_capital_income_btn);
        expenditure = (Button) $(R.id.act_capital_expenditure_btn);
        //获取账单列表
        getMoneyRecord.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // The starting filter is "2", the value the act_capital_all_btn tab selects, so tapping
        // that tab first sends no request.
        getMoneyRecord.moneyType = "2";
        getMoneyRecord.currPage = 1;
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", getMoneyRecord);
    }

    //初始化视图颜色
    void cleanAllColor() {
        // All three tabs are set back to their unselected look before widgetClick highlights one,
        // so exactly one tab ends up highlighted after each tap.
        all.setTextColor(Color.BLACK);
        income.setTextColor(Color.BLACK);
        expenditure.setTextColor(Color.BLACK);

        v1.setBackgroundColor(getResources().getColor(R.color.white));
        v2.setBackgroundColor(getResources().getColor(R.color.white));
        v3.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        //获取账单列表
        if (url.contains(getMoneyRecord.getA())) {
            // The reply is parsed before any list change, so the isClean check can look at its
            // page number.
            GetMoneyRecordBean getMoneyRecordBean = gson.fromJson(conent, GetMoneyRecordBean.class);
            if (isClean) {
                // A later page still pending from the previous tab is not the new tab's first page.
                if (getMoneyRecordBean.getData().getCurrPage() != 1) {
                    return;
                }
                // The old rows are cleared only once the new type's first page is in hand. isClean
                // then drops back so later pages of the same type append.
                list.clear();
                isClean = false;
            }
            mListView.loadComplete();
            // Example: with totalPage 2, the reply for page 2 calls loadOver, and no further
            // onLoad paging follows for this type.
            if (getMoneyRecordBean.getData().getTotalPage() == getMoneyRecordBean.getData().getCurrPage()) {
                mListView.loadOver();
            }
            // The adapter reads from this list, so appending and then notifying is what makes the
            // new rows appear.
            list.addAll(getMoneyRecordBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListener() {
        // This activity is the click listener for all three tabs; their ids are the cases handled
        // in widgetClick.
        all.setOnClickListener(this);
        income.setOnClickListener(this);
        expenditure.setOnClickListener(this);

        mListView.setInterface(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    //加载
    @Override
    public void onLoad() {
        // Paging uses whatever type is current, so after a tab switch and its first page, the next
        // onLoad asks for page 2 of the new type.
        getMoneyRecord.currPage++;
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIWallet", getMoneyRecord);
    }

    @Override
    public void onRefreshLayout(boolean isScroll) {

    }

    class CapitalFlowAdapter extends MyBaseAdapter<GetMoneyRecordBean.DataBean.RootBean> {

        public CapitalFlowAdapter(List<GetMoneyRecordBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.zhifudingdan_item_txt)).setText(list.get(position).getMoneyRemark());
            ((TextView) viewHolder.findViewById(R.id.date_item_txt)).setText(list.get(position).getCreateTime());
            // Type "1" gets a plus sign in one fixed color and type "0" a minus sign in another.
            // The amount comes from getMoney as returned by the server.
            if (list.get(position).getMoneyType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.money_item_txt)).setText("+" + list.get(position).getMoney());
                ((TextView) viewHolder.findViewById(R.id.money_item_txt)).setTextColor(Color.parseColor("#448E03"));
            } else if (list.get(position).getMoneyType().equals("0")) {
                ((TextView) viewHolder.findViewById(R.id.money_item_txt)).setTextColor(Color.parseColor("#FF6600"));
                ((TextView) viewHolder.findViewById(R.id.money_item_txt)).setText("-" + list.get(position).getMoney());
            }
        }
    }
}
