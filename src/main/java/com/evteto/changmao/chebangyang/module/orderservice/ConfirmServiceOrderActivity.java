/*
 * Drives a screen that confirms a service order and hands it to payment. initParms copies launch
 * extras into a ConfirmOrders request, and initView binds views, builds a bottom coupon dialog and
 * sends that request. requestSuccess dispatches each response by checking which request object's
 * getA() value the URL contains. The order response fills shop, goods, contact and price views and
 * seeds shopGoodsTotalMoney, the running amount that shop coupon choices change and
 * setAllGoodsPrice displays. The confirm button sends addOrders; its response opens PayActivity,
 * and this screen finishes when that returns.
 */
package com.evteto.changmao.chebangyang.module.orderservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.server.AddOrders;
import com.evteto.changmao.chebangyang.api.server.ConfirmOrders;
import com.evteto.changmao.chebangyang.api.shapCart.GetCouponsForOrder;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.AddOrderBean;
import com.evteto.changmao.chebangyang.bean.ConfirmServiceOrderBean;
import com.evteto.changmao.chebangyang.bean.GenerateOrdersBean;
import com.evteto.changmao.chebangyang.bean.GetCouponsForOrderBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.CouponPlatformAdapter;
import com.evteto.changmao.chebangyang.module.person.pay.PayActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写服务订单页面
 */
public class ConfirmServiceOrderActivity extends BaseActivity {
    private ImageView goodsImg;
    /**
     * 联系人名称
     */
    private TextView userName;
    /**
     * 联系人电话
     */
    private TextView userPhone;

    private TextView shopName;
    private TextView shopAddress;
    /**
     * Attribute name and price are shown only on the fixed-price path, when an attrId extra was
     * passed.
     */
    private TextView attrName;
    private TextView attrPrice;
    private String businessScope;

    private TextView goodsName;
    private TextView goodsNum;
    private TextView goodsPrice;

    /**
     * Unit price times quantity, set once per order response and never reduced by coupons.
     */
    private TextView goodsNumPrice;
    /**
     * Shop and platform coupon rows are hidden when the order response reports "0" for that coupon
     * type.
     */
    private RelativeLayout shopCouponRly;
    private RelativeLayout ptCouponRly;


    /**
     * Set from the undiscounted total at load, then overwritten by setAllGoodsPrice with the
     * discounted, zero-clamped amount.
     */
    private TextView price;
    private TextView couponShop;
    private TextView couponPT;

    /**
     * Unlike price, needPay is written without the "¥" prefix.
     */
    private TextView needPay;
    private Button confirmBtn;

    private View coupon;

    private ListView couponListView;

    private Button couponDismiss;

    /**
     * Backing list shared by every CouponPlatformAdapter built here; it is cleared on each coupon
     * row tap and refilled from the coupon response.
     */
    private List<GetCouponsForOrderBean.DataBean> lists;

    private BottomDialog bottomDialog;

    private CouponPlatformAdapter couponPlatformAdapter;

    /**
     * Null until the first order response arrives; the confirm button, dismiss button and coupon
     * callback all dereference it.
     */
    private ConfirmServiceOrderBean confirmServiceOrderBean;

    /**
     * Its attrId stays null unless the launch extras carried one, and that null check picks the
     * fixed-price or shop-price branch throughout.
     */
    private ConfirmOrders confirmOrders = new ConfirmOrders();

    /**
     * Accumulates the order fields across dialog choices: couponId holds the shop coupon and
     * PTCouponId the platform coupon, and either may be null.
     */
    private AddOrders addOrders = new AddOrders();

    /**
     * True means the platform coupon list, false the shop list; a row tap sets it, and the coupon
     * response handler, useCoupon and the dismiss button all read it.
     */
    private boolean isPlanformOrShopCoupon = false;

    private GetCouponsForOrder getCouponsForOrder = new GetCouponsForOrder();

    /**
     * Goods total minus the selected shop coupon only; platform coupons never change it. For 2 ×
     * 49.5 = 99.0 with a 10 shop coupon it holds 89.0.
     */
    double shopGoodsTotalMoney = 0.00d;

    /**
     * Title text inside the coupon dialog, switched between the platform and shop labels.
     */
    private TextView couponName;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_confirm_order_confirm_btn:
                // Token is read fresh at submit time rather than reused from initParms.
                addOrders.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                addOrders.shopId = confirmServiceOrderBean.getData().getShopData().getShopId();
                // carId and attrId are copied only on the fixed-price path; otherwise they keep
                // whatever addOrders already held.
                if (confirmOrders.attrId != null) {
                    addOrders.carId = confirmServiceOrderBean.getData().getFixedPriceAttr().getCatId();
                    addOrders.attrId = confirmOrders.attrId;
                }
                addOrders.goodsId = confirmServiceOrderBean.getData().getGoodsList().getGoodsId();
                addOrders.goodsNum = confirmServiceOrderBean.getData().getGoodsList().getGoodsNum();
                // The guard tests the discounted total, so a 30.0 order with a 30 shop coupon
                // reaches 0 and is not submitted.
                if (shopGoodsTotalMoney <= 0) {
                    Utils.showShortToast(this, "价格必须大于0");
                } else {
                    addOrders.beforeNeedPrices = Utils.doubleToString(shopGoodsTotalMoney);
                    request("https://shop.example/api/index.php?m=App&c=APIUserServerOrders", addOrders);
                }
                break;
            case R.id.confirm_order_youhuiquan_rlly:
                // The flag must be set before the request, because the response handler reads it
                // to decide which coupon type arrived.
                isPlanformOrShopCoupon = false;
                lists.clear();
                // The request goes out only when the dialog exists and is not already open, so
                // taps while it is showing send nothing.
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    getCouponsForOrder.isPT = "0";
                    getCouponsForOrder.shopId = confirmServiceOrderBean.getData().getShopData().getShopId();
                    request("https://shop.example/api/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);
                }
                break;
            case R.id.act_order_platform_coupon_rly:
                isPlanformOrShopCoupon = true;
                lists.clear();
                if (bottomDialog != null && !bottomDialog.isShowing()) {
                    bottomDialog.show();
                    // Platform coupons send isPT "1" with the order's event and a blank shopId;
                    // the reused request object would otherwise keep the shopId from a shop query.
                    getCouponsForOrder.isPT = "1";
                    getCouponsForOrder.event = confirmOrders.event;
                    getCouponsForOrder.shopId = "";
                    request("https://shop.example/api/index.php?m=App&c=APIUserCoupons", getCouponsForOrder);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        businessScope = parms.getString("businessScope");
        // attrId is copied only when present, so it stays null for plain-priced goods.
        if (parms.getString("attrId") != null) {
            confirmOrders.attrId = parms.getString("attrId");
        }
        confirmOrders.event = parms.getString("event");
        confirmOrders.goodsId = parms.getString("goodsId");
        confirmOrders.shopId = parms.getString("shopId");
        confirmOrders.goodsNum = parms.getString("goodsNum");
        confirmOrders.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_confirm_service_order;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("提交订单");
        // One token is set here for all later coupon requests from this screen.
        getCouponsForOrder.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        shopName = $(R.id.confirm_order_shop_name);
        goodsName = $(R.id.confirm_order_goods_name_txt);
        goodsNum = $(R.id.confirm_order_goods_num_txt);
        goodsPrice = $(R.id.confirm_order_goods_price_txt);
        goodsNumPrice = $(R.id.confirm_order_all_goods_price_txt);
        userName = $(R.id.act_confirm_order_address_user_name_txt);
        userPhone = $(R.id.act_confirm_order_address_user_phone_txt);
        shopAddress = $(R.id.act_confirm_order_address_user_address_txt);

        couponPT = $(R.id.act_order_platform_coupon_txt);
        couponShop = $(R.id.confirm_order_shop_quan);

        goodsImg = $(R.id.confirm_order_goods_img);
        shopCouponRly = $(R.id.confirm_order_youhuiquan_rlly);
        ptCouponRly = $(R.id.act_order_platform_coupon_rly);
        price = $(R.id.act_confirm_order_custom_all_price_txt);
        needPay = $(R.id.act_confirm_order_all_price_txt);

        attrName = $(R.id.price_attr_name);
        attrPrice = $(R.id.price_attr_val);

        confirmBtn = $(R.id.act_confirm_order_confirm_btn);

        // 优惠券选择弹窗
        lists = new ArrayList<>();
        // Dialog content is inflated once with no parent and attached to a single reused
        // BottomDialog.
        coupon = LayoutInflater.from(this).inflate(R.layout.item_coupon, null);
        couponListView = (ListView) coupon.findViewById(R.id.item_coupon_lv);
        couponDismiss = (Button) coupon.findViewById(R.id.item_coupon_btn);
        couponName = (TextView) coupon.findViewById(R.id.item_coupon_txt);
        bottomDialog = new BottomDialog(this, R.style.ActionSheet);
        bottomDialog.setContentView(coupon);

        // Sent last, after all views are bound, because the response handler writes straight into
        // them.
        request("https://shop.example/api/index.php?m=App&c=APIUserServerOrders", confirmOrders);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Branches are tested in order and the first URL match wins.
        if (url.contains(confirmOrders.getA())) {
            confirmServiceOrderBean = gson.fromJson(conent, ConfirmServiceOrderBean.class);
            shopName.setText(confirmServiceOrderBean.getData().getShopData().getShopName());
            goodsName.setText(confirmServiceOrderBean.getData().getGoodsList().getGoodsName());
            goodsNum.setText("x" + confirmServiceOrderBean.getData().getGoodsList().getGoodsNum());
            if (confirmOrders.attrId != null) {
                $(R.id.rlly_attr).setVisibility(View.VISIBLE);
                goodsPrice.setText("¥" + confirmServiceOrderBean.getData().getFixedPriceAttr().getAttrVal());
                // Fixed-price totals come from the attribute value times the goods count: attrVal
                // "49.5" and goodsNum "2" give 99.0. Non-numeric strings make the parse calls
                // throw NumberFormatException.
                goodsNumPrice.setText("¥" + Utils.doubleToString(Double.parseDouble(confirmServiceOrderBean.getData().getFixedPriceAttr().getAttrVal()) * Integer.parseInt(confirmServiceOrderBean.getData().getGoodsList().getGoodsNum())));
                attrPrice.setText("价格：¥" + confirmServiceOrderBean.getData().getFixedPriceAttr().getAttrVal());
                attrName.setText(confirmServiceOrderBean.getData().getFixedPriceAttr().getAttrName());
                int goodsCount = Integer.parseInt(confirmServiceOrderBean.getData().getGoodsList().getGoodsNum());
                double unitPrice = Double.parseDouble(confirmServiceOrderBean.getData().getFixedPriceAttr().getAttrVal());
                price.setText("¥" + Utils.doubleToString((goodsCount * unitPrice)));
                // Seeds the running total; the setAllGoodsPrice call that follows rewrites price
                // with this same value when it is positive.
                shopGoodsTotalMoney = goodsCount * unitPrice;
                //商品数量的价格
                setAllGoodsPrice();
            } else {
                $(R.id.rlly_attr).setVisibility(View.GONE);
                // Without an attribute, the goods' shop price is the unit price for the same
                // quantity calculation.
                goodsPrice.setText("¥" + confirmServiceOrderBean.getData().getGoodsList().getShopPrice());
                goodsNumPrice.setText("¥" + Utils.doubleToString(Double.parseDouble(confirmServiceOrderBean.getData().getGoodsList().getShopPrice()) * Integer.parseInt(confirmServiceOrderBean.getData().getGoodsList().getGoodsNum())));
                price.setText("¥" + Utils.doubleToString(Double.parseDouble(confirmServiceOrderBean.getData().getGoodsList().getShopPrice()) * Integer.parseInt(confirmServiceOrderBean.getData().getGoodsList().getGoodsNum())));
                shopGoodsTotalMoney = Integer.parseInt(confirmServiceOrderBean.getData().getGoodsList().getGoodsNum()) * Double.parseDouble(confirmServiceOrderBean.getData().getGoodsList().getShopPrice());
                //商品数量的价格
                setAllGoodsPrice();
            }

            userName.setText(confirmServiceOrderBean.getData().getUserData().getUserName());
            userPhone.setText(confirmServiceOrderBean.getData().getUserData().getUserPhone());
            shopAddress.setText(confirmServiceOrderBean.getData().getShopData().getShopAddress());
            if (confirmServiceOrderBean.getData().getPTCoupon().equals("0")) {
                ptCouponRly.setVisibility(View.GONE);
            } else {
                ptCouponRly.setVisibility(View.VISIBLE);
            }
            if (confirmServiceOrderBean.getData().getShopCoupon().equals("0")) {
                shopCouponRly.setVisibility(View.GONE);
            } else {
                shopCouponRly.setVisibility(View.VISIBLE);
            }
            // The thumbnail path from the response is appended to a fixed base before loading into
            // goodsImg.
            loadOnImage("https://shop.example/api/" + confirmServiceOrderBean.getData().getGoodsList().getGoodsThums(), goodsImg);
        } else if (url.contains(getCouponsForOrder.getA())) {
            //获取优惠劵
            GetCouponsForOrderBean getCouponsForOrderBean = gson.fromJson(conent, GetCouponsForOrderBean.class);
            Log.e("isPlanformOrSh", "" + isPlanformOrShopCoupon);
            if (isPlanformOrShopCoupon) {
                //平台优惠卷
                couponName.setText("平台优惠券");
                // A new adapter is built for each response, so it receives the current
                // shopGoodsTotalMoney, which already reflects any shop coupon applied earlier.
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon, useCoupon, shopGoodsTotalMoney, lists, this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                // Cleared again before addAll so the list holds only this response's coupons.
                lists.clear();
                lists.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();
            } else {
                //商家优惠卷
                couponPlatformAdapter = new CouponPlatformAdapter(isPlanformOrShopCoupon, useCoupon, shopGoodsTotalMoney, lists, this, R.layout.item_coupon_lv);
                couponListView.setAdapter(couponPlatformAdapter);
                couponName.setText("店铺优惠券");
                lists.clear();
                lists.addAll(getCouponsForOrderBean.getData());
                couponPlatformAdapter.notifyDataSetChanged();
            }

        } else if (url.contains(addOrders.getA())) {
            // The server's order ids, unique key, amount due, status and message are copied into
            // an AddOrderBean passed to PayActivity under "addOrder".
            GenerateOrdersBean generateOrdersBean = gson.fromJson(conent, GenerateOrdersBean.class);
            Utils.showShortToast(this, generateOrdersBean.getMsg());
            AddOrderBean addOrder = new AddOrderBean();
            List<Integer> orderIds = new ArrayList<>();
            orderIds.addAll(generateOrdersBean.getData().getOrderIds());
            addOrder.setOrderIds(orderIds);
            addOrder.setOrderunique(generateOrdersBean.getData().getOrderunique());
            addOrder.setNeedPay(generateOrdersBean.getData().getNeedPay());
            addOrder.setStatus(generateOrdersBean.getData().getStatus());
            addOrder.setMsg(generateOrdersBean.getData().getMsg());
            Intent intent = new Intent();
            intent.setClass(this, PayActivity.class);
            intent.putExtra("addOrder", addOrder);
            // Request code 1 is what onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // An empty coupon response clears the list; the adapter is still null if no coupon
        // response has arrived yet.
        if (url.contains(getCouponsForOrder.getA())) {
            lists.clear();
            if (couponPlatformAdapter != null) {
                couponPlatformAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 counts as paid; any other result, including
        // backing out, shows the unpaid-order message.
        if (requestCode == 1 && resultCode == 1) {
            Utils.showShortToast(this, "支付成功！");
        } else {
            Utils.showShortToast(this, "未支付订单已生成！");
        }
        // The screen closes either way, since the order already exists on the server.
        finish();
    }

    @Override
    public void setListener() {
        // The two coupon rows and the confirm button all route to widgetClick.
        ptCouponRly.setOnClickListener(this);
        shopCouponRly.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        // The dialog's button means "use no coupon" for whichever list is open.
        couponDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPlanformOrShopCoupon) {
                    //不使用优惠卷
                    addOrders.PTCouponId = null;
                    couponPT.setText("不使用平台优惠券");

                } else {
                    //商家优惠卷
                    addOrders.couponId = null;
                    // Dropping the shop coupon also drops any platform coupon, matching what
                    // useCoupon does when a shop coupon is picked.
                    if (addOrders.PTCouponId != null) {
                        //删除可能选择平台优惠卷的数据
                        addOrders.PTCouponId = null;
                        couponPT.setText("请选择");
                    }
                    couponShop.setText("不使用店铺优惠券");
                    // A shop coupon that was applied is refunded: 89.0 + 10 gives back 99.0. The
                    // stored id and money are blanked instead of nulled, so a later pick takes the
                    // replace branch in useCoupon, whose empty-money check skips a second refund.
                    if (confirmServiceOrderBean.getData().getUseCoupons() != null && !confirmServiceOrderBean.getData().getUseCoupons().getCouponId().isEmpty()) {
                        shopGoodsTotalMoney = shopGoodsTotalMoney + Double.parseDouble(confirmServiceOrderBean.getData().getUseCoupons().getCouponMoney());
                        confirmServiceOrderBean.getData().getUseCoupons().setCouponId("");
                        confirmServiceOrderBean.getData().getUseCoupons().setCouponMoney("");
                    }
                }
                setAllGoodsPrice();
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Adapter callback for a tapped coupon; position indexes lists, and coupon is the tapped
     * entry.
     */
    CouponPlatformAdapter.UseCoupon useCoupon = new CouponPlatformAdapter.UseCoupon() {
        @Override
        public void useCoupon(int position, GetCouponsForOrderBean.DataBean coupon) {
            //判断是商家优惠券还是平台优惠券
            //true 平台 false 商家
            if (isPlanformOrShopCoupon) {
                // A platform coupon records its id and shows its amount without a minus sign; the
                // total is not reduced.
                addOrders.PTCouponId = lists.get(position).getCouponId();
                couponPT.setText(lists.get(position).getCouponMoney());
                bottomDialog.dismiss();
            } else {
                //商家优惠券
                //如果点击的不是平台优惠券的数据，就直接设置为空
                if (addOrders.PTCouponId != null) {
                    addOrders.PTCouponId = null;
                    couponPT.setText("请选择");
                }

                // Three cases follow: the same coupon as already applied just closes the dialog,
                // no coupon yet applies this one, and a different coupon replaces the old one.
                if (confirmServiceOrderBean.getData().getUseCoupons() != null && confirmServiceOrderBean.getData().getUseCoupons().getCouponId() != null && confirmServiceOrderBean.getData().getUseCoupons().getCouponId().equals(coupon.getCouponId())) {
                    //选择的是已选中的同一张优惠券，直接关闭
                    bottomDialog.dismiss();
                } else if (confirmServiceOrderBean.getData().getUseCoupons() == null) {
                    //还没有选择过优惠卷
                    ConfirmServiceOrderBean.DataBean.UseCouponsBean useCouponsBean = new ConfirmServiceOrderBean.DataBean.UseCouponsBean();
                    useCouponsBean.setCouponId(coupon.getCouponId());
                    useCouponsBean.setCouponMoney(coupon.getCouponMoney());
                    confirmServiceOrderBean.getData().setUseCoupons(useCouponsBean);
                    addOrders.couponId = lists.get(position).getCouponId();
                    couponShop.setText("-" + lists.get(position).getCouponMoney());
                    //总共计算的价格
                    shopGoodsTotalMoney = shopGoodsTotalMoney - Double.parseDouble(lists.get(position).getCouponMoney());
                    setAllGoodsPrice();
                    bottomDialog.dismiss();
                } else if (confirmServiceOrderBean.getData().getUseCoupons() != null && confirmServiceOrderBean.getData().getUseCoupons().getCouponId() != null && !confirmServiceOrderBean.getData().getUseCoupons().getCouponId().equals(coupon.getCouponId())) {
                    //已选择过别的优惠券，替换为当前优惠券
                    //先把钱加回来
                    if (!confirmServiceOrderBean.getData().getUseCoupons().getCouponMoney().isEmpty()) {
                        shopGoodsTotalMoney = shopGoodsTotalMoney + Double.parseDouble(confirmServiceOrderBean.getData().getUseCoupons().getCouponMoney());
                    }
                    ConfirmServiceOrderBean.DataBean.UseCouponsBean useCouponsBean = new ConfirmServiceOrderBean.DataBean.UseCouponsBean();
                    useCouponsBean.setCouponId(coupon.getCouponId());
                    useCouponsBean.setCouponMoney(coupon.getCouponMoney());
                    confirmServiceOrderBean.getData().setUseCoupons(useCouponsBean);
                    addOrders.couponId = lists.get(position).getCouponId();
                    couponShop.setText("-" + lists.get(position).getCouponMoney());
                    shopGoodsTotalMoney = shopGoodsTotalMoney - Double.parseDouble(lists.get(position).getCouponMoney());
                    setAllGoodsPrice();
                    bottomDialog.dismiss();
                }

            }
        }
    };

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * 设置购买商品的总价和需要支付的价格
     */
    void setAllGoodsPrice() {

        // Totals at or below zero display as 0 while shopGoodsTotalMoney itself is left unchanged.
        if (shopGoodsTotalMoney <= 0) {
            needPay.setText(Utils.doubleToString(0.0));
            price.setText("¥" + Utils.doubleToString(0.0));
        } else {
            needPay.setText(Utils.doubleToString(shopGoodsTotalMoney));
            price.setText("¥" + Utils.doubleToString(shopGoodsTotalMoney));
        }


    }


}
