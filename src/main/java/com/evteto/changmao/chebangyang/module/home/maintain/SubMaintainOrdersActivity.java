/*
 * Drives the confirm-order screen for a maintenance booking. Values from the launching bundle fill
 * a SubOrders request, which is sent as the view is built. Its response fills an expandable list
 * of service groups with their goods, the shop and contact details, the totals and the coupon
 * rows. Tapping a coupon row opens one shared bottom dialog and requests coupons;
 * isPlanformOrShopCoupon records which kind was asked for, and requestSuccess routes each response
 * by matching the URL against each request's getA(). Choosing or declining a shop coupon adjusts
 * shopGoodsTotalMoney and redraws the payable amount. Confirming copies order fields into
 * GenerateOrders and hands the created order to PayActivity, and this screen finishes on any
 * result.
 */
package com.evteto.changmao.chebangyang.module.home.maintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.server.GenerateOrders;
import com.evteto.changmao.chebangyang.api.server.SubOrders;
import com.evteto.changmao.chebangyang.api.shapCart.GetCouponsForOrder;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.GenerateOrdersBean;
import com.evteto.changmao.chebangyang.bean.GetCouponsForOrderBean;
import com.evteto.changmao.chebangyang.bean.SubOrdersBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.CouponPlatformAdapter;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CustomExpandableListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//保养确认订单
public class SubMaintainOrdersActivity extends BaseActivity {

    /**
     * Service groups behind the expandable adapter. The SubOrders response appends to this list
     * with addAll rather than replacing it.
     */
    private List<SubOrdersBean.DataBean.ServerListBean> list;
    private SubMaintainOrderExpanAdapter adapter;
    /**
     * Set by whichever coupon row was tapped, before the coupon request goes out. The coupon
     * response branch, the useCoupon callback and the decline button all read it later to decide
     * which coupon they act on.
     */
    private boolean isPlanformOrShopCoupon = false;//true为平台优惠券，false为店铺优惠券
    /**
     * A single dialog serves both coupon kinds. Its content view is the inflated coupon layout,
     * and only its title text and list contents change between kinds.
     */
    private BottomDialog bottomDialog;
    private ListView couponListView;
    private View coupon;
    private Button couponDismiss;
    private CouponPlatformAdapter couponPlatformAdapter;
    /**
     * One request object is reused for every coupon fetch. tokenId is set once in initView, while
     * isPT, event and shopId are overwritten on each tap.
     */
    private GetCouponsForOrder getCouponsForOrder = new GetCouponsForOrder();
    /**
     * Holds the coupons shown in the dialog, cleared and refilled on each coupon response.
     * useCoupon indexes into it by the position the adapter reports, so it must match what the
     * adapter displays.
     */
    private List<GetCouponsForOrderBean.DataBean> lists;
    private TextView couponName;

    private CustomExpandableListView mNoScrollListView;//组名商品服务列表
    private TextView shopName;//店铺名
    private TextView shopCoupon;//店铺优惠券
    private TextView ptCoupon;//平台优惠券
    private TextView needPay;//应付款总额（上）
    private Button confirmBtn;//确认下单按钮
    private TextView shopAddress;//店铺地址
    private TextView userPhone;//联系人电话
    private TextView userName;//联系人名字
    private TextView needPayMoney;//应付款总额（下）
    private RelativeLayout shopCouponRly;//店铺优惠券父布局
    private RelativeLayout ptCouponRly;//平台优惠券父布局
    /**
     * Null until the SubOrders response arrives. While it is null, the confirm button and the shop
     * coupon row do nothing.
     */
    private SubOrdersBean subOrdersBean;
    /**
     * Filled in initParms and sent from initView. Its tempIds and hours are copied again into the
     * order at confirm time.
     */
    private SubOrders subOrders = new SubOrders();
    /**
     * Running payable total. It starts from the server's allMoney, a chosen shop coupon lowers it,
     * and replacing or declining that coupon adds the old amount back. Example: allMoney 200,
     * choose a 20 coupon → 180; switch to a 30 coupon → 180 + 20 − 30 = 170; decline → 200.
     */
    double shopGoodsTotalMoney = 0.00;//店铺商品总价
    /**
     * Collects coupon IDs as they are picked or declined, then the remaining order fields when
     * confirm is tapped.
     */
    private GenerateOrders generateOrders = new GenerateOrders();

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Adds nothing to the base class's setup.
        super.onCreate(savedInstanceState);

    }


    /**
     * Copies each string extra into the SubOrders request. Bundle.getString returns null for a
     * missing key, so any absent extra is sent as a null field.
     */
    @Override
    public void initParms(Bundle parms) {//保养接口
        subOrders.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        subOrders.shopId = parms.getString("shopId");
        subOrders.carId = parms.getString("carId");
        subOrders.parentId = parms.getString("parentId");
        subOrders.goodsId = parms.getString("goodsId");
        subOrders.goodsNumber = parms.getString("goodsNumber");
        subOrders.parLength = parms.getString("parLength");
        subOrders.tempIds = parms.getString("tempIds");//保养 string
        subOrders.hours = parms.getString("hours");//保养 string
        // The same event value is sent with both coupon requests in widgetClick.
        subOrders.event = "5";

    }

    @Override
    public View bindView() {
        // Supplies no view object; bindLayout below names the layout resource instead.
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_sub_maintain_orders;
    }

    @Override
    public void initView(View view) {
        // Binds the views, builds the group adapter and the coupon dialog, and only then fires the
        // SubOrders request. That order means requestSuccess finds list, adapter and all text
        // views ready when the response arrives.
        setToolBarTitle("确认订单");
        shopName = $(R.id.act_sub_maintain_shop_name);
        mNoScrollListView = $(R.id.act_sub_maintain_no_lv);
        shopCoupon = $(R.id.act_group_cart_order_shop_coupon_txt);
        ptCoupon = $(R.id.act_group_cart_order_platform_coupon_txt);
        needPay = $(R.id.act_confirm_order_custom_all_price_txt);
        confirmBtn = $(R.id.act_confirm_order_confirm_btn);
        shopAddress = $(R.id.act_confirm_order_address_user_address_txt);
        userPhone = $(R.id.act_confirm_order_address_user_phone_txt);
        userName = $(R.id.act_confirm_order_address_user_name_txt);
        needPayMoney = $(R.id.act_confirm_order_all_price_txt);
        // The coupon token is set once here; the other coupon fields are set per tap.
        getCouponsForOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        shopCouponRly = $(R.id.act_group_cart_order_shop_coupon_rly);
        ptCouponRly = $(R.id.act_group_cart_order_platform_coupon_rly);
        list = new ArrayList<>();
        adapter = new SubMaintainOrderExpanAdapter();
        mNoScrollListView.setAdapter(adapter);
        lists = new ArrayList<>();
        // Inflated once with no parent and reused as the dialog body, so couponListView,
        // couponDismiss and couponName stay the same objects for the screen's lifetime.
        coupon = LayoutInflater.from(this).inflate(R.layout.item_coupon, null);
        couponListView = (ListView) coupon.findViewById(R.id.item_coupon_lv);
        couponDismiss = (Button) coupon.findViewById(R.id.item_coupon_btn);
        couponName = (TextView) coupon.findViewById(R.id.item_coupon_txt);
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(coupon);
        request("https://www.shop-server.example/JSCM/index.php?m=App&c=APIUserServerOrders", subOrders);
    }

    @Override
    public void widgetClick(View v) {
        // The confirm button and both coupon rows route here through setListener.
        switch (v.getId()) {
            case R.id.act_confirm_order_confirm_btn://确认下单按钮
                generateOrders.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                // Ignores the tap until the first response has loaded, because every field below
                // is read from that response.
                if (subOrdersBean == null) {
                    return;
                }
                // Shop, car, parent, goods and length values come from the response's echoed data.
                // tempIds and hours come from the original request.
                generateOrders.shopId = subOrdersBean.getData().getShopData().getShopId();
                generateOrders.carId = subOrdersBean.getInFo().getCarId();
                generateOrders.parentId = subOrdersBean.getInFo().getParentId();
                generateOrders.goodsId = subOrdersBean.getInFo().getGoodsId();
                generateOrders.goodsNumber = subOrdersBean.getInFo().getGoodsNumber();
                generateOrders.parLength = subOrdersBean.getInFo().getParLength();
                generateOrders.tempIds = subOrders.tempIds;//保养 string
                generateOrders.hours = subOrders.hours;//保养 string
                // Blocks the order when the running total is not positive. Example: allMoney 200
                // with a 200 shop coupon leaves 0, which shows the "price must be above 0" toast
                // and sends nothing.
                if (shopGoodsTotalMoney <= 0.00) {
                    Utils.showShortToast(this, "价格必须大于0");
                    return;
                }
                // Sends the displayed bottom total. setAllGoodsPrice clamps that text at zero, so
                // it can differ from shopGoodsTotalMoney.
                generateOrders.beforeNeedPrices = needPayMoney.getText().toString();
                request("https://www.shop-server.example/JSCM/index.php?m=App&c=APIUserServerOrders", generateOrders);
                break;
            // Platform coupons need no shop ID, so this path does not wait for subOrdersBean.
            case R.id.act_group_cart_order_platform_coupon_txt: //平台优惠券
                isPlanformOrShopCoupon = true;
                // Opening only when the dialog is hidden avoids a second coupon request while a
                // list is already shown.
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    getCouponsForOrder.isPT = "1";//0是不是平台优惠券、1是
                    getCouponsForOrder.event = "5";
                    getCouponsForOrder.shopId = "";
                    request("https://www.shop-server.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);
                }
                break;
            case R.id.act_group_cart_order_shop_coupon_txt://商铺优惠券
                isPlanformOrShopCoupon = false;
                // Shop coupons need the shop ID from the loaded response, hence the extra null
                // check.
                if (subOrdersBean != null && bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    getCouponsForOrder.isPT = "0";//0是不是平台优惠券、1是
                    getCouponsForOrder.event = "5";
                    getCouponsForOrder.shopId = subOrdersBean.getData().getShopData().getShopId();
                    request("https://www.shop-server.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);

                }
                break;
        }
    }

    @Override
    public void setListener() {
        // Returning true consumes group clicks, so tapping a header never collapses the groups
        // that notifyDataSetChanged expanded.
        mNoScrollListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        confirmBtn.setOnClickListener(this);
        shopCoupon.setOnClickListener(this);
        ptCoupon.setOnClickListener(this);
        // Declines a coupon of whichever kind the dialog was opened for, clearing its ID in
        // generateOrders and showing the "not used" text.
        couponDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlanformOrShopCoupon) {//true：平台优惠券
                    generateOrders.PTCouponId = "";
                    ptCoupon.setText("不使用平台优惠券！");
                } else {//false：店铺优惠券
                    generateOrders.couponId = "";
                    shopCoupon.setText("不使用店铺优惠券！");
                    //店铺优惠券使用后，再次选择不使用时，需要判断
                    if (subOrdersBean.getData().getUseCoupons() != null && !subOrdersBean.getData().getUseCoupons().getCouponId().isEmpty()) {
                        // Refunds a shop coupon that was applied earlier. Example: 180 after a 20
                        // coupon returns to 200; the ID and amount are then blanked so a second
                        // decline adds nothing.
                        shopGoodsTotalMoney += Double.parseDouble(subOrdersBean.getData().getUseCoupons().getCouponMoney());
                        subOrdersBean.getData().getUseCoupons().setCouponId("");
                        subOrdersBean.getData().getUseCoupons().setCouponMoney("");

                    }
                }
                // Runs for both kinds, though declining a platform coupon leaves the total
                // unchanged.
                setAllGoodsPrice();
                bottomDialog.dismiss();
            }
        });

    }


    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Each response is identified by whether its URL contains that request's getA() value; the
        // first matching branch handles it.
        if (url.contains(subOrders.getA())) {//确认订单
            subOrdersBean = gson.fromJson(conent, SubOrdersBean.class);
            // Appends the service groups; the adapter's notifyDataSetChanged override then expands
            // each group.
            list.addAll(subOrdersBean.getData().getServerList());
            adapter.notifyDataSetChanged();
            userPhone.setText(subOrdersBean.getData().getUserData().getUserPhone());
            if (subOrdersBean.getData().getUserData().getUserName() != null) {
                userName.setText(subOrdersBean.getData().getUserData().getUserName());
            }
            shopName.setText(subOrdersBean.getData().getShopData().getShopName());
            shopAddress.setText(subOrdersBean.getData().getShopData().getShopAddress());
            // The top total shows the server's string as sent. The bottom total starts with the
            // same string, but setAllGoodsPrice later rewrites it in formatted form.
            needPay.setText("¥" + subOrdersBean.getData().getAllMoney());
            shopGoodsTotalMoney = Double.parseDouble(subOrdersBean.getData().getAllMoney());
            needPayMoney.setText(subOrdersBean.getData().getAllMoney());
            // A shop coupon flag of 0 hides the shop coupon row; any other value shows it. The
            // platform row below follows the same rule.
            if (subOrdersBean.getData().getShopCoupon() == 0) {
                shopCouponRly.setVisibility(View.GONE);
            } else {
                shopCouponRly.setVisibility(View.VISIBLE);
            }
            if (subOrdersBean.getData().getPTCoupon() == 0) {

                ptCouponRly.setVisibility(View.GONE);
            } else {
                ptCouponRly.setVisibility(View.VISIBLE);
            }
        } else if (url.contains(getCouponsForOrder.getA())) {//获取优惠券
            GetCouponsForOrderBean getCouponsForOrderBean = gson.fromJson(conent, GetCouponsForOrderBean.class);
            Log.e("isPlanformOrSh", "" + isPlanformOrShopCoupon);
            if (isPlanformOrShopCoupon) {//平台优惠券

                couponName.setText("平台优惠券");
                // A fresh adapter is built for each response and given the current
                // shopGoodsTotalMoney, so it sees the total as it stands when the list arrives.
                // The two branches differ only in the dialog title.
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon, useCoupon, shopGoodsTotalMoney, lists,
                        this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                // The adapter was given this same list object, so clearing and refilling it after
                // setAdapter is enough for notifyDataSetChanged to show the new coupons.
                lists.clear();
                lists.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();

            } else {//店铺优惠券
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon, useCoupon, shopGoodsTotalMoney,
                        lists, this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                couponName.setText("店铺优惠券");
                lists.clear();
                lists.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();

            }
        } else if (url.contains(generateOrders.getA())) {//生成订单
            Log.e("getApplicationContext: ", "getApplicationContext: ");
            // Builds an AddOrderBean from the created order's IDs, unique key, amount, status and
            // message, and passes it to PayActivity.
            GenerateOrdersBean generateOrdersBean = gson.fromJson(conent, GenerateOrdersBean.class);
            Log.e("getApplicationContext: ", "getApplicationContext: 0");
            Utils.showShortToast(this, generateOrdersBean.getData().getMsg());
            AddOrderBean addOrder = new AddOrderBean();
            // The order IDs go into a new list before being set on the bean.
            List<Integer> orderIds = new ArrayList<>();
            orderIds.addAll(generateOrdersBean.getData().getOrderIds());
            Log.e("getApplicationContext: ", "getApplicationContext: 1");
            addOrder.setOrderIds(orderIds);
            Log.e("getApplicationContext: ", "getApplicationContext:2 ");
            addOrder.setOrderunique(generateOrdersBean.getData().getOrderunique());
            Log.e("getApplicationContext: ", "getApplicationContext: 3");
            addOrder.setNeedPay(generateOrdersBean.getData().getNeedPay());
            addOrder.setStatus(generateOrdersBean.getData().getStatus());
            addOrder.setMsg(generateOrdersBean.getData().getMsg());
            Intent intent = new Intent();
            intent.setClass(this, PayActivity.class);
            intent.putExtra("addOrder", addOrder);
            // Request code 1 is the value onActivityResult checks.
            startActivityForResult(intent, 1);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 for request 1 counts as paid. Any other outcome, such as backing out
        // of payment, shows the "added to unpaid orders" toast. Both paths close this screen.
        if (requestCode == 1 && resultCode == 1) {
            Utils.showShortToast(this, "支付成功！");

            finish();
        } else {

            Utils.showShortToast(this, "已添加至待付款订单！");
            finish();
        }
    }

    @Override
    protected void getEmptyData(String content) {
        // Adds nothing beyond the base class.
        super.getEmptyData(content);
    }

    @Override
    protected void getEmptyData(String url, String content) {

        // Shows the server's "msg" field as a toast. If the content is not JSON or has no "msg",
        // the JSONException is only printed and no toast appears.
        super.getEmptyData(url, content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msg = jsonObject.getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Each group is one service template in list, and its children are that template's goods. The
     * adapter reads the activity's list directly rather than keeping its own copy.
     */
    private class SubMaintainOrderExpanAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // Reports zero groups if list is missing; goods lists themselves are used without a
            // null check.
            return list != null ? list.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return list.get(groupPosition).getGoodsList().size();
        }

        @Override
        public SubOrdersBean.DataBean.ServerListBean getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public SubOrdersBean.DataBean.ServerListBean.GoodsListBean getChild(int groupPosition, int childPosition) {
            return list.get(groupPosition).getGoodsList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Group and child IDs are simply their positions.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Standard holder reuse: a new row is inflated only when there is no view to recycle,
            // and its holder is kept in the view's tag.
            GroupViewHolder groupViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SubMaintainOrdersActivity.this).inflate(R.layout.item_sub_maintain_lv, parent, false);
                groupViewHolder = new GroupViewHolder(convertView);
                convertView.setTag(groupViewHolder);
            } else {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            }
            // The template name is read from an object returned by getTempName, hence the repeated
            // call.
            groupViewHolder.title.setText(list.get(groupPosition).getTempName().getTempName());
            groupViewHolder.workPrice.setText("¥" + list.get(groupPosition).getHoursTotalMoney());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder childViewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(SubMaintainOrdersActivity.this).inflate(R.layout.item_sub_maintain_lv_item_goods, parent, false);
                childViewHolder = new ChildViewHolder(convertView);
                convertView.setTag(childViewHolder);
            } else {
                childViewHolder = (ChildViewHolder) convertView.getTag();
            }
            // Only the last child of a group shows the group's goods and labor subtotals. Example:
            // a group with 3 goods shows them under childPosition 2. The other branch hides them
            // because recycled rows may still have them visible.
            if (childPosition == list.get(groupPosition).getGoodsList().size() - 1) {
                childViewHolder.mRelativeLayout.setVisibility(View.VISIBLE);
                childViewHolder.mHourLly.setVisibility(View.VISIBLE);
                childViewHolder.allTitlePrice.setText("¥" + Utils.doubleToString(list.get(groupPosition).getTotalMoney()));
                childViewHolder.allHourPrice.setText("¥" + Utils.doubleToString(list.get(groupPosition).getHoursTotalMoney()));
            } else {
                childViewHolder.mRelativeLayout.setVisibility(View.GONE);
                childViewHolder.mHourLly.setVisibility(View.GONE);
            }
            // A child without a goodsId shows only the group's template name, with the image,
            // title and price/count block hidden. Visibility is set in both branches to reset
            // recycled rows.
            if (list.get(groupPosition).getGoodsList().get(childPosition).getGoodsId() != null) {
                childViewHolder.goodsImg.setVisibility(View.VISIBLE);
                childViewHolder.goodsTitle.setVisibility(View.VISIBLE);
                childViewHolder.pnRly.setVisibility(View.VISIBLE);
                childViewHolder.goodsTitle.setText(list.get(groupPosition).getGoodsList().get(childPosition).getGoodsName());
                childViewHolder.goodsNum.setText("x" + list.get(groupPosition).getGoodsList().get(childPosition).getGoodsNum());
                childViewHolder.goodsPrice.setText("¥" + list.get(groupPosition).getGoodsList().get(childPosition).getShopPrice());
                // The image address is the server's base path with the goods thumbnail path
                // appended.
                loadOnImage("https://www.shop-server.example/JSCM/" + list.get(groupPosition).getGoodsList().get(childPosition).getGoodsThums(), childViewHolder.goodsImg);
                childViewHolder.titleName.setText(list.get(groupPosition).getGoodsList().get(childPosition).getTempName());
            } else {
                childViewHolder.goodsImg.setVisibility(View.GONE);
                childViewHolder.goodsTitle.setVisibility(View.GONE);
                childViewHolder.pnRly.setVisibility(View.GONE);
                childViewHolder.titleName.setText(list.get(groupPosition).getTempName().getTempName());
            }
            // Every child shows its own labor price, with the amount shown in red through a font
            // tag parsed by Html.fromHtml.
            String price = "¥" + Utils.doubleToString(list.get(groupPosition).getGoodsList().get(childPosition).getManHoursPrice());
            childViewHolder.hourPrice.setText(Html.fromHtml(String.format("工时费：<font color=#ff0000>" + price + "</font>")));
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children cannot be selected; the rows are display only.
            return false;
        }

        @Override
        public void notifyDataSetChanged() {
            // Expands every group after each data change. Together with the consumed group clicks,
            // this keeps all groups open at all times.
            super.notifyDataSetChanged();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                mNoScrollListView.expandGroup(i);
            }
        }

        /**
         * Holds the title and labor price views of a group header.
         */
        private class GroupViewHolder {
            private TextView title;
            private TextView workPrice;

            public GroupViewHolder(View view) {
                title = (TextView) view.findViewById(R.id.item_sub_maintain_title);
                workPrice = (TextView) view.findViewById(R.id.item_sub_maintain_price);
            }
        }

        /**
         * Caches the child row's views so recycled rows skip findViewById.
         */
        private class ChildViewHolder {
            private TextView titleName;
            private TextView hourPrice;
            private View viewLine;
            private TextView goodsNum;
            private TextView goodsPrice;
            private ImageView goodsImg;
            private TextView goodsTitle;
            private RelativeLayout pnRly;
            private RelativeLayout mRelativeLayout;
            private RelativeLayout mHourLly;
            private TextView allTitlePrice;
            private TextView allHourPrice;

            public ChildViewHolder(View view) {
                titleName = (TextView) view.findViewById(R.id.item_item_goods_title_name);
                hourPrice = (TextView) view.findViewById(R.id.item_item_goods_hour_price);
                goodsTitle = (TextView) view.findViewById(R.id.item_item_goods_title);
                goodsNum = (TextView) view.findViewById(R.id.item_item_goods_num);
                goodsPrice = (TextView) view.findViewById(R.id.item_item_goods_price);
                goodsImg = (ImageView) view.findViewById(R.id.item_item_goods_img);
                allTitlePrice = (TextView) view.findViewById(R.id.item_sub_maintain_all_price);
                allHourPrice = (TextView) view.findViewById(R.id.item_sub_maintain_service_all_price);
                mRelativeLayout = (RelativeLayout) view.findViewById(R.id.rely_item_sub);
                mHourLly = (RelativeLayout) view.findViewById(R.id.rely_item_service_sub);
                viewLine = (View) view.findViewById(R.id.view_item_line_sub);
                pnRly = (RelativeLayout) view.findViewById(R.id.item_item_goods_price_num_rly);
            }
        }
    }

    /**
     * Passed to each CouponPlatformAdapter; it receives the list position and the coupon picked in
     * the dialog.
     */
    CouponPlatformAdapter.UseCoupon useCoupon = new CouponPlatformAdapter.UseCoupon() {
        @Override
        public void useCoupon(int position, GetCouponsForOrderBean.DataBean coupon) {
            //得到优惠券ID传给后台，在生成订单时有效
            if (isPlanformOrShopCoupon) {//true：平台优惠券
                // A platform coupon only records its ID and shows its amount. It does not change
                // shopGoodsTotalMoney and does not close through setAllGoodsPrice.
                generateOrders.PTCouponId = lists.get(position).getCouponId();//平台优惠券ID（选填）
                ptCoupon.setText(lists.get(position).getCouponMoney());
                bottomDialog.dismiss();


            } else {//false：店铺优惠券
                //选择的是当前已使用的优惠券
                if (subOrdersBean.getData().getUseCoupons() != null && subOrdersBean.getData().getUseCoupons().getCouponId() != null && subOrdersBean.getData().getUseCoupons().getCouponId().equals(coupon.getCouponId())) {

                    // Re-picking the coupon already applied only closes the dialog, so its amount
                    // is not deducted twice.
                    bottomDialog.dismiss();
                } else {
                    // First shop coupon: it is stored as the response's useCoupons so that a later
                    // change or decline knows what to refund.
                    if (subOrdersBean.getData().getUseCoupons() == null) {//为空 暂无优惠券
                        SubOrdersBean.DataBean.UseCouponsBean useCouponsBean = new SubOrdersBean.DataBean.UseCouponsBean();
                        useCouponsBean.setCouponId(coupon.getCouponId());
                        useCouponsBean.setCouponMoney(coupon.getCouponMoney());
                        subOrdersBean.getData().setUseCoupons(useCouponsBean);

                        generateOrders.couponId = lists.get(position).getCouponId();//店铺优惠券ID（选填）
                        shopCoupon.setText("-" + lists.get(position).getCouponMoney());
                        //设置优惠券金额
                        shopGoodsTotalMoney = shopGoodsTotalMoney - Double.parseDouble(lists.get(position).getCouponMoney());
                        setAllGoodsPrice();
                        bottomDialog.dismiss();
                    } else if (subOrdersBean.getData().getUseCoupons() != null && subOrdersBean.getData().getUseCoupons().getCouponId() != null && !subOrdersBean.getData().getUseCoupons().getCouponId().equals(coupon.getCouponId())) {
                        //更换为另一张优惠券，先退回原优惠券金额
                        if (!subOrdersBean.getData().getUseCoupons().getCouponMoney().isEmpty()) {//暂无优惠券 不用重置价格
                            shopGoodsTotalMoney = shopGoodsTotalMoney + Double.parseDouble(subOrdersBean.getData().getUseCoupons().getCouponMoney());
                        }
                        SubOrdersBean.DataBean.UseCouponsBean useCouponsBean = new SubOrdersBean.DataBean.UseCouponsBean();
                        useCouponsBean.setCouponId(coupon.getCouponId());
                        useCouponsBean.setCouponMoney(coupon.getCouponMoney());
                        subOrdersBean.getData().setUseCoupons(useCouponsBean);

                        generateOrders.couponId = lists.get(position).getCouponId();//店铺优惠券ID（选填）
                        shopCoupon.setText("-" + lists.get(position).getCouponMoney());
                        //设置优惠券金额
                        shopGoodsTotalMoney = shopGoodsTotalMoney - Double.parseDouble(lists.get(position).getCouponMoney());
                        setAllGoodsPrice();
                        bottomDialog.dismiss();
                    }

                }

            }
        }
    };

    /**
     * Shows the running total formatted, or zero when it is at or below zero. Example: a total of
     * 15 with a 20 coupon holds −5 but displays zero; shopGoodsTotalMoney itself stays −5, so
     * confirm still refuses to order.
     */
    private void setAllGoodsPrice() {
        if (shopGoodsTotalMoney <= 0.00) {
            needPayMoney.setText(Utils.doubleToString(00.00));
        } else {
            needPayMoney.setText(Utils.doubleToString(shopGoodsTotalMoney));
        }
    }
}
