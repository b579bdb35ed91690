/*
 * Shows the user's orders filtered by a status code from the launching intent, loading them page
 * by page from one order endpoint and letting each row cancel, pay, remind, confirm service,
 * confirm receipt, delete, withdraw a refund, view logistics or review. Every request goes through
 * requestNoDialog with a request object, and requestSuccess tells the replies apart by which
 * object's getA() value the reply URL contains. After most order-changing replies the code sets
 * the shared "user info revised" flag, resets currPage to 1, sets isClean and reloads, so the next
 * list reply replaces the rows instead of appending. For the all and unpaid filters, MyTimeTask
 * ticks each second and updates each unpaid order's remaining time, using the clock offset taken
 * from each list reply. Each path that reloads cancels a running task first, and a new task is
 * scheduled when the list reply arrives.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.CancelApply;
import com.evteto.changmao.chebangyang.api.order.CheckSever;
import com.evteto.changmao.chebangyang.api.order.DelectOrders;
import com.evteto.changmao.chebangyang.api.order.GetOrderList;
import com.evteto.changmao.chebangyang.api.order.GoServer;
import com.evteto.changmao.chebangyang.api.order.OrderCancel;
import com.evteto.changmao.chebangyang.api.order.RemindDelivery;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.CheckSeverBean;
import com.evteto.changmao.chebangyang.bean.GetOrderListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, LoadListView.IloadInterface {


    /**
     * The spinner is switched on in initView before the first request and switched off by the next
     * list reply.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    private TextView or_act_empty_txt;

    private LoadListView mListView;
    private MyOrederListViewAdapter adapter;
    /**
     * Rows shown by the adapter; it is filled and cleared in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<GetOrderListBean.DataBean> list;

    /**
     * Holds the latest confirmation dialog so the success and empty-data handlers can dismiss it
     * if it is still showing.
     */
    private CommomDialog dialog;

    /**
     * Reused for every list load; tokenId and orderStatus are set once in initView, so each reload
     * only changes currPage.
     */
    private GetOrderList getOrderList = new GetOrderList();
    private GetOrderListBean getOrderListBean;

    /**
     * Each action has its own request object, and requestSuccess matches the reply URL against
     * that object's getA() value.
     */
    private OrderCancel orderCancel = new OrderCancel();
    private RemindDelivery remindDelivery = new RemindDelivery();
    private GoServer goServer = new GoServer();
    private DelectOrders delectOrders = new DelectOrders();
    private CheckSever checkSever = new CheckSever();
    private CancelApply cancelApply = new CancelApply();

    /**
     * One Timer thread serves the whole activity; tasks are cancelled one by one, and only
     * onDestroy cancels the Timer itself.
     */
    private Timer timer = new Timer();
    /**
     * Seconds by which the device clock is ahead of the server clock; for example, device time
     * 1,700,000,100 and server time 1,700,000,000 give 100.
     */
    private long equationOfTime;
    MyTimeTask myTimeTask;
    /**
     * Set by each tick and cleared wherever the task is cancelled, so the cancel calls only run
     * once a task has ticked.
     */
    private boolean isTimerStart = false;
    /**
     * Set by the first list reply; before that, onStart does not start a countdown, and the first
     * one is scheduled by requestSuccess.
     */
    private boolean haveStart = false;
    /**
     * Tells the next list reply to clear the rows before appending; it is always set together with
     * currPage = 1.
     */
    private boolean isClean = false;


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
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(View view) {
        //沉浸式通知栏，黑色字体
        StatusBarUtil.darkMode(this);
        //沉浸式
        StatusBarUtil.immersive(this);
        //顶部布局加上状态栏高度的内边距
        StatusBarUtil.setPaddingSmart(this,$(R.id.act_my_order_lly));



        // The same string is sent to the server as the filter: empty means all orders, "-2" means
        // unpaid, and comma lists combine several statuses; any other value sets no title here.
        String orderStatus = getIntent().getStringExtra("orderStatus");

        if (orderStatus.isEmpty()){
            setToolBarTitle("全部");
        }
        else if (orderStatus.equals("-2")){
            setToolBarTitle("待付款");
        }
        else if (orderStatus.equals("0,1,2,6")){
            setToolBarTitle("待发货");
        }
        else if (orderStatus.equals("3,5")){
            setToolBarTitle("待收货");
        }
        else if (orderStatus.equals("4")){
            setToolBarTitle("待评价");
        }
        else if (orderStatus.equals("refund")){
            setToolBarTitle("退款、退货");
        }


        list = new ArrayList<>();
        swipeRefreshLayout = $(R.id.act_ord_swipe_refresh_layout);
        or_act_empty_txt = $(R.id.or_act_empty_txt);

        // perationOrder is a field initializer, so it is already assigned by the time initView
        // runs.
        adapter = new MyOrederListViewAdapter(perationOrder,this, list, this, R.layout.item_order);
        mListView = $(R.id.my_order_list_view);

        //设置为空时显示的布局
        mListView.setEmptyView(or_act_empty_txt);
        mListView.setAdapter(adapter);

        // Paging starts at page 1; onLoad increments currPage, and every reload resets it to 1.
        getOrderList.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
        getOrderList.orderStatus = orderStatus;
        getOrderList.currPage = 1;

        //设置进度条颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //设置初始状态为刷新状态
        swipeRefreshLayout.setRefreshing(true);
        //请求订单列表
        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );

    }

    @Override
    protected void onStart() {
        super.onStart();
        //列表首次返回后才重新启动倒计时

        if (haveStart) {
            Log.e("onStart: ","haveStart" );

            // Only the all-orders and unpaid lists can hold status -2 rows, so the countdown runs
            // only for those filters.
            if (getOrderList.orderStatus.isEmpty() | getOrderList.orderStatus.equals("-2")) {
                // The old task is cancelled first so that only one task ticks on the Timer.
                if (myTimeTask != null) {
                    myTimeTask.cancel();
                }
                // A TimerTask can be scheduled only once, so each start needs a new instance.
                myTimeTask = new MyTimeTask();

                //每秒执行一次倒计时
                timer.schedule(myTimeTask, 0, 1000);
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        //页面不可见时停止倒计时任务
        if (isTimerStart){
            // myTimeTask is non-null here because only a running task sets isTimerStart.
            myTimeTask.cancel();
            isTimerStart =false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回后如订单有变化则刷新列表
        if ((requestCode == 1 & resultCode == 1) |requestCode == 5){
            // In this file the flag is only ever written as true, by successful order actions and
            // by an expired countdown.
            if (SharedPreferencesUtils.isUserInfoIsRevise(getApplication())) {
                getOrderList.currPage = 1;
                isClean = true;
                //先停止倒计时，避免重复请求
                if (isTimerStart){
                    myTimeTask.cancel();
                    isTimerStart =false;
                }
                //请求订单列表
                requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );
            }
        }
        else if (requestCode == 1 &resultCode == 10){
            if (isTimerStart){
                myTimeTask.cancel();
                isTimerStart =false;
            }
            finish();
        }
        else if (requestCode == 2 &resultCode == 1) {
            // A review that returns result 1 stops the countdown and closes this screen.
            getOrderList.currPage = 1;
            isClean = true;
            //先停止倒计时，避免重复请求
            if (isTimerStart){
                myTimeTask.cancel();
                isTimerStart =false;
            }
            finish();
        }


    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The branches are checked in order, so a URL containing several getA() values takes the
        // first matching branch.
        if (url.contains(getOrderList.getA())){
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // From now on onStart may restart the countdown.
            haveStart = true;
            //解析获取conent
            getOrderListBean = gson.fromJson(conent, GetOrderListBean.class);
            // Clearing after parsing and before appending lets a refresh swap all rows with a
            // single notify.
            if (isClean) {
                list.clear();
                isClean = false;
            }
            //加载完成
            mListView.loadComplete();
            //只有当至最后一页，才能数据全部加载完成
            if (getOrderListBean.getCurrPage() == getOrderListBean.getTotalPage()){
                //当加载全部到最后数据
                mListView.loadOver();
            }
            // Load-more replies append here because isClean stays false for them.
            list.addAll(getOrderListBean.getData());

            // The server clock comes from the first row's currentTime, which dataOne turns into
            // epoch seconds; an empty reply keeps the previous offset.
            if (list.size()>0) {
                String currentTime = dataOne(list.get(0).getCurrentTime());
                equationOfTime = System.currentTimeMillis() / 1000 - Long.parseLong(currentTime);
            }

            adapter.notifyDataSetChanged();
            // A new countdown replaces any earlier task, ticking first at once and then every 1000
            // ms.
            if (getOrderList.orderStatus.isEmpty() | getOrderList.orderStatus.equals("-2")) {
                if (myTimeTask != null) {
                    myTimeTask.cancel();
                }
                myTimeTask = new MyTimeTask();
                //每秒执行一次倒计时
                timer.schedule(myTimeTask, 0, 1000);
            }
        }
        //取消订单或确认到店服务
        else if (url.contains(orderCancel.getA())|url.contains(goServer.getA())){
            // Cancel and go-to-service replies share this branch: mark orders revised, dismiss the
            // dialog, and reload from page 1.
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            if (dialog !=null && dialog.isShowing()){
                dialog.dismiss();
            }
            isClean = true;
            getOrderList.currPage = 1;
            //先停止倒计时，避免重复请求
            if (isTimerStart){
                myTimeTask.cancel();
                isTimerStart =false;
            }
            //请求订单列表
            requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );


        }
        else if (url.contains(checkSever.getA())){
            // The parsed result and the order id still held in checkSever go to the success
            // screen; request code 5 makes onActivityResult reload on return when the flag is set.
            CheckSeverBean checkSeverBean = gson.fromJson(conent, CheckSeverBean.class);
            Utils.showShortToast(MyOrderActivity.this,checkSeverBean.getMsg());
            Log.e("checkSever: ",conent );
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
            if (dialog !=null && dialog.isShowing()){
                dialog.dismiss();
            }

            Intent intent = new Intent(MyOrderActivity.this, TransactionSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkSeverBean", checkSeverBean);
            bundle.putString("orderId", checkSever.orderId);
            intent.putExtras(bundle);

            startActivityForResult(intent, 5);

        }
        else if (url.contains(remindDelivery.getA())){
            // A reminder only shows the server's msg and leaves the list as it is.
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(MyOrderActivity.this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (url.contains(delectOrders.getA())){
            try {
                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                if (dialog !=null && dialog.isShowing()){
                    dialog.dismiss();
                }

                // If parsing msg throws, the reload below is skipped, but the flag is already set
                // and the dialog already dismissed.
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(MyOrderActivity.this,msg);
                isClean = true;
                getOrderList.currPage = 1;
                //先停止倒计时，避免重复请求
                if (isTimerStart){
                    myTimeTask.cancel();
                    isTimerStart =false;
                }
                //请求订单列表
                requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else if (url.contains(cancelApply.getA())){
            // Withdrawing a refund is handled the same way as deleting: flag, dismiss, show msg,
            // reload from page 1.
            try {
                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                if (dialog !=null && dialog.isShowing()){
                    dialog.dismiss();
                }

                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(MyOrderActivity.this,msg);
                isClean = true;
                getOrderList.currPage = 1;
                //先停止倒计时，避免重复请求
                if (isTimerStart){
                    myTimeTask.cancel();
                    isTimerStart =false;
                }
                //请求订单列表
                requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    protected void getEmptyData(String url, String content) {
        // Dismisses any open dialog and shows the server's msg; the list, paging and spinner are
        // not touched here.
        super.getEmptyData(url, content);

        if (dialog !=null && dialog.isShowing()){
            dialog.dismiss();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(MyOrderActivity.this,msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        // The list's load-more and scroll callbacks reach onLoad and onRefreshLayout through
        // setInterface.
        mListView.setOnItemClickListener(this);
        mListView.setInterface(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread and any scheduled tick; no task can be scheduled on this Timer
        // afterwards.
        timer.cancel();
        timer.purge();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A position equal to list.size() is a row past the data; with 10 orders, positions 0 to 9
        // open details and 10 does nothing.
        if (list.size() != position) {
            // Rows with an empty order id are not opened.
            if (!list.get(position).getOrderId().isEmpty()) {
                Intent intent = new Intent(MyOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", list.get(position).getOrderId());
                // Request code 1 routes the detail screen's result codes 1 and 10 to
                // onActivityResult.
                startActivityForResult(intent, 1);
            }
        }

    }

    /*
    * 加载更多
    * */
    @Override
    public void onLoad() {
        // Moves to the next page without setting isClean, so the reply is appended; after page 2
        // the request asks for page 3.
        getOrderList.currPage += 1;
        //先停止倒计时，避免重复请求
        if (isTimerStart){
            myTimeTask.cancel();
            isTimerStart =false;
        }
        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );
    }

    /*
    * 根据列表滚动状态启用或禁用下拉刷新
    * */
    @Override
    public void onRefreshLayout(boolean isScroll) {
        // Pull-to-refresh is enabled or disabled as the list reports its scroll state.
        swipeRefreshLayout.setEnabled(isScroll);
    }

    /*
    * 下拉刷新
    * */
    @Override
    public void onRefresh() {
        //下拉刷新的时候应该恢复默认
        if(swipeRefreshLayout.isRefreshing()){
            //先停止倒计时，避免重复请求
            if (isTimerStart){
                myTimeTask.cancel();
                isTimerStart =false;
            }
            getOrderList.currPage = 1;
            isClean = true;
            requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );
            mListView.loadRefrash();

        }


    }

    /**
     * Handed to the adapter; each method receives a row position and reads the order from list
     * when it is called.
     */
    private MyOrederListViewAdapter.OperationOrder perationOrder = new MyOrederListViewAdapter.OperationOrder() {
        @Override
        public void cancelOrder(final int position){
            // The dialog is stored in the field so the reply handlers can dismiss it after the
            // request succeeds.
            final String orderId = list.get(position).getOrderId();
            dialog = new CommomDialog(MyOrderActivity.this, R.style.dialog, "是否取消此订单！！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        orderCancel.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
                        // The order id was captured when the dialog opened, so a list reload
                        // before the user confirms does not change it.
                        orderCancel.orderId = orderId;
                        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", orderCancel);
                    }
                }
            }).setTitle("重要提示");
            dialog.show();

        }

        @Override
        public void goPayOrder(int position) {
            AddOrderBean addOrderBean = new AddOrderBean();

            String orderId = list.get(position).getOrderId();
            // needPay is parsed as a double and the id as an Integer; for example "12.50" and
            // "305" give 12.5 and a one-element list [305].
            double needPay = Double.parseDouble(list.get(position).getNeedPay());
            String orderunique = list.get(position).getOrderunique();

            List<Integer> orderIds = new ArrayList<>();
            orderIds.add(Integer.parseInt(orderId));
            addOrderBean.setNeedPay(needPay);
            addOrderBean.setOrderIds(orderIds);
            addOrderBean.setOrderunique(orderunique);

            Intent intent = new Intent(MyOrderActivity.this,PayActivity.class);
            intent.putExtra("addOrder", addOrderBean);
            // Request code 1 makes a return with result 1 reload the list when the revised flag is
            // set.
            startActivityForResult(intent, 1);

        }

        @Override
        public void kaifapiao(int position) {

        }

        @Override
        public void remindOrder(int position) {
            // Sends the reminder at once, with no confirmation dialog.
            remindDelivery.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
            remindDelivery.orderId = list.get(position).getOrderId();
            requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", remindDelivery);


        }

        @Override
        public void hadService(final int position) {
            // The id is read when the dialog opens, in the same way as in cancelOrder.
            final String orderId = list.get(position).getOrderId();
            dialog = new CommomDialog(MyOrderActivity.this, R.style.dialog, "请确认您是否要到店进行服务！！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        goServer.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
                        goServer.orderId = orderId;
                        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", goServer);

                    }
                }
            }).setTitle("重要提示");
            dialog.show();



        }

        @Override
        public void confirmReceipt(final int position) {
            // On success the checkSever branch of requestSuccess opens the transaction-success
            // screen.
            final String orderId = list.get(position).getOrderId();
            dialog = new CommomDialog(MyOrderActivity.this, R.style.dialog, "请确认您是否已收货或已完成服务！！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        checkSever.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
                        checkSever.orderId = orderId;
                        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", checkSever);
                    }
                }
            }).setTitle("重要提示");
            dialog.show();

        }

        @Override
        public void logistics(int position) {
            // Opened without a request code, so returning from it causes no reload.
            Intent intent = new Intent(MyOrderActivity.this, LogisticsActivity.class);
            intent.putExtra("orderId", list.get(position).getOrderId());
            startActivity(intent);

        }

        @Override
        public void assessOrder(int position) {
            Intent intent = new Intent(MyOrderActivity.this, AssessOrderActivity.class);
            intent.putExtra("orderId", list.get(position).getOrderId());
            // Request code 2 makes a review that returns result 1 close this screen.
            startActivityForResult(intent,2);

        }

        @Override
        public void deleteOrder(final int position) {
            // Deleting reloads from page 1 through the delectOrders branch.
            final String orderId = list.get(position).getOrderId();
            dialog = new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确认要删除此订单！！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        delectOrders.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
                        delectOrders.orderId = orderId;
                        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", delectOrders);
                    }
                }
            }).setTitle("重要提示");
            dialog.show();

        }

        @Override
        public void chexiaoTuikuan(final int position) {
            // The withdrawal reply is handled by the cancelApply branch, which reloads the list.
            final String orderId = list.get(position).getOrderId();
            dialog = new CommomDialog(MyOrderActivity.this, R.style.dialog, "您确认要取消退款申请！！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        cancelApply.tokenId =SharedPreferencesUtils.getTokenId(getApplicationContext());
                        cancelApply.orderId = orderId;
                        requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders", cancelApply);
                    }
                }
            }).setTitle("重要提示");
            dialog.show();

        }

    };

    /**
     * Ticks every second on the Timer thread and posts its work to the UI thread, where it updates
     * each unpaid order's remaining time and reloads the list once one of them expires.
     */
    class MyTimeTask extends TimerTask {

        @Override
        public void run() {
            // Set on the Timer thread before the UI work is posted, so a cancel path can see it
            // after the first tick.
            isTimerStart = true;
            // The list is only read and changed on the UI thread, so the tick's work is posted
            // there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only rows with status -2 (unpaid) get a countdown.
                    for (int i = 0; i <list.size(); i++) {
                        if (list.get(i).getOrderStatus().equals("-2")){
                            String xiaoshi = "";
                            String createTime = dataOne(list.get(i).getCreateTime());
                            String currentTime = dataOne(list.get(i).getCurrentTime());
                            //待付款订单24小时内有效，计算剩余秒数
                            long miao = System.currentTimeMillis() / 1000 - equationOfTime - Long.parseLong(createTime);
                            // Remaining seconds out of 86400. For example, device time
                            // 1,700,003,700, offset 100 and creation 1,700,000,000 give 3,600
                            // elapsed and 82,800 left, shown as "23:0:0" with no zero padding.
                            long miaos = 86400-  miao;
                            Log.e("miaos111 ",miaos+"" );
                            if (miaos>0) {
                                Log.e("miao: ", (miaos / 60 / 60)+"");
                                xiaoshi += miaos / 60 / 60 + ":";

                                // Minutes are total minutes modulo 60, and seconds are the
                                // remainder of miaos modulo 60.
                                long miaosss = miaos / 60;
                                miaosss = miaosss % 60;
                                Log.e("miao: ", miaosss+"");
                                xiaoshi += miaosss + ":";

                                miaosss = miaos % 60;
                                Log.e("miao: ", miaosss+"");
                                xiaoshi += miaosss;
                                list.get(i).setHaveTime(xiaoshi);
                            }
                            else {
                                Log.e("miaos222 ",miaos+"" );
                                // An expired order triggers a reload from page 1 and marks orders
                                // revised; the break ensures one reload per tick.
                                getOrderList.currPage = 1;
                                isClean = true;
                                //先停止倒计时，避免重复请求
                                if (isTimerStart){
                                    // myTimeTask is this running task, so it cancels itself; the
                                    // list reply then schedules a new one.
                                    myTimeTask.cancel();
                                    isTimerStart =false;
                                }
                                //请求订单列表
                                requestNoDialog("https://www.orders.example/JSCM/index.php?m=App&c=APIUserOrders",getOrderList );
                                SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(), true);
                                break;
                            }

                        }
                    }
                    Log.e("miao: ", "主线程");
                    // One notify after the loop redraws every updated time.
                    adapter.notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch seconds as
     * a string, or null if parsing fails.
     */
    public static String dataOne(String time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        String times = null;
        try {
            Date date = sdr.parse(time);
            long millis = date.getTime();
            // Keeping the first 10 digits drops the milliseconds: 1,700,000,000,123 becomes
            // "1700000000". This equals dividing by 1000 only when the value has 13 digits.
            times = String.valueOf(millis).substring(0, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return times;
    }


}
