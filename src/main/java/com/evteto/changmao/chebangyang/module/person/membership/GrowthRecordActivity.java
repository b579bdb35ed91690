/*
 * Shows a user's growth records as a paged list, with a total count and All, Income and Spend
 * tabs. growthRecord holds the query (token, currPage, growType), and every load sends it to the
 * same endpoint. The first load, a tab tap and pull-to-refresh all reset to page 1 and set
 * isClean, so the next reply replaces the rows. Scrolling to the bottom asks for the next page,
 * whose reply is appended. loadOver stops further paging once a page comes back empty, and only a
 * refresh or a tab tap clears it. isCanLoading is set by onScroll and read by
 * onScrollStateChanged, which also turns pull-to-refresh on only while the list is at its top.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.userSignIn.GrowthRecord;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GrowthRecordBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GrowthRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private GrowthRecord growthRecord = new GrowthRecord();
    private MyGrowthAdapter adapter;
    private List<GrowthRecordBean.DataBean.RootBean> list;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;
    private View mLoadMoreFooter;
    private LinearLayout loadmore;
    private LinearLayout loadmore_over;
    /**
     * Set by a refresh or tab tap; the next reply (success or empty) clears the list first and
     * then resets this flag.
     */
    private boolean isClean = false;
    /**
     * Becomes true when a page arrives with no rows; while true, scrolling requests no more pages.
     */
    private boolean loadOver = false;
    /**
     * True while the last item, the footer included, is on screen; updated on every onScroll call.
     */
    private boolean isCanLoading = false;
    private TextView num, all, income, spend;
    private TextView empty_view_act_gr_tv;

    @Override
    public void widgetClick(View v) {
        // All three tabs are reset to the normal color first, so only the tapped one ends up
        // highlighted.
        setViewType();
        // A tab switch starts a new list: the rows will be replaced, paging is re-enabled and both
        // footer states are hidden.
        isClean = true;
        loadOver = false;
        loadmore.setVisibility(View.GONE);
        loadmore_over.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.act_gro_tv_all:
                all.setTextColor(getResources().getColor(R.color.Yellow));
                mSwipeRefreshLayout.setRefreshing(true);
                growthRecord.currPage = 1;
                // growType "" asks for all records, "1" for income and "2" for spending, the same
                // codes the adapter uses to choose a plus or minus sign.
                growthRecord.growType = "";
                requestNoDialog("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
                break;
            case R.id.act_gro_tv_income:
                income.setTextColor(getResources().getColor(R.color.Yellow));
                mSwipeRefreshLayout.setRefreshing(true);
                growthRecord.currPage = 1;
                growthRecord.growType = "1";
                requestNoDialog("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
                break;
            case R.id.act_gro_tv_spend:
                spend.setTextColor(getResources().getColor(R.color.Yellow));
                mSwipeRefreshLayout.setRefreshing(true);
                growthRecord.currPage = 1;
                growthRecord.growType = "2";
                requestNoDialog("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
                break;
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
        return R.layout.activity_growth_record;
    }

    /**
     * Paints all three tab labels in the normal color; widgetClick then highlights the chosen one.
     */
    void setViewType(){
        all.setTextColor(getResources().getColor(R.color.color_liu));
        income.setTextColor(getResources().getColor(R.color.color_liu));
        spend.setTextColor(getResources().getColor(R.color.color_liu));
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("成长记录");
        num = $(R.id.act_txt_gr_num);
        all = $(R.id.act_gro_tv_all);
        income = $(R.id.act_gro_tv_income);
        spend = $(R.id.act_gro_tv_spend);
        mSwipeRefreshLayout = $(R.id.srl_act_grow_record);
        empty_view_act_gr_tv = $(R.id.empty_view_act_gr_tv);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mListView = $(R.id.act_gro_rec_lv);
        // The footer holds two states, a loading row (loadmore) and an end-of-list row
        // (loadmore_over), and the code shows at most one of them at a time.
        mLoadMoreFooter = LayoutInflater.from(this).inflate(R.layout.foot_loading, null);
        loadmore = (LinearLayout) mLoadMoreFooter.findViewById(R.id.loadmore);
        loadmore_over = (LinearLayout) mLoadMoreFooter.findViewById(R.id.loadmore_over);
        loadmore.setVisibility(View.GONE);
        list = new ArrayList<>();
        adapter = new MyGrowthAdapter(list, GrowthRecordActivity.this, R.layout.item_integral_lv);
        // The footer is added before setAdapter, which older Android ListView versions require.
        mListView.addFooterView(mLoadMoreFooter);
        mListView.setEmptyView(empty_view_act_gr_tv);
        mListView.setAdapter(adapter);
    }


    @Override
    public void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        all.setOnClickListener(this);
        income.setOnClickListener(this);
        spend.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // The token is stored once here; later tab taps, refreshes and page loads reuse it.
        growthRecord.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        mSwipeRefreshLayout.setRefreshing(true);
        growthRecord.currPage = 1;
        requestNoDialog("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(growthRecord.getA())) {
            // Undoes the always-scroll transcript mode that a page load turns on.
            mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
            if(mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing(false);
            }
            GrowthRecordBean growthRecordBean = gson.fromJson(conent, GrowthRecordBean.class);
            // The total is taken from every reply, so a later page also refreshes the count.
            num.setText(growthRecordBean.getData().getTotal() + "");
            // Clearing before addAll makes a refresh or tab reply replace the rows instead of
            // adding to them.
            if (isClean) {
                list.clear();
                isClean = false;
                mListView.setStackFromBottom(false);
            }
            loadmore.setVisibility(View.GONE);
            // Example: if page 3 returns 0 rows, loadOver turns true and the end row is shown.
            // currPage stays 3 until a refresh or tab tap sets it back to 1.
            if (growthRecordBean.getData().getRoot().size() == 0) {
                loadmore.setVisibility(View.GONE);
                loadmore_over.setVisibility(View.VISIBLE);
                loadOver = true;
            }
            // Rows from any later page are appended after the rows already shown.
            list.addAll(growthRecordBean.getData().getRoot());
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void getEmptyData(String content) {
        // An empty reply stops the spinner, and after a refresh or tab tap it also clears the old
        // rows. Otherwise the rows, the page number and the flags are left as they were.
        super.getEmptyData(content);
        if (isClean) {
            list.clear();
            isClean = false;
            mListView.setStackFromBottom(false);
            adapter.notifyDataSetChanged();
        }
        if(mSwipeRefreshLayout.isRefreshing()){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout sets its refreshing state on a pull before it calls this, so the
        // check passes for a user pull.
        if (mSwipeRefreshLayout.isRefreshing()) {
            loadmore.setVisibility(View.GONE);
            loadmore_over.setVisibility(View.GONE);
            loadOver = false;
            isClean = true;
            growthRecord.currPage = 1;
            request("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // load the next page once scrolling stops at the bottom
        if (!loadOver) {
            // A scrollState of 0 is SCROLL_STATE_IDLE, so a page is asked for once a scroll or
            // fling comes to rest with the last item visible. Example: on page 1 that becomes
            // currPage 2.
            if (isCanLoading && scrollState == 0) {
                growthRecord.currPage++;
                loadmore.setVisibility(View.VISIBLE);
                loadmore_over.setVisibility(View.GONE);
                requestNoDialog("https://www.api-host.example/JSCM/index.php?m=App&c=APIUsers", growthRecord);
                // These settings keep the view pinned to the bottom so the appended rows come into
                // view. requestSuccess restores the normal transcript mode, but stack-from-bottom
                // is cleared only when a clearing reply arrives.
                mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                mListView.setStackFromBottom(true);
            }
        }
        // pull-to-refresh only while the list is scrolled to the top
        if (mListView != null && mListView.getChildCount() > 0 && mListView.getFirstVisiblePosition() == 0
                && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop()) {
            // Example: if the first row has scrolled up so its top sits above the list's top
            // padding, the else branch runs and pull-to-refresh stays off.
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 21 items (20 rows plus the footer), first visible 13 and 8 visible, 13 + 8
        // = 21, so loading is allowed.
        isCanLoading = totalItemCount == firstVisibleItem + visibleItemCount;
    }

    /**
     * Binds each record's remark, time and signed amount into the item_integral_lv layout.
     */
    private class MyGrowthAdapter extends MyBaseAdapter<GrowthRecordBean.DataBean.RootBean> {

        public MyGrowthAdapter(List<GrowthRecordBean.DataBean.RootBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.title_item_jifen)).setText(list.get(position).getDataRemarks());
            ((TextView) viewHolder.findViewById(R.id.day_item_jifen)).setText(list.get(position).getCreateTime());
            // Type "1" shows "+amount" in the income color and type "2" shows "-amount" in yellow.
            // Any other type leaves the amount view as it was.
            if (list.get(position).getGrowType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.color_income));
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setText("+" + list.get(position).getGrow());
            } else if (list.get(position).getGrowType().equals("2")) {
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setTextColor(getResources().getColor(R.color.Yellow));
                ((TextView) viewHolder.findViewById(R.id.num_item_jifen)).setText("-" + list.get(position).getGrow());
            }
        }
    }
}
