/*
 * Renders the user's order list. Each row shows one order's shop name, a status label, action
 * buttons that depend on the order status and source, the order's goods in a nested list, and the
 * total price. Rows are filled from the shared data list by index. Every button click passes the
 * row index to the OperationOrder callback supplied at construction, so the list and the
 * callback's owner must agree on indices. Goods images are loaded through the owning
 * MyOrderActivity.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetOrderListBean;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the outer order list; the nested MyOrderLvNoLvAdapter handles each order's goods
 * rows.
 */
public class MyOrederListViewAdapter extends MyBaseAdapter<GetOrderListBean.DataBean>{
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list reference, so later changes the caller
     * makes to that list are seen on the next bind.
     */
    private List<GetOrderListBean.DataBean> list =new ArrayList<>();
    /**
     * Needed only by the nested goods adapter, which delegates image loading to this activity.
     */
    private MyOrderActivity myOrderActivity;
    //操作订单接口
    interface OperationOrder{
        //取消订单
        void cancelOrder(int position);
        //付款
        void goPayOrder(int position);
        //催单
        void remindOrder(int position);
        //已到店服务
        void hadService(int position);
        //确认收货
        void confirmReceipt(int position);
        //物流
        void logistics(int position);
        //开发票
        void kaifapiao(int position);
        //删除订单
        void deleteOrder(int position);
        //评价服务
        void assessOrder(int position);
        //撤销退款
        void chexiaoTuikuan(int position);
    }

    /**
     * Both the callback and the list must be non-null, because setData reads the list and every
     * click handler calls the callback without a check.
     */
    public MyOrederListViewAdapter(OperationOrder operationOrder, MyOrderActivity myOrderActivity,List<GetOrderListBean.DataBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.operationOrder=operationOrder;
        this.list=list;
        this.mContext=context;
        this.myOrderActivity=myOrderActivity;
    }

    /**
     * Receives every button action, keyed by the index of the order row that was tapped.
     */
    private OperationOrder operationOrder;
    @Override
    public void setData(ViewHolder viewHolder, final int position) {
        TextView shop_name_txt= (TextView) viewHolder.findViewById(R.id.item_order_shop_name_txt);
        TextView order_status_txt= (TextView) viewHolder.findViewById(R.id.item_order_status_txt);
        TextView all_price_txt= (TextView) viewHolder.findViewById(R.id.item_order_all_price_txt);
        TextView cancle_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_cancle_order_txt);
        TextView go_pay_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_go_pay_order_txt);
        TextView remind_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_remind_order_txt);
        TextView confirm_receipt_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_confirm_receipt_order_txt);
        TextView item_order_logistics_txt= (TextView) viewHolder.findViewById(R.id.item_order_logistics_txt);
        TextView item_order_fapiao_txt= (TextView) viewHolder.findViewById(R.id.item_order_fapiao_txt);
        TextView assess_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_assess_order_txt);
        TextView item_order_delete_order_txt= (TextView) viewHolder.findViewById(R.id.item_order_delete_order_txt);
        TextView item_order_had_service_txt= (TextView) viewHolder.findViewById(R.id.item_order_had_service_txt);
        TextView item_order_cancle_tuikuan_txt= (TextView) viewHolder.findViewById(R.id.item_order_cancle_tuikuan_txt);

        // Listeners are attached again on every bind, so each one captures the row index being
        // bound now, not an index from an earlier binding of the same views.
        cancle_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.cancelOrder(position);
            }
        });
        go_pay_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.goPayOrder(position);
            }
        });
        remind_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               operationOrder.remindOrder(position);
            }
        });
        item_order_had_service_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.hadService(position);
            }
        });
        confirm_receipt_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.confirmReceipt(position);
            }
        });
        item_order_fapiao_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.kaifapiao(position);
            }
        });
        item_order_logistics_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.logistics(position);
            }
        });
        assess_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.assessOrder(position);
            }
        });
        item_order_delete_order_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.deleteOrder(position);
            }
        });
        item_order_cancle_tuikuan_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationOrder.chexiaoTuikuan(position);
            }
        });


        // Each status branch below only switches on the buttons and size it needs. This reset
        // hides all ten buttons, restores item_order_rly and sets size 15, so nothing from an
        // order bound earlier into the same views carries over.
        cancle_order_txt.setVisibility(View.GONE);
        go_pay_order_txt.setVisibility(View.GONE);
        remind_order_txt.setVisibility(View.GONE);
        item_order_had_service_txt.setVisibility(View.GONE);
        confirm_receipt_order_txt.setVisibility(View.GONE);
        item_order_logistics_txt.setVisibility(View.GONE);
        item_order_fapiao_txt.setVisibility(View.GONE);
        assess_order_txt.setVisibility(View.GONE);
        item_order_delete_order_txt.setVisibility(View.GONE);
        item_order_cancle_tuikuan_txt.setVisibility(View.GONE);
        viewHolder.findViewById(R.id.item_order_rly).setVisibility(View.VISIBLE);
        order_status_txt.setTextSize((float) 15);


        // A null shop name leaves the view's current text in place instead of clearing it.
        if(list.get(position).getShopName()!=null){
            shop_name_txt.setText(list.get(position).getShopName());
        }
        // The status is a numeric code held as a string and is compared with equals, so it must
        // not be null.
        String orderStatus = list.get(position).getOrderStatus();
        //待付款状态
        if(orderStatus.equals("-2")){
            order_status_txt.setText("待付款");
            // When a remaining payment time is present, it replaces the plain label and uses size
            // 10 so the longer text fits. Every other row keeps the size 15 set above.
            if(list.get(position).getHaveTime()!=null){
                order_status_txt.setText("剩余付款时间："+list.get(position).getHaveTime());
                order_status_txt.setTextSize((float) 10);
            }
            // An unpaid order offers both cancelling and paying.
            cancle_order_txt.setVisibility(View.VISIBLE);
            go_pay_order_txt.setVisibility(View.VISIBLE);
        } else if(orderStatus.equals("0")|orderStatus.equals("1")|orderStatus.equals("2")|orderStatus.equals("6")){
            //待发货 / 等待商家受理
            if(list.get(position).getOrderFrom().equals("7")){
                // Source "7" hides item_order_rly and every other source shows it. Only this
                // status group hides it.
                viewHolder.findViewById(R.id.item_order_rly).setVisibility(View.GONE);
            }else {
                viewHolder.findViewById(R.id.item_order_rly).setVisibility(View.VISIBLE);
            }
            // Statuses 0, 1 and 2 show the same waiting-for-merchant label for sources "5" and
            // "7". Only status 6 differs by source and adds the in-store service button. Any other
            // source, for example status "6" with source "3", shows the to-ship label and the
            // remind button.
            if((list.get(position).getOrderFrom()).equals("5")){
                if(!orderStatus.equals("6")){
                    order_status_txt.setText("等待商家受理");
                }else{
                    order_status_txt.setText("等待到店服务");
                    order_status_txt.setTextSize((float) 15);
                    item_order_had_service_txt.setVisibility(View.VISIBLE);
                }

            }else if((list.get(position).getOrderFrom()).equals("7")){
                if(!orderStatus.equals("6")){
                    order_status_txt.setText("等待商家受理");
                }else{
                    order_status_txt.setText("等待到店提车");
                    order_status_txt.setTextSize((float) 15);
                    item_order_had_service_txt.setVisibility(View.VISIBLE);
                }
            }
            else {
                order_status_txt.setText("待发货");
                order_status_txt.setTextSize((float) 15);
                remind_order_txt.setVisibility(View.VISIBLE);
            }
        }else if(orderStatus.equals("3")|orderStatus.equals("5")){
            //待验收 待提车 待收货
            if(list.get(position).getOrderFrom().equals("5")){
                // One confirm button is reused for all three sources with a different caption
                // each. The logistics button appears only for sources other than "5" and "7".
                order_status_txt.setText("待验收");
                order_status_txt.setTextSize((float) 15);
                confirm_receipt_order_txt.setText("确认验收");
            }else if(list.get(position).getOrderFrom().equals("7")){
                order_status_txt.setText("待提车");
                order_status_txt.setTextSize((float) 15);
                confirm_receipt_order_txt.setText("确认提车");
            }
            else {
                order_status_txt.setText("待收货");
                order_status_txt.setTextSize((float) 15);
                confirm_receipt_order_txt.setText("确认收货");
                item_order_logistics_txt.setVisibility(View.VISIBLE);
            }
            // The confirm button is shown whichever source matched above.
            confirm_receipt_order_txt.setVisibility(View.VISIBLE);
        }else if(orderStatus.equals("4")){
            //待评价 / 已评价
            if(list.get(position).getIsAppraises().equals("0")){
                // If isAppraises is neither "0" nor "1", no label is set and no button is shown
                // for status 4.
                order_status_txt.setText("待评价");
                order_status_txt.setTextSize((float) 15);
                assess_order_txt.setVisibility(View.VISIBLE);
                item_order_delete_order_txt.setVisibility(View.VISIBLE);
            }else if(list.get(position).getIsAppraises().equals("1")){
                order_status_txt.setText("已评价");
                order_status_txt.setTextSize((float) 15);
                item_order_delete_order_txt.setVisibility(View.VISIBLE);
            }
        }else if(orderStatus.equals("-1")|orderStatus.equals("-3")|
                orderStatus.equals("-6")|orderStatus.equals("-7")|orderStatus.equals("-8")|orderStatus.equals("-9")
                |orderStatus.equals("-10")|orderStatus.equals("-12")|orderStatus.equals("-13")|orderStatus.equals("-14")
                |orderStatus.equals("-15")){
            //退货/退款
             order_status_txt.setText("退货/退款");
            // All eleven refund-related codes share one label and offer only cancelling the refund
            // request.
            order_status_txt.setTextSize((float) 15);
             item_order_cancle_tuikuan_txt.setVisibility(View.VISIBLE);
        }else if(orderStatus.equals("-4")){
           //已退款
            order_status_txt.setText("已退款");
            order_status_txt.setTextSize((float) 15);
            // Once refunded, the order can only be deleted.
            item_order_delete_order_txt.setVisibility(View.VISIBLE);
        }else if(orderStatus.equals("-5")){
            //拒绝退款
            order_status_txt.setText("拒绝退款");
            // A rejected refund shows a label but no buttons. A status matching no branch keeps
            // every button hidden and the label unchanged.
            order_status_txt.setTextSize((float) 15);
        }
        // A new nested adapter is built on each bind from this order's goods list, and it is
        // tagged with the outer row index.
        MyOrderLvNoLvAdapter lvNoLvAdapter =new MyOrderLvNoLvAdapter(position,list.get(position).getGoodslist(),mContext,R.layout.item_item_order);
        ((NoScrollListView)viewHolder.findViewById(R.id.item_order_no_lv)).setFocusable(false);
        ((NoScrollListView)viewHolder.findViewById(R.id.item_order_no_lv)).setClickable(false);
        ((NoScrollListView)viewHolder.findViewById(R.id.item_order_no_lv)).setPressed(false);
        ((NoScrollListView)viewHolder.findViewById(R.id.item_order_no_lv)).setEnabled(false);
        ((NoScrollListView)viewHolder.findViewById(R.id.item_order_no_lv)).setAdapter(lvNoLvAdapter);
        // A real total of "128.00" renders as "合计：" followed by "¥128.00" in red, through the HTML
        // font tag.
        all_price_txt.setText(Html.fromHtml(String.format("合计：<font color=#FF0000>%s</font>", "¥" + list.get(position).getRealTotalMoney())));
    }
    /**
     * Binds one goods line inside an order row. It is an inner class so it can reach the enclosing
     * adapter's myOrderActivity for image loading.
     */
    class MyOrderLvNoLvAdapter extends MyBaseAdapter<GetOrderListBean.DataBean.GoodslistBean>{
        private List<GetOrderListBean.DataBean.GoodslistBean> listBeanList;
        /**
         * The index of the order row that owns these goods.
         */
        int parentPosition;

        public MyOrderLvNoLvAdapter(int parentPosition,List<GetOrderListBean.DataBean.GoodslistBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.listBeanList = list;
            this.parentPosition = parentPosition;
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            TextView goods_name_txt= (TextView) viewHolder.findViewById(R.id.item_order_goods_name_txt);
            ImageView orderGoodImg = (ImageView) viewHolder.findViewById(R.id.item_order_img);
            TextView goods_price_txt= (TextView) viewHolder.findViewById(R.id.item_order_goods_price_txt);
            TextView goods_num_txt= (TextView) viewHolder.findViewById(R.id.item_order_goods_num_txt);
            // The quantity is prefixed with "x", so 2 shows as "x2".
            goods_num_txt.setText("x"+ listBeanList.get(position).getGoodsNums());
            goods_name_txt.setText(listBeanList.get(position).getGoodsName());
            // The price is shown in red with a "¥" prefix, in the same way as the order total.
            goods_price_txt.setText(Html.fromHtml(String.format("<font color=#FF0000>%s</font>", "¥" + listBeanList.get(position).getGoodsPrice())));
            // The thumbnail value is a relative path appended to a fixed base URL. The resulting
            // address and target view go to the activity's loader.
            myOrderActivity.loadOnImage("https://www.shop.example/JSCM/"+ listBeanList.get(position).getGoodsThums(),orderGoodImg);
        }
    }



}
