/*
 * Shows the details of one car and lets the user call the seller. initParms puts the car id into
 * the request object and stores the type. initView builds a list with three header views (banner,
 * car fields, shop block), attaches an empty gallery adapter and sends the detail request.
 * requestSuccess parses the reply into getUsedCarInfoBean, fills the gallery list, banner and text
 * fields, and then notifies the adapter. The call button, the "more" link and onDestroy all check
 * that bean, so they do nothing before the data has loaded.
 */
package com.evteto.changmao.chebangyang.module.home.usedcar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.usedCar.GetUsedCarInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetUsedCarInfoBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class UsedCarContentActivity extends BaseActivity {

    private NoScrollListView act_used_car_lv;
    private Button yu_yue_btn;
    /**
     * The request object is shared across the page. Its usedcarId is set in initParms and read
     * again by the "more" link and by onDestroy, and its getA() value is used to recognise the
     * matching reply URL.
     */
    private GetUsedCarInfo getUsedCarInfo = new GetUsedCarInfo();
    /**
     * Every field here except shopName and keyWords comes from header h2, and those two come from
     * h3. Each one is filled only in requestSuccess.
     */
    private TextView carTtle,gaizhuang,guohu,car_type,shop_price,address,mileage,registrationTime,licencesTo,businessRisksTime,
                        isBuyCarInvoice,annualInspectionTime,insuranceTime,carPurchaseTaxCertificate,shopName,keyWords;
    /**
     * Stays null until the detail reply is parsed. Each reader checks for null first, so clicks
     * and the history post are skipped until the car has loaded.
     */
    private GetUsedCarInfoBean getUsedCarInfoBean;
    /**
     * Holds the gallery entries from the reply. The banner uses them, and so does UsedCarAdapter,
     * which reads this field by position rather than its own copy.
     */
    private List<GetUsedCarInfoBean.DataBean.GalleryBean> list;
    private UsedCarAdapter adapter;
    private Banner banner;
    /**
     * Decides which phone number is dialled and which detail fields are shown. The code handles
     * only "0" and "1".
     */
    private String type;
    private int height;
    private ImageView shopImg;
    /**
     * Filled in and sent from onDestroy.
     */
    private AddBrowsHistory addBrowsHistory = new AddBrowsHistory();

    @Override
    public void widgetClick(View v) {
        // Only yu_yue_btn is routed here, as registered in setListener.
        switch (v.getId()) {
            case R.id.yu_yue_btn:
                if (getUsedCarInfoBean == null) {
                    break;
                }
                // The car's own number is dialled when present and not empty, and the shop number
                // otherwise. Type "0" uses the used-car number, type "1" the special-car number,
                // and any other type dials nothing.
                if (type.equals("0")) {
                    if(getUsedCarInfoBean.getData().getUsedCarTel() != null && !getUsedCarInfoBean.getData().getUsedCarTel().isEmpty()) {
                        diallPhone(getUsedCarInfoBean.getData().getUsedCarTel());
                    }else {
                        diallPhone(getUsedCarInfoBean.getData().getShopTel());
                    }
                } else if (type.equals("1")) {
                    if (getUsedCarInfoBean.getData().getSpecialCarTel() != null && !getUsedCarInfoBean.getData().getSpecialCarTel().isEmpty()) {
                        diallPhone(getUsedCarInfoBean.getData().getSpecialCarTel());
                    } else {
                        diallPhone(getUsedCarInfoBean.getData().getShopTel());
                    }
                }
                break;
        }
    }
    /**
     * Shows a confirm dialog that holds the number. Only on confirm does it open the system dialer
     * with the number filled in (ACTION_DIAL does not place the call itself), and only then does
     * it dismiss the dialog itself.
     */
    public void diallPhone(String phoneNum) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, phoneNum, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // For example, a number 12345 gives the URI tel:12345.
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        }).setTitle("");
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {
        // The id is written straight into the request object, so the request that initView sends
        // carries it without any further copying.
        getUsedCarInfo.usedcarId=parms.getString("usedcarId");
        type = parms.getString("type");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_used_car_content;
    }

    @Override
    public void initView(final View view) {
        setToolBarTitle("车辆详情");
        act_used_car_lv= (NoScrollListView) $(R.id.act_used_car_no_scr_lv);
        yu_yue_btn= (Button) $(R.id.yu_yue_btn);
        // The three headers are inflated without a parent and added to the list below. This way
        // the banner, the car fields and the shop block scroll together with the gallery rows.
        View h1= LayoutInflater.from(this).inflate(R.layout.header_bannder,null);
        View h2= LayoutInflater.from(this).inflate(R.layout.header_used_car,null);
        View h3= LayoutInflater.from(this).inflate(R.layout.header_used_car_next,null);

        banner = (Banner) h1.findViewById(R.id.banner);
        banner.setBannerStyle(2);

        carTtle= (TextView) h2.findViewById(R.id.title_used_car_title);
        gaizhuang= (TextView) h2.findViewById(R.id.is_gaizhuang);
        guohu= (TextView) h2.findViewById(R.id.guohu_txt);
        car_type= (TextView) h2.findViewById(R.id.car_type_txt);
        shop_price= (TextView) h2.findViewById(R.id.shop_price_txt);
        address= (TextView) h2.findViewById(R.id.shop_address_txt_used_car);
        mileage= (TextView) h2.findViewById(R.id.mileage);
        registrationTime= (TextView) h2.findViewById(R.id.registration_time);
        licencesTo= (TextView) h2.findViewById(R.id.licences_to);
        businessRisksTime= (TextView) h2.findViewById(R.id.business_risks_time);
        isBuyCarInvoice= (TextView) h2.findViewById(R.id.is_buy_car_invoice);
        annualInspectionTime= (TextView) h2.findViewById(R.id.annual_inspection_time);
        insuranceTime= (TextView) h2.findViewById(R.id.insurance_time);
        carPurchaseTaxCertificate= (TextView) h2.findViewById(R.id.car_purchase_tax_certificate);

        shopImg= (ImageView) h3.findViewById(R.id.img_shop_header_used_car);
        shopName= (TextView) h3.findViewById(R.id.name_txt_header_used_car);
        keyWords= (TextView) h3.findViewById(R.id.keywords_used_car);

        // Opens ParameterActivity with the years-type id, the shop price and the car id. It
        // returns early until the details have loaded.
        TextView more_txt_h2= (TextView) h2.findViewById(R.id.more_txt_h2);
        more_txt_h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getUsedCarInfoBean == null) {
                    return;
                }
                Intent intent= new Intent(UsedCarContentActivity.this,ParameterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id",getUsedCarInfoBean.getData().getYearsTypeId());
                bundle.putString("shopPrice",getUsedCarInfoBean.getData().getShopPrice());
                bundle.putString("usedcarId",getUsedCarInfo.usedcarId);
                intent.putExtras(bundle);
                UsedCarContentActivity.this.startActivity(intent);
            }
        });

        // The list starts empty, so the adapter shows no gallery rows until requestSuccess fills
        // it and calls notifyDataSetChanged.
        list = new ArrayList<>();

        adapter= new UsedCarAdapter(list,this,R.layout.item_used_car_content);

        // The order of the headers sets the page order: banner first, then the car fields, then
        // the shop block.
        act_used_car_lv.addHeaderView(h1);
        act_used_car_lv.addHeaderView(h2);
        act_used_car_lv.addHeaderView(h3);
        act_used_car_lv.setAdapter(adapter);

        // The detail request is sent once, here. Its reply comes back through requestSuccess.
        request("https://www.carmarket.example/JSCM/index.php?m=App&c=APIUsedCar", getUsedCarInfo);
    }

    @Override
    protected void requestSuccess(final String url, String conent) {
        super.requestSuccess(url, conent);
        // Only replies whose URL contains the request's getA() value are handled. Any other reply
        // goes only through super.
        if(url.contains(getUsedCarInfo.getA())) {
            getUsedCarInfoBean = gson.fromJson(conent, GetUsedCarInfoBean.class);
            // The gallery is appended, not replaced, so a second matching reply would list the
            // same pictures twice.
            list.addAll(getUsedCarInfoBean.getData().getGallery());

            // The banner takes the main thumbnail first and then one slide for each gallery entry,
            // so three gallery pictures give four slides. The server returns relative paths, which
            // get the site base prepended.
            List<String> pic = new ArrayList<>();
            pic.add("https://www.carmarket.example/JSCM/" + getUsedCarInfoBean.getData().getUsedcarThums());
            for (int i = 0; i < list.size(); i++) {
                pic.add("https://www.carmarket.example/JSCM/" + list.get(i).getUsedcarThumbs());
            }
            banner.setImages(pic).setImageLoader(new GlideImageLoader()).start();

            // Joins brand, series, model and years-type names with two spaces between each.
            carTtle.setText(getUsedCarInfoBean.getData().getBrandName() + "  " + getUsedCarInfoBean.getData().getSerieName() + "  " + getUsedCarInfoBean.getData().getModelName() + "  " + getUsedCarInfoBean.getData().getYearsTypeName());
            // For type "0", a refit flag of "0" shows 无改装 and any other value shows 已改装. The
            // transfer count is followed by 过户, so "2" shows "2过户". Type "1" hides both fields
            // instead.
            if (type.equals("0")) {
                car_type.setText("二手车");
                if (getUsedCarInfoBean.getData().getIsRefit().equals("0")) {
                    gaizhuang.setText("无改装");
                } else {
                    gaizhuang.setText("已改装");
                }
                guohu.setText(getUsedCarInfoBean.getData().getChangeTheNum() + "过户");
            } else if (type.equals("1")) {
                gaizhuang.setVisibility(View.GONE);
                guohu.setVisibility(View.GONE);
                car_type.setText("特惠新车");
            }
            shop_price.setText(getUsedCarInfoBean.getData().getShopPrice());
            address.setText("店铺地址：" + getUsedCarInfoBean.getData().getShopAddress());

            mileage.setText(getUsedCarInfoBean.getData().getMileage());
            registrationTime.setText(getUsedCarInfoBean.getData().getRegistrationTime());
            licencesTo.setText(getUsedCarInfoBean.getData().getLicencesTo());
            businessRisksTime.setText(getUsedCarInfoBean.getData().getBusinessRisksTime());

            // Only "0" and "1" set the text. Any other value leaves the field as the layout
            // defined it, and the same applies to the tax certificate below.
            if (getUsedCarInfoBean.getData().getIsBuyCarInvoice().equals("0")) {
                isBuyCarInvoice.setText("否");
            } else if (getUsedCarInfoBean.getData().getIsBuyCarInvoice().equals("1")) {
                isBuyCarInvoice.setText("有");
            }
            annualInspectionTime.setText(getUsedCarInfoBean.getData().getAnnualInspectionTime());
            insuranceTime.setText(getUsedCarInfoBean.getData().getInsuranceTime());

            if (getUsedCarInfoBean.getData().getCarPurchaseTaxCertificate().equals("0")) {
                carPurchaseTaxCertificate.setText("无");
            } else if (getUsedCarInfoBean.getData().getCarPurchaseTaxCertificate().equals("1")) {
                carPurchaseTaxCertificate.setText("有");
            }

            shopName.setText(getUsedCarInfoBean.getData().getShopName());
            keyWords.setText(getUsedCarInfoBean.getData().getUsedcarDesc());

            if (!getUsedCarInfoBean.getData().getShopImg().isEmpty()) {
                loadOnRoundImage("https://www.carmarket.example/JSCM/" + getUsedCarInfoBean.getData().getShopImg(), shopImg);
            } else {
                loadOnRoundImage("drawable://" + R.drawable.setup_headpic_default, shopImg);
            }
            // Called only after the list is filled, so the gallery rows appear together with the
            // header fields.
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void setListener() {
        // Only the call button is routed through widgetClick. The "more" link has its own listener
        // set in initView.
        yu_yue_btn.setOnClickListener(UsedCarContentActivity.this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Although it receives the list through super, every bind reads the outer activity's list
     * field, which holds the same object.
     */
    class UsedCarAdapter extends MyBaseAdapter<GetUsedCarInfoBean.DataBean.GalleryBean> {


        public UsedCarAdapter(List<GetUsedCarInfoBean.DataBean.GalleryBean> list, Context context, int resId) {
            super(list, context, resId);

        }

        @Override
        public void setData(ViewHolder viewHolder, int position) {
            // positionType values "1" to "16" each map to a part label for the picture. Any other
            // value leaves the title text as it was.
            if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("1")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("右前");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("2")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("正侧");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("3")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("正前");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("4")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("正后");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("5")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("车灯");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("6")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("轮胎");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("7")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("车门");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("8")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("密封胶条");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("9")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("前排");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("10")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("后排");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("11")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("中控");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("12")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("仪表盘");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("13")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("变速杆");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("14")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("油门踏板");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("15")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("发动机底盘");
            } else if (UsedCarContentActivity.this.list.get(position).getPositionType().equals("16")) {
                ((TextView) viewHolder.findViewById(R.id.used_content_item_title_txt)).setText("后备箱");
            }
            // The picture loads for every row whatever its positionType, using the relative
            // thumbnail path with the site base prepended.
            UsedCarContentActivity.this.loadOnImage("https://www.carmarket.example/JSCM/" + UsedCarContentActivity.this.list.get(position).getUsedcarThumbs(), ((ImageView) viewHolder.findViewById(R.id.used_content_item_pic_img)));
        }
    }


    @Override
    public void onStart() {
        // Autoplay follows visibility: it starts in onStart and stops in onStop.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }


    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A browse-history record is posted only when the details loaded and the user is logged
        // in. It is sent without a progress dialog as the page closes.
        if (getUsedCarInfoBean != null && SharedPreferencesUtils.getLogin(getApplication())) {
            addBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            // The name joins brand and years type with no separator, so "A" and "B" give "AB".
            addBrowsHistory.goodsName = getUsedCarInfoBean.getData().getBrandName()+getUsedCarInfoBean.getData().getYearsTypeName();
            addBrowsHistory.goodsId = getUsedCarInfo.usedcarId;
            addBrowsHistory.shopId = getUsedCarInfoBean.getData().getShopId();
            addBrowsHistory.goodsType = "8";
            addBrowsHistory.goodsThums = getUsedCarInfoBean.getData().getUsedcarThums();
            addBrowsHistory.shopPrice = getUsedCarInfoBean.getData().getShopPrice();

            requestNoDialog("https://www.carmarket.example/JSCM/index.php?m=App&c=APIPublic",addBrowsHistory);

        }
    }

}
