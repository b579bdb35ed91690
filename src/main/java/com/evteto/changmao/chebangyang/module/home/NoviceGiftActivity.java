/*
 * Shows a novice gift pack of coupons and lets a logged-in user claim those not yet received.
 * doBusiness requests the coupon list using the GetNoviceGift parameters. requestSuccess tells the
 * two replies apart by checking the URL against each API object's getA(), fills up to three coupon
 * rows, and enables the claim buttons only while the pack has not been received. A claim joins the
 * ids of unreceived coupons into one comma-separated string and sends it with ReceiveNoviceGift.
 * The reply's message is then toasted and the list is requested again, so the rows and buttons
 * refresh.
 */
package com.evteto.changmao.chebangyang.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.gift.GetNoviceGift;
import com.evteto.changmao.chebangyang.api.gift.ReceiveNoviceGift;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.GetNoviceGiftBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新手礼包
 */

public class NoviceGiftActivity extends BaseActivity {
    private TextView priceTxt1, priceTxt2, priceTxt3, priceTxt4;
    private TextView titleTxt1, titleTxt2, titleTxt3, titleTxt4;
    private TextView desTxt1, desTxt2, desTxt3, desTxt4;
    private TextView btnTxt1, btnTxt2;
    /**
     * Coupons from the latest list reply. initView creates the list empty, so before the first
     * reply a claim finds no coupons.
     */
    private List<GetNoviceGiftBean.DataBean.CouponsBean> data;

    //api
    private GetNoviceGift getNoviceGift = new GetNoviceGift();
    /**
     * Both parameter objects are reused for every request, and their fields are overwritten before
     * each send.
     */
    private ReceiveNoviceGift receiveNoviceGift = new ReceiveNoviceGift();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.act_lingqu_txt://领取新手礼包
            case R.id.act_lingqu_yuan_txt:
                if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
                    // The token is copied into both objects, so the list refresh after a claim
                    // carries it even if the user logged in after initView ran.
                    receiveNoviceGift.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                    getNoviceGift.tokenId = receiveNoviceGift.tokenId;
                    List<String> couponIdList = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // Only coupons whose isReceive is 0 are claimed.
                        if (data.get(i).getIsReceive() == 0) {
                            couponIdList.add(data.get(i).getCouponId());
                        }
                    }
                    // With nothing left to claim, the user gets a toast and no request is sent.
                    if (couponIdList.size() == 0) {
                        Utils.showShortToast(this, "暂无需要领取的优惠券！");
                        return;
                    } else {
                        String couponId = "";
                        // Example: ids "11", "12", "15" become "11,12,15". The last id is added
                        // without a comma, so the string has no trailing separator.
                        for (int i = 0; i < couponIdList.size(); i++) {
                            if (i == couponIdList.size() - 1) {
                                couponId = couponId + couponIdList.get(i);
                            } else {
                                couponId = couponId + couponIdList.get(i) + ",";
                            }
                        }
                        receiveNoviceGift.couponId = couponId;
                        request("https://www.api-host.example/JSCM/index.php?m=App&c=APIUserCoupons", receiveNoviceGift);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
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
        return R.layout.activity_show_news;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("限时折扣");
        getSubTitle().setVisibility(View.GONE);
        priceTxt1 = $(R.id.act_price1_txt);
        priceTxt2 = $(R.id.act_price2_txt);
        priceTxt3 = $(R.id.act_price3_txt);
        priceTxt4 = $(R.id.act_price4_txt);
        titleTxt1 = $(R.id.act_title1_txt);
        titleTxt2 = $(R.id.act_title2_txt);
        titleTxt3 = $(R.id.act_title3_txt);
        titleTxt4 = $(R.id.act_title4_txt);
        desTxt1 = $(R.id.act_des1_txt);
        desTxt2 = $(R.id.act_des2_txt);
        desTxt3 = $(R.id.act_des3_txt);
        desTxt4 = $(R.id.act_des4_txt);
        btnTxt1 = $(R.id.act_lingqu_txt);
        // The two claim buttons get no listener here. requestSuccess attaches one only when the
        // pack is unclaimed, so taps do nothing until the list has arrived.
        btnTxt2 = $(R.id.act_lingqu_yuan_txt);

        data = new ArrayList<>();

        // The token is set only for a logged-in user; otherwise tokenId keeps whatever value it
        // already had.
        if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
            getNoviceGift.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        }
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // The branch is chosen by whether the URL contains each API object's getA() value, and the
        // list check is tested first.
        if (url.contains(getNoviceGift.getA())) {
            GetNoviceGiftBean getNoviceGiftBean = gson.fromJson(conent, GetNoviceGiftBean.class);
            // Clearing before addAll keeps repeated refreshes from duplicating coupons.
            data.clear();
            data.addAll(getNoviceGiftBean.getData().getCoupons());

            // Rows 1 to 3 show the first three coupons; a row with no coupon is left as it was
            // (empty, as the layout has it).
            if (data.size() > 0) {
                priceTxt1.setText(data.get(0).getCouponMoney());
                titleTxt1.setText(data.get(0).getCouponName());
                desTxt1.setText("满" + data.get(0).getSpendMoney() + "元使用");
            }
            if (data.size() > 1) {
                priceTxt2.setText(data.get(1).getCouponMoney());
                titleTxt2.setText(data.get(1).getCouponName());
                desTxt2.setText("满" + data.get(1).getSpendMoney() + "元使用");
            }
            if (data.size() > 2) {
                priceTxt3.setText(data.get(2).getCouponMoney());
                titleTxt3.setText(data.get(2).getCouponName());
                desTxt3.setText("满" + data.get(2).getSpendMoney() + "元使用");
            }
            // isGetNoviceGift 0 enables both buttons, and 1 relabels the first button as already
            // received. Any other value leaves both buttons unchanged.
            if (getNoviceGiftBean.getData().getIsGetNoviceGift() == 0) {
                btnTxt2.setOnClickListener(this);
                btnTxt1.setOnClickListener(this);
            } else if (getNoviceGiftBean.getData().getIsGetNoviceGift() == 1) {
                btnTxt1.setText("已领取该优惠券");
            }

        } else if (url.contains(receiveNoviceGift.getA())) {
            String msg = "";
            try {
                msg = new JSONObject(conent).getString("msg");
                Utils.showShortToast(this, msg);
                request("https://www.api-host.example/JSCM/index.php?m=App&c=APIUserCoupons", getNoviceGift);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the reply's msg field as a toast. A reply with no msg only prints a stack trace.
     */
    @Override
    protected void getEmptyData(String content) {
        super.getEmptyData(content);
        String msg = "";
        try {
            msg = new JSONObject(content).getString("msg");
            Utils.showShortToast(this, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListener() {
        getSubTitle().setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load of the coupon list, sent with the token set in initView when the user is
        // logged in.
        request("https://www.api-host.example/JSCM/index.php?m=App&c=APIUserCoupons", getNoviceGift);
    }
}
