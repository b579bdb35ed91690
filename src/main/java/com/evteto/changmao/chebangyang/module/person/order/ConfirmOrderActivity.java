/*
 * Builds the order confirmation screen: it loads the shops and goods to be ordered, lets the user
 * pick a receiving address, a platform coupon, a coupon for each shop and a delivery mode for each
 * shop, keeps the per-shop and overall prices in step, then submits the order and opens payment.
 * The whole screen uses one of two flows: the cart flow by default, or the buy-now flow when the
 * start parameters carry goodsIds. That choice decides which request object loads the order and
 * which one submits it. All server responses arrive in requestSuccess, which branches on the URL.
 * The shop list adapter and the coupon dialog call back through showShopCoupon and useCoupon, and
 * the shared select index and isPlanformOrShopCoupon flag tell those callbacks which shop and
 * which coupon kind the open dialog belongs to; every price change ends in setAllGoodsPrice, whose
 * displayed total is the amount sent on confirmation.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.order.AddOrderRightNow;
import com.evteto.changmao.chebangyang.api.order.CheckOrderInfo;
import com.evteto.changmao.chebangyang.api.shapCart.AddOrder;
import com.evteto.changmao.chebangyang.api.shapCart.GetCouponsForOrder;
import com.evteto.changmao.chebangyang.api.shapCart.GroupGoodsForOrder;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.GetCouponsForOrderBean;
import com.evteto.changmao.chebangyang.bean.GroupGoodsForOrderBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.module.person.setpersion.ReceivingAddressActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseActivity {

    private RelativeLayout address;
    private GradationScrollView gradationScrollView;
    private TextView userName;
    private TextView userPhone;
    private TextView userAddress;
    private NoScrollListView mNoScrollListView;
    private TextView platformCouponTxt;
    private TextView needsJiFen;
    private TextView useJiFen;
    private RelativeLayout needsRly;
    private RelativeLayout useRly;
    private TextView allGoodsPrice;
    private TextView price;
    private Button mBitton;
    /**
     * Load request for the cart flow; its getA() value is also how requestSuccess recognises the
     * load response.
     */
    private GroupGoodsForOrder groupGoodsForOrder = new GroupGoodsForOrder();
    private ConfirmOrderLvAdapter adapter;
    /**
     * The last loaded order; stays null until the first load response, and confirmation does
     * nothing while it is null. It also carries the chosen platform coupon id through
     * setCouponPTId.
     */
    private GroupGoodsForOrderBean groupGoodsForOrderBean;
    /**
     * One row per shop; the same list instance is handed to the list adapter, so it is only ever
     * cleared and refilled, never replaced after initView.
     */
    private List<GroupGoodsForOrderBean.DataBean> mData = new ArrayList<>();
    /**
     * Rebuilt on each coupon dialog open, so shopId from a shop coupon request never leaks into a
     * platform coupon request.
     */
    private GetCouponsForOrder getCouponsForOrder = new GetCouponsForOrder();
    private View coupon;
    private ListView couponListView;
    private Button couponDismiss;
    /**
     * A single dialog reused for both the coupon list and the delivery choice; setContentView
     * swaps which inflated view it shows.
     */
    private BottomDialog bottomDialog;
    private CouponPlatformAdapter couponPlatformAdapter;
    private View distribution;
    private TextView typeSelf;
    private TextView typeDistribution;
    private AddOrder addOrder = new AddOrder();
    /**
     * True selects the cart endpoints; initParms sets it to false when start parameters exist,
     * switching loading and submission to the buy-now objects.
     */
    private boolean isGroup = true;
    private CheckOrderInfo checkOrderInfo = new CheckOrderInfo();
    /**
     * Sum of every shop's current goods total, without delivery fees, rebuilt by setAllGoodsPrice;
     * confirmation refuses when it is zero or less, and the platform coupon adapter receives it as
     * its reference amount.
     */
    double shopGoodsTotalMoney = 0;
    /**
     * Per-shop goods totals as loaded, indexed like mData; every free-delivery threshold test
     * compares against these, not against coupon-adjusted totals.
     */
    private double[] originalPrice;
    /**
     * True while the open coupon dialog is for the platform coupon, false for a shop coupon; the
     * coupon response, the pick callback and the dismiss button all branch on it.
     */
    private boolean isPlanformOrShopCoupon = false;
    private TextView couponName;
    /**
     * Backing list of the current coupon adapter, replaced with a new list on every coupon
     * response.
     */
    private List<GetCouponsForOrderBean.DataBean> list;
    private AddOrderRightNow addOrderRightNow = new AddOrderRightNow();
    /**
     * Index into mData of the shop whose coupon or delivery dialog was opened last; the dialog
     * callbacks read it when clicked, not when registered.
     */
    private int select;
    /**
     * Sum of delivery fees charged by setAllGoodsPrice, reset to zero on every recalculation.
     */
    private double allDeliveryPrice;


    /**
     * ***************
     * 点击事件处
     *
     * @param v
     */
    @Override
    public void widgetClick(View v) {
        // Handles the address row, the platform coupon text and the confirm button; the other
        // clickable views have their own listeners set in setListener or showDistributionType.
        switch (v.getId()) {
            //收货地址
            case R.id.act_confirm_order_address_rly:
                Intent intent = new Intent(this, ReceivingAddressActivity.class);
                // Request code 1 makes onActivityResult reload the whole order, so a changed
                // address comes back from the server rather than from the result intent.
                startActivityForResult(intent, 1);
                break;
            //平台优惠券
            case R.id.act_group_cart_order_platform_coupon_txt:
                // Set before the request goes out because requestSuccess reads it when the coupon
                // list arrives to label and configure the dialog.
                isPlanformOrShopCoupon = true;
                Log.e("widgetClick: ", isPlanformOrShopCoupon + "");
                bottomDialog.setContentView(coupon);
                // The request is only sent when the dialog was not already showing, so repeated
                // taps do not fire duplicate coupon requests.
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    getCouponsForOrder = new GetCouponsForOrder();
                    getCouponsForOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    // isPT "1" asks for platform coupons; shop coupon requests send "0" with a
                    // shopId instead.
                    getCouponsForOrder.isPT = "1";
                    getCouponsForOrder.event = "0";
                    request("https://www.shop.example/api/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);
                }
                break;
            //确认支付
            case R.id.act_confirm_order_confirm_btn:
                // A shop whose isself is still null has no delivery mode chosen; requestSuccess
                // pre-sets "0" only for shop types "0" and "1", so other shop types must be chosen
                // by hand.
                boolean isSelect = true;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).getShopInfo().getIsself() == null) {
                        isSelect = false;
                        break;
                    }
                }
                // Nothing has loaded yet, so there is no address or shop data to submit.
                if (groupGoodsForOrderBean == null) {
                    break;
                }
                if (groupGoodsForOrderBean.getUserAddress().getAddressId() == null) {
                    Utils.showShortToast(this, "收货地址不能为空！");
                } else if (!isSelect) {
                    Utils.showShortToast(this, "请选择配送方式！");
                } else {
                    // Builds one "shopId_couponId_isself" entry per shop joined by semicolons with
                    // no trailing one; for example shop 12 with coupon 5 and delivery, then shop
                    // 30 with no coupon and self pickup, gives "12_5_0;30_0_1".
                    String shopCouponIds = "";
                    for (int i = 0; i < mData.size(); i++) {
                        String shopId = mData.get(i).getShopInfo().getShopId();
                        // "0" stands for no shop coupon, covering both a null coupon bean and a
                        // bean without an id.
                        String couponId = "0";
                        if (mData.get(i).getUseCoupons() != null && mData.get(i).getUseCoupons().getCouponId() != null) {
                            couponId = mData.get(i).getUseCoupons().getCouponId();
                        }
                        String isself = mData.get(i).getShopInfo().getIsself();
                        if (i == mData.size() - 1) {
                            shopCouponIds += shopId + "_" + couponId + "_" + isself;
                        } else {
                            shopCouponIds += shopId + "_" + couponId + "_" + isself + ";";
                        }
                    }
                    // A null platform coupon id is sent as "0"; the dismiss button also stores "0"
                    // explicitly.
                    if (groupGoodsForOrderBean.getCouponPTId() == null) {
                        addOrder.couponPTId = "0";
                        addOrderRightNow.couponPTId = "0";
                    } else {
                        addOrder.couponPTId = groupGoodsForOrderBean.getCouponPTId();
                        addOrderRightNow.couponPTId = groupGoodsForOrderBean.getCouponPTId();
                    }
                    addOrder.event = "0";
                    addOrderRightNow.event = "0";
                    addOrder.addressId = groupGoodsForOrderBean.getUserAddress().getAddressId();
                    addOrderRightNow.addressId = groupGoodsForOrderBean.getUserAddress().getAddressId();
                    // Tests the goods sum only, without delivery fees, so an order whose coupons
                    // bring the goods to zero or below is refused even if a fee remains.
                    if (shopGoodsTotalMoney <= 0) {
                        Utils.showShortToast(this, "支付价格不能为0...");
                    } else {
                        // The amount submitted is the text setAllGoodsPrice last wrote, so it
                        // always matches what the user sees, including delivery fees.
                        addOrder.businessRealTotalMoney = price.getText().toString();
                        addOrderRightNow.businessRealTotalMoney = price.getText().toString();
                        addOrder.shopCouponIds = shopCouponIds;
                        addOrderRightNow.shopCouponIds = shopCouponIds;
                        addOrder.remarks = "";
                        addOrderRightNow.remarks = "";
                        addOrder.invoiceClient = "";
                        addOrderRightNow.invoiceClient = "";
                        addOrder.requireTime = "";
                        addOrderRightNow.requireTime = "";
                        addOrder.isInvoice = "0";
                        addOrderRightNow.isInvoice = "0";
                        // The cart flow submits addOrder and the buy-now flow submits
                        // addOrderRightNow; either response opens PayActivity through
                        // requestSuccess.
                        if (isGroup) {
                            request("https://www.shop.example/api/index.php?m=App&c=APICart", addOrder);
                        } else {
                            request("https://www.shop.example/api/index.php?m=App&c=APIUserOrders", addOrderRightNow);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * ***************
     * 初始化调用
     *
     * @param parms
     */
    @Override
    public void initParms(Bundle parms) {
        // A null bundle keeps the default cart flow. Any bundle switches to buy-now, and its
        // goodsIds go to both the load request and the submit request. This has to run before
        // initView, because initView calls initData, which picks the request from isGroup.
        if (parms != null) {
            isGroup = false;
            checkOrderInfo.goodsIds = parms.getString("goodsIds");
            addOrderRightNow.goodsIds = parms.getString("goodsIds");
        }
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_confirm_order2;
    }

    /**
     * ***************
     * 初始化控件
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        address = $(R.id.act_confirm_order_address_rly);
        // The token is read once here for both submit objects; the load and coupon requests read
        // it again when they are built.
        addOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        addOrderRightNow.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        //标题
        getToolbar().setBackgroundColor(Color.WHITE);
        setToolBarTitle("提交订单");
        ((TextView) $(R.id.toolbar_title)).setTextColor(Color.BLACK);
        //收货地址
        userName = $(R.id.act_confirm_order_address_user_name_txt);
        userPhone = $(R.id.act_confirm_order_address_user_phone_txt);
        userAddress = $(R.id.act_confirm_order_address_user_address_txt);
        //滑动自定义ScrollView
        gradationScrollView = $(R.id.gradationScrollView_act_confirm);
        // Blocks focus for every child of the scroll view, so no child, such as the shop list, can
        // take focus.
        gradationScrollView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        //ListView
        mNoScrollListView = $(R.id.act_confirm_order_custom_exp_lv);
        //平台优惠券
        platformCouponTxt = $(R.id.act_group_cart_order_platform_coupon_txt);
        //所需积分
        needsJiFen = $(R.id.act_confirm_order_custom_needs_jifen_txt);
        //使用的积分
        useJiFen = $(R.id.act_confirm_order_custom_use_jifen_txt);
        needsRly = $(R.id.act_group_cart_order_platform_needs_rly);
        useRly = $(R.id.act_group_cart_order_platform_use_rly);
        //商品总价
        allGoodsPrice = $(R.id.act_confirm_order_custom_all_price_txt);
        //总价
        price = $(R.id.act_confirm_order_all_price_txt);
        //确认按钮
        mBitton = $(R.id.act_confirm_order_confirm_btn);
        // Built fresh before the adapter so the adapter and the activity share one list; later
        // loads refill it in place.
        mData = new ArrayList<>();
        // showShopCoupon is an instance field with an initializer, so it is already assigned when
        // initView runs and the adapter gets a live callback.
        adapter = new ConfirmOrderLvAdapter(showShopCoupon,this, mData, this, R.layout.item_group_cart_lv);
        mNoScrollListView.setAdapter(adapter);
        // The coupon and delivery content views are inflated once with no parent and reused each
        // time the bottom dialog opens.
        coupon = LayoutInflater.from(this).inflate(R.layout.item_coupon, null);
        couponListView = coupon.findViewById(R.id.item_coupon_lv);
        couponDismiss = coupon.findViewById(R.id.item_coupon_btn);
        couponName = coupon.findViewById(R.id.item_coupon_txt);
        bottomDialog = new BottomDialog(this,R.style.ActionSheet);
        distribution = LayoutInflater.from(this).inflate(R.layout.item_bottom_dialog_distribution_type, null);
        typeSelf = distribution.findViewById(R.id.item_bottom_distribution_type_self);
        typeDistribution = distribution.findViewById(R.id.item_bottom_distribution_type_distribution);
        // The first load is sent as soon as the views exist; its response fills the list, the
        // address and the totals.
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getToolbar().setNavigationIcon(R.drawable.back_blank);
    }

    /**
     * ***************
     * 初始化数据
     */
    private void initData() {
        // Cart flow sends the token only; buy-now also sends the goodsIds stored by initParms.
        if (isGroup) {
            groupGoodsForOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.shop.example/api/index.php?m=App&c=APICart", groupGoodsForOrder);
        } else {
            checkOrderInfo.event = "0";
            checkOrderInfo.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            request("https://www.shop.example/api/index.php?m=App&c=APIUserOrders", checkOrderInfo);
        }
    }

    /**
     * ***********************
     * 掉接口成功后数据处理
     *
     * @param url
     * @param conent
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are told apart by whether the URL contains a request object's getA() value;
        // the load branch serves both the cart and the buy-now load.
        if (url.contains(groupGoodsForOrder.getA()) | url.contains(checkOrderInfo.getA())) {
            Log.e("requestSuccess: ", conent);
            // The rest of this branch expects at least one shop in data, because several checks
            // read shop 0 and its first goods.
            groupGoodsForOrderBean = gson.fromJson(conent, GroupGoodsForOrderBean.class);
            for (int i = 0; i < groupGoodsForOrderBean.getData().size(); i++) {
                // Copies each shop's goods total into the second field, which keeps the loaded
                // value while the first one is changed by coupons and delivery choices.
                groupGoodsForOrderBean.getData().get(i).setShopGoodsTotalMoneys(groupGoodsForOrderBean.getData().get(i).getShopGoodsTotalMoney());
            }
            int couponsPT = groupGoodsForOrderBean.getCouponsPT();
            // The platform coupon row is hidden when the server reports no platform coupons or
            // when the first shop is of type "0"; a hidden row also gets its text set to "无" and
            // stops taking clicks.
            if (couponsPT == 0 || groupGoodsForOrderBean.getData().get(0).getShopInfo().getShopType().equals("0")) {
                $(R.id.act_group_cart_order_platform_coupon_rly).setVisibility(View.GONE);
                platformCouponTxt.setText("无");
                platformCouponTxt.setClickable(false);
            } else {
                $(R.id.act_group_cart_order_platform_coupon_rly).setVisibility(View.VISIBLE);
                platformCouponTxt.setText("请选择优惠券");
                platformCouponTxt.setClickable(true);
            }
            //模块显示相关
            if (groupGoodsForOrderBean.getData().get(0).getShopInfo().getShopType().equals("0")) {
                useRly.setVisibility(View.VISIBLE);
                useJiFen.setText(groupGoodsForOrderBean.getUserScore()+"积分");
            } else if (groupGoodsForOrderBean.getData().get(0).getShopInfo().getShopType().equals("1")) {
                useRly.setVisibility(View.GONE);
            }
            if (groupGoodsForOrderBean.getData().get(0).getShopInfo().getShopType().equals("0")) {
                needsRly.setVisibility(View.VISIBLE);
                // Needed points equal the first goods' needIntegral times its quantity; for
                // example needIntegral "50" and goodsNum 2 show "100积分". needIntegral must be an
                // integer string or parseInt throws.
                int goodsNum = groupGoodsForOrderBean.getData().get(0).getGoods().get(0).getGoodsNum();
                int needsfen = Integer.parseInt(groupGoodsForOrderBean.getData().get(0).getGoods().get(0).getNeedIntegral());
                needsJiFen.setText(needsfen*goodsNum+"积分");
            } else if (groupGoodsForOrderBean.getData().get(0).getShopInfo().getShopType().equals("1")) {
                needsRly.setVisibility(View.GONE);
            }
            //更新原始价格
            originalPrice = new double[groupGoodsForOrderBean.getData().size()];
            for (int i = 0; i < groupGoodsForOrderBean.getData().size(); i++) {
                originalPrice[i] = groupGoodsForOrderBean.getData().get(i).getShopGoodsTotalMoneys();
            }
            //默认配送方式，默认配送
            for (int i = 0; i < groupGoodsForOrderBean.getData().size(); i++) {
                boolean shopType = groupGoodsForOrderBean.getData().get(i).getShopInfo().getShopType().equals("0");
                // Shops of type "0" or "1" start with shop delivery ("0") and a shown price that
                // includes the fee when they are under the free-delivery threshold. Shops of any
                // other type keep the server's isself and shown price.
                if (groupGoodsForOrderBean.getData().get(i).getShopInfo().getShopType().equals("1")|shopType) {
                    String deliveryFreeMoney = groupGoodsForOrderBean.getData().get(i).getShopInfo().getDeliveryFreeMoney();
                    String deliveryMoney = groupGoodsForOrderBean.getData().get(i).getShopInfo().getDeliveryMoney();
                    Log.e("requestSuccess: ",deliveryMoney );
                    Log.e("requestSuccess: ", originalPrice[i] + "");
                    groupGoodsForOrderBean.getData().get(i).getShopInfo().setIsself("0");
                    // Example: original 80, threshold "99", fee "10" gives a shown price of 90. An
                    // original of 0 or less shows the fee alone. An original of 120 shows 120. A
                    // null or non-numeric threshold or fee makes parseDouble throw.
                    if (originalPrice[i] >= Double.parseDouble(deliveryFreeMoney)) {
                        Log.e("requestSuccess:1 ", "1");
                        groupGoodsForOrderBean.getData().get(i).setShowGoodsprice(originalPrice[i]);
                    } else if (originalPrice[i] < Double.parseDouble(deliveryFreeMoney)) {
                        Log.e("requestSuccess:2 ", "2");
                        if (originalPrice[i] <= 0) {
                            Log.e("requestSuccess:3 ", "3");
                            groupGoodsForOrderBean.getData().get(i).setShowGoodsprice(Double.parseDouble(deliveryMoney));
                        }else {
                            Log.e("requestSuccess:3 ", "4");
                            double db = originalPrice[i] + Double.parseDouble(deliveryMoney);
                            Log.e("requestSuccess:db  ", db+"");
                            groupGoodsForOrderBean.getData().get(i).setShowGoodsprice(db);
                            Log.e("requestSuccess:3 ", groupGoodsForOrderBean.getData().get(i).getShowGoodsprice()+"");
                        }
                    }
                }
            }
            // Replacing every row with fresh beans drops earlier coupon and delivery choices; this
            // is how a reload after an address change starts over.
            mData.clear();
            mData.addAll(groupGoodsForOrderBean.getData());
            adapter.notifyDataSetChanged();
            // An empty full address means the user has none yet; the name, phone and address views
            // give way to a prompt to pick one.
            if (groupGoodsForOrderBean.getUserAddress().getAllAddress().isEmpty()) {
                userName.setVisibility(View.GONE);
                userPhone.setVisibility(View.GONE);
                userAddress.setVisibility(View.GONE);
                $(R.id.set_address_txt).setVisibility(View.VISIBLE);
                ((TextView) $(R.id.set_address_txt)).setText("请选择收货地址！");
            } else {
                $(R.id.set_address_txt).setVisibility(View.GONE);
                userName.setVisibility(View.VISIBLE);
                userPhone.setVisibility(View.VISIBLE);
                userAddress.setVisibility(View.VISIBLE);
                userName.setText(groupGoodsForOrderBean.getUserAddress().getUserName());
                userPhone.setText(groupGoodsForOrderBean.getUserAddress().getUserPhone());
                userAddress.setText(groupGoodsForOrderBean.getUserAddress().getAllAddress());
            }
            // Totals are computed only after mData and originalPrice are in step, which
            // setAllGoodsPrice relies on index by index.
            setAllGoodsPrice();
        } else if (url.contains(getCouponsForOrder.getA())) {
            Log.e("widgetClick: ", isPlanformOrShopCoupon + "");
            GetCouponsForOrderBean getCouponsForOrderBean = gson.fromJson(conent, GetCouponsForOrderBean.class);
            // The flag set when the dialog opened decides the title and the reference amount: the
            // platform dialog gets the overall goods sum, and a shop dialog gets that shop's
            // loaded goods total.
            if (isPlanformOrShopCoupon) {
                couponName.setText("平台优惠券");
                // A new list and adapter are made on every response, so coupons from a previous
                // dialog are never shown with a new one.
                list = new ArrayList<>();
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon,useCoupon,shopGoodsTotalMoney,list, this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                list.clear();
                list.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();
            } else {
                list = new ArrayList<>();
                // select was set by showShopCoupon before the request, so it points at the shop
                // whose coupons these are.
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon,useCoupon,mData.get(select).getShopGoodsTotalMoneys(),list, this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                couponName.setText("店铺优惠券");
                list.clear();
                list.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();
            }
        }else if (url.contains(addOrder.getA()) | url.contains(addOrderRightNow.getA())) {
            SharedPreferencesUtils.putUserInfoIsRevise(getApplicationContext(),true);
            // This local shadows the addOrder request field inside this branch.
            AddOrderBean addOrder = gson.fromJson(conent,AddOrderBean.class);
            Intent intent = new Intent();
            intent.setClass(this,PayActivity.class);
            intent.putExtra("addOrder",addOrder);
            startActivityForResult(intent, 2);
        }
    }
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (url.contains(addOrder.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ***************
     * 初始化监听
     */
    @Override
    public void setListener() {
        // The activity itself is the click listener for these three views, which routes them to
        // widgetClick.
        address.setOnClickListener(this);
        platformCouponTxt.setOnClickListener(this);
        mBitton.setOnClickListener(this);
        // The dialog's bottom button means "use no coupon" and works only while the dialog is
        // showing. For the platform coupon it stores id "0"; for a shop it restores that shop's
        // loaded total and recomputes its shown price.
        couponDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null && bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                    if (isPlanformOrShopCoupon) {
                        groupGoodsForOrderBean.setCouponPTId("0");
                        platformCouponTxt.setText("不使用优惠券");
                    } else {
                        // The no-coupon flag is set even when no coupon was applied; the prices
                        // only change when a coupon bean exists.
                        mData.get(select).setDonotUseCoupon(true);
                        if (mData.get(select).getUseCoupons() != null) {
                            // Restores from the loaded copy, so the applied coupon amount is
                            // removed in full. A delivery fee added to the goods total by a
                            // delivery choice is dropped too.
                            double shopGoodsAllMoney = mData.get(select).getShopGoodsTotalMoneys();
                            mData.get(select).setShopGoodsTotalMoney(shopGoodsAllMoney);
                            String deliveryFreeMoney = mData.get(select).getShopInfo().getDeliveryFreeMoney();
                            String deliveryMoney = mData.get(select).getShopInfo().getDeliveryMoney();
                            // Same shown-price rule as the load: at or over the threshold the
                            // goods total alone, under it the fee is added, or the fee alone when
                            // the total is zero or less.
                            if (originalPrice[select] >= Double.parseDouble(deliveryFreeMoney)) {
                                mData.get(select).setShowGoodsprice(shopGoodsAllMoney);
                            } else if (originalPrice[select] < Double.parseDouble(deliveryFreeMoney)) {
                                if (shopGoodsAllMoney <= 0) {
                                    mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney));
                                }else {
                                    double db = shopGoodsAllMoney + Double.parseDouble(deliveryMoney);
                                    mData.get(select).setShowGoodsprice(db);
                                }
                            }
                            // Clearing the bean is what makes the next pick count as a first pick
                            // in useCoupon.
                            mData.get(select).setUseCoupons(null);
                            adapter.notifyDataSetChanged();
                            setAllGoodsPrice();
                        }
                    }
                }
            }
        });

    }

    /**
     * Receives the coupon the user tapped in the dialog. For a shop coupon it adjusts only the row
     * at select, then recomputes that row's shown price and the overall totals.
     */
    CouponPlatformAdapter.UseCoupon useCoupon = new CouponPlatformAdapter.UseCoupon() {
        @Override
        public void useCoupon(int position, GetCouponsForOrderBean.DataBean data) {
            if (isPlanformOrShopCoupon) {
                // Only the id and the displayed amount are kept; the platform coupon does not
                // change any price on this screen.
                groupGoodsForOrderBean.setCouponPTId(data.getCouponId());
                platformCouponTxt.setText(data.getCouponMoney());
                bottomDialog.dismiss();
            } else {
                mData.get(select).setDonotUseCoupon(false);
                Log.e("useCoupon: ",mData.get(select).getUseCoupons()+"");
                GroupGoodsForOrderBean.DataBean.UseCouponsBean useCouponsBean = new GroupGoodsForOrderBean.DataBean.UseCouponsBean();
                Log.e("useCoupon: ",mData.get(select).getUseCoupons()+"");
                double shopGoodsAllMoney = mData.get(select).getShopGoodsTotalMoney();
                // A first pick subtracts the coupon amount from the current total. For example a
                // total of 120 with a coupon of 20 becomes 100.
                if (mData.get(select).getUseCoupons() == null) {
                    //初选
                    //修改当前商品价格
                    useCouponsBean.setCouponId(data.getCouponId());
                    useCouponsBean.setCouponType(data.getShopId());
                    useCouponsBean.setCouponName(data.getCouponName());
                    useCouponsBean.setCouponType(data.getCouponType());
                    useCouponsBean.setCouponMoney(data.getCouponMoney());
                    useCouponsBean.setCouponType(data.getSpendMoney());
                    useCouponsBean.setCouponType(data.getValidStartTime());
                    useCouponsBean.setCouponType(data.getValidEndTime());
                    shopGoodsAllMoney = mData.get(select).getShopGoodsTotalMoney() - Double.parseDouble(data.getCouponMoney());
                    mData.get(select).setShopGoodsTotalMoney(shopGoodsAllMoney);
                    mData.get(select).setUseCoupons(useCouponsBean);
                } else {
                    if (mData.get(select).getUseCoupons() != null) {
                        // Picking the coupon already applied changes nothing. A different coupon
                        // first adds the old amount back and then subtracts the new one. For
                        // example, 100 with the old coupon 20 becomes 120, and with a new coupon
                        // 30 it becomes 90.
                        if (mData.get(select).getUseCoupons().getCouponId().equals(data.getCouponId())) {
                            //使用的是一张
                        } else {
                            //使用的不是一张
                            //修改优惠券
                            shopGoodsAllMoney = mData.get(select).getShopGoodsTotalMoney()+Double.parseDouble(mData.get(select).getUseCoupons().getCouponMoney());
                            useCouponsBean.setCouponId(data.getCouponId());
                            useCouponsBean.setCouponType(data.getShopId());
                            useCouponsBean.setCouponName(data.getCouponName());
                            useCouponsBean.setCouponType(data.getCouponType());
                            useCouponsBean.setCouponMoney(data.getCouponMoney());
                            useCouponsBean.setCouponType(data.getSpendMoney());
                            useCouponsBean.setCouponType(data.getValidStartTime());
                            useCouponsBean.setCouponType(data.getValidEndTime());
                            //修改价格
                            shopGoodsAllMoney = shopGoodsAllMoney - Double.parseDouble(data.getCouponMoney());
                            mData.get(select).setShopGoodsTotalMoney(shopGoodsAllMoney);
                            mData.get(select).setUseCoupons(useCouponsBean);
                        }
                    }
                }
                // The shown price follows the load rule, but the free-delivery test uses the
                // loaded total in originalPrice, so a coupon never moves a shop across the
                // threshold.
                String deliveryFreeMoney = mData.get(select).getShopInfo().getDeliveryFreeMoney();
                String deliveryMoney = mData.get(select).getShopInfo().getDeliveryMoney();
                if (originalPrice[select] >= Double.parseDouble(deliveryFreeMoney)) {
                    mData.get(select).setShowGoodsprice(shopGoodsAllMoney);
                } else if (originalPrice[select] < Double.parseDouble(deliveryFreeMoney)) {
                    if (shopGoodsAllMoney <= 0) {
                        mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney));
                    }else {
                        double db = shopGoodsAllMoney + Double.parseDouble(deliveryMoney);
                        mData.get(select).setShowGoodsprice(db);
                    }
                }
                bottomDialog.dismiss();
                adapter.notifyDataSetChanged();
                setAllGoodsPrice();
            }
        }
    };
    /**
     * Callbacks from the shop list rows. Each callback stores the row position in select first,
     * because the dialog callbacks read it later.
     */
    ConfirmOrderLvAdapter.ShowShopCoupon showShopCoupon = new ConfirmOrderLvAdapter.ShowShopCoupon() {
        @Override
        public void showShopCoupon(int position) {
            // The coupon view is swapped in before the dialog is shown, since the same dialog may
            // last have held the delivery view.
            bottomDialog.setContentView(coupon);
            select = position;
            // Cleared so the coupon response and the pick callback treat this as a shop coupon.
            isPlanformOrShopCoupon = false;
            if (bottomDialog != null && !bottomDialog.isShowing()) {
                bottomDialog.show();
                getCouponsForOrder = new GetCouponsForOrder();
                getCouponsForOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                getCouponsForOrder.shopId = mData.get(position).getShopInfo().getShopId();
                getCouponsForOrder.isPT = "0";
                getCouponsForOrder.event = "0";
                request("https://www.shop.example/api/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);
            }
        }

        @Override
        public void showDistributionType(int position) {
            select = position;
            typeDistribution.setText("店铺配送（包邮起步价为" + mData.get(select).getShopInfo().getDeliveryFreeMoney() + "）");
            Log.e("originalPrice: ", originalPrice[select] + "");
            bottomDialog.setContentView(distribution);
            if (bottomDialog != null && !bottomDialog.isShowing()) {
                bottomDialog.show();
            }
            // Both listeners are replaced on every open; they read select when clicked, so they
            // always act on the shop whose dialog is open.
            typeSelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double shopGoodsTotalMoney = mData.get(select).getShopGoodsTotalMoney();
                    String deliveryFreeMoney = mData.get(select).getShopInfo().getDeliveryFreeMoney();
                    String deliveryMoney = mData.get(select).getShopInfo().getDeliveryMoney();
                    // A null mode only becomes self pickup ("1"). A switch from delivery ("0")
                    // below the threshold also subtracts the fee from the goods total and sets the
                    // shown price to the new total; for example 80 with fee "10" becomes 70. A
                    // shop already on "1" is left unchanged.
                    if (mData.get(select).getShopInfo().getIsself() == null) {
                        mData.get(select).getShopInfo().setIsself("1");
                    } else {
                        if (mData.get(select).getShopInfo().getIsself().equals("0")) {
                            mData.get(select).getShopInfo().setIsself("1");
                            if (originalPrice[select] >= Double.parseDouble(deliveryFreeMoney)) {
                            } else if (originalPrice[select] < Double.parseDouble(deliveryFreeMoney)) {
                                mData.get(select).setShopGoodsTotalMoney(shopGoodsTotalMoney - Double.parseDouble(deliveryMoney));
                                mData.get(select).setShowGoodsprice(shopGoodsTotalMoney - Double.parseDouble(deliveryMoney));
                            }
                        }
                    }
                    bottomDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    setAllGoodsPrice();
                }
            });
            typeDistribution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double shopGoodsTotalMoney = mData.get(select).getShopGoodsTotalMoney();
                    String deliveryFreeMoney = mData.get(select).getShopInfo().getDeliveryFreeMoney();
                    String deliveryMoney = mData.get(select).getShopInfo().getDeliveryMoney();
                    // Switching to delivery from null or from any mode other than "0" sets "0".
                    // Below the threshold it adds the fee to the goods total, for example 70
                    // becomes 80. The shown price is the fee alone when the previous total was
                    // negative. A shop already on "0" is unchanged.
                    if (mData.get(select).getShopInfo().getIsself() != null) {
                        if (!mData.get(select).getShopInfo().getIsself().equals("0")) {
                            mData.get(select).getShopInfo().setIsself("0");
                            if (originalPrice[select] >= Double.parseDouble(deliveryFreeMoney)) {

                            } else if (originalPrice[select] < Double.parseDouble(deliveryFreeMoney)) {
                                mData.get(select).setShopGoodsTotalMoney(shopGoodsTotalMoney + Double.parseDouble(deliveryMoney));
                                if (shopGoodsTotalMoney < 0) {
                                    mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney));
                                } else {
                                    mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney) + shopGoodsTotalMoney);
                                }
                            }
                        }
                    } else {
                        mData.get(select).getShopInfo().setIsself("0");
                        if (originalPrice[select] >= Double.parseDouble(deliveryFreeMoney)) {
                        } else if (originalPrice[select] < Double.parseDouble(deliveryFreeMoney)) {
                            mData.get(select).setShopGoodsTotalMoney(shopGoodsTotalMoney + Double.parseDouble(deliveryMoney));
                            if (shopGoodsTotalMoney < 0) {
                                mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney));
                            } else {
                                mData.get(select).setShowGoodsprice(Double.parseDouble(deliveryMoney) + shopGoodsTotalMoney);
                            }
                        }
                    }
                    // Every choice, even one that changes nothing, closes the dialog and
                    // recomputes the totals.
                    bottomDialog.dismiss();
                    adapter.notifyDataSetChanged();
                    setAllGoodsPrice();
                }
            });
        }
    };


    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * ***************
     * 设置总价
     */
    void setAllGoodsPrice() {
        shopGoodsTotalMoney = 0;
        allDeliveryPrice = 0;
        //商品总价
        for (int i = 0; i < mData.size(); i++) {
            // Adds the current per-shop totals, so coupons and delivery choices already applied
            // are included.
            shopGoodsTotalMoney += mData.get(i).getShopGoodsTotalMoney();
            String shopType = mData.get(i).getShopInfo().getShopType();
            // A shop of another type has the fee in its goods total once 店铺配送 is chosen.
            if ((shopType.equals("0") | shopType.equals("1")) && originalPrice[i] < Double.parseDouble(mData.get(i).getShopInfo().getDeliveryFreeMoney())) {
                allDeliveryPrice += Double.parseDouble(mData.get(i).getShopInfo().getDeliveryMoney());
            }
        }
        // A negative goods sum is not subtracted from the fees; only the fees are shown.
        if (shopGoodsTotalMoney < 0) {
            allGoodsPrice.setText("¥"+Utils.doubleToString(allDeliveryPrice));
            price.setText(Utils.doubleToString(allDeliveryPrice));
        } else {
            allGoodsPrice.setText("¥" + Utils.doubleToString(shopGoodsTotalMoney + allDeliveryPrice));
            price.setText(Utils.doubleToString(shopGoodsTotalMoney + allDeliveryPrice));
        }
    }

    /**
     * 返回刷新
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 returns from the address picker and reloads the whole order. Code 2 returns from
        // payment and closes this screen with result 2 for its own caller.
        if (requestCode == 1) {
            initData();
        }
        if (requestCode == 2) {
            setResult(2);
            finish();
        }
    }

    /**
     * 按下后退键时的操作
     */
    @Override
    public void onBackPressed() {
        // The result is set before the default back handling so the caller receives result 1 when
        // this screen closes.
        setResult(1);
        super.onBackPressed();
        finish();
    }
}
