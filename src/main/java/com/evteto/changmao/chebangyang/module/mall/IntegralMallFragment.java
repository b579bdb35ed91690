/*
 * Shows a paged grid of mall goods with goodsSrc "0". It loads page 1 in initData, loads further
 * pages as the grid stops at the bottom, and supports pull-to-refresh and a keyword search through
 * searchGoods. Every request sends the shared getGoodsList object, whose p and keyWords fields are
 * set just before each request() call. Replies arrive in requestSuccess, flagFailed or
 * requestFailed. isRefresh marks that the next reply replaces the list instead of extending it,
 * isLoading keeps one next-page request pending at most, and isNeedLoading turns paging off once
 * the last page has arrived, when the footer baseline appears. searchGoods and the reply handlers
 * use footLayout, list and adapter, which initView creates.
 */
package com.evteto.changmao.chebangyang.module.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.mall.GetGoodsList;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetGoodsListBean;
import com.evteto.changmao.chebangyang.module.ntegralmall.CommodityDetailsActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntegralMallFragment extends BaseFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private GridViewWithHeaderAndFooter mGridView;
    private IntegraMallFragmentAdapter adapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Request parameters shared by every call: p is the page number, keyWords the search filter,
     * and goodsSrc is set once in initData. Each entry point edits these fields and then sends
     * this same object, so a value set for one request carries over to the next.
     */
    private GetGoodsList getGoodsList = new GetGoodsList();
    private List<GetGoodsListBean.DataBean> list;
    /**
     * Set by searchGoods and onRefresh so the next successful reply clears the list before adding
     * its items; that reply clears the flag again.
     */
    private boolean isRefresh = false;
    /**
     * False once the last page has arrived or a flagged reply came back, which stops
     * onScrollStateChanged from asking for more; search and refresh turn it back on.
     */
    private boolean isNeedLoading = true;
    /**
     * Kept current by onScroll and read when scrolling stops.
     */
    private boolean isBottom = false;
    /**
     * True from the moment a next page is requested until its successful reply, so a second
     * next-page request is not sent meanwhile.
     */
    private boolean isLoading = false;

    /**
     * Footer added to the grid once; footLayout inside it is shown when no pages remain and hidden
     * whenever paging restarts from page 1.
     */
    private View footOverView;
    private LinearLayout footLayout;

    public static IntegralMallFragment newInstance() {
        return new IntegralMallFragment();
    }
    /**
     * 商品搜索
     */
    public void searchGoods(String goodsKeyWords) {
        // Restarting at page 1 with isRefresh set makes the reply replace the current goods. The
        // keyword stays in getGoodsList, so next-page requests after the search keep filtering by
        // it.
        getGoodsList.p = 1;
        getGoodsList.keyWords = goodsKeyWords;
        isRefresh = true;
        isNeedLoading = true;
        footLayout.setVisibility(View.GONE);
        request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_integral_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fm_integral_layout_swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red, R.color.csy_blue, R.color.Yellow);// 进度条的颜色

        mGridView = (GridViewWithHeaderAndFooter) findViewById(R.id.fm_sspm_gv);
        list = new ArrayList<GetGoodsListBean.DataBean>();

        // Inflated without a parent and then added as the grid's footer; footLayout starts hidden
        // so the baseline appears only after the last page.
        footOverView = LayoutInflater.from(getContext()).inflate(R.layout.foot_have_baseline, null);
        footLayout = (LinearLayout) footOverView.findViewById(R.id.foot_layout);
        footLayout.setVisibility(View.GONE);
        mGridView.addFooterView(footOverView);

        // The adapter is handed list, the object the reply handlers clear and fill, and setData
        // also reads list by position.
        adapter = new IntegraMallFragmentAdapter(list, getContext(), R.layout.item_gv_self_support_mall);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // First load asks for page 1 with goodsSrc "0"; keyWords is not set here and keeps
        // whatever GetGoodsList starts with.
        getGoodsList.p = 1;
        getGoodsList.goodsSrc = "0";
        request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
    }

    @Override
    protected void requestSuccess(String url, String result) {
        super.requestSuccess(url, result);
        // Replies are matched by checking whether the URL contains the request's getA() value;
        // other replies are not handled here.
        if (url.contains(getGoodsList.getA())) {
            // Cleared before parsing so the next stop at the bottom can request again.
            isLoading = false;
            Log.e("getGoodsList: ", result);
            GetGoodsListBean getGoodsListBean = gson.fromJson(result, GetGoodsListBean.class);
            // A refresh or search reply replaces the list, while a next-page reply is appended to
            // it.
            if (isRefresh) {
                isRefresh = false;
                list.clear();
            }
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            list.addAll(getGoodsListBean.getData());
            adapter.notifyDataSetChanged();

            // Paging stops once the page just received is the last one. With getTotalPage() 3, the
            // response for p == 3 blocks further loads and shows the footer, as does a total of 0.
            if(getGoodsListBean.getTotalPage()<=getGoodsList.p){
                isNeedLoading = false;
                footLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * A flagged goods reply stops paging and the spinner, then shows the reply's msg field as a
     * toast. If result is not JSON or has no msg, the JSONException is printed and no toast
     * appears.
     */
    @Override
    protected void flagFailed(String url, String result) {
        super.flagFailed(url, result);
        if (url.contains(getGoodsList.getA())) {
            isNeedLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
            try {
                JSONObject requestResul = new JSONObject(result);
                String msg = requestResul.getString("msg");
                Utils.showShortToast(getContext(), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the spinner is stopped here; the paging flags keep their values.
     */
    @Override
    protected void requestFailed() {
        super.requestFailed();
        mSwipeRefreshLayout.setRefreshing(false);
    }
    @Override
    protected void setListener() {
        super.setListener();

        mGridView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mGridView.setOnScrollListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the footer view also reports clicks; ignore positions past the data
        if (position < list.size()) {
            Intent intent = new Intent(getActivity(), CommodityDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The details screen receives the tapped item's goodsType and goodsId as extras.
            bundle.putInt("goodsType", list.get(position).getGoodsType());
            bundle.putString("goodsId", list.get(position).getGoodsId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Acts only while the spinner is showing. It restarts from page 1 and clears keyWords, so a
     * refresh drops any search filter.
     */
    @Override
    public void onRefresh() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            getGoodsList.p = 1;
            isRefresh = true;
            isNeedLoading = true;
            footLayout.setVisibility(View.GONE);
            getGoodsList.keyWords = "";
            request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
        }
    }

    /**
     * A next page is requested only when the grid has stopped at the bottom, no next-page request
     * is pending and more pages exist. p is advanced before sending, so requestSuccess compares
     * the page just received with getTotalPage().
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isBottom && scrollState == SCROLL_STATE_IDLE) {//如果是底部且停止滑动
            if (!isLoading && isNeedLoading) {
                isLoading = true;
                getGoodsList.p++;
                request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
            }
        }
    }

    /**
     * isBottom is true when the last visible item is the last one; for example, 20 items with the
     * first visible at 14 and 6 visible gives 14 + 6 == 20. An empty grid (0, 0, 0) also counts as
     * the bottom.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        isBottom = (totalItemCount == (firstVisibleItem + visibleItemCount));
    }
    /**
     * Grid adapter that fills each item_gv_self_support_mall cell with a goods item's name, price
     * and thumbnail.
     */
    class IntegraMallFragmentAdapter extends MyBaseAdapter<GetGoodsListBean.DataBean>{

        public IntegraMallFragmentAdapter(List<GetGoodsListBean.DataBean> mData, Context mContext, int mLayoutResId) {
            super(mData, mContext, mLayoutResId);
        }

        @Override
        public void setData(ViewHolder holder, int pos) {
            ((TextView)holder.findViewById(R.id.mall_goods_title_txt)).setText(list.get(pos).getGoodsName());
            ((TextView)holder.findViewById(R.id.mall_goods_price_txt)).setText(list.get(pos).getShopPrice());

            // The thumbnail path from getGoodsThums() is appended to the site's base address and
            // passed to the inherited loadOnImage for the cell's image view.
            IntegralMallFragment.this.loadOnImage("https://www.mall.example/JSCM/" + list.get(pos).getGoodsThums(), (ImageView)holder.findViewById(R.id.mall_goods_img));
        }
    }
}
