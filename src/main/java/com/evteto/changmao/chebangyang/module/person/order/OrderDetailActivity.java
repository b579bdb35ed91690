/*
 * Shows one order's detail screen and runs the actions a user can take on it. initView reads the
 * order id from the intent and the token from shared preferences, then sends the detail request.
 * requestSuccess flattens the reply's service groups into the goods list, and resetView fills the
 * text fields and picks which action buttons show, based on orderFrom and orderStatus. A click in
 * widgetClick either opens another screen with a request code or, often after a confirmation
 * dialog, sends one of the reused request objects; requestSuccess tells the replies apart by which
 * object's getA() value the url contains. Several successful actions set result 1 and finish,
 * while a refund, an invoice change or a cash-back claim reload the detail instead.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.CancelApply;
import com.evteto.changmao.chebangyang.api.order.CheckSever;
import com.evteto.changmao.chebangyang.api.order.DelectOrders;
import com.evteto.changmao.chebangyang.api.order.GetOrderDetail;
import com.evteto.changmao.chebangyang.api.order.GoServer;
import com.evteto.changmao.chebangyang.api.order.OrderCancel;
import com.evteto.changmao.chebangyang.api.order.ReceiveCouponMoneyPT;
import com.evteto.changmao.chebangyang.api.order.RemindDelivery;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.CheckSeverBean;
import com.evteto.changmao.chebangyang.bean.OrderDetailBean;
import com.evteto.changmao.chebangyang.bean.OrderGoodsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.fapiao.ApplyInvoiceActivity;
import com.evteto.changmao.chebangyang.module.person.fapiao.InvoiceDetailActivity;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the BaseActivity hooks bindLayout, initView, setListener and widgetClick. The onCreate,
 * onStart, initParms, bindView and doBusiness overrides add no behaviour of their own.
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * resetView fills these from the order head on each detail reply. needJifen only matters for
     * orderFrom "4", the one case where its row rly1 is shown.
     */
    private TextView prompt, userName, userPhone, address, shopName, tempName, tempPrice, allGoodsPrice,
            transportPrice, orderScore, couponMoney, allPrice, orderNo, tradeNo, receiveTime, createTime, payTime, needJifen;
    /**
     * Holds the token and order id for the whole screen. Every reload reuses this object
     * unchanged, and the cash-back claim copies both values from it.
     */
    private GetOrderDetail getOrderDetail = new GetOrderDetail();
    /**
     * Filled only on the pay click, then handed to PayActivity as the "addOrder" extra.
     */
    private AddOrderBean addOrderBean = new AddOrderBean();
    /**
     * Each action has its own request object, created once and reused. Its tokenId and orderId are
     * overwritten just before each send, and its getA() value is what requestSuccess matches the
     * reply url against.
     */
    private OrderCancel orderCancel = new OrderCancel();
    private GoServer goServer = new GoServer();
    private RemindDelivery remindDelivery = new RemindDelivery();
    private CheckSever checkSever = new CheckSever();
    private DelectOrders delectOrders = new DelectOrders();
    private CancelApply cancelApply = new CancelApply();
    private ReceiveCouponMoneyPT receiveCouponMoneyPT = new ReceiveCouponMoneyPT();
    /**
     * resetView hides every one of these except type and couponMoneyPT, then shows the ones that
     * suit the status. setListener routes the same set to widgetClick.
     */
    private TextView fapiaoBtn, goPayBtn, type, cancelBtn, goServiceBtn, remindingBtn,
            refund, receiptBtn, assessBtn, deleteBtn, chexiao, complainBtn, logisticsBtn, reclaim, couponMoneyPT;
    private OrderDetailServiceAdapter adapter;
    /**
     * The same list instance the adapter reads. requestSuccess clears and refills it in place and
     * then notifies the adapter, so it must never be replaced by a new list.
     */
    private List<OrderGoodsBean> list;
    private NoScrollListView noScrollListView;
    private ImageView zhuangtaiImg;
    /**
     * Rows switched by orderFrom in resetView: only rly1 for "4", none for "7", and rly2 to rly4
     * for any other value.
     */
    private RelativeLayout rly1, rly2, rly3, rly4;
    /**
     * The last parsed detail. Every widgetClick case reads ids or amounts from it, so the buttons
     * assume a detail reply has already been handled.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * dialog holds the latest confirmation dialog. The cash-back, check, delete and cancel-refund
     * reply branches close it, and the last three only move on while it is still showing.
     * commomDialogs is used only for the shop-can't-invoice notice.
     */
    private CommomDialog dialog, commomDialogs;
    private RelativeLayout dingjin;
    private TextView dingjinTxt;
    /**
     * Set only in resetView's status "4" branch: true when isInvoice is 0 and false when it is 1.
     * widgetClick uses it to choose between applying for an invoice and opening the invoice
     * details.
     */
    private boolean isKaiFapiao = false;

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
        return R.layout.activity_order_detail;
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Binds every view, then sends the detail request. The three status-bar calls turn on dark
     * mode and immersive mode and pad act_order_lly under the bar.
     */
    @Override
    public void initView(View view) {
        setToolBarTitle("订单详情");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_order_lly));
        prompt = $(R.id.order_detail_act_prompt_txt);
        zhuangtaiImg = $(R.id.order_detail_act_img);
        rly1 = $(R.id.rly_con_1);
        rly2 = $(R.id.rly_con_2);
        rly3 = $(R.id.rly_con_3);
        rly4 = $(R.id.rly_con_4);
        type = $(R.id.act_order_type);
        userName = $(R.id.order_detail_act_receiver_name);
        userPhone = $(R.id.order_detail_act_receiver_phone);
        address = $(R.id.order_detail_act_receiver_address);
        reclaim = $(R.id.order_detail_reclaim_btn);
        shopName = $(R.id.order_detail_act_shop_name);
        tempName = $(R.id.order_detail_act_order_temp_name);
        tempPrice = $(R.id.order_detail_act_order_temp_price);
        allGoodsPrice = $(R.id.act_order_detail_all_goods_price_txt);
        transportPrice = $(R.id.act_order_detail_transport_price_txt);
        orderScore = $(R.id.act_order_detail_order_score_txt);
        couponMoney = $(R.id.act_order_detail_coupon_money_txt);
        couponMoneyPT = $(R.id.act_order_detail_couponMoney_pt_txt);
        allPrice = $(R.id.act_order_detail_all_price_txt);
        orderNo = $(R.id.act_order_detail_order_no_txt);
        tradeNo = $(R.id.act_order_detail_trade_no_txt);
        receiveTime = $(R.id.act_order_detail_receive_time_txt);
        createTime = $(R.id.act_order_detail_create_time_txt);
        payTime = $(R.id.act_order_detail_pay_time_txt);
        needJifen = $(R.id.act_order_detail_need_jifen_txt);
        fapiaoBtn = $(R.id.order_detail_fapiao_btn);
        goPayBtn = $(R.id.order_detail_go_pay_btn);
        cancelBtn = $(R.id.order_detail_cancel_btn);
        goServiceBtn = $(R.id.order_detail_go_service_btn);
        remindingBtn = $(R.id.order_detail_reminding_btn);
        refund = $(R.id.order_detail_refund_btn);
        receiptBtn = $(R.id.order_detail_receipt_btn);
        assessBtn = $(R.id.order_detail_assess_btn);
        deleteBtn = $(R.id.order_detail_delete_btn);
        chexiao = $(R.id.item_order_cancle_tuikuan_txt);
        complainBtn = $(R.id.order_detail_complain_btn);
        logisticsBtn = $(R.id.order_detail_logistics_btn);
        noScrollListView = $(R.id.act_order_detail_nos_lv);
        dingjin = $(R.id.act_order_detial_dingjin_rly);
        dingjinTxt = $(R.id.act_order_detail_all_dingjin_txt);
        // getStringExtra gives null when the "orderId" extra is missing, and that null is then
        // sent as the order id.
        String orderId = getIntent().getStringExtra("orderId");
        getOrderDetail.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getOrderDetail.orderId = orderId;
        // The reply is handled in requestSuccess, matched by getOrderDetail.getA(). That handler
        // uses list and adapter, which are created only below, so it relies on running after
        // initView returns.
        request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", getOrderDetail);
        list = new ArrayList<>();
        // The adapter gets the same list reference, so the changes requestSuccess makes to list
        // show once notifyDataSetChanged is called.
        adapter = new OrderDetailServiceAdapter(list, this, R.layout.item_order_detail_server);
        noScrollListView.setAdapter(adapter);
    }

    /**
     * Runs the base handling first, then checks the url against each request object's getA() in
     * the order written. Only the first match is handled, and a url that matches none is ignored
     * here.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getOrderDetail.getA())) {
            // Stored in the field so widgetClick can read it later. The local variable on the next
            // line points to the same object.
            orderDetailBean = gson.fromJson(conent, OrderDetailBean.class);
            OrderDetailBean orderDetailBean = this.orderDetailBean;
            //订单详情数据加载
            list.clear();
            // Flattens the two-level reply. Each serverLast group adds one OrderGoodsBean per
            // goods entry, in order, so goods of one group stay next to each other. Example: group
            // A with 2 goods and group B with 1 give rows A, A, B, which the adapter's header
            // logic relies on.
            for (int i = 0; i < orderDetailBean.getData().getOrderData().getServerLast().size(); i++)
                for (int j = 0; j < orderDetailBean.getData().getOrderData().getServerLast().get(i).getGoodsData().size(); j++) {
                    OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
                    OrderDetailBean.DataBean.OrderDataBean.ServerLastBean.GoodsDataBean goodsDataBean = orderDetailBean.getData().getOrderData().getServerLast().get(i).getGoodsData().get(j);
                    // Each field is copied only when non-null, so a missing field leaves whatever
                    // the new OrderGoodsBean starts with rather than setting null.
                    if (goodsDataBean.getGoodsId() != null)
                        orderGoodsBean.setGoodsId(goodsDataBean.getGoodsId());
                    if (goodsDataBean.getGoodsAttrId() != null)
                        orderGoodsBean.setGoodsAttrId(goodsDataBean.getGoodsAttrId());
                    if (goodsDataBean.getGoodsNums() != null)
                        orderGoodsBean.setGoodsNums(goodsDataBean.getGoodsNums());
                    if (goodsDataBean.getGoodsName() != null)
                        orderGoodsBean.setGoodsName(goodsDataBean.getGoodsName());
                    if (goodsDataBean.getGoodsPrice() != null)
                        orderGoodsBean.setGoodsPrice(goodsDataBean.getGoodsPrice());
                    if (goodsDataBean.getGoodsThums() != null)
                        orderGoodsBean.setGoodsThums(goodsDataBean.getGoodsThums());
                    if (goodsDataBean.getGoodsCatId3() != null)
                        orderGoodsBean.setGoodsCatId3(goodsDataBean.getGoodsCatId3());
                    if (goodsDataBean.getTempName() != null)
                        orderGoodsBean.setTempName(goodsDataBean.getTempName());
                    if (goodsDataBean.getNeedIntegral() != null)
                        orderGoodsBean.setNeedIntegral(goodsDataBean.getNeedIntegral());
                    if (goodsDataBean.getVipGrade() != null)
                        orderGoodsBean.setVipGrade(goodsDataBean.getVipGrade());
                    if (goodsDataBean.getManHoursPrice() != null)
                        orderGoodsBean.setManHoursPrice(goodsDataBean.getManHoursPrice());
                    // tempNames comes from the group, not from the goods entry, so every row of
                    // one group carries the same group name. The adapter compares it between
                    // neighbouring rows.
                    if (orderDetailBean.getData().getOrderData().getServerLast().get(i).getTempNames() != null)
                        orderGoodsBean.setTempNames(orderDetailBean.getData().getOrderData().getServerLast().get(i).getTempNames());

                    list.add(orderGoodsBean);
                }
            // Notifies once, after all rows are added, and only then redraws the order fields
            // through resetView.
            adapter.notifyDataSetChanged();

            resetView(orderDetailBean);
        } else if (url.contains(receiveCouponMoneyPT.getA())) {//领取返现

            // Sets the stored revise flag to true, as the cancel, go-to-shop, check, delete and
            // cancel-refund branches also do after a successful change.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);


            Log.e("requestSuccess: ", conent);
            // Closes the cash-back confirmation dialog if it is still open, before the server's
            // message is shown.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            try {
                // A reply that isn't JSON or has no "msg" throws JSONException, which is only
                // printed. No toast shows in that case, but the detail reload after the try block
                // still runs.
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //刷新订单详情
            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", getOrderDetail);


        } else if (url.contains(orderCancel.getA())) {//取消订单
            // Cancel has no confirmation dialog. On success it sets result 1 and closes at once,
            // without showing the server's message.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            setResult(1);
            finish();
        } else if (url.contains(goServer.getA())) {//到店服务

            // The go-to-shop reply closes the screen the same way as cancel, whether or not its
            // dialog is still open.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            setResult(1);
            finish();
        } else if (url.contains(remindDelivery.getA())) {//提醒发货
            // The reminder reply only shows a toast. The screen stays open and nothing is
            // reloaded.
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(checkSever.getA())) {//服务确认
            Log.e("checkSever: ", conent);
            // Parsed with gson rather than JSONObject, and the bean's msg is shown as a toast.
            CheckSeverBean checkSeverBean = gson.fromJson(conent, CheckSeverBean.class);
            Utils.showShortToast(this, checkSeverBean.getMsg());
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            // Moves on to TransactionSuccessActivity only when the confirmation dialog is still
            // showing. If it has already closed, the user stays here with just the toast. Request
            // code 4 makes onActivityResult set result 1 and finish on return, whatever result
            // comes back.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                Intent intent1 = new Intent(this, TransactionSuccessActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("checkSeverBean", checkSeverBean);
                // Passes the order id that came with the intent, not the one from the parsed
                // detail.
                bundle1.putString("orderId", getOrderDetail.orderId);
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, 4);
            }
        } else if (url.contains(delectOrders.getA())) {//删除订单
            // Result 1 and finish happen only inside the dialog check, and only when "msg" parses.
            // On JSONException the flag isn't set and the screen stays.
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);

                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    setResult(1);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(cancelApply.getA())) {//取消退款
            // "msg" is read before the flag is set, so a reply without "msg" skips the flag, the
            // toast and the finish alike.
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");

                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);

                Utils.showShortToast(this, msg);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    setResult(1);
                    finish();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For the detail request, an empty reply is shown as a deleted order: act_empty becomes
     * visible with that text and act_order_gsv is hidden. Other requests keep the screen as it is.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (url.contains(getOrderDetail.getA())) {
            ((TextView) $(R.id.act_empty)).setVisibility(View.VISIBLE);
            $(R.id.act_order_gsv).setVisibility(View.GONE);
            ((TextView) $(R.id.act_empty)).setText("该订单已经删除。");
        }
        // For every url the reply's "msg" is shown as a toast. A reply that isn't JSON or lacks
        // "msg" only prints the exception.
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据重置
     *
     * @param orderDetailBean
     */
    private void resetView(OrderDetailBean orderDetailBean) {
        //订单基本数据设置
        userName.setText("收货人：" + orderDetailBean.getData().getOrderData().getOrderHead().getUserName());
        // Runs again after each refund, invoice or cash-back reload on the same screen. So each
        // pass must set every view it depends on, or the previous pass's value stays.
        userPhone.setText(orderDetailBean.getData().getOrderData().getOrderHead().getUserPhone());
        shopName.setText(orderDetailBean.getData().getOrderData().getOrderHead().getShopName());

        // orderFrom "5" labels the address as the shop's. "7" does the same, hides the price rows,
        // act_vire and rly1 to rly4, and shows the dingjin row with totalMoney. Any other value
        // labels it as the delivery address.
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("5")) {
            address.setText("店铺地址：" + orderDetailBean.getData().getOrderData().getOrderHead().getUserAddress());
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
            $(R.id.act_rlyallprice).setVisibility(View.GONE);
            $(R.id.act_rlyallyunfeiprice).setVisibility(View.GONE);
            $(R.id.act_vire).setVisibility(View.GONE);
            rly1.setVisibility(View.GONE);
            rly2.setVisibility(View.GONE);
            rly3.setVisibility(View.GONE);
            rly4.setVisibility(View.GONE);
            dingjin.setVisibility(View.VISIBLE);
            address.setText("店铺地址：" + orderDetailBean.getData().getOrderData().getOrderHead().getUserAddress());
            dingjinTxt.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getTotalMoney());
        } else {
            address.setText("收货地址：" + orderDetailBean.getData().getOrderData().getOrderHead().getUserAddress());
        }
        // Amounts are the server's strings shown as they are, with a prefix; nothing here parses
        // or rounds them, so "12.5" shows as ¥12.5. couponMoney alone gets a "-¥" prefix.
        allGoodsPrice.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getTotalMoney());
        transportPrice.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getDeliverMoney());
        orderScore.setText(orderDetailBean.getData().getOrderData().getOrderHead().getOrderScore());
        couponMoney.setText("-¥" + orderDetailBean.getData().getOrderData().getOrderHead().getCouponMoney());
        couponMoneyPT.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getCouponMoneyPT());
        allPrice.setText("¥" + orderDetailBean.getData().getOrderData().getOrderHead().getRealTotalMoney());

        //    需要消耗积分 = 数量 * 单件所需积分
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("4")) {
            rly1.setVisibility(View.VISIBLE);
            // Only the first goods of the first group counts. Example: goodsNums "3" and
            // needIntegral "200" show 600. Integer.parseInt throws NumberFormatException if either
            // string isn't a whole number.
            int number = Integer.parseInt(orderDetailBean.getData().getOrderData().getServerLast().get(0).getGoodsData().get(0).getGoodsNums());
            int jifenPrice = Integer.parseInt(orderDetailBean.getData().getOrderData().getServerLast().get(0).getGoodsData().get(0).getNeedIntegral());
            int jifen = jifenPrice * number;
            needJifen.setText(jifen + "");
            rly2.setVisibility(View.GONE);
            rly3.setVisibility(View.GONE);
            rly4.setVisibility(View.GONE);
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
            rly1.setVisibility(View.GONE);
            rly2.setVisibility(View.GONE);
            rly3.setVisibility(View.GONE);
            rly4.setVisibility(View.GONE);
        } else {
            rly1.setVisibility(View.GONE);
            rly2.setVisibility(View.VISIBLE);
            rly3.setVisibility(View.VISIBLE);
            rly4.setVisibility(View.VISIBLE);
        }
        // A null order number or create time leaves the text from the layout or from an earlier
        // pass.
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderNo() != null)
            orderNo.setText("订单编号：" + orderDetailBean.getData().getOrderData().getOrderHead().getOrderNo());
        if (orderDetailBean.getData().getOrderData().getOrderHead().getCreateTime() != null)
            createTime.setText("创建时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getCreateTime());
        // Any status except "-2" shows the pay-time row. This image is replaced by the status
        // branches below, except for a status none of them matches or a status "4" whose
        // isAppraises is neither "0" nor "1".
        if (!orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-2")) {
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daifukuan);
            payTime.setVisibility(View.VISIBLE);
            if (orderDetailBean.getData().getOrderData().getOrderHead().getPayTime() != null)
                payTime.setText("付款时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getPayTime());
        } else {
            payTime.setVisibility(View.GONE);
        }
        // The action buttons are hidden first, and the branches below mostly only make views
        // visible. Other views a branch doesn't touch keep the state from the layout, or from an
        // earlier resetView on the same screen.
        goPayBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);
        goServiceBtn.setVisibility(View.GONE);
        remindingBtn.setVisibility(View.GONE);
        refund.setVisibility(View.GONE);
        receiptBtn.setVisibility(View.GONE);
        assessBtn.setVisibility(View.GONE);
        deleteBtn.setVisibility(View.GONE);
        chexiao.setVisibility(View.GONE);
        complainBtn.setVisibility(View.GONE);
        logisticsBtn.setVisibility(View.GONE);
        fapiaoBtn.setVisibility(View.GONE);
        reclaim.setVisibility(View.GONE);
        // Shows only pay and cancel, and hides the trade-number and receive-time rows.
        if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-2")) {//待付款
            Log.e("resetView:1 ", orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus() + "");
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daifukuan);
            tradeNo.setVisibility(View.GONE);
            receiveTime.setVisibility(View.GONE);
            goPayBtn.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
            prompt.setText("待付款");
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("6") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("0") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("1") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("2")) {//待服务
            // goServiceBtn appears only for orderFrom "5" or "7" with status "6". remindingBtn
            // appears only for other orderFrom values, whatever the status within this group.
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daifuwu);
            receiveTime.setVisibility(View.GONE);
            // The trade-number row is only ever made visible here. With a null tradeNo it keeps
            // its earlier visibility and text.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }

            // For orderFrom "5" and "7" only status "6" waits for the user. Statuses "0", "1" and
            // "2" still wait for the shop.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("5")) {
                if (!orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("6")) {
                    prompt.setText("等待商家受理");
                } else {
                    goServiceBtn.setVisibility(View.VISIBLE);
                    prompt.setText("等待您到店服务");
                }
                // Both "5" and "7" end with the daishenhe image, replacing daifuwu set at the top
                // of this branch. Other orderFrom values keep daifuwu.
                zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daishenhe);
            } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
                remindingBtn.setVisibility(View.GONE);
                if (!orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("6")) {
                    prompt.setText("等待商家受理");
                } else {
                    goServiceBtn.setVisibility(View.VISIBLE);
                    prompt.setText("等待您到店提车");
                }
                zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daishenhe);
            } else {
                remindingBtn.setVisibility(View.VISIBLE);
                prompt.setText("等待商家发货");
            }
            // In this branch refund is hidden only for orderFrom "4". "5" and "7" still get it.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("4")) {//不显示退款
                refund.setVisibility(View.GONE);
            } else {
                refund.setVisibility(View.VISIBLE);
            }

        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("3") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("5")) {//待验收
            // Statuses "3" and "5" share this branch. The receive-time row is hidden and
            // receiptBtn is always shown.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }

            receiveTime.setVisibility(View.GONE);
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daiyanshou);
            // The receipt label depends on orderFrom: "5" reads as an acceptance, "7" as a car
            // pick-up, and others as confirming delivery plus the logistics button. The same
            // receiptBtn sends checkSever in every case.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("5")) {
                receiptBtn.setText("确认验收");
                prompt.setText("待验收");
            } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
                receiptBtn.setText("确认提车");
                prompt.setText("待提车");
            } else {
                receiptBtn.setText("确认收货");
                logisticsBtn.setVisibility(View.VISIBLE);
                prompt.setText("待收货");
            }
            // Unlike the waiting-for-service branch, refund here is hidden for orderFrom "5" as
            // well as "4".
            if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("4") | orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("5")) {//不显示退款
                refund.setVisibility(View.GONE);
            } else {
                refund.setVisibility(View.VISIBLE);
            }
            receiptBtn.setVisibility(View.VISIBLE);
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("4")) {//待评价

            // No invoice button for orderFrom "7". For other values, isInvoice 0 offers to apply
            // and 1 relabels the button to open the details. Any other isInvoice value leaves the
            // button hidden and isKaiFapiao unchanged.
            if (!orderDetailBean.getData().getOrderData().getOrderHead().getOrderFrom().equals("7")) {
                if (orderDetailBean.getData().getOrderData().getOrderHead().getIsInvoice() == 0) {//未开发票
                    fapiaoBtn.setVisibility(View.VISIBLE);
                    isKaiFapiao = true;
                } else if (orderDetailBean.getData().getOrderData().getOrderHead().getIsInvoice() == 1) {//已经开发票
                    fapiaoBtn.setText("发票详情");
                    fapiaoBtn.setVisibility(View.VISIBLE);
                    isKaiFapiao = false;
                }
            }

            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }
            // The receive-time row is shown even when receiveTime is null, and then keeps its
            // earlier text.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime() != null)
                receiveTime.setText("成交时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime());
            receiveTime.setVisibility(View.VISIBLE);

            // isAppraises "0" offers both assess and delete. "1" offers only delete.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getIsAppraises().equals("0")) {
                zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daipingjia);
                assessBtn.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
                prompt.setText("待评价");
            } else if (orderDetailBean.getData().getOrderData().getOrderHead().getIsAppraises().equals("1")) {
                zhuangtaiImg.setImageResource(R.drawable.zhuangtai_wancheng);
                deleteBtn.setVisibility(View.VISIBLE);
                assessBtn.setVisibility(View.GONE);
                prompt.setText("已评价");

            }
            // The reclaim button shows while isReceivePT is "0". The click handler checks that
            // again, and also requires isAppraises to be other than "0", before it offers the
            // claim.
            if (orderDetailBean.getData().getOrderData().getOrderHead().getIsReceivePT().equals("0")) {//未领取，显示
                reclaim.setVisibility(View.VISIBLE);
            } else {
                reclaim.setVisibility(View.GONE);
            }
            // Complain is offered for every status "4" order, rated or not.
            complainBtn.setVisibility(View.VISIBLE);
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-1") | //待审核
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-3") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-6") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-7") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-8") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-9") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-10") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-12") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-13") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-14") |
                orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-15")) {

            // These eleven negative statuses share one branch, which shows the refund-cancel text
            // and complain. A status not listed anywhere, such as "-11", matches no branch and
            // keeps only the reset state.
            chexiao.setVisibility(View.VISIBLE);

            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }
            receiveTime.setVisibility(View.VISIBLE);
            if (orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime() != null)
                receiveTime.setText("成交时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime());
            prompt.setText("等待商家审核");
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_daishenhe);
            complainBtn.setVisibility(View.VISIBLE);
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-4")) {//已退款
            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }
            receiveTime.setVisibility(View.VISIBLE);
            if (orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime() != null)
                receiveTime.setText("成交时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime());
            zhuangtaiImg.setImageResource(R.drawable.zhuangtai_wancheng);
            prompt.setText("已退款");
            deleteBtn.setVisibility(View.VISIBLE);
        } else if (orderDetailBean.getData().getOrderData().getOrderHead().getOrderStatus().equals("-5")) {
            if (orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo() != null) {
                tradeNo.setVisibility(View.VISIBLE);
                tradeNo.setText("交易号：" + orderDetailBean.getData().getOrderData().getOrderHead().getTradeNo());
            }
            receiveTime.setVisibility(View.VISIBLE);
            if (orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime() != null)
                receiveTime.setText("成交时间：" + orderDetailBean.getData().getOrderData().getOrderHead().getReceiveTime());
            zhuangtaiImg.setImageResource(R.drawable.zhangtai_jujue);
            prompt.setText("拒绝退款");
            complainBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request codes: 1 is PayActivity, 2 RefundActivity, 3 AssessOrderActivity, 4
     * TransactionSuccessActivity and 5 ApplyInvoiceActivity. Codes 1, 2 and 5 act only on result
     * 1. Codes 3 and 4 act on any result, including the user backing out, and code 3 hands back 10
     * rather than 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) {//Pay

            setResult(1);
            finish();
        } else if (requestCode == 2 && resultCode == 1) {//Refund
            // Keeps the screen open and reloads the detail so resetView redraws the refund state.
            // The result of 1 reaches the caller when this screen later closes.
            setResult(1);
            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", getOrderDetail);
        } else if (requestCode == 3) {//AssessOrder
            setResult(10);
            finish();
        } else if (requestCode == 4) {//Check_Server
            setResult(1);
            finish();
        } else if (requestCode == 5 && resultCode == 1) {//modify_order_invoice
            // Invoice applied: only a reload, with no result set.
            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", getOrderDetail);
        }

    }

    @Override
    public void widgetClick(View v) {
        // Every case reads orderDetailBean, so any of these clicks assumes the detail reply has
        // been handled.
        switch (v.getId()) {
            case R.id.order_detail_go_pay_btn://立即付款
                // Builds the payment input from the order head. Example: orderId "1024" and
                // needPay "99.50" become the list [1024] and 99.5. Either parse throws
                // NumberFormatException on a non-numeric string.
                String orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                double needPay = Double.parseDouble(orderDetailBean.getData().getOrderData().getOrderHead().getNeedPay());
                String orderunique = orderDetailBean.getData().getOrderData().getOrderHead().getOrderunique();
                List<Integer> orderIds = new ArrayList<>();
                orderIds.add(Integer.parseInt(orderId));

                addOrderBean.setNeedPay(needPay);
                addOrderBean.setOrderIds(orderIds);
                addOrderBean.setOrderunique(orderunique);
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("addOrder", addOrderBean);
                // If PayActivity returns 1, onActivityResult sets result 1 and closes this screen.
                startActivityForResult(intent, 1);
                break;
            case R.id.item_order_cancle_tuikuan_txt://取消退款
                // Kept in dialog so the cancelApply reply can close it and finish. The request is
                // sent only when the user confirms.
                dialog = new CommomDialog(this, R.style.dialog, "您确认要取消退款申请？？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            cancelApply.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            cancelApply.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();

                            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", cancelApply);
                        }
                    }
                }).setTitle("重要提示");
                dialog.show();
                break;
            case R.id.order_detail_cancel_btn://取消订单
                // Sent at once, with no dialog. The reply closes the screen.
                orderCancel.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                orderCancel.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", orderCancel);
                break;
            case R.id.order_detail_delete_btn://删除订单
                // Kept in dialog because the delete reply finishes only while this dialog is still
                // showing.
                dialog = new CommomDialog(this, R.style.dialog, "请确认要删除此订单？？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            delectOrders.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            delectOrders.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", delectOrders);
                        }
                    }
                }).setTitle("重要提示");
                dialog.show();
                break;
            case R.id.order_detail_go_service_btn://到店服务

                // The go-to-shop reply closes the screen whether or not this dialog is still open.
                dialog = new CommomDialog(this, R.style.dialog, "请确认您是否要到店进行服务！！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            goServer.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            goServer.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", goServer);
                        }
                    }
                }).setTitle("重要提示");
                dialog.show();

                break;
            case R.id.order_detail_reminding_btn://提醒发货
                // Sent at once. The reply only shows a toast.
                remindDelivery.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                remindDelivery.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", remindDelivery);
                break;
            case R.id.order_detail_refund_btn: {//退款
                Intent intent1 = new Intent(this, RefundActivity.class);
                // Passes the whole parsed detail. putExtra with an object needs OrderDetailBean to
                // be Serializable or Parcelable.
                intent1.putExtra("orderDetailBean", orderDetailBean);
                startActivityForResult(intent1, 2);
                break;
            }
            case R.id.order_detail_receipt_btn://确认验收

                // The check reply opens TransactionSuccessActivity only while this dialog is still
                // showing.
                dialog = new CommomDialog(this, R.style.dialog, "请确认您是否已收货或已完成服务！！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            checkSever.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                            checkSever.orderId = orderDetailBean.getData().getOrderData().getOrderHead().getOrderId();
                            request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", checkSever);
                        }
                    }
                }).setTitle("重要提示");
                dialog.show();
                break;
            case R.id.order_detail_reclaim_btn://领取

                // Nothing happens once the cash-back is claimed. Before that, an unrated order
                // gets only a toast and a rated one gets a confirmation dialog.
                if (orderDetailBean.getData().getOrderData().getOrderHead().getIsReceivePT().equals("0")) {
                    if (orderDetailBean.getData().getOrderData().getOrderHead().getIsAppraises().equals("0")) {//未评价
                        Utils.showShortToast(this, "评价后才可领取返现金额...");
                    } else {
                        dialog = new CommomDialog(this, R.style.dialog, "现在确定要领取返现金额吗？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Token and order id come from getOrderDetail, so they match
                                    // the intent's order rather than the parsed head.
                                    receiveCouponMoneyPT.tokenId = getOrderDetail.tokenId;
                                    receiveCouponMoneyPT.orderId = getOrderDetail.orderId;
                                    request("https://api.shop-service.example/JSCM/index.php?m=App&c=APIUserOrders", receiveCouponMoneyPT);
                                }
                            }
                        }).setTitle("重要提示");
                        dialog.show();
                    }
                }

                break;
            case R.id.order_detail_assess_btn://去评价
                Intent intent2 = new Intent(this, AssessOrderActivity.class);
                intent2.putExtra("orderId", orderDetailBean.getData().getOrderData().getOrderHead().getOrderId());
                startActivityForResult(intent2, 3);

                break;
            case R.id.order_detail_fapiao_btn://开发票
                // When applying, the shop must have shopCanInvoice 1. ApplyInvoiceActivity then
                // gets the order's canInvoice, invoice type, id, number and realTotalMoney, and
                // request code 5 reloads the detail on result 1. Otherwise a notice shows, and its
                // listener closes it on either choice.
                if (isKaiFapiao) {//开发票
                    if (orderDetailBean.getData().getOrderData().getOrderHead().getShopCanInvoice() == 1) {//是否支持开发票
                        Intent intent1 = new Intent(this, ApplyInvoiceActivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putInt("canInvoice", orderDetailBean.getData().getOrderData().getOrderHead().getCanInvoice());
                        bundle1.putString("shopInvoiceType", orderDetailBean.getData().getOrderData().getOrderHead().getInvoiceType());
                        bundle1.putString("orderId", orderDetailBean.getData().getOrderData().getOrderHead().getOrderId());
                        bundle1.putString("orderNo", orderDetailBean.getData().getOrderData().getOrderHead().getOrderNo());
                        bundle1.putString("realTotalMoney", orderDetailBean.getData().getOrderData().getOrderHead().getRealTotalMoney());

                        intent1.putExtras(bundle1);
                        startActivityForResult(intent1, 5);
                    } else {
                        commomDialogs = new CommomDialog(this, R.style.dialog, "该店铺暂不支持开具发票。", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                commomDialogs.dismiss();
                            }
                        }).setTitle("");
                        commomDialogs.show();
                    }
                } else {//发票详情
                    // Opened with startActivity, so nothing reloads when the user returns.
                    Intent intent1 = new Intent(this, InvoiceDetailActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("invoiceId", orderDetailBean.getData().getOrderData().getOrderHead().getInvoiceId());
                    intent1.putExtras(bundle1);
                    startActivity(intent1);

                }
                break;

            case R.id.order_detail_complain_btn:
                // Passes the shop id and order id. No result is expected, so returning changes
                // nothing here.
                Intent intent4 = new Intent(this, ComplainOrderActivity.class);
                Bundle arguments = new Bundle();
                arguments.putString("shopId", orderDetailBean.getData().getOrderData().getOrderHead().getShopId());
                arguments.putString("orderId", orderDetailBean.getData().getOrderData().getOrderHead().getOrderId());
                intent4.putExtras(arguments);
                startActivity(intent4);
                break;

            case R.id.order_detail_logistics_btn:
                // Opened without a request code, and only offered for status "3" or "5" orders
                // whose orderFrom isn't "5" or "7".
                Intent intent3 = new Intent(this, LogisticsActivity.class);
                intent3.putExtra("orderId", orderDetailBean.getData().getOrderData().getOrderHead().getOrderId());
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void setListener() {
        // Routes all thirteen action views to widgetClick. type and couponMoneyPT have no
        // listener.
        reclaim.setOnClickListener(this);
        goPayBtn.setOnClickListener(this);
        fapiaoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        goServiceBtn.setOnClickListener(this);
        remindingBtn.setOnClickListener(this);
        refund.setOnClickListener(this);
        receiptBtn.setOnClickListener(this);
        assessBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        chexiao.setOnClickListener(this);
        logisticsBtn.setOnClickListener(this);
        complainBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Binds one flattened goods row. Rows come in the order requestSuccess added them.
     */
    class OrderDetailServiceAdapter extends MyBaseAdapter<OrderGoodsBean> {
        public OrderDetailServiceAdapter(List<OrderGoodsBean> list, Context context, int resId) {
            super(list, context, resId);
        }


        @Override
        public void setData(ViewHolder viewHolder, int position) {

            // The group header shows for the first row unless its tempNames is empty, and for a
            // later row only when tempNames differs from the row before. Example: rows A, A, B
            // show headers at positions 0 and 2. Every path sets the header's visibility
            // explicitly.
            if (position == 0) {
                if (list.get(position).getTempNames().equals("")) {
                    viewHolder.findViewById(R.id.item_order_detail_con).setVisibility(View.GONE);
                } else {
                    viewHolder.findViewById(R.id.item_order_detail_con).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.findViewById(R.id.item_order_detail_title)).setText(list.get(position).getTempNames());
                }
            } else {
                if (list.get(position).getTempNames().equals(list.get(position - 1).getTempNames())) {
                    viewHolder.findViewById(R.id.item_order_detail_con).setVisibility(View.GONE);
                } else {
                    viewHolder.findViewById(R.id.item_order_detail_con).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.findViewById(R.id.item_order_detail_title)).setText(list.get(position).getTempNames());
                }
            }
            // The labour-cost line shows only when manHoursPrice is non-null, with a "工时费：¥"
            // prefix.
            if (list.get(position).getManHoursPrice() != null) {
                ((TextView) viewHolder.findViewById(R.id.item_item_goods_hour_price)).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.findViewById(R.id.item_item_goods_hour_price)).setText("工时费：¥" + list.get(position).getManHoursPrice());

            } else {
                ((TextView) viewHolder.findViewById(R.id.item_item_goods_hour_price)).setVisibility(View.GONE);
            }

            // A non-null goodsThums marks a goods row: image, title and price/count are shown.
            // title_name gets tempName with goodsName in the title, or goodsName alone when
            // tempName is null.
            if (list.get(position).getGoodsThums() != null) {
                viewHolder.findViewById(R.id.item_item_goods_img).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.item_item_goods_title).setVisibility(View.VISIBLE);
                viewHolder.findViewById(R.id.item_item_goods_price_num_rly).setVisibility(View.VISIBLE);


                if (list.get(position).getTempName() != null) {
                    ((TextView) viewHolder.findViewById(R.id.item_item_goods_title_name)).setText(list.get(position).getTempName());
                    if (list.get(position).getGoodsName() != null) {
                        ((TextView) viewHolder.findViewById(R.id.item_item_goods_title)).setText(list.get(position).getGoodsName());
                    }
                } else
                    ((TextView) viewHolder.findViewById(R.id.item_item_goods_title_name)).setText(list.get(position).getGoodsName());


                ((TextView) viewHolder.findViewById(R.id.item_item_goods_price)).setText("¥" + list.get(position).getGoodsPrice());
                ((TextView) viewHolder.findViewById(R.id.item_item_goods_num)).setText("x" + list.get(position).getGoodsNums());
                // The image url is the fixed base joined directly to the goodsThums path.
                loadOnImage("https://api.shop-service.example/JSCM/" + list.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.item_item_goods_img));
            } else {
                // Without a thumbnail path the row shows only the group's tempNames, with image,
                // title and price/count hidden.
                viewHolder.findViewById(R.id.item_item_goods_img).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.item_item_goods_title).setVisibility(View.GONE);
                viewHolder.findViewById(R.id.item_item_goods_price_num_rly).setVisibility(View.GONE);
                ((TextView) viewHolder.findViewById(R.id.item_item_goods_title_name)).setText(list.get(position).getTempNames());
            }

        }

    }

}
