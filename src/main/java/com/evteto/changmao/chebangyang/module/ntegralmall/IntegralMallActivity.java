/*
 * Shows the user's points balance and a paged list of goods priced in cash plus points. doBusiness
 * asks for page 1 with the stored token and the pull-down spinner on; stopping at the bottom asks
 * for the next page; pulling down asks for page 1 again and replaces the rows. Every reply updates
 * the balance text and the footer, which shows a loading row while more pages may come and a
 * finished row once a page comes back empty. isLoading, isRefresh and isCanloading together decide
 * which request may go out, and tapping a row opens CommodityDetailsActivity with the goods id and
 * type.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.integralList.IntegralList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.IntegralListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

//积分商城
public class IntegralMallActivity extends BaseActivity implements AdapterView.OnItemClickListener,AbsListView.OnScrollListener, SwipeRefreshLayout.OnRefreshListener {


    private ListView mGridView;
    private SwipeRefreshLayout mSwipeLayout;

    private IntegralAdapter adapter;
    /**
     * Request parameters shared by next-page and refresh requests; currPage holds the page of the
     * latest request.
     */
    private IntegralList integralList = new IntegralList();
    /**
     * Goods rows shared with the adapter; only a refresh reply clears them.
     */
    private List<IntegralListBean.DataBean.GoodsListBean> list = new ArrayList<>();


    private TextView integral_act_txt;
    private LinearLayout loadmore;
    private LinearLayout loadmore_over;
    /**
     * Footer with two parts: loadmore, the loading row, and loadmore_over, the finished row;
     * onScrollStateChanged, requestSuccess and onRefresh switch between them.
     */
    public  View loadmoreView;
    /**
     * True while the last item, the footer included, is in view; set by onScroll.
     */
    private boolean loading;
    /**
     * True from a next-page request until its reply, empty reply or failure arrives.
     */
    private boolean isLoading;
    /**
     * Goes false once a page comes back empty, which stops next-page requests until a refresh
     * reply sets it true again.
     */
    private boolean isCanloading=true;
    /**
     * True from a pull-down until the page-1 reply for it is applied.
     */
    private boolean isRefresh;




    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.duihuanguanli_txt:
                // Opens the points order list shown by ExchangeManagementActivity.
                startActivity(ExchangeManagementActivity.class);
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
        return R.layout.activity_integral_mall;
    }

    @Override
    public void initView(View view) {

        setToolBarTitle("积分商城");
        mGridView = (ListView) $(R.id.shop_shangpin_gv);
        mSwipeLayout = (SwipeRefreshLayout) $(R.id.swipeLayout);
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW,
                Color.RED);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setOnRefreshListener(this);
        adapter = new IntegralAdapter(list, this, R.layout.item_integral_mall_goods);
        loadmoreView = LayoutInflater.from(this).inflate(R.layout.foot_loading, null);
        loadmoreView.setVisibility(View.VISIBLE);
        loadmore=(LinearLayout)loadmoreView.findViewById(R.id.loadmore);
        loadmore_over=(LinearLayout)loadmoreView.findViewById(R.id.loadmore_over);
        // With isSelectable false the footer takes no item clicks, but it still counts in
        // totalItemCount, so onScroll reports the bottom once the footer is in view.
        mGridView.addFooterView(loadmoreView,null,false);
        mGridView.setAdapter(adapter);
        integral_act_txt = (TextView) $(R.id.integral_act_txt);

    }


    @Override
    public void setListener() {
        $(R.id.duihuanguanli_txt).setOnClickListener(this);
        mGridView.setOnItemClickListener(this);
        mGridView.setOnScrollListener(this);

    }

    @Override
    public void doBusiness(Context mContext) {
        integralList.tokenId =  SharedPreferencesUtils.getTokenId(getApplicationContext());
        integralList.currPage = 1;
        // The spinner is turned on here while isRefresh stays false, so the first page is appended
        // to the empty list rather than handled as a refresh.
        mSwipeLayout.setRefreshing(true);
        requestNoDialog("https://shop.example/JSCM/index.php?m=App&c=APIUsers",integralList);
    }


    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if(url.contains(integralList.getA())){
            // A next-page response that was in flight when a refresh began is dropped, and page 1
            // is asked for now.
            if(isRefresh&&isLoading){
                isLoading=false;
                integralList.currPage = 1;
                requestNoDialog("https://shop.example/JSCM/index.php?m=App&c=APIUsers",integralList);
                return;
            }
            IntegralListBean integralListBean = gson.fromJson(conent,IntegralListBean.class);
            // The balance is updated from every page reply, not only from page 1.
            integral_act_txt.setText(integralListBean.getData().getUserScore()+"积分");
            if(isRefresh){
                list.clear();
                isCanloading=true;
                isRefresh=false;
            }

            // Each reply first hides the loading row; INVISIBLE keeps the footer's space.
            loadmore.setVisibility(View.INVISIBLE);
            loadmore_over.setVisibility(View.GONE);
            isLoading=false;
            // An empty page marks the end: if pages 1 and 2 hold goods and page 3 is empty,
            // isCanloading goes false and the finished row shows; an empty refresh reply has still
            // cleared the old rows above.
            if ( integralListBean.getData().getGoodsList().size()==0) {
                isCanloading=false;
                loadmore.setVisibility(View.GONE);
                loadmore_over.setVisibility(View.VISIBLE);
            }
            list.addAll(integralListBean.getData().getGoodsList());
            adapter.notifyDataSetChanged();
            // The spinner is turned off only after the rows are in place, for the first load and
            // for a pull-down alike.
            if(mSwipeLayout.isRefreshing()){
                mSwipeLayout.setRefreshing(false);
            }
        }


    }



    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Only replies for this list touch the flags; isLoading and the spinner are cleared so the
        // screen does not stay busy.
        if(url.contains(integralList.getA())){
            isLoading=false;
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        // Unlike getEmptyData, this runs for any failed request, with no URL check.
        isLoading=false;
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes list directly; the footer is not selectable, so taps land only on
        // goods rows.
        Intent intent = new Intent(this,CommodityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("goodsType",list.get(i).getGoodsType());
        bundle.putString("goodsId",list.get(i).getGoodsId());

        intent.putExtras(bundle);
        startActivity(intent);

    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Fetches only when more pages remain, the list is at the bottom, scrolling has stopped
        // and no request or refresh is in flight.
        if(isCanloading&&loading){
            if (scrollState== SCROLL_STATE_IDLE&&!isLoading&&!isRefresh) {
                isLoading=true;
                loadmore.setVisibility(View.VISIBLE);
                loadmore_over.setVisibility(View.GONE);
                integralList.currPage++;
                requestNoDialog("https://shop.example/JSCM/index.php?m=App&c=APIUsers",integralList);
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 10 goods plus the footer there are 11 items, so firstVisibleItem 6 and
        // visibleItemCount 5 give 6 + 5 == 11 and count as the bottom.
        loading= (firstVisibleItem + visibleItemCount == totalItemCount);
    }

    @Override
    public void onRefresh() {
        if(mSwipeLayout.isRefreshing()){
            isRefresh=true;
            loadmore_over.setVisibility(View.GONE);
            loadmore.setVisibility(View.VISIBLE);
            // With a next-page request in flight, page 1 is requested once that response arrives.
            if(isLoading){
                return;
            }
            // With no next-page request pending, page 1 is asked for at once; its reply clears the
            // rows because isRefresh is set.
            integralList.currPage = 1;
            requestNoDialog("https://shop.example/JSCM/index.php?m=App&c=APIUsers",integralList);
        }
    }


    class IntegralAdapter extends MyBaseAdapter<IntegralListBean.DataBean.GoodsListBean>{


        public IntegralAdapter(List<IntegralListBean.DataBean.GoodsListBean> list, Context mContext, int layoutId) {
            super(list, mContext, layoutId);
        }

        @Override
        public void setData(ViewHolder holder, int position) {

            // The image URL is the fixed site prefix plus the thumbnail path; the texts below show
            // cash price, points needed and official price.
            loadOnImage("https://shop.example/JSCM/" + list.get(position).getGoodsThums(),(ImageView) holder.findViewById(R.id.integral_goods_item_img));
            ((TextView)holder.findViewById(R.id.goods_title_txt)).setText(list.get(position).getGoodsName());
            ((TextView)holder.findViewById(R.id.goods_price_txt)).setText("¥"+list.get(position).getShopPrice());
            ((TextView)holder.findViewById(R.id.goods_integral_txt)).setText(list.get(position).getNeedIntegral()+"积分");
            ((TextView)holder.findViewById(R.id.goods_mall_price_txt)).setText("官方价：¥"+list.get(position).getMarketPrice());

        }
    }
}
