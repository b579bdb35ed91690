/*
 * Shows the details of one redeemed membership benefit and lets the user act on it. The record id
 * from the launch bundle is placed in a details request, and each details response is parsed into
 * rightsRecordDetailsBean and drawn on the screen. That drawing depends on the order status and
 * the order type, and it sets the main button's text, color and clickability. The main button
 * either shows a QR code dialog for a service or opens the logistics screen for goods. The
 * confirm-receipt button sends a second request, and its success response triggers a fresh details
 * request, so the screen is redrawn from the server's new state.
 */
package com.evteto.changmao.chebangyang.module.person.membership;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.member.ConfirmRightsReceive;
import com.evteto.changmao.chebangyang.api.member.RightsRecordDetails;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.RightsRecordDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.order.LogisticsActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.utils.roundview.RoundTextView;

public class EquityRecordDetailsActivity extends BaseActivity {
    private TextView title, duihuan, youxiaoqi, shiyongtime, shouhuoren, phone, shopName, tipAddress, shopAddress, shrtip;
    private RoundTextView shouhuo, mRoundTextView, tip;
    private ImageView codeImg;
    private Dialog dialog;
    private View view1;
    /**
     * Both request objects live for the whole activity: the details request is filled in initParms
     * and resent after a receipt is confirmed, and confirmRightsReceive borrows its id.
     */
    private RightsRecordDetails rightsRecordDetails = new RightsRecordDetails();
    private ConfirmRightsReceive confirmRightsReceive = new ConfirmRightsReceive();
    /**
     * Null until the first details response arrives; widgetClick reads it to decide between the QR
     * code and logistics.
     */
    private RightsRecordDetailsBean rightsRecordDetailsBean;

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_eq_re_shouhuo_rotxt:     //确定收货
                // Confirming receipt reuses the record id already set on the details request, so
                // both requests always refer to the same record.
                confirmRightsReceive.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                confirmRightsReceive.id = rightsRecordDetails.id;
                request("https://www.service-host.example/JSCM/index.php?m=App&c=APIUsers", confirmRightsReceive);
                break;
            case R.id.act_eq_re_details_rotxt:     //立即使用和查看物流
                // The main button can be tapped before the details response has been parsed;
                // without this guard the getData() calls below would throw.
                if (rightsRecordDetailsBean == null) {
                    break;
                }
                if (rightsRecordDetailsBean.getData().getOrderType().equals("1")) {  //服务
                    if (rightsRecordDetailsBean.getData().getQrcodeUrl() != null) {
                        dialog.show();
                        // The QR code is built on every tap from the server-supplied URL at 800 by
                        // 800 pixels and placed into the dialog's image view, which initView
                        // created once.
                        Bitmap qrcode_bitmap = Utils.createQRCodeBitmap(rightsRecordDetailsBean.getData().getQrcodeUrl(),
                                800, 800, "UTF-8", "H",
                                "1", Color.BLACK, Color.WHITE);
                        codeImg.setImageBitmap(qrcode_bitmap);
                    }
                } else if (rightsRecordDetailsBean.getData().getOrderType().equals("2")) {   //商品
                    Intent intent3 = new Intent(this, LogisticsActivity.class);
                    // The logistics screen receives the record id under the key "Id", with a
                    // capital I, unlike the "id" key this activity itself reads.
                    intent3.putExtra("Id", rightsRecordDetails.id);
                    startActivity(intent3);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // Fills the details request before doBusiness sends it; a bundle without "id" leaves the
        // id null.
        rightsRecordDetails.id = parms.getString("id");
        rightsRecordDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_equity_record_details;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("权益记录详情");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, $(R.id.act_erd_lly));
        title = $(R.id.act_erd_title_txt);
        duihuan = $(R.id.act_erd_duihuan_txt);
        youxiaoqi = $(R.id.act_erd_youxiaoqii_txt);
        shiyongtime = $(R.id.act_erd_shiyong_txt);
        shouhuoren = $(R.id.act_eq_re_shouhuo_txt);
        phone = $(R.id.act_eq_re_phoen_txt);
        shopName = $(R.id.act_eq_re_dp_txt);
        tipAddress = $(R.id.act_eq_re_address_tip_txt);
        shopAddress = $(R.id.act_eq_re_address_txt);
        shrtip = $(R.id.act_eq_re_tip_txt);
        shouhuo = $(R.id.act_eq_re_shouhuo_rotxt);
        mRoundTextView = $(R.id.act_eq_re_details_rotxt);
        tip = $(R.id.act_eq_rotxt_tip);

        // The QR dialog is inflated and configured once here, and later taps only show it and swap
        // its bitmap.
        view1 = LayoutInflater.from(this).inflate(R.layout.dialog_code_view, null);
        codeImg = view1.findViewById(R.id.dialpg_code_img);
        dialog = new Dialog(this, R.style.CenterDialogTheme);
        dialog.setContentView(view1);
    }

    @Override
    public void setListener() {
        // Only the main button is wired here; the confirm-receipt button gets its listener in
        // requestSuccess, and only when a goods order is awaiting receipt.
        mRoundTextView.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        request("https://www.service-host.example/JSCM/index.php?m=App&c=APIUsers", rightsRecordDetails);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Responses are told apart by whether the URL contains each request's getA() value,
        // because both requests are posted to the same endpoint.
        if (url.contains(rightsRecordDetails.getA())) {
            // The parsed bean replaces any earlier one, so after a confirmed receipt the click
            // handler works with the refreshed state.
            rightsRecordDetailsBean = gson.fromJson(conent, RightsRecordDetailsBean.class);
            title.setText(rightsRecordDetailsBean.getData().getRightsContent());
            duihuan.setText("兑换时间：" + rightsRecordDetailsBean.getData().getCreateTime());
            shouhuoren.setText(rightsRecordDetailsBean.getData().getUserName());
            phone.setText(rightsRecordDetailsBean.getData().getUserPhone());
            shopAddress.setText(rightsRecordDetailsBean.getData().getUserAddress());
            //0待使用（服务）  0、1、2待发货（商品）  3待收货（商品）   4已使用（服务）已收货（商品）  -20过期
            if (rightsRecordDetailsBean.getData().getOrderStatus() == -20) {   //如果过期，所有按钮都不可用
                tip.setText("已过期");
                mRoundTextView.setText("已过期");
                // The 0xffBBBBBB background together with setClickable(false) is the disabled look
                // used throughout; 0xffFF5B6B is paired with the enabled state.
                mRoundTextView.getDelegate().setBackgroundColor(0xffBBBBBB);
                mRoundTextView.setClickable(false);
            } else {
                // The button is reset to enabled before branching, so a redraw after a refresh
                // does not keep a disabled style from an earlier response unless a branch below
                // sets it again.
                mRoundTextView.getDelegate().setBackgroundColor(0xffFF5B6B);
                mRoundTextView.setClickable(true);
                if (rightsRecordDetailsBean.getData().getOrderType().equals("1")) {  //服务
                    youxiaoqi.setText("有效期至：" + rightsRecordDetailsBean.getData().getOverdueTime());
                    $(R.id.act_eq_re_dianpu_lly).setVisibility(View.VISIBLE);
                    tipAddress.setText("服务地址：");
                    shrtip.setText("车  牌  号：");
                    shopName.setText(rightsRecordDetailsBean.getData().getShopName());
                    // An isUse value other than "1" or "0" leaves the enabled style from above and
                    // whatever text the button already had.
                    if (rightsRecordDetailsBean.getData().getIsUse().equals("1")) {         //已使用
                        shiyongtime.setText("使用时间:" + rightsRecordDetailsBean.getData().getReceiveTime());
                        mRoundTextView.setText("已使用");
                        mRoundTextView.getDelegate().setBackgroundColor(0xffBBBBBB);
                        mRoundTextView.setClickable(false);
                    } else if (rightsRecordDetailsBean.getData().getIsUse().equals("0")) {
                        mRoundTextView.setText("立即使用");
                        mRoundTextView.getDelegate().setBackgroundColor(0xffFF5B6B);
                        mRoundTextView.setClickable(true);
                    }
                    // Any other status leaves the tip label unchanged.
                    switch (rightsRecordDetailsBean.getData().getOrderStatus()) {
                        case 0:                //待使用
                            tip.setText("未使用");
                            break;
                        case 4:                //已使用
                            tip.setText("已使用");
                            break;
                        case -20:               //已过期
                            tip.setText("已过期");
                            break;
                    }
                } else if (rightsRecordDetailsBean.getData().getOrderType().equals("2")) {  //商品
                    $(R.id.act_eq_re_dianpu_lly).setVisibility(View.GONE);
                    tipAddress.setText("收货地址：");
                    shrtip.setText("收  货  人：");
                    switch (rightsRecordDetailsBean.getData().getOrderStatus()) {
                        case 0:
                        case 1:    //待发货
                        case 2:
                            tip.setText("待发货");
                            mRoundTextView.setText("待发货");
                            mRoundTextView.getDelegate().setBackgroundColor(0xffBBBBBB);
                            mRoundTextView.setClickable(false);
                            break;
                        case 3:    //待收货
                            shiyongtime.setText("发货时间:" + rightsRecordDetailsBean.getData().getDeliveryTime());
                            tip.setText("待收货");
                            mRoundTextView.setText("查看物流");
                            // The confirm-receipt button becomes visible and clickable only in
                            // this status; the click handler then sends the confirmation request.
                            shouhuo.setVisibility(View.VISIBLE);
                            mRoundTextView.getDelegate().setBackgroundColor(0xffFF5B6B);
                            mRoundTextView.setClickable(true);
                            shouhuo.setOnClickListener(this);
                            break;
                        case 4:    //已收货
                            youxiaoqi.setText("发货时间:" + rightsRecordDetailsBean.getData().getDeliveryTime());
                            shiyongtime.setText("收货时间:" + rightsRecordDetailsBean.getData().getReceiveTime());
                            tip.setText("已签收");
                            // Once goods are received, the main button is hidden entirely rather
                            // than disabled.
                            mRoundTextView.setVisibility(View.GONE);
                            break;
                        case -20:               //已过期
                            tip.setText("已过期");
                            mRoundTextView.setText("已过期");
                            mRoundTextView.setClickable(false);
                            mRoundTextView.getDelegate().setBackgroundColor(0xffBBBBBB);
                            break;
                    }
                }
            }
        } else if (url.contains(confirmRightsReceive.getA())) {
            // After a confirmation succeeds, the details are fetched again to redraw the screen,
            // and the confirm button is hidden at once instead of waiting for that response.
            request("https://www.service-host.example/JSCM/index.php?m=App&c=APIUsers", rightsRecordDetails);
            shouhuo.setVisibility(View.GONE);
        }
    }
}
