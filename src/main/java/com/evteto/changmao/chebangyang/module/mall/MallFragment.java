/*
 * Shows a paged grid of mall goods with goodsSrc "1" under a search bar. It supports keyword
 * search, pull-to-refresh and loading further pages when the grid stops at the bottom. Every
 * request sends the shared getGoodsList object after its p and keyWords fields are set, and
 * replies arrive in requestSuccess, flagFailed or requestFailed. The flags isRefresh, isLoading
 * and isNeedLoading coordinate these paths. A search or refresh started while a next page is
 * pending does not send at once; it sets isRefresh, and requestSuccess then drops that pending
 * reply and requests page 1 instead. The footer baseline appears when the last page has been
 * received and is hidden whenever paging restarts.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.mall.GetGoodsList;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetGoodsListBean;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {
    private GridViewWithHeaderAndFooter mGridView; //商品列表
    private SelfSupportMallAdapter adapter;
    private LinearLayout mLinearLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ImageView mSearch;
    private EditText edtSearch;
    /**
     * Request parameters shared by every call. onClick, onRefresh and onScrollStateChanged change
     * p or keyWords and then send this same object, so a keyword set by a search also filters the
     * pages loaded after it.
     */
    private GetGoodsList getGoodsList = new GetGoodsList();
    private List<GetGoodsListBean.DataBean> list;

    /**
     * Pending replacement: set by search and refresh, and cleared by the successful reply that
     * replaces the list. While it is set, no next page is requested.
     */
    private boolean isRefresh = false;
    /**
     * False once the last page has been received; search and refresh set it back to true.
     */
    private boolean isNeedLoading = true;
    private boolean isBottom = false;
    /**
     * True while a next-page request is pending. Search and refresh check it to decide between
     * sending now and waiting for that reply.
     */
    private boolean isLoading = false;

    private View footOverView;
    private LinearLayout footLayout;

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_mall;
    }

    @Override
    protected void initView() {
        super.initView();

        mLinearLayout = (LinearLayout) findViewById(R.id.lly_search_content);
        mSearch = (ImageView) findViewById(R.id.search_img);
        edtSearch = (EditText) findViewById(R.id.edt_fm_search);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fm_slef_layout_swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.Red, R.color.csy_blue, R.color.Yellow);// 进度条的颜色

        mGridView = (GridViewWithHeaderAndFooter) findViewById(R.id.fm_sspm_gv);
        list = new ArrayList<GetGoodsListBean.DataBean>();

        // Footer added to the grid once; footLayout inside it stays hidden until the last page has
        // arrived.
        footOverView = LayoutInflater.from(getContext()).inflate(R.layout.foot_have_baseline, null);
        footLayout = (LinearLayout) footOverView.findViewById(R.id.foot_layout);
        footLayout.setVisibility(View.GONE);
        mGridView.addFooterView(footOverView);

        adapter = new SelfSupportMallAdapter(list, getContext(), R.layout.item_gv_self_support_mall);
        mGridView.setAdapter(adapter);

        // The activity's status bar is set to immersive, and the search bar layout is then passed
        // to setPaddingSmart.
        StatusBarUtil.immersive(getActivity());
        StatusBarUtil.setPaddingSmart(getContext(), mLinearLayout);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // First load asks for page 1 with goodsSrc "1"; keyWords is left as GetGoodsList starts
        // it.
        getGoodsList.goodsSrc = "1";
        getGoodsList.p = 1;
        request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
    }

    @Override
    protected void requestSuccess(String url, String result) {
        super.requestSuccess(url, result);
        // Replies are matched by whether the URL contains the request's getA() value.
        if (url.contains(getGoodsList.getA())) {
            // A next-page reply that was in flight when a refresh or search began is dropped, and
            // page 1 is asked for now.
            if (isRefresh && isLoading) {
                isLoading = false;
                // p was already set to 1 by the search or refresh, so this resends page 1 with the
                // new keyWords, and isRefresh stays set for that reply. Example: page 3 is
                // pending, the user searches "oil", the page-3 reply is dropped, and the page-1
                // "oil" reply then replaces the list.
                request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
                return;
            }
            isLoading = false;
            Log.e("getGoodsList: ", result);
            GetGoodsListBean getGoodsListBean = gson.fromJson(result, GetGoodsListBean.class);
            // The spinner is stopped only on a replacement reply; next-page replies leave it
            // alone.
            if (isRefresh) {
                isRefresh = false;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                list.clear();
            }
            list.addAll(getGoodsListBean.getData());
            adapter.notifyDataSetChanged();

            // Paging stops once the page just received is the last one. With getTotalPage() 2, the
            // response for p == 2 blocks further loads and shows the footer, as does a total of 0.
            if (getGoodsListBean.getTotalPage() <= getGoodsList.p) {
                isNeedLoading = false;
                footLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A flagged goods reply ends the pending next page and stops the spinner; isRefresh and
     * isNeedLoading are not changed here.
     */
    @Override
    protected void flagFailed(String url, String result) {
        super.flagFailed(url, result);
        if (url.contains(getGoodsList.getA())) {
            isLoading = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Any failed request clears isLoading, so paging can be tried again on the next stop at the
     * bottom, and the spinner stops.
     */
    @Override
    protected void requestFailed() {
        super.requestFailed();
        isLoading = false;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        mSearch.setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mGridView.setOnScrollListener(this);
    }

    /**
     * A search runs only for non-blank input. The untrimmed text becomes keyWords, the grid is
     * emptied at once, and the field is cleared whether the request was sent or deferred. Blank
     * input shows a toast instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_img:
                if (!edtSearch.getText().toString().trim().isEmpty()) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    footLayout.setVisibility(View.GONE);
                    getGoodsList.p = 1;
                    getGoodsList.keyWords = edtSearch.getText().toString();
                    isRefresh = true;
                    isNeedLoading = true;
                    // With a next page in flight, page 1 is asked for once that reply arrives.
                    if (!isLoading) {
                        request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
                    }
                    edtSearch.setText("");
                } else {
                    Utils.showShortToast(getContext(), "请输入商品内容!");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past list.size(), such as the footer, are ignored; tapping a goods item
        // opens GoodsDetailsActivity with its goodsType and goodsId.
        if (position < list.size()) {
            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("goodsType", list.get(position).getGoodsType());
            bundle.putString("goodsId", list.get(position).getGoodsId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Acts only while the spinner is showing. It restarts from page 1 and clears keyWords, so
        // a refresh drops a previous search filter.
        if (mSwipeRefreshLayout.isRefreshing()) {
            footLayout.setVisibility(View.GONE);
            getGoodsList.p = 1;
            isRefresh = true;
            isNeedLoading = true;
            getGoodsList.keyWords = "";
            // With a next page in flight, page 1 is asked for once that reply arrives.
            if (!isLoading) {
                request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (isBottom && scrollState == SCROLL_STATE_IDLE) {//如果是底部且停止滑动
            Log.e("onScrollStateChanged: ", isBottom + "" + isLoading);
            // isLoading keeps a second page from being requested before the current one answers,
            // and isRefresh keeps one from being requested while a refresh or search is pending. p
            // is advanced first so it names the page in flight.
            if (!isLoading && isNeedLoading && !isRefresh) {
                isLoading = true;
                getGoodsList.p++;
                request("https://www.mall.example/JSCM/index.php?m=App&c=APIMall", getGoodsList);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last visible item is the last one; for example, 20 items with the first
        // visible at 14 and 6 visible gives 14 + 6 == 20.
        isBottom = (totalItemCount == (firstVisibleItem + visibleItemCount));
    }
    /**
     * Grid adapter that fills each cell with the name, price and thumbnail of the matching item in
     * the fragment's list.
     */
    class SelfSupportMallAdapter extends MyBaseAdapter<GetGoodsListBean.DataBean>{

        public SelfSupportMallAdapter(List<GetGoodsListBean.DataBean> mData, Context mContext, int mLayoutResId) {
            super(mData, mContext, mLayoutResId);
        }

        @Override
        public void setData(ViewHolder holder, int pos) {
            ((TextView)holder.findViewById(R.id.mall_goods_title_txt)).setText(list.get(pos).getGoodsName());
            ((TextView)holder.findViewById(R.id.mall_goods_price_txt)).setText(list.get(pos).getShopPrice());

            // The thumbnail path is appended to the site's base address and loaded through the
            // inherited loadOnImage.
            MallFragment.this.loadOnImage("https://www.mall.example/JSCM/" + list.get(pos).getGoodsThums(), (ImageView)holder.findViewById(R.id.mall_goods_img));
        }
    }
}
