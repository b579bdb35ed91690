/*
 * Shows one discounted new car and lets the user call the shop or move on to ordering. initParms
 * takes the car id from the launch bundle, and initView builds a ListView with two header views
 * and a footer, then sends the info request. requestSuccess parses the JSON into cheapNewCarBean.
 * It fills the headers and the banner, and flattens selling-point and gallery images into list,
 * which CheapNewCarsAdapter renders as two row types. The time between each onResume and onPause
 * is reported, and a browse-history entry is sent on destroy for logged-in users.
 */
package com.evteto.changmao.chebangyang.module.home.cheapNewCar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.historyList.AddBrowsHistory;
import com.evteto.changmao.chebangyang.api.usedCar.AddBrowseTime;
import com.evteto.changmao.chebangyang.api.usedCar.GetUsedCarInfo;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.bean.CheapNewCarBean;
import com.evteto.changmao.chebangyang.bean.SellingPotinAndGalleryBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.home.usedcar.ParameterActivity;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.utils.StatusBarUtil;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.CommomDialog;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * cheapNewCarBean stays null until the info response is parsed, and every handler here that reads
 * it checks for null first, so taps before loading do nothing.
 */
public class CheapNewCarActivity extends BaseActivity {

    private ListView mListView;

    /**
     * Holds the id and action for the info request; the same id is later reused as the goods id
     * for history and for the parameters screen.
     */
    private GetUsedCarInfo getUsedCarInfo = new GetUsedCarInfo();
    /**
     * One instance is reused for every pause; all its fields are overwritten before each report.
     */
    private AddBrowseTime addBrowseTime = new AddBrowseTime();
    /**
     * Filled and sent only in onDestroy.
     */
    private AddBrowsHistory addBrowsHistory = new AddBrowsHistory();

    /**
     * subscription sits in the activity layout, more in the list footer, and the rest in the two
     * list headers.
     */
    private TextView subscription, more, title, shopName, shopAddress, shopPrice, cheapNewCarDesc;
    private ImageView shopImg;
    private Banner banner;

    /**
     * Adapter rows, with selling points first and then gallery images; it is created in initView
     * before the adapter is attached.
     */
    private List<SellingPotinAndGalleryBean> list;
    private CheapNewCarsAdapter adapter;

    private CheapNewCarBean cheapNewCarBean;
    /**
     * startTime is set in onResume and endTime in onPause; their difference in milliseconds gives
     * the reported viewing span.
     */
    private long startTime, endTime;

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {

            // The dedicated car number is used when it is non-null and non-empty; otherwise the
            // shop number is used. For example, an empty special number falls through to the shop
            // number.
            case R.id.act_call_shop:
                if (cheapNewCarBean == null) {
                    break;
                }
                if (cheapNewCarBean.getData().getSpecialCarTel() != null) {
                    if (!cheapNewCarBean.getData().getSpecialCarTel().isEmpty()) {
                        diallPhone(cheapNewCarBean.getData().getSpecialCarTel());
                    } else {
                        diallPhone(cheapNewCarBean.getData().getShopTel());
                    }
                } else {
                    diallPhone(cheapNewCarBean.getData().getShopTel());

                }
                break;

            case R.id.act_cheap_yuyue_txt:

                // Login is checked before the null check, so a logged-out user is sent to login
                // even if the car info has not loaded yet.
                if (!SharedPreferencesUtils.getLogin(ContextUtil.getContext())) {
                    Utils.showShortToast(ContextUtil.getContext(), "没有登陆请登录");
                    startActivity(new Intent(CheapNewCarActivity.this, LoginActivity.class));
                } else {

                    if (cheapNewCarBean == null) {
                        break;
                    }
                    // Stock is compared as text, so only the exact string "0" counts as out of
                    // stock.
                    if (cheapNewCarBean.getData().getCarStock().equals("0")) {
                        Utils.showShortToast(this,"暂无库存");
                    } else {
                        Intent intent4 = new Intent(CheapNewCarActivity.this, CheapComitOrderActivity.class);
                        Bundle bundle4 = new Bundle();
                        // The order screen receives only the car id under the key "cheapNewCarId".
                        bundle4.putString("cheapNewCarId", cheapNewCarBean.getData().getCheapNewCarId());
                        intent4.putExtras(bundle4);
                        startActivity(intent4);
                    }
                }
                break;
        }

    }

    /**
     * Shows the number in a confirmation dialog with an empty title. On confirm, ACTION_DIAL opens
     * the dialer with the number filled in rather than placing the call, so no call permission is
     * involved. Only the confirm branch dismisses the dialog here.
     */
    public void diallPhone(final String phoneNum) {
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, phoneNum, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // 用intent启动拨打电话
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phoneNum);
                    intent1.setData(data);
                    startActivity(intent1);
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
        // This must be filled before initView sends the request. requestSuccess recognises the
        // reply by testing whether its url contains a, so the action value set here also routes
        // the response.
        getUsedCarInfo.cheapNewCarId = parms.getString("cheapNewCarId");
        getUsedCarInfo.a = "getCheapNewCarInfo";
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_cheap_new_car;
    }

    @Override
    public void initView(View view) {
        setToolBarTitle("车辆详情");
        StatusBarUtil.darkMode(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(CheapNewCarActivity.this, $(R.id.act_cnc_lly));

        subscription = $(R.id.act_cheap_subscription);


        mListView = $(R.id.act_cheap_new_car_lv);
        // These views are inflated with no parent because the ListView itself attaches them as
        // header and footer rows.
        View head_list = LayoutInflater.from(CheapNewCarActivity.this).inflate(R.layout.headr_act_cheap, null);
        View foot_list = LayoutInflater.from(CheapNewCarActivity.this).inflate(R.layout.foot_act_cheap, null);

        View head_txt = LayoutInflater.from(CheapNewCarActivity.this).inflate(R.layout.head_act_cheap_t, null);

        title = head_list.findViewById(R.id.title_used_car_title);
        shopPrice = head_list.findViewById(R.id.shop_price_txt);
        shopName = head_list.findViewById(R.id.head_shop_name);
        shopAddress = head_list.findViewById(R.id.head_shop_address);
        shopImg = head_list.findViewById(R.id.head_shop_img);
        cheapNewCarDesc = head_txt.findViewById(R.id.headcheapnewcardesc);

        more = foot_list.findViewById(R.id.foot_heap_more);

        // The banner is inside the first header, so it scrolls with the list rather than staying
        // fixed.
        banner = head_list.findViewById(R.id.banner);
        //设置banner样式
        banner.setBannerStyle(2);


        // Headers and footer are added before setAdapter, since older platform versions reject
        // addHeaderView once an adapter is set. The first header, with the banner, price and shop,
        // appears above the description header.
        mListView.addHeaderView(head_list);
        mListView.addHeaderView(head_txt);
        mListView.addFooterView(foot_list);

        list = new ArrayList<>();
        adapter = new CheapNewCarsAdapter();
        mListView.setAdapter(adapter);

        //获取车辆信息
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsedCar", getUsedCarInfo);

    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Replies whose url lacks the info action are left to the super implementation.
        if (url.contains(getUsedCarInfo.getA())) {
            cheapNewCarBean = gson.fromJson(conent, CheapNewCarBean.class);

            subscription.setText("定金：¥" + cheapNewCarBean.getData().getSubscription());
            // Selling points are added before the gallery so they come first in the list. Each row
            // keeps the server's positionType, which picks its row layout in the adapter. Each
            // matching response appends to list without clearing it.
            for (int i = 0; i < cheapNewCarBean.getData().getSellingPoint().size(); i++) {
                SellingPotinAndGalleryBean sellingPotinAndGalleryBean = new SellingPotinAndGalleryBean();
                sellingPotinAndGalleryBean.setCheapNewCarThumbs(cheapNewCarBean.getData().getSellingPoint().get(i).getCheapNewCarImg());
                sellingPotinAndGalleryBean.setPositionType(cheapNewCarBean.getData().getSellingPoint().get(i).getPositionType());
                list.add(sellingPotinAndGalleryBean);
            }
            for (int i = 0; i < cheapNewCarBean.getData().getGallery().size(); i++) {
                SellingPotinAndGalleryBean sellingPotinAndGalleryBean = new SellingPotinAndGalleryBean();
                // Only the first gallery item is flagged, so the heading layout in its row appears
                // once, above the gallery rows.
                if (i == 0) {
                    sellingPotinAndGalleryBean.setShow(true);
                }
                sellingPotinAndGalleryBean.setCheapNewCarThumbs(cheapNewCarBean.getData().getGallery().get(i).getCheapNewCarImg());
                sellingPotinAndGalleryBean.setPositionType(cheapNewCarBean.getData().getGallery().get(i).getPositionType());
                list.add(sellingPotinAndGalleryBean);
            }

            // The banner shows the main image first, then each gallery thumbnail; for example,
            // three gallery items give four slides. The server paths are relative, so each one
            // gets the site root prefixed.
            List<String> pic = new ArrayList<>();
            pic.add("https://www.carshop.example/JSCM/" + cheapNewCarBean.getData().getCheapNewCarImg());
            for (int i = 0; i < cheapNewCarBean.getData().getGallery().size(); i++) {
                pic.add("https://www.carshop.example/JSCM/" + cheapNewCarBean.getData().getGallery().get(i).getCheapNewCarThumbs());
            }

            //设置图片集合
            banner.setImages(pic)
                    .setImageLoader(new GlideImageLoader())
                    .start();

            // The name parts are joined with no separator here, whereas the history entry joins
            // them with two spaces.
            title.setText(cheapNewCarBean.getData().getBrandName() + cheapNewCarBean.getData().getSerieName()
                    + cheapNewCarBean.getData().getModelName() + cheapNewCarBean.getData().getYearsTypeName());
            shopPrice.setText(cheapNewCarBean.getData().getShopPrice());
            shopName.setText(cheapNewCarBean.getData().getShopName());
            shopAddress.setText("店铺地址：" + cheapNewCarBean.getData().getShopAddress());
            cheapNewCarDesc.setText(cheapNewCarBean.getData().getCheapNewCarDesc());


            // The shop image is loaded only when a path is present; otherwise the header keeps
            // whatever its layout shows.
            if (cheapNewCarBean.getData().getShopImg() != null) {
                loadOnRoundImage("https://www.carshop.example/JSCM/" + cheapNewCarBean.getData().getShopImg(), shopImg);
            }

            // This must come after list is filled, because the adapter reads list directly and
            // would not redraw its rows without this call.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        // Auto-play is paired with stopAutoPlay in onStop, so the banner only rotates while the
        // activity is visible.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is reset on every resume, so each visible span is measured on its own.
        startTime = System.currentTimeMillis();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs on every pause, including a switch to the dialer or the order screen, so one
        // visit can send several spans.
        endTime = System.currentTimeMillis();
        // 车辆信息尚未加载完成时不上报浏览时长
        if (cheapNewCarBean == null) {
            return;
        }
        addBrowseTime.tokenId = SharedPreferencesUtils.getTokenId(ContextUtil.getContext());
        addBrowseTime.shopId = cheapNewCarBean.getData().getShopId();
        addBrowseTime.goodsId = cheapNewCarBean.getData().getCheapNewCarId();
        // The elapsed milliseconds are converted to seconds as a double; for example, 12500 ms
        // gives 12.5.
        addBrowseTime.bmiao = (endTime - startTime) / 1000.0;
        requestNoDialog("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsedCar", addBrowseTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    public void setListener() {
        // Both views route their taps to widgetClick, with this activity as the listener.
        $(R.id.act_cheap_yuyue_txt).setOnClickListener(this);
        $(R.id.act_call_shop).setOnClickListener(this);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cheapNewCarBean == null) {
                    return;
                }
                // The parameters screen gets the loaded price, a fixed type of "1", and the
                // requested car id under the key "usedcarId".
                Intent intent = new Intent(CheapNewCarActivity.this, ParameterActivity.class);
                Bundle bundle = new Bundle();
                // Reads the loaded price, so taps are ignored until the car info response has
                // arrived.
                bundle.putString("shopPrice", cheapNewCarBean.getData().getShopPrice());
                bundle.putString("type", "1");
                bundle.putString("usedcarId", getUsedCarInfo.cheapNewCarId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is sent only when the car info has loaded and the user is logged in. The goods
        // id comes from the request rather than from the parsed bean, and the goods type is fixed
        // at "7".
        if (cheapNewCarBean != null && SharedPreferencesUtils.getLogin(getApplication())) {
            addBrowsHistory.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            // The parts are joined with two spaces, unlike the header title, which joins them with
            // none.
            addBrowsHistory.goodsName = cheapNewCarBean.getData().getBrandName() + "  " + cheapNewCarBean.getData().getSerieName() + "  " + cheapNewCarBean.getData().getModelName() + "  " + cheapNewCarBean.getData().getYearsTypeName();
            addBrowsHistory.goodsId = getUsedCarInfo.cheapNewCarId;
            addBrowsHistory.shopId = cheapNewCarBean.getData().getShopId();

            addBrowsHistory.goodsType = "7";
            addBrowsHistory.goodsThums = cheapNewCarBean.getData().getCheapNewCarImg();
            addBrowsHistory.shopPrice = cheapNewCarBean.getData().getShopPrice();
            requestNoDialog("https://www.carshop.example/JSCM/index.php?m=App&c=APIPublic", addBrowsHistory);
        }
    }

    /**
     * Reads the activity's list field directly; getCount returns 0 while list is null.
     */
    private class CheapNewCarsAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            return list != null ? list.size() : 0;
        }

        @Override
        public SellingPotinAndGalleryBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // A positionType of "17" selects type 0, an image-only row; every other value selects
            // type 1, an image with a position label.
            return list.get(position).getPositionType().equals("17") ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            // This must match the two types returned above (0 and 1). ListView keeps a separate
            // recycle pool for each type, so convertView always carries the holder class for its
            // own type.
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Log.e("getView: ", "" + list.size());
            int type = getItemViewType(position);

            // New rows are inflated and get a holder stored as their tag; recycled rows skip this
            // and reuse the tag they already have.
            if (convertView == null) {
                switch (type) {
                    case 0:
                        convertView = getLayoutInflater().inflate(R.layout.item_maidian_car,
                                parent, false);

                        ViewHolderO viewHolder = new ViewHolderO(convertView);

                        convertView.setTag(viewHolder);
                        break;
                    case 1:
                        convertView = getLayoutInflater().inflate(R.layout.item_used_car_content,
                                parent, false);
                        ViewHolderT viewHolderT = new ViewHolderT(convertView);
                        convertView.setTag(viewHolderT);
                        break;
                }
            }
            // 新建和复用的行都在这里填充
            {
                Log.e("getViewsss: ", "" + type);
                switch (type) {
                    case 0:
                        ViewHolderO viewHolder = (ViewHolderO) convertView.getTag();
                        loadOnImage("https://www.carshop.example/JSCM/" + list.get(position).getCheapNewCarThumbs(), viewHolder.img);
                        break;
                    case 1:

                        ViewHolderT viewHolderT = (ViewHolderT) convertView.getTag();
                        // Visibility is set both ways because a recycled row may still carry the
                        // heading state of the item it showed before.
                        if (list.get(position).isShow()) {
                            viewHolderT.layout.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderT.layout.setVisibility(View.GONE);
                        }
                        // Codes "1" through "16" each map to a fixed label; any other code leaves
                        // the label text unchanged.
                        if (list.get(position).getPositionType().equals("1")) {
                            viewHolderT.position.setText("右前");
                        } else if (list.get(position).getPositionType().equals("2")) {
                            viewHolderT.position.setText("正侧");

                        } else if (list.get(position).getPositionType().equals("3")) {
                            viewHolderT.position.setText("正前");

                        } else if (list.get(position).getPositionType().equals("4")) {
                            viewHolderT.position.setText("正后");

                        } else if (list.get(position).getPositionType().equals("5")) {
                            viewHolderT.position.setText("车灯");

                        } else if (list.get(position).getPositionType().equals("6")) {
                            viewHolderT.position.setText("轮胎");

                        } else if (list.get(position).getPositionType().equals("7")) {
                            viewHolderT.position.setText("车门");

                        } else if (list.get(position).getPositionType().equals("8")) {
                            viewHolderT.position.setText("密封胶条");

                        } else if (list.get(position).getPositionType().equals("9")) {
                            viewHolderT.position.setText("前排");

                        } else if (list.get(position).getPositionType().equals("10")) {
                            viewHolderT.position.setText("后排");

                        } else if (list.get(position).getPositionType().equals("11")) {
                            viewHolderT.position.setText("中控");

                        } else if (list.get(position).getPositionType().equals("12")) {
                            viewHolderT.position.setText("仪表盘");

                        } else if (list.get(position).getPositionType().equals("13")) {
                            viewHolderT.position.setText("变速杆");

                        } else if (list.get(position).getPositionType().equals("14")) {
                            viewHolderT.position.setText("油门踏板");

                        } else if (list.get(position).getPositionType().equals("15")) {
                            viewHolderT.position.setText("发动机底盘");

                        } else if (list.get(position).getPositionType().equals("16")) {
                            viewHolderT.position.setText("后备箱");

                        }
                        loadOnImage("https://www.carshop.example/JSCM/" + list.get(position).getCheapNewCarThumbs(), viewHolderT.img);

                        break;

                }
            }


            switch (type) {
                case 0:
                    break;
                case 1:

                    break;

            }

            return convertView;
        }

        /**
         * Views for type 1 rows: the position label, the image, and the heading layout toggled by
         * isShow.
         */
        private class ViewHolderT {
            private TextView position;
            private ImageView img;
            private LinearLayout layout;

            public ViewHolderT(View view) {
                img = view.findViewById(R.id.used_content_item_pic_img);
                position = view.findViewById(R.id.used_content_item_title_txt);
                layout = view.findViewById(R.id.item_tehu_car_title_lly);

            }
        }
        /**
         * The view for type 0 rows, which show only an image.
         */
        private class ViewHolderO {
            private ImageView img;

            public ViewHolderO(View view) {
                img = view.findViewById(R.id.headcheapnewcarimg);

            }
        }

    }
}
