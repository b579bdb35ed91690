/*
 * Shows the signed-in user's points orders as a list that grows one page at a time. doBusiness
 * reads the token from SharedPreferencesUtils and asks for page 1. The scroll listener asks for
 * each later page once scrolling stops at the bottom, and requestSuccess appends each reply to
 * list, which the inner adapter reads to draw rows. isLoading is set before a page request and
 * cleared by requestSuccess, getEmptyData or requestFailed, so only one page request is
 * outstanding at a time. setListener uses the ListView found in initView, so initView has to run
 * first.
 */
package com.evteto.changmao.chebangyang.module.ntegralmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.integralList.OrderList;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.OrderListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.OrderDetailActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//兑换管理
public class ExchangeManagementActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private ListView lv_act_emact;
    private ExchangeManagementAdapter adapter;
    /**
     * Request parameters reused for every page; after doBusiness fills the token, only currPage
     * changes between requests.
     */
    private OrderList orderList = new OrderList();
    /**
     * Backing rows shared with the adapter; requestSuccess appends to it, and empties it first
     * only when isClean is set as a reply arrives.
     */
    private List<OrderListBean.DataBean> list = new ArrayList<>();

    /**
     * Recomputed by onScroll on every scroll callback and read when scrolling stops.
     */
    private boolean isBottom;
    /**
     * When true, the next successful reply replaces the rows instead of adding to them;
     * requestSuccess resets it after clearing, and a next-page request sets it false.
     */
    private boolean isClean;
    /**
     * True from asking for a next page until its reply arrives. No other page is asked for
     * meanwhile.
     */
    private boolean isLoading;

    @Override
    public void widgetClick(View v) {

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
        return R.layout.activity_exchange_management;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("积分订单管理");
        lv_act_emact = (ListView) $(R.id.lv_act_emact);
        // The adapter gets the same list object that requestSuccess fills, so notifyDataSetChanged
        // is enough to show new rows.
        adapter = new ExchangeManagementAdapter(list, this, R.layout.item_exchange_management_lv);
        // ListView shows this view while the adapter has no rows, for example before page 1
        // arrives.
        lv_act_emact.setEmptyView($(R.id.act_empty_ex));
        lv_act_emact.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        lv_act_emact.setOnItemClickListener(this);
        lv_act_emact.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Both tests are needed: onScroll fires many times during a fling, but a request
                // goes out only once motion ends with the last row in view.
                if(isBottom){
                    if (scrollState ==SCROLL_STATE_IDLE&&!isLoading) {
                        isClean = false;
                        isLoading = true;
                        // The page number is raised before the request so it carries the next
                        // page: after page 1, stopping at the bottom asks for page 2. Every stop
                        // at the bottom after that page's reply raises it by one more.
                        orderList.currPage++;
                        request("https://shop.example/JSCM/index.php?m=App&c=APIUsers",orderList);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible position reaches the item count, e.g. rows 5 to 9
                // visible out of 10 gives 5 + 5 == 10; an empty list also counts as the bottom,
                // since 0 + 0 == 0.
                isBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        orderList.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
        orderList.currPage = 1;
        request("https://shop.example/JSCM/index.php?m=App&c=APIUsers",orderList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are routed by URL; only one whose URL contains orderList.getA() is handled as an
        // order page.
        if (url.contains(orderList.getA())) {
            // Cleared before parsing so the next stop at the bottom can ask for another page even
            // if the lines below throw.
            isLoading = false;
            OrderListBean orderListBean = gson.fromJson(conent, OrderListBean.class);
            if (isClean) {
                list.clear();
                isClean = false;
            }
            // An empty page leaves the rows as they are and only shows a toast; currPage is not
            // stepped back, so if page 3 comes back empty the next stop at the bottom asks for
            // page 4.
            if(orderListBean.getData().size()==0){
                Utils.showShortToast(this, "没有更多订单了");
            }else{
                list.addAll(orderListBean.getData());
                adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // Cleared for any URL, so a reply without data also frees the scroll listener.
        isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The toast text is the reply's "msg" field; if the body is not JSON or lacks that
            // field, the exception is printed and no toast appears.
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void requestFailed() {
        super.requestFailed();
        // Clearing isLoading lets the next stop at the bottom try again, and that retry raises
        // currPage once more.
        isLoading = false;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Position i indexes list directly, since the ListView has no header rows.
        intent.putExtra("orderId", list.get(i).getOrderId());
        startActivity(intent);
    }


    class ExchangeManagementAdapter extends MyBaseAdapter<OrderListBean.DataBean>{


        public ExchangeManagementAdapter(List<OrderListBean.DataBean> list, Context mContext, int layoutId) {
            super(list, mContext, layoutId);
        }

        /**
         * Fills one order row with its status label, time, name, price and official price; the
         * price joins cash and points, e.g. shopPrice 12 and needIntegral 300 give "¥12+积分300".
         */
        @Override
        public void setData(ViewHolder holder, int position) {
            // Each branch compares the row's status string with fixed codes and writes one label;
            // several codes can share a label, as "3" and "5" both show the awaiting-receipt text.
            if (list.get(position).getOrderStatus().equals("-2")) {
                ((TextView) holder.findViewById(R.id.order_status_txt)).setText("待付款");
            } else {
                if (list.get(position).getOrderStatus().equals("-1") |
                        list.get(position).getOrderStatus().equals("-3") |
                        list.get(position).getOrderStatus().equals("-6") |
                        list.get(position).getOrderStatus().equals("-7") |
                        list.get(position).getOrderStatus().equals("-8") |
                        list.get(position).getOrderStatus().equals("-9") |
                        list.get(position).getOrderStatus().equals("-10")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("退货/退款");
                }else if (list.get(position).getOrderStatus().equals("-4")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("已退款");
                } else if (list.get(position).getOrderStatus().equals("-5")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("拒绝退款");
                } else if (list.get(position).getOrderStatus().equals("3") | list.get(position).getOrderStatus().equals("5")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("待收货");
                } else if (list.get(position).getOrderStatus().equals("0") | list.get(position).getOrderStatus().equals("1") | list.get(position).getOrderStatus().equals("2")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("待发货");
                } else if (list.get(position).getOrderStatus().equals("4")) {
                    ((TextView) holder.findViewById(R.id.order_status_txt)).setText("评价");
                }
            }


            ((TextView) holder.findViewById(R.id.item_time_txt_act)).setText(list.get(position).getCreateTime());
            ((TextView) holder.findViewById(R.id.goods_title_txt)).setText(list.get(position).getGoodsName());
            ((TextView) holder.findViewById(R.id.price_txt_jifen)).setText("¥" + list.get(position).getShopPrice() + "+积分" + list.get(position).getNeedIntegral());
            ((TextView) holder.findViewById(R.id.mark_price_txt)).setText("官方价 ¥" + list.get(position).getMarketPrice());

            // The thumbnail URL is the fixed site prefix followed by the row's thumbnail path.
            loadOnImage("https://shop.example/JSCM/" + list.get(position).getGoodsThums(), (ImageView) holder.findViewById(R.id.goods_pic_img));
        }
    }
}
