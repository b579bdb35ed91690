/*
 * Binds the order confirmation list, one row per shop group. Each row shows the shop name, the
 * goods count, the delivery fee and mode, the coupon state and the shop total, and it embeds a
 * nested non-scrolling list of that shop's goods. Taps on the coupon text and the delivery-mode
 * text are passed up by row position through ShowShopCoupon, which the activity implements. The
 * activity reference is used only by the nested adapter to load goods images.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GroupGoodsForOrderBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderLvAdapter extends MyBaseAdapter<GroupGoodsForOrderBean.DataBean> {

    /**
     * The same list given to the superclass; rows read their data from it by position.
     */
    private List<GroupGoodsForOrderBean.DataBean> list = new ArrayList<>();
    private Context mContext;
    ConfirmOrderActivity activity;
    ShowShopCoupon showShopCoupon;


    /**
     * 注册优惠券显示点击监听的接口
     */
    interface ShowShopCoupon {
        void showShopCoupon(int position);
        void showDistributionType(int position);
    }


    public ConfirmOrderLvAdapter(ShowShopCoupon showShopCoupon, ConfirmOrderActivity activity, List<GroupGoodsForOrderBean.DataBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.list = list;
        this.activity = activity;
        this.mContext = context;
        this.showShopCoupon = showShopCoupon;
    }

    @Override
    public void setData(ViewHolder viewHolder, int position) {
        /**
         * 优惠券类
         */
        ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A listener is attached on every bind, and the coupon branches below set whether
                // the text is clickable.
                showShopCoupon.showShopCoupon(position);
            }
        });

        /**
         * 创建好店铺下的无滑动的listview
         *
         */
        GroupGoodsForOrderBean.DataBean.ShopInfoBean shopInfo = list.get(position).getShopInfo();
        List<GroupGoodsForOrderBean.DataBean.GoodsBean> goods = list.get(position).getGoods();

        // Compared with deliveryFreeMoney parsed as a double: with a threshold of "100", a total
        // of 120 shows ¥0.0 and a total of 80 shows the shop's deliveryMoney. A non-numeric
        // threshold throws NumberFormatException.
        double shopGoodsTotalMoney = list.get(position).getShopGoodsTotalMoney();//当前店铺商品的金额
        double showGoodsprice = list.get(position).getShowGoodsprice();//当前店铺的总价
        int coupons = list.get(position).getCoupons();//当前店铺的状态
        // Counts goods entries, not quantities: two entries of x3 each show 共2件.
        int size = goods.size();

        boolean equals = list.get(position).getShopInfo().getShopType().equals("0");
        boolean selfsupport = list.get(position).getShopInfo().getShopType().equals("1");
        // Shop types "0" and "1" get no delivery-mode selection, and other types forward taps to
        // showDistributionType. The mode text below shows 请选择 for a null isself, self-pickup for
        // "1", and shop delivery with the free threshold for "0"; any other value leaves the text
        // unchanged.
        if (equals | selfsupport) {
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setClickable(false);
        } else {
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setClickable(true);
            /**
             * 配送方式
             */
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShopCoupon.showDistributionType(position);
                }
            });
        }


        /**
         * 配送费用
         */
        if (shopGoodsTotalMoney >= Double.parseDouble(shopInfo.getDeliveryFreeMoney())) {
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_distribution_price_txt)).setText("¥0.0");
        } else {
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_distribution_price_txt)).setText("¥" + shopInfo.getDeliveryMoney());
        }

        /**
         * 配送方式
         */
        if (list.get(position).getShopInfo().getIsself() == null) {
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setText("请选择");
        } else if (list.get(position).getShopInfo().getIsself().equals("1")) {
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setText("自提");
        } else if (list.get(position).getShopInfo().getIsself().equals("0")) {
            ((TextView) viewHolder.findViewById(R.id.act_confirm_order_custom_distribution_mode_txt)).setText("店铺配送（包邮起步价为" + list.get(position).getShopInfo().getDeliveryFreeMoney() + ")");
        }

        /**
         * 商店名字
         */
        ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_parent_shop_name)).setText(shopInfo.getShopName());
        /**
         *当前店铺商品数量
         */
        ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_goods_num_txt)).setText("共" + size + "件商品 总价（含运费）");
        /**
         * 店铺优惠券
         */
        if (list.get(position).getUseCoupons() != null) {
            ((RelativeLayout) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_rly)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setText(list.get(position).getUseCoupons().getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setClickable(true);
        } else if (coupons == 0) {
            ((RelativeLayout) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_rly)).setVisibility(View.GONE);
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setText("无");
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setClickable(false);
        } else if (coupons > 0) {
            // A chosen coupon shows its amount. Otherwise a count of 0 hides the row, and a
            // positive count shows either a prompt or "no coupon", depending on isDonotUseCoupon.
            if (!list.get(position).isDonotUseCoupon()) {
                ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setText("请选择优惠券");
            } else {
                ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setText("不使用优惠券");
            }
            ((RelativeLayout) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_rly)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_shop_coupon_txt)).setClickable(true);
        }

        /**
         * 各个商店下的商品的总的费用
         */

        ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_all_goods_price_txt)).setText("¥" + Utils.doubleToString(showGoodsprice));


        // A new nested adapter is built on every bind from this shop's goods list.
        ConfirmOrderNoLvAdapter adaptrer = new ConfirmOrderNoLvAdapter(list.get(position).getGoods(), mContext, R.layout.item_group_cart_child);
        ((NoScrollListView) viewHolder.findViewById(R.id.item_group_cart_order_no_lv)).setAdapter(adaptrer);
    }


    /**
     * Binds one goods line: thumbnail, name, quantity and price.
     */
    class ConfirmOrderNoLvAdapter extends MyBaseAdapter<GroupGoodsForOrderBean.DataBean.GoodsBean> {
        private List<GroupGoodsForOrderBean.DataBean.GoodsBean> mList = new ArrayList<>();

        public ConfirmOrderNoLvAdapter(List<GroupGoodsForOrderBean.DataBean.GoodsBean> list, Context context, int layoutId) {
            super(list, context, layoutId);
            this.mList = list;
        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {

            // Thumbnails are stored relative to the base URL and loaded through the activity's
            // helper.
            activity.loadOnRectangleImage("https://www.shop-api.example/JSCM/" + mList.get(position).getGoodsThums(), (ImageView) viewHolder.findViewById(R.id.item_group_cart_order_child_goods_img));
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_child_goods_name_txt)).setText(mList.get(position).getGoodsName());
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_child_goods_num_txt)).setText("x" + mList.get(position).getGoodsNum());
            ((TextView) viewHolder.findViewById(R.id.item_group_cart_order_child_goods_price_txt)).setText("¥" + mList.get(position).getShopPrice());

        }
    }
}
