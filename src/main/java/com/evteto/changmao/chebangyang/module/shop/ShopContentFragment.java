/*
 * Shows a shop's header details and lets the user phone the shop. setFragmentData stores the shop
 * details, fills the name, order count, address, scope and hours, and loads the shop image; it
 * writes to views found in initView, so it must be called after initView. Tapping the phone icon
 * opens a confirmation dialog with the shop's number, and only a confirm hands the number to the
 * system dialer. Taps made before any data is set are ignored.
 */
package com.evteto.changmao.chebangyang.module.shop;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.base.BaseFragment;
import com.evteto.changmao.chebangyang.bean.GetShopDetailsBean;
import com.evteto.changmao.chebangyang.widget.CommomDialog;

public class ShopContentFragment extends BaseFragment implements View.OnClickListener {
    private TextView shopName;
    private TextView orderAlls;
    private TextView shopAddress;
    private TextView shopScope;
    private TextView serviceTime;
    private ImageView shopImg;
    private ImageView phone_fm_img;
    private GetShopDetailsBean getShopDetailsBeans;

    public static ShopContentFragment newInstance() {
        return new ShopContentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_shop_content;
    }

    //拨打电话
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // the user still confirms there.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        shopAddress = (TextView) findViewById(R.id.fm_shop_content_shop_address_txt);
        shopImg = (ImageView) findViewById(R.id.fm_shop_content_shop_img);
        shopName = (TextView) findViewById(R.id.fm_shop_content_shop_name_txt);
        orderAlls = (TextView) findViewById(R.id.fm_shop_content_shop_orders_txt);
        shopScope = (TextView) findViewById(R.id.fm_shop_content_shop_peisongfanwei_txt);
        serviceTime = (TextView) findViewById(R.id.fm_shop_content_shop_service_time_txt);
        phone_fm_img = (ImageView) findViewById(R.id.phone_fm_img);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void setListener() {
        super.setListener();
        phone_fm_img.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_fm_img:
                // Without shop details there is no number to show, so the tap does nothing.
                if (getShopDetailsBeans == null) {
                    break;
                }
                final CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, "拨打电话：\n" + getShopDetailsBeans.getData().getShopTel(), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {

                        // Only a confirm starts the dialer and dismisses the dialog here; the
                        // other choice is left to the dialog itself.
                        if (confirm) {
                            diallPhone(getShopDetailsBeans.getData().getShopTel());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("拨打电话");
                dialog.show();
                break;
            default:
                break;
        }
    }

    public void setFragmentData(GetShopDetailsBean getShopDetailsBean) {
        Log.e("setFragmentData: ", getShopDetailsBean.getData().getOrderNume());
        // Kept for onClick, which reads the phone number from it when the icon is tapped.
        this.getShopDetailsBeans = getShopDetailsBean;
        shopName.setText(getShopDetailsBeans.getData().getShopName());
        orderAlls.setText("总订单：" + getShopDetailsBeans.getData().getOrderNume());
        shopAddress.setText(getShopDetailsBeans.getData().getShopAddress());
        shopScope.setText("服务范围:  " + getShopDetailsBeans.getData().getScope());
        serviceTime.setText("服务时间：  " + getShopDetailsBeans.getData().getServiceStartTime() + "-" + getShopDetailsBeans.getData().getServiceEndTime());
        // The image address is built by appending the shop's image name to a fixed base path;
        // loadOnImage comes from BaseFragment and shows the result in shopImg.
        loadOnImage("https://shop-host.example/images/" + getShopDetailsBean.getData().getShopImg(), shopImg);
    }
}
