/*
 * Binds each coupon offered for an order into a list row showing its amount, name, minimum-spend
 * note and validity dates, and wires up the row's use button. On a click, the order price given at
 * construction is compared with the coupon's minimum spend. If the price reaches it, the coupon
 * and its position go to the UseCoupon callback the caller supplied; otherwise a toast says the
 * conditions are not met. The adapter reads the same list object it hands to the base adapter, so
 * changes the caller makes to that list are what later rows show.
 */
package com.evteto.changmao.chebangyang.module.person.order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCouponsForOrderBean;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

public class CouponPlatformAdapter extends MyBaseAdapter<GetCouponsForOrderBean.DataBean> {
    private List<GetCouponsForOrderBean.DataBean> list=new ArrayList<>();
    /**
     * Order amount fixed at construction; every eligibility check compares against it, so a
     * changed order total needs a new adapter.
     */
    private double price;
    private Context mContext;
    private boolean isPlanformOrShopCoupon;
    private UseCoupon useCoupon;

    public CouponPlatformAdapter(boolean isPlanformOrShopCoupon,UseCoupon useCoupon,double price, List<GetCouponsForOrderBean.DataBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
        this.list=list;
        this.price=price;
        mContext=context;
        this.useCoupon=useCoupon;
        this.isPlanformOrShopCoupon=isPlanformOrShopCoupon;
    }


    @Override
    public void setData(final ViewHolder viewHolder, final int position) {
       ((TextView)viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("￥"+list.get(position).getCouponMoney());
        ((TextView)viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(list.get(position).getCouponName());
        ((TextView)viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满"+list.get(position).getSpendMoney()+"元使用");
        ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText(list.get(position).getValidStartTime());
        ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_end_time_txt)).setText(list.get(position).getValidEndTime());
        viewHolder.findViewById(R.id.item_coupon_use_c_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Either coupon kind uses the same rule: a price of 100 against a minimum spend of
               // "100" passes, and against "100.5" it fails. getSpendMoney must hold a numeric
               // string, since parseDouble throws on anything else.
               if(isPlanformOrShopCoupon){
                   if(price>=Double.parseDouble(list.get(position).getSpendMoney())){
                       useCoupon.useCoupon(position,list.get(position));
                   }else{
                       Utils.showShortToast(mContext,"不满足使用条件");
                   }

               }else{
                   if(price>=Double.parseDouble(list.get(position).getSpendMoney())){
                       useCoupon.useCoupon(position,list.get(position));
                   }else{
                       Utils.showShortToast(mContext,"不满足使用条件");
                   }

               }
            }
        });
    }

    /**
     * Implemented by the screen that owns the order; called only for coupons whose minimum spend
     * the price reaches.
     */
    public interface UseCoupon{
        void useCoupon(int position,GetCouponsForOrderBean.DataBean dataBean);
    }
}
