/*
 * Lists the user's coupons in one ListView whose tab filter is getCouponsList.isPT. doBusiness
 * sets the token on both requests and loads the platform tab, and each tab click recolours the two
 * labels and reloads. requestSuccess tells replies apart by checking whether the URL contains each
 * request's getA() value: a list reply replaces the shared list, and a delete reply triggers a
 * reload. Deleting a row stores its coupon id in delCouponByUser, asks for confirmation, then
 * sends the delete.
 */
package com.evteto.changmao.chebangyang.module.person.coupon;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.coupons.DelCouponByUser;
import com.evteto.changmao.chebangyang.api.coupons.GetCouponsList;
import com.evteto.changmao.chebangyang.application.Const;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCouponsForOrderBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：平台券（isPT 为 "1"）和店铺券（"0"）两栏，逐张可删除
 */
public class CouponActivity extends BaseActivity {

    private ListView mListView;
    private TextView ptTxt;
    private TextView shopTxt;

    /**
     * Shared with CouponAdapter by reference, so it is always cleared and refilled in place, never
     * replaced.
     */
    private List<GetCouponsForOrderBean.DataBean> list = new ArrayList<>();
    private CouponAdapter adapter;

    private GetCouponsList getCouponsList = new GetCouponsList();
    private DelCouponByUser delCouponByUser = new DelCouponByUser();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("我的优惠券");
        ptTxt = $(R.id.act_coupon_pt_txt);
        shopTxt = $(R.id.act_coupon_shop_txt);
        mListView = $(R.id.act_coupon_lv);
        // The empty view shows whenever the list is empty, including after an empty-data reply.
        mListView.setEmptyView($(R.id.act_coupon_empty));
        adapter = new CouponAdapter(list, this, R.layout.item_my_coupon);
        mListView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ptTxt.setOnClickListener(this);
        shopTxt.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_coupon_pt_txt://平台优惠券
                // The selected tab gets the first colour and the other tab the second; the shop
                // branch swaps them.
                ptTxt.setTextColor(0xFFFF2E3B);
                shopTxt.setTextColor(0xFF333333);
                // Only isPT changes here; the token set in doBusiness stays on this reused request
                // object.
                getCouponsList.isPT = "1";
                request(Const.API_USER_COUPUNS, getCouponsList);
                break;
            case R.id.act_coupon_shop_txt://店铺优惠券
                ptTxt.setTextColor(0xFF333333);
                shopTxt.setTextColor(0xFFFF2E3B);
                getCouponsList.isPT = "0";
                request(Const.API_USER_COUPUNS, getCouponsList);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        getCouponsList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        // Both requests carry the same token, read once when the screen starts.
        delCouponByUser.tokenId = getCouponsList.tokenId;
        getCouponsList.isPT = "1";
        request(Const.API_USER_COUPUNS, getCouponsList);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies are matched by URL substring, so neither getA() value may appear in the other
        // request's URL.
        if (url.contains(getCouponsList.getA())) {
            GetCouponsForOrderBean getCouponsListBean = gson.fromJson(conent, GetCouponsForOrderBean.class);
            list.clear();
            // A reply without data still clears the list, so coupons from the previous tab are not
            // left showing.
            if (getCouponsListBean.getData() != null) {
                list.addAll(getCouponsListBean.getData());
            }
            adapter.notifyDataSetChanged();
        } else if (url.contains(delCouponByUser.getA())) {
            Utils.showShortToast(this, "删除成功");
            // Reloads with the current isPT, so the tab the user is on is refreshed.
            request(Const.API_USER_COUPUNS, getCouponsList);
        }
    }

    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        // 没有优惠券时清空列表，显示“暂无优惠券”
        if (url.contains(getCouponsList.getA())) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }

    class CouponAdapter extends MyBaseAdapter<GetCouponsForOrderBean.DataBean> {

        public CouponAdapter(List<GetCouponsForOrderBean.DataBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_my_coupon_money_txt)).setText("￥" + list.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_my_coupon_name_txt)).setText(list.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_my_coupon_spend_txt)).setText("满" + list.get(position).getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_my_coupon_time_txt)).setText(
                    list.get(position).getValidStartTime() + " 至 " + list.get(position).getValidEndTime());
            viewHolder.findViewById(R.id.item_my_coupon_del_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes into the shared request as soon as delete is tapped, before
                    // confirmation; cancelling leaves it set but sends nothing.
                    delCouponByUser.id = list.get(position).getCouponId();
                    new CommomDialog(CouponActivity.this, R.style.dialog, "您确定要删除该优惠券吗？", new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // When confirm is false nothing is sent, and the dialog is not
                            // dismissed here.
                            if (confirm) {
                                // The delete uses the same endpoint constant as the list; the
                                // request object alone tells the two apart.
                                request(Const.API_USER_COUPUNS, delCouponByUser);
                                dialog.dismiss();
                            }
                        }
                    }).setTitle("提示").show();
                }
            });
        }
    }
}
