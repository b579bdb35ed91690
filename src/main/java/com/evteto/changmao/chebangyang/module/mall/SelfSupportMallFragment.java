/*
 * Shows a paged grid of goods from the mall API, using one reusable GetGoodsList request object
 * whose page number p and keyWords fields are changed before each request. initData loads page 1,
 * while pull-to-refresh and searchGoods reset p to 1 and set isRefresh so the next successful
 * response replaces the list instead of extending it. Stopping a scroll at the bottom increments p
 * and requests the next page, and requestSuccess appends those results. When the last page
 * arrives, isNeedLoading is cleared and the footer line is shown, which halts paging until a
 * refresh or search. Tapping an item opens GoodsDetailsActivity with its type and id.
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
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自营商城
 */

public class SelfSupportMallFragment extends BaseFragment implements
        AdapterView.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private GridViewWithHeaderAndFooter mGridView;
    /**
     * The adapter is built on this same list instance, so clearing or adding here and then calling
     * notifyDataSetChanged is how the grid is updated.
     */
    private List<GetGoodsListBean.DataBean> list;
    /**
     * One object serves every request, so p, keyWords and goodsSrc persist between page, refresh
     * and search calls.
     */
    private GetGoodsList getGoodsList = new GetGoodsList(); // 商品列表
    private SelfSupportMallAdapter adapter;
    /**
     * Marks the outstanding request as a page-1 reload whose response must replace the list rather
     * than append to it.
     */
    private boolean isRefresh = false; // 是否刷新
    /**
     * Guards scroll paging; cleared when the last page arrives or the server flags the request as
     * failed, set again by refresh and search.
     */
    private boolean isNeedLoading = true; // 是否需要加载数据
    private View footOverView;
    private LinearLayout footLayout;
    /**
     * Recomputed on every onScroll callback and read when the scroll state changes.
     */
    private boolean isBottom = false;
    /**
     * Prevents a second page request while one is outstanding; reset when a goods-list response
     * succeeds.
     */
    private boolean isLoading = false;

    public static SelfSupportMallFragment newInstance() {
        SelfSupportMallFragment fragment = new SelfSupportMallFragment();
        return fragment;
    }

    // 搜索
    public void searchGoods(String goodsKeyWords) {
        // Keywords stay on the reused request, so later pages of the search keep the same filter
        // until onRefresh clears them.
        this.getGoodsList.p = 1;
        this.getGoodsList.keyWords = goodsKeyWords;
        this.isRefresh = true;
        this.isNeedLoading = true;
        // Hiding the footer undoes the end-of-list marker, since paging starts over from page 1.
        footLayout.setVisibility(View.GONE);
        request("https://www.mall-api.example/JSCM/index.php?m=App&c=APIMall", this.getGoodsList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_self_support_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fm_slef_layout_swipe_refresh);
        // 设置SwipeRefreshLayout的转动颜色
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.Red,
                R.color.csy_blue,
                R.color.Yellow
        );
        mGridView = (GridViewWithHeaderAndFooter) findViewById(R.id.fm_sspm_gv);
        list = new ArrayList<>();
        // Foot布局
        footOverView = LayoutInflater.from(getContext()).inflate(R.layout.foot_have_baseline, null);
        footLayout = (LinearLayout) footOverView.findViewById(R.id.foot_layout);
        // The footer starts hidden and becomes visible only when requestSuccess finds the last
        // page.
        footLayout.setVisibility(View.GONE);
        mGridView.addFooterView(footOverView);
        adapter = new SelfSupportMallAdapter(list, getContext(), R.layout.item_gv_self_support_mall);
        mGridView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle arguments) {
        super.initData(arguments);
        // Set once here and kept on the shared request for all later requests.
        this.getGoodsList.goodsSrc = "1";// 商品来源
        this.getGoodsList.p = 1;
        request("https://www.mall-api.example/JSCM/index.php?m=App&c=APIMall", this.getGoodsList);
    }

    @Override
    protected void requestSuccess(String url, String data) {
        super.requestSuccess(url, data);
        // Only responses whose URL contains this request's getA() value are handled, since the
        // base class routes every response through this method.
        if (url.contains(this.getGoodsList.getA())) {
            this.isLoading = false;
            Log.e("getGoodsList: ", data);
            GetGoodsListBean getGoodsListBean = gson.fromJson(data, GetGoodsListBean.class);
            // On a refresh or search the spinner is stopped and old items are dropped first, so
            // the grid shows page 1 alone; otherwise new items are appended.
            if (this.isRefresh) {
                this.isRefresh = false;
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
                this.list.clear();
            }
            this.list.addAll(getGoodsListBean.getData());
            adapter.notifyDataSetChanged();
            // This is the last page when the current page number p reaches totalPage. For example,
            // with totalPage 3, the response for p = 3 ends paging and shows the footer, and so
            // does any response with totalPage 0.
            if (getGoodsListBean.getTotalPage() <= this.getGoodsList.p) { // 数据加载完成
                this.isNeedLoading = false;
                this.footLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void flagFailed(String url, String content) {
        super.flagFailed(url, content);
        // Clearing isNeedLoading stops scroll paging after a server-flagged failure; the msg field
        // of the JSON body is toasted, and if the body has no msg or is not JSON the exception is
        // printed and nothing is shown.
        if (url.contains(this.getGoodsList.getA())) {
            this.isNeedLoading = false;
            if (this.isRefresh) {
                this.isRefresh = false;
                if (mSwipeRefreshLayout.isRefreshing())
                    mSwipeRefreshLayout.setRefreshing(false);
            }
            try {
                String msg = new JSONObject(content).getString("msg");
                Utils.showShortToast(getContext(), msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void requestFailed() {
        // Not filtered by URL; it only stops the refresh spinner when a reload was pending.
        super.requestFailed();
        if (this.isRefresh) {
            this.isRefresh = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mGridView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mGridView.setOnScrollListener(this);
    }

    class SelfSupportMallAdapter extends MyBaseAdapter<GetGoodsListBean.DataBean> {
        public SelfSupportMallAdapter(List<GetGoodsListBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView) viewHolder.findViewById(R.id.mall_goods_title_txt)).setText(list.get(position).getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.mall_goods_price_txt)).setText(list.get(position).getShopPrice());
            // The image URL is the mall base path followed by the item's thumbnail path.
            loadOnImage("https://www.mall-api.example/JSCM/" + list.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.mall_goods_img));
        }
    }

    /**
     * GridView Item点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the data size belong to the footer, so taps there are ignored.
        if (position >= list.size()) {
            return;
        }
        // 跳转到商品详情类
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType", list.get(position).getGoodsType());
        bundle.putString("goodsId", list.get(position).getGoodsId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Acts only while the spinner is showing; keywords are cleared, so a refresh returns the
        // unfiltered list from page 1.
        if (mSwipeRefreshLayout.isRefreshing()) {
            footLayout.setVisibility(View.GONE);
            this.getGoodsList.p = 1;
            this.isRefresh = true;
            this.isNeedLoading = true;
            this.getGoodsList.keyWords = "";
            request("https://www.mall-api.example/JSCM/index.php?m=App&c=APIMall", this.getGoodsList);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A page is requested only when scrolling stops at the bottom, no request is in flight and
        // more pages remain; p is incremented first, so after page 2 has loaded the request asks
        // for page 3.
        if (this.isBottom && scrollState == SCROLL_STATE_IDLE) {
            Log.e("onScrollStateChanged: ", this.isBottom + "" + this.isLoading);
            if (!this.isLoading && this.isNeedLoading) {
                this.isLoading = true;
                this.getGoodsList.p++;
                request("https://www.mall-api.example/JSCM/index.php?m=App&c=APIMall", this.getGoodsList);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The bottom is reached when the visible window ends at the last item, e.g. 20 items with
        // first visible 14 and 6 visible gives 20 == 20; the count includes the footer.
        this.isBottom = (totalItemCount == firstVisibleItem + visibleItemCount);
    }
}
