/*
 * Shows one shop's detail screen: a header with photos, opening hours, address, distance, car info
 * and a favourite toggle, above a list of the shop's services, plus a bottom sheet of platform and
 * shop coupons. initParms fills the store request from the caller's bundle, initView builds the
 * views and sends that request, and requestSuccess routes every reply by its URL to the branch
 * that fills the lists and the header. The coupon sheet, the favourite toggle and navigation all
 * read fields of the loaded shop bean, so they do nothing until the store reply has arrived.
 * Tapping a service opens its detail screen, tapping the distance starts AMap driving navigation,
 * and leaving the screen records a visit.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.evteto.changmao.chebangyang.CheckPermissionsActivity;
import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.coupons.GetCouponsByShopId;
import com.evteto.changmao.chebangyang.api.coupons.ReceiveCoupon;
import com.evteto.changmao.chebangyang.api.favour.AddFavorite;
import com.evteto.changmao.chebangyang.api.favour.CancelFavorite;
import com.evteto.changmao.chebangyang.api.historyList.RecordAccessMSG;
import com.evteto.changmao.chebangyang.api.server.GetServerToView;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCoupomsByShopIdBean;
import com.evteto.changmao.chebangyang.bean.GetServerToViewBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.person.login.LoginActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click listener for the service list and as the AMap navigation callback;
 * every navigation callback below is left empty.
 */
public class ServiceListActivity extends CheckPermissionsActivity implements INaviInfoCallback,AdapterView.OnItemClickListener {
    private ListView mListView;
    private View dialog;
    private NoScrollListView dialogLVpt;
    private NoScrollListView dialogLVdp;
    private ComposPtAdapter composPtAdapter;
    private ComposShopAdapter composShopAdapter;
    private BottomDialog mBottomDialog;
    /**
     * Service rows shown by adapter; the same list object is handed to the adapter, so filling it
     * and calling notifyDataSetChanged is what refreshes the list.
     */
    private List<GetServerToViewBean.DataBean.GoodsListBean> mData;
    private ServiceListViewAdapter adapter;
    private View headerView;
    private TextView shopTime;
    private TextView shopName;
    private TextView shopType;
    private TextView shopAddress;
    private Banner banner;
    private TextView headTextColect;
    private TextView headDistance;
    /**
     * Mirrors the shop's favourite state and decides whether a tap on the header button sends an
     * add or a cancel request.
     */
    private boolean isCollect;
    private TextView useCar;
    private LinearLayout youhuiquan_lly;

    /**
     * Platform and shop coupon lists, shared by reference with composPtAdapter and
     * composShopAdapter, which read these fields directly in setData.
     */
    private List<GetCoupomsByShopIdBean.DataBean.PTBean> ptCoupms;
    private List<GetCoupomsByShopIdBean.DataBean.ShopBean> shopCoupms;
    private GetCouponsByShopId getCouponsByShopId=new GetCouponsByShopId();
    private ReceiveCoupon receiveCoupon=new ReceiveCoupon();
    /**
     * Null until the store reply is parsed; the click handlers check it before reading shop id,
     * name or coordinates.
     */
    private GetServerToViewBean getServerToViewBean;
    private GetServerToView getServerToView=new GetServerToView();
    private CancelFavorite cancelFavorite=new CancelFavorite();
    private AddFavorite addFavorite=new AddFavorite();
    /**
     * Distance string taken unchanged from the caller; it is shown in the header and passed on to
     * the service detail screen.
     */
    private String distance;

    private TextView shop_title_dialog;
    private TextView pt_title_dialog;
    /**
     * Allows only one coupon claim at a time: a claim click sets it, and it is cleared only when a
     * fresh coupon list arrives in requestSuccess.
     */
    private boolean isClickNext=false;
    private RecordAccessMSG recordAccessMSG=new RecordAccessMSG();

    @Override
    public void widgetClick(View v) {
    switch (v.getId())
    {
        // The coupon strip is ignored until the shop has loaded, because the coupon query needs
        // the shop id from the store reply.
        case R.id.youhuiquan_lly:
            if (getServerToViewBean==null) break;
            getCouponsByShopId.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
            getCouponsByShopId.shopId=getServerToViewBean.getData().getShopId();
            requestNoDialog("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserCoupons",getCouponsByShopId);
            break;
    }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null for a missing key, and initView calls equals on
        // businessScope, so callers must always pass that key.
        getServerToView.shopId=parms.getString("shopId");
        getServerToView.goodsCatId3=parms.getString("goodsCatId3");
        getServerToView.businessScope=parms.getString("businessScope");
        distance=parms.getString("distance");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void initView(View view) {
        //根据经营范围设置标题
        Log.e("initView: ",getServerToView.businessScope);

        // Each known scope code maps to a fixed toolbar title; codes 3 and 12 share the same
        // title, and any other code leaves the title unchanged.
        if (getServerToView.businessScope.equals("6")) {
            setToolBarTitle("换轮胎");
        }else
        if (getServerToView.businessScope.equals("7")) {
            setToolBarTitle("换电瓶");
        }else
        if (getServerToView.businessScope.equals("1")) {
            setToolBarTitle("美容");
        }else
        if (getServerToView.businessScope.equals("4")) {
            setToolBarTitle("洗车");
        }else
        if (getServerToView.businessScope.equals("14")) {
            setToolBarTitle("补胎");
        }else
        if (getServerToView.businessScope.equals("15")) {
            setToolBarTitle("换玻璃");
        }else
        if (getServerToView.businessScope.equals("3")) {
            setToolBarTitle("装潢");
        }else
        if (getServerToView.businessScope.equals("12")) {
            setToolBarTitle("装潢");
        }


        // The coupon sheet is built once from a layout holding two non-scrolling lists, one for
        // platform coupons and one for shop coupons, and is reused on every later coupon reply.
        dialog = LayoutInflater.from(this).inflate(R.layout.dialog_double_list_view, null);
        dialogLVpt= (NoScrollListView) dialog.findViewById(R.id.dialog_lv_pt);
        dialogLVdp= (NoScrollListView) dialog.findViewById(R.id.dialog_lv_dp);
        mBottomDialog = new BottomDialog(this, R.style.ActionSheet);
        mBottomDialog.setContentView(dialog);
        mListView= (ListView) $(R.id.lv_act_service);
        mData=new ArrayList<>();
        adapter=new ServiceListViewAdapter(mData,this, R.layout.item_service_wash_car);
        headerView=LayoutInflater.from(this).inflate(R.layout.header_shop_view,null);
        headTextColect= (TextView) headerView.findViewById(R.id.head_txt_shop_collect);
        headDistance=(TextView) headerView.findViewById(R.id.shop_address_daohang_txt);

        // Builds HTML so only the number takes the orange font; for example distance "2.5" renders
        // 距您2.5千米 with 2.5 coloured.
        headDistance.setText(Html.fromHtml(String.format("距您<font color="+
        "#FF6600"+">"+distance+"</font>千米")));

        shop_title_dialog= (TextView) dialog.findViewById(R.id.shop_title_dialog);
        pt_title_dialog= (TextView) dialog.findViewById(R.id.pt_title_dialog);

        ptCoupms=new ArrayList<>();
        shopCoupms=new ArrayList<>();
        composPtAdapter=new ComposPtAdapter(ptCoupms,this,R.layout.item_shop_detial_compus);
        composShopAdapter=new ComposShopAdapter(shopCoupms,this,R.layout.item_shop_detial_compus);
        dialogLVpt.setAdapter(composPtAdapter);
        dialogLVdp.setAdapter(composShopAdapter);


        // The banner is looked up here, so onStart and onStop can only drive auto-play once this
        // method has run.
        banner= (Banner) headerView.findViewById(R.id.shop_img_header);
        shopTime= (TextView) headerView.findViewById(R.id.shop_time_txt);
        shopName= (TextView)  headerView.findViewById(R.id.shop_name_txt);
        shopType= (TextView)  headerView.findViewById(R.id.shop_type_txt);
        youhuiquan_lly = (LinearLayout)  headerView.findViewById(R.id.youhuiquan_lly);
        shopAddress= (TextView)  headerView.findViewById(R.id.shop_address_txt);
        useCar = (TextView) headerView.findViewById(R.id.shop_user_car_txt);
        // The header is added before setAdapter, which puts it at position 0; onItemClick relies
        // on that offset.
        mListView.addHeaderView(headerView);
        mListView.setAdapter(adapter);

        // The token is attached only when logged in, so a guest still gets the store data, just
        // without a personal favourite flag or car info.
        if (SharedPreferencesUtils.getLogin(getApplicationContext()))
        getServerToView.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore",getServerToView);




    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if(url.contains(getServerToView.getA()))
        {
            getServerToViewBean =gson.fromJson(conent,GetServerToViewBean.class);
            Log.e("requestSuccess: ","================");
            // Appends rather than replaces, so the list is only right if the store reply arrives
            // once per screen.
            mData.addAll(getServerToViewBean.getData().getGoodsList());
            adapter.notifyDataSetChanged();
            List<String> img=new ArrayList<>();
            for (int i = 0; i <  getServerToViewBean.getData().getImg().size(); i++) {
                // Each relative image path gets the server prefix before it goes to the banner; an
                // empty image list gives the banner no pages.
                img.add("https://www.carshop.example/JSCM/"+getServerToViewBean.getData().getImg().get(i));
            }
            shopTime.setText("营业时间"+ getServerToViewBean.getData().getServiceStartTime()+"-"+ getServerToViewBean.getData().getServiceEndTime());
            shopName.setText( getServerToViewBean.getData().getShopName());
            shopType.setText(getServerToViewBean.getData().getShopTypeName());
            shopAddress.setText(getServerToViewBean.getData().getShopAddress());
              // With no car info in the reply, a placeholder text takes the place of model and
              // year.
              if (getServerToViewBean.getData().getCarInfo()==null)
              {
                  useCar.setText("暂无车辆信息");
              }else
              {
                  useCar.setText( getServerToViewBean.getData().getCarInfo().getModelName()+"-"+ getServerToViewBean.getData().getCarInfo().getYearsTypeName());
              }
              // A value of 1 marks the shop as already favourited; any other value shows the plain
              // style and sets isCollect false.
              if (getServerToViewBean.getData().getIsFavorite()==1)
            {
                Drawable drawable =  getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
                headTextColect.setBackgroundDrawable(drawable);
                headTextColect.setTextColor(getResources().getColor(R.color.white));
                headTextColect.setText("已收藏");
                isCollect=true;
            }else
            {
                Drawable drawable =  getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
                headTextColect.setBackgroundDrawable(drawable);
                headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
                headTextColect.setText("收藏");
                isCollect=false;
            }
            // The banner is configured and started only after the header texts are set, using
            // Glide to load each full URL.
            banner.setImages(img).setImageLoader(new GlideImageLoader()).start();
        }else
        if(url.contains(getCouponsByShopId.getA())) {
            GetCoupomsByShopIdBean getCoupomsByShopIdBean =gson.fromJson(conent,GetCoupomsByShopIdBean.class);
            // Both lists are cleared first, so a refetch after a claim replaces the old coupons
            // instead of adding duplicates; a null group simply stays empty.
            ptCoupms.clear();
            shopCoupms.clear();
            if (getCoupomsByShopIdBean.getData().getPT()!=null)
            {
                ptCoupms.addAll(getCoupomsByShopIdBean.getData().getPT());
            }
            if (getCoupomsByShopIdBean.getData().getShop()!=null)
            {
                shopCoupms.addAll(getCoupomsByShopIdBean.getData().getShop());
            }
            if (mBottomDialog==null || !mBottomDialog.isShowing())
            {
                mBottomDialog.show();
            }
            Log.e("mBottomDialog: ",conent);

            // Each group's section title is hidden when that group has no coupons, so an empty
            // half of the sheet shows no heading.
            if (ptCoupms.size()==0)
            {
                pt_title_dialog.setVisibility(View.GONE);
            }else
            {
                pt_title_dialog.setVisibility(View.VISIBLE);
            }
            if (shopCoupms.size()==0)
            {
                shop_title_dialog.setVisibility(View.GONE);
            }else
            {
                shop_title_dialog.setVisibility(View.VISIBLE);
            }

            composPtAdapter.notifyDataSetChanged();
            composShopAdapter.notifyDataSetChanged();
            // Reopening the gate here means a claim is unlocked only after its follow-up coupon
            // refetch succeeds.
            isClickNext=false;

        }else
        if(url.contains(receiveCoupon.getA())) //点击领取优惠券的回调
        {
            try {
                JSONObject jsonObject=new JSONObject(conent);
                jsonObject.getString("msg");

                // After a claim, the coupon list is requested again with the same shop query, so
                // the claimed coupon redraws with its new received state.
                requestNoDialog("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserCoupons",getCouponsByShopId);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }else
        if(url.contains(addFavorite.getA())) //添加收藏的回调
        {
            try {
                JSONObject jsonObject=new JSONObject(conent);
                String message = jsonObject.getString("msg");
                Utils.showShortToast(this,""+message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The header switches to the favourited style after any reply to the add request,
            // whether or not its msg field could be read.
            Drawable drawable =  getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
            headTextColect.setBackgroundDrawable(drawable);
            headTextColect.setTextColor(getResources().getColor(R.color.white));
            headTextColect.setText("已收藏");
            isCollect=true;
        }else
        if(url.contains(cancelFavorite.getA())) //取消收藏的回调
        {
            try {
                JSONObject jsonObject=new JSONObject(conent);
                String message = jsonObject.getString("msg");
                Utils.showShortToast(this,""+message);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Likewise the header returns to the plain style after any reply to the cancel
            // request.
            Drawable drawable =  getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
            headTextColect.setBackgroundDrawable(drawable);
            headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
            headTextColect.setText("收藏");
            isCollect=false;
        }
    }

    @Override
    public void setListener() {
    // The coupon strip goes through widgetClick via this activity, while the favourite and
    // distance views get their own listeners below.
    youhuiquan_lly.setOnClickListener(this);
    mListView.setOnItemClickListener(this);
        headTextColect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests are sent to the login screen instead; for a logged-in user, isCollect
                // picks add or cancel, and both send the shop id, shop type and favourite type
                // "1".
                if (SharedPreferencesUtils.getLogin(getApplicationContext()))
                {
                    if (getServerToViewBean == null) return;
                    if (!isCollect) {
                        addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        addFavorite.targetId = getServerToViewBean.getData().getShopId();
                        addFavorite.targetType = getServerToViewBean.getData().getShopType();
                        addFavorite.favoriteType = "1";
                        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsers", addFavorite);
                    } else {
                        cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                        cancelFavorite.targetId = getServerToViewBean.getData().getShopId();
                        cancelFavorite.targetType = getServerToViewBean.getData().getShopType();
                        cancelFavorite.favoriteType = "1";
                        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUsers", cancelFavorite);
                    }
                }else
                {
                    Utils.showShortToast(getApplicationContext(),"未登陆请登录");
                    startActivity(LoginActivity.class);
                }

            }
        });
        headDistance.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (getServerToViewBean == null) return;
                // The route has no start point and no waypoints, only the shop as end point, named
                // and placed at the latitude and longitude from the store reply.
                AmapNaviParams params = new AmapNaviParams(null, null,
                        new Poi(  getServerToViewBean.getData().getShopName(), new LatLng( getServerToViewBean.getData().getLatitude(),  getServerToViewBean.getData().getLongitude()), ""),
                        AmapNaviType.DRIVER, AmapPageType.NAVI);
                params.setUseInnerVoice(true);

                // Passing this activity registers it as the navigation callback, whose methods
                // below are all empty.
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, ServiceListActivity.this);

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //位置0是列表头
        if (i<1)
        {
            return;
        }
        // Rows whose goodsId is null open nothing.
        if ( getServerToViewBean.getData().getGoodsList().get(i-1).getGoodsId()!=null)
        {
            Intent intent=new Intent(ServiceListActivity.this, BeautyAndWashContentActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("event",getServerToViewBean.getData().getEvent());
            bundle.putString("shopName",getServerToViewBean.getData().getShopName());
            bundle.putString("businessScope",getServerToView.businessScope);
            bundle.putString("goodsId",getServerToViewBean.getData().getGoodsList().get(i-1).getGoodsId());
            // The distance goes straight onto the intent while the other values travel in the
            // bundle; both reach the detail screen as extras.
            intent.putExtra("distance",distance);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * Binds one service row: name, price with a ¥ prefix, sales and review counts, and a thumbnail
     * loaded from the server path.
     */
    class ServiceListViewAdapter extends MyBaseAdapter<GetServerToViewBean.DataBean.GoodsListBean>
    {
        public ServiceListViewAdapter(List<GetServerToViewBean.DataBean.GoodsListBean> data, Context context, int resourceId) {
            super(data, context, resourceId);
        }
        @Override
        public void setData(ViewHolder viewHolder, int position) {
            ((TextView)viewHolder.findViewById(R.id.item_shop_service_title_txt)).setText(mData.get(position).getGoodsName());
            ((TextView)viewHolder.findViewById(R.id.item_shop_service_price_txt)).setText("¥"+mData.get(position).getShopPrice());
            ((TextView)viewHolder.findViewById(R.id.item_shop_service_num_ass_txt)).setText(mData.get(position).getSaleCount()+"人购买  |  "+mData.get(position).getAppraisesNum()+"人评价");
            loadOnImage("https://www.carshop.example/JSCM/"+mData.get(position).getGoodsThums(),(ImageView)viewHolder.findViewById(R.id.item_shop_service_img));

        }
    }
    /**
     * Binds platform coupons; the click handler and the styling both read the same isWithout and
     * isReceive flags of the row.
     */
    class ComposPtAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.PTBean>
    {
        public ComposPtAdapter(List<GetCoupomsByShopIdBean.DataBean.PTBean> data, Context context, int resourceId) {
            super(data, context, resourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView)viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥"+ptCoupms.get(position).getCouponMoney());
            ((TextView)viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(ptCoupms.get(position).getCouponName());
            ((TextView)viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满"+ptCoupms.get(position).getSpendMoney()+"元使用");
            ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期："+ptCoupms.get(position).getValidStartTime()+"~"+ptCoupms.get(position).getValidEndTime());

            ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A claim is sent only when the coupon is not used up (isWithout 0), not yet
                    // received (isReceive 0), and no other claim is in flight.
                    if (ptCoupms.get(position).getIsWithout()==0)
                    {
                        if (ptCoupms.get(position).getIsReceive()==0)
                        {
                            if (!isClickNext) {
                                isClickNext = true;
                                getReceiveCoupon(ptCoupms.get(position).getCouponId());
                            }
                        }
                    }
                }
            });
            // Styling priority: used up (isWithout 1) wins, then received (isReceive 1); only 0
            // and 0 gets the claimable background with dark text.
            if (ptCoupms.get(position).getIsWithout()==1)
            {
                ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领完");
                ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);

            }else
            if (ptCoupms.get(position).getIsWithout()==0)
            {
                if (ptCoupms.get(position).getIsReceive()==1)
                {
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);

                }else
                if (ptCoupms.get(position).getIsReceive()==0)
                {
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0xFF333333);
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xFF333333);
                    ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }
    /**
     * Sends the claim for one coupon with the user's token; its reply is handled in
     * requestSuccess, which then refetches the coupon list.
     */
    public void getReceiveCoupon(String couponId)
    {
        receiveCoupon.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
        receiveCoupon.couponId=couponId;
        request("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserCoupons",receiveCoupon);
    }
    /**
     * Binds shop coupons with the same claim rule and the same three visual states as the platform
     * adapter, reading shopCoupms.
     */
    class ComposShopAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.ShopBean>
    {
        public ComposShopAdapter(List<GetCoupomsByShopIdBean.DataBean.ShopBean> data, Context context, int resourceId) {
            super(data, context, resourceId);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView)viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥"+shopCoupms.get(position).getCouponMoney());
            ((TextView)viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(shopCoupms.get(position).getCouponName());
            ((TextView)viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满"+shopCoupms.get(position).getSpendMoney()+"元使用");
            ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期："+shopCoupms.get(position).getValidStartTime()+"~"+shopCoupms.get(position).getValidEndTime());

            ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same gate as the platform list: only an unused, unreceived coupon with no
                    // claim in flight sends a request.
                    if (shopCoupms.get(position).getIsWithout()==0)
                    {
                        if (shopCoupms.get(position).getIsReceive()==0)
                        {
                            if (!isClickNext) {
                                isClickNext = true;
                                getReceiveCoupon(shopCoupms.get(position).getCouponId());
                            }
                        }
                    }
                }
            });
            // A used-up coupon gets the dimmed background and white text, whatever its isReceive
            // value.
            if (shopCoupms.get(position).getIsWithout()==1)
            {
                ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);

            }else
            if (shopCoupms.get(position).getIsWithout()==0)
            {
                if (shopCoupms.get(position).getIsReceive()==1)
                {
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);

                }else
                if (shopCoupms.get(position).getIsReceive()==0)
                {
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0xFF333333);
                    ((TextView)viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xFF333333);
                    ((RelativeLayout)viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A visit is recorded for the shop only if its details had loaded; the request is sent
        // after super.onDestroy has run.
        if (getServerToViewBean!=null)
        {
            recordAccessMSG.tokenId=SharedPreferencesUtils.getTokenId(getApplicationContext());
            recordAccessMSG.shopId=getServerToViewBean.getData().getShopId();
            requestNoDialog("https://www.carshop.example/JSCM/index.php?m=App&c=APIUserStore",recordAccessMSG);
        }
    }
}
