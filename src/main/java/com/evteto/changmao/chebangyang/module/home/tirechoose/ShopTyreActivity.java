/*
 * Shows one shop's detail screen: a header with photos, hours, address, distance and a favourite
 * toggle, a coupon bottom sheet, and three tabbed fragments for matched tyres, shop tyres and
 * reviews. initParms reads the shop id and other extras and builds the fragment list, initView
 * wires the views and fires the shop-detail request, and setListener attaches the click and scroll
 * handlers. Every server reply comes back through requestSuccess, which picks a branch by matching
 * the reply URL and then updates the header, the fragments, the coupon lists or the favourite
 * button. The shared fields isCollect and isClickNext carry state between the click handlers and
 * those replies.
 */
package com.evteto.changmao.chebangyang.module.home.tirechoose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺详情页
 */

public class ShopTyreActivity extends CheckPermissionsActivity
        implements INaviInfoCallback,GradationScrollView.ScrollViewListener {
    /**
     * Scroll thresholds in pixels, recomputed on every scroll event: height comes from a fixed 150
     * dp, heightView from the header view's current height.
     */
    private  int height;
    private  int heightView;
    private Banner banner;
    /**
     * One request object is reused both to open the coupon sheet and to refresh it after a coupon
     * is received, so its shopId only needs to be set once in initParms.
     */
    private GetCouponsByShopId getCouponsByShopId = new GetCouponsByShopId();
    private TextView get_coupons_by_shop_id;
    private TextView headDistance;
    /**
     * Raw distance text from the launching intent, used unchanged in the header label and handed
     * on to the two tyre fragments.
     */
    private String distance;
    private View dialog;
    private NoScrollListView dialogLVpt;
    private NoScrollListView dialogLVdp;
    private BottomDialog mBottomDialog;
    /**
     * Backing lists for the two coupon adapters. They are cleared and refilled in place, never
     * reassigned, so the adapters keep pointing at the same lists.
     */
    private List<GetCoupomsByShopIdBean.DataBean.PTBean> ptCoupms;
    private List<GetCoupomsByShopIdBean.DataBean.ShopBean> shopCoupms;
    private ComposPtAdapter composPtAdapter;
    private ComposShopAdapter composShopAdapter;
    private TextView shop_title_dialog;
    private TextView pt_title_dialog;
    private ReceiveCoupon receiveCoupon = new ReceiveCoupon();
    private TextView shopTime;
    private TextView shopName;
    private TextView shopAddress;
    private TextView shopType;
    private TextView userCar;
    private TextView headTextColect;

    /**
     * 处理点击事件
     *
     * @param v
     */
    @Override
    public void widgetClick(View v) {
        // Only the coupon button is handled here. The token is read at click time, so a login made
        // after the screen opened is still picked up.
        switch (v.getId()){
            case R.id.get_coupons_by_shop_id:
                getCouponsByShopId.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                requestNoDialog("https://api.tyreshop.example/index.php?m=App&c=APIUserCoupons",getCouponsByShopId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private GetServerToViewBean getServerToViewBean;
    private GetServerToView getServerToView = new GetServerToView();
    /**
     * Tab titles in page order. They must stay aligned with fragmentList, because the pager
     * adapter receives both lists together.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {{
        add("匹配轮胎");
        add("门店轮胎");
        add("用户评价");
    }};
    MatchingTireFragment matchingTireFragment = MatchingTireFragment.newInstance();
    ShopTireFragment shopTireFragment = ShopTireFragment.newInstance();
    AssessTireFragment assessTireFragment ;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private TabLayout tbl_integral,act_shop_tbl_again;
    private ChildViewPager vp_integral;
    private MyFragmentViewPagerTabAdapter adapter;

    /**
     * 初始化数据
     *
     * @param parms
     */
    @Override
    public void initParms(Bundle parms) {
        // Requires a non-null bundle. The same shopId is copied into both the detail request and
        // the coupon request, and missing keys simply leave the fields null.
        getServerToView.shopId = parms.getString("shopId");
        getCouponsByShopId.shopId = parms.getString("shopId");
        getServerToView.goodsCatId3 = parms.getString("goodsCatId3");
        getServerToView.businessScope = parms.getString("businessScope");
        distance = parms.getString("distance");

        // The review fragment is built here rather than at field initialisation because it needs
        // the shop id, which only exists once the bundle has been read.
        assessTireFragment = AssessTireFragment.newInstance(getServerToView.shopId);

        // The add order (matching, shop, review) is the page order and must match titleList index
        // for index.
        fragmentList.add(matchingTireFragment);
        fragmentList.add(shopTireFragment);
        fragmentList.add(assessTireFragment);
    }

    /**
     * 绑定控件
     *
     * @return
     */
    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_shop_tyre;
    }

    private boolean isCollect;
    @Override
    public void initView(View view) {
        setToolBarTitle("换轮胎");
        banner = (Banner) $(R.id.shop_img_header);
        get_coupons_by_shop_id = (TextView) $(R.id.get_coupons_by_shop_id);
        headDistance = (TextView) $(R.id.shop_address_daohang_txt);
        // Relies on initParms having already set distance. For example, a distance of "2.5"
        // renders as 距您2.5千米 with the number highlighted; a missing extra would render the literal
        // text "null".
        headDistance.setText(Html.fromHtml(String.format("距您<font color=#FF6600>" + distance + "</font>千米")));

        //优惠券dialog
        dialog = LayoutInflater.from(this).inflate(R.layout.dialog_double_list_view, null);
        dialogLVpt = (NoScrollListView) dialog.findViewById(R.id.dialog_lv_pt);
        dialogLVdp = (NoScrollListView) dialog.findViewById(R.id.dialog_lv_dp);
        //店铺  平台
        shop_title_dialog = (TextView) dialog.findViewById(R.id.shop_title_dialog);
        pt_title_dialog = (TextView) dialog.findViewById(R.id.pt_title_dialog);

        mBottomDialog = new BottomDialog(this, R.style.ActionSheet);
        mBottomDialog.setContentView(dialog);

        ptCoupms = new ArrayList<>();
        shopCoupms = new ArrayList<>();
        // Both adapters use the same item layout. They differ only in which backing list they read
        // and which bean type they bind.
        composPtAdapter = new ComposPtAdapter(ptCoupms, this, R.layout.item_shop_detial_compus);
        composShopAdapter = new ComposShopAdapter(shopCoupms, this, R.layout.item_shop_detial_compus);

        dialogLVpt.setAdapter(composPtAdapter);
        dialogLVdp.setAdapter(composShopAdapter);

        shopTime = (TextView) $(R.id.shop_time_txt);
        shopName = (TextView) $(R.id.shop_name_txt);
        shopAddress = (TextView) $(R.id.shop_address_txt);
        shopType = (TextView) $(R.id.shop_type_txt);
        userCar = (TextView)$(R.id.shop_user_car_txt);

        headTextColect = (TextView)$(R.id.head_txt_shop_collect);
        rlTitle = (Toolbar) $(R.id.toolbar) ;
        mGradationScrollView = (GradationScrollView) $(R.id.gradation_scroll_view_act_shop_tyre);
        tbl_integral = (TabLayout) $(R.id.act_shop_tbl);
        act_shop_tbl_again = (TabLayout) $(R.id.act_shop_tbl_again);
        vp_integral = (ChildViewPager) $(R.id.act_shop_vp);
        // With three pages and a limit of 3, all three fragments stay alive, so data pushed into
        // them from requestSuccess is kept while the user switches tabs.
        vp_integral.setOffscreenPageLimit(3);

        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(),titleList, fragmentList);
        vp_integral.setAdapter(adapter);

        // 将TabLayout和ViewPager进行关联，让两者联动起来(为了Tab的切换变化)
        tbl_integral.setupWithViewPager(vp_integral, true);
        act_shop_tbl_again.setupWithViewPager(vp_integral, true);
        tbl_integral.setTabsFromPagerAdapter(adapter);
        act_shop_tbl_again.setTabsFromPagerAdapter(adapter);
        // Keeps the pager's children from taking focus.
        vp_integral.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);

        v = $(R.id.header_content);

        // The shop-detail request is sent last, after all views and adapters exist, because its
        // reply writes straight into them.
        getServerToView.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        request("https://api.tyreshop.example/index.php?m=App&c=APIUserStore", getServerToView);
    }

    /**
     * 请求成功返回
     *
     * @param url
     * @param conent
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Branches are tested in order, and each one checks whether the URL contains that
        // request's getA() value, so the first match wins. The shop-detail reply pushes data into
        // both tyre fragments and then fills the header.
        if (url.contains(getServerToView.getA())) {
            getServerToViewBean = gson.fromJson(conent, GetServerToViewBean.class);
            matchingTireFragment.setMatchingTireData(distance,getServerToViewBean.getData().getEvent(),getServerToViewBean.getData().getGoodsMatchList());
            shopTireFragment.setShopTireData(distance,getServerToViewBean.getData().getEvent(),getServerToViewBean.getData().getGoodsList());

            shopTime.setText("营业时间"+getServerToViewBean.getData().getServiceStartTime()+"-"+getServerToViewBean.getData().getServiceEndTime());
            shopName.setText(getServerToViewBean.getData().getShopName());
            shopAddress.setText(getServerToViewBean.getData().getShopAddress());
            shopType.setText(getServerToViewBean.getData().getShopTypeName());
            // Joins the car's model name and year type with a dash, e.g. model X and year type Y
            // give "X-Y".
            userCar.setText(getServerToViewBean.getData().getCarInfo().getModelName() + "-" +getServerToViewBean.getData().getCarInfo().getYearsTypeName());

            // The server's isFavorite flag decides the starting favourite style, and isCollect
            // records it so the favourite click knows whether to add or cancel.
            if (getServerToViewBean.getData().getIsFavorite() == 1){
                Drawable drawable1= getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
                headTextColect.setBackgroundDrawable(drawable1);
                headTextColect.setTextColor(getResources().getColor(R.color.white));
                headTextColect.setText("已收藏");
                isCollect = true;
            }else {
                Drawable drawable2= getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
                headTextColect.setBackgroundDrawable(drawable2);
                headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
                headTextColect.setText("收藏");
                isCollect = false;
            }

            // Each image path from the server gets the API host prefix added before it goes to the
            // banner, so a relative path such as "a.jpg" becomes a full URL. An empty list gives
            // an empty banner.
            List<String> img = getServerToViewBean.getData().getImg();
            List<String> _img = new ArrayList<>();
            for (int i = 0; i < img.size(); i++) {
                _img.add("https://api.tyreshop.example/" + img.get(i));
            }
            banner.setImages(_img).setImageLoader(new GlideImageLoader()).start();
        } else if (url.contains(getCouponsByShopId.getA())) {
            GetCoupomsByShopIdBean getCoupomsByShopIdBean = gson.fromJson(conent, GetCoupomsByShopIdBean.class);
            // Clearing first means a refresh after receiving a coupon replaces the old entries
            // instead of appending duplicates, and a null group in the reply leaves that list
            // empty.
            ptCoupms.clear();
            shopCoupms.clear();
            if (getCoupomsByShopIdBean.getData().getPT() != null) {
                ptCoupms.addAll(getCoupomsByShopIdBean.getData().getPT());
            }
            if (getCoupomsByShopIdBean.getData().getShop() != null) {
                shopCoupms.addAll(getCoupomsByShopIdBean.getData().getShop());
            }

            //弹出dialog
            if (mBottomDialog != null) {
                if (!mBottomDialog.isShowing()) {
                    mBottomDialog.show();
                }
            } else {
                mBottomDialog.show();
            }
            Log.e("mBottomDialog: ", conent);

            // A section header is hidden when its list is empty, so a reply with only shop coupons
            // shows only the shop heading.
            if (ptCoupms.size() == 0) {
                pt_title_dialog.setVisibility(View.GONE);
            } else {
                pt_title_dialog.setVisibility(View.VISIBLE);
            }
            if (shopCoupms.size() == 0) {
                shop_title_dialog.setVisibility(View.GONE);
            } else {
                shop_title_dialog.setVisibility(View.VISIBLE);
            }

            composPtAdapter.notifyDataSetChanged();
            composShopAdapter.notifyDataSetChanged();

            // Clearing the flag here re-enables coupon taps. This happens only once a coupon list
            // reply arrives, which follows a receive reply that parsed.
            isClickNext = false;
        } else if (url.contains(receiveCoupon.getA())) {
            // After a receive reply the coupon list is requested again so each item's received
            // state is redrawn. If the reply is not valid JSON with a msg field, the exception
            // skips the refresh.
            String msg;
            try {
                JSONObject jsonObject = new JSONObject(conent);
                msg = jsonObject.getString("msg");
                //刷新领取的优惠券
                requestNoDialog("https://api.tyreshop.example/index.php?m=App&c=APIUserCoupons", getCouponsByShopId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (url.contains(addFavorite.getA())) {
            String msg;
            try {
                JSONObject jsonObject = new JSONObject(conent);
                msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Drawable drawable1= getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
            headTextColect.setBackgroundDrawable(drawable1);
            headTextColect.setTextColor(getResources().getColor(R.color.white));
            headTextColect.setText("已收藏");
            isCollect = true;
        }else if (url.contains(cancelFavorite.getA())) {
            String msg;
            try {
                JSONObject jsonObject = new JSONObject(conent);
                msg = jsonObject.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Drawable drawable2= getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
            headTextColect.setBackgroundDrawable(drawable2);
            headTextColect.setTextColor(getResources().getColor(R.color.color_text_gray));
            headTextColect.setText("收藏");
            isCollect = false;
        }
    }
    @Override
    public void onStop() {
        // Paired with onStart so the banner only cycles while the activity is visible.
        super.onStop();
        // 停止轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 开始轮播
        banner.startAutoPlay();
    }

    private Toolbar rlTitle;

    /**
     * 设置监听事件
     */
    @Override
    public void setListener() {
        // Tapping the distance opens AMap's route page for driving, with the shop's name and
        // coordinates as the destination. It does nothing until the shop-detail reply has arrived.
        headDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getServerToViewBean == null || getServerToViewBean.getData() == null) {
                    return;
                }
                AmapNaviParams params = new AmapNaviParams(null, null, new Poi(getServerToViewBean.getData().getShopName(), new LatLng(getServerToViewBean.getData().getLatitude(), getServerToViewBean.getData().getLongitude()), ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                // Turns on the navigation SDK's built-in voice guidance.
                params.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), params, ShopTyreActivity.this);
            }
        });

        // The favourite button toggles on isCollect. The same favourite type "1" and the shop's id
        // and type go to either the add or the cancel request, and the button itself changes only
        // when the reply arrives.
        headTextColect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getServerToViewBean == null || getServerToViewBean.getData() == null) {
                    return;
                }
                if (!isCollect){
                    addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    addFavorite.targetId = getServerToViewBean.getData().getShopId();
                    addFavorite.targetType = getServerToViewBean.getData().getShopType();
                    addFavorite.favoriteType = "1";
                    request("https://api.tyreshop.example/index.php?m=App&c=APIUsers",addFavorite);
                }else{
                    cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    cancelFavorite.targetId = getServerToViewBean.getData().getShopId();
                    cancelFavorite.targetType = getServerToViewBean.getData().getShopType();
                    cancelFavorite.favoriteType = "1";
                    request("https://api.tyreshop.example/index.php?m=App&c=APIUsers",cancelFavorite);
                }
            }
        });

        mGradationScrollView.setScrollViewListener(this);
        // Registers the activity itself as the coupon button's click listener. widgetClick holds
        // the case for this view id.
        get_coupons_by_shop_id.setOnClickListener(this);
        vp_integral.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // On each page change the pager's resetHeight is called with the new page index.
                vp_integral.resetHeight(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 调用
     *
     * @param mContext
     */
    @Override
    public void doBusiness(Context mContext) {
    }

    private GradationScrollView mGradationScrollView;
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example with height = 300 px and a header 600 px tall: y = 0 or 200 hides the floating
        // tabs, y = 450 falls through to the final else and hides them, and y = 600 shows them.
        // The floating row appears only once the header has been scrolled past.
        height = Utils.dip2px(this,150);
        heightView = v.getHeight();
        Log.e("onStart: ",""+y);
        // 只有滑过头部之后才显示悬浮的TabLayout
        if (y <= 0) {
            act_shop_tbl_again.setVisibility(View.GONE);
        } else if (y > 0 && y <= height) {
            // scale and alpha come from the scroll fraction, e.g. y = 150 of 300 gives 0.5 and
            // 127.5, but neither value is applied to any view.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            act_shop_tbl_again.setVisibility(View.GONE);

        } else if (y>=heightView) {
            act_shop_tbl_again.setVisibility(View.VISIBLE);
        }else {
            act_shop_tbl_again.setVisibility(View.GONE);
        }
    }

    /**
     * These navigation callbacks come from passing this activity to showRouteActivity. Every one
     * is left empty, and the two view getters return null.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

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
     * 平台优惠券适配器
     */
    class ComposPtAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.PTBean> {
        /**
         * Takes ptCoupms itself as its data, so setData indexes the same list the reply handler
         * refills.
         */
        public ComposPtAdapter(List<GetCoupomsByShopIdBean.DataBean.PTBean> data, Context context, int itemLayout) {
            super(data, context, itemLayout);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {

            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + ptCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(ptCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + ptCoupms.get(position).getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + ptCoupms.get(position).getValidStartTime() + "~" + ptCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap sends a receive request only for a coupon that is neither used up nor
                    // already received, and only while no other receive is waiting. Setting
                    // isClickNext first blocks double taps.
                    if (ptCoupms.get(position).getIsWithout() == 0 && ptCoupms.get(position).getIsReceive() == 0 && !isClickNext) {
                        isClickNext = true;
                        getReceiveCoupon(ptCoupms.get(position).getCouponId());
                    }
                }
            });
            // Picks the item look from two flags: isWithout 1 shows 已完 on the faded background;
            // otherwise isReceive 1 shows 已领取 faded and isReceive 0 shows 立即领取 on the normal
            // background. Other flag values leave the recycled row's previous look.
            if (ptCoupms.get(position).getIsWithout() == 1) {
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
            } else if (ptCoupms.get(position).getIsWithout() == 0) {
                if (ptCoupms.get(position).getIsReceive() == 1) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
                } else if (ptCoupms.get(position).getIsReceive() == 0) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0xff333333);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xff333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }

    /**
     * 商家优惠券适配器
     */
    class ComposShopAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.ShopBean> {
        /**
         * Same binding as ComposPtAdapter but reading shopCoupms, and it leaves the button text
         * colour alone.
         */
        public ComposShopAdapter(List<GetCoupomsByShopIdBean.DataBean.ShopBean> data, Context context, int itemLayout) {
            super(data, context, itemLayout);
        }

        @Override
        public void setData(ViewHolder viewHolder, final int position) {

            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + shopCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(shopCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + shopCoupms.get(position).getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + shopCoupms.get(position).getValidStartTime() + "~" + shopCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as the PT adapter, sharing the one isClickNext flag, so a pending
                    // receive in either list blocks taps in both.
                    if (shopCoupms.get(position).getIsWithout() == 0 && shopCoupms.get(position).getIsReceive() == 0 && !isClickNext) {
                        isClickNext = true;
                        getReceiveCoupon(shopCoupms.get(position).getCouponId());
                    }
                }
            });
            // Same state table as the PT adapter: used up, then received, then available.
            if (shopCoupms.get(position).getIsWithout() == 1) {
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
            } else if (shopCoupms.get(position).getIsWithout() == 0) {
                if (shopCoupms.get(position).getIsReceive() == 1) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
                } else if (shopCoupms.get(position).getIsReceive() == 0) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0xff333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }

    //领取优惠券
    public void getReceiveCoupon(String couponId) {
        // The token is read fresh on every call. The reply is handled by the receiveCoupon branch
        // of requestSuccess, which then refreshes the coupon lists.
        receiveCoupon.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        receiveCoupon.couponId = couponId;
        request("https://api.tyreshop.example/index.php?m=App&c=APIUserCoupons", receiveCoupon);
    }
    private RecordAccessMSG recordAccessMSG = new RecordAccessMSG();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 店铺数据未加载成功时不记录访问
        if (getServerToViewBean == null || getServerToViewBean.getData() == null) {
            return;
        }
        recordAccessMSG.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        recordAccessMSG.shopId = getServerToViewBean.getData().getShopId();
        requestNoDialog("https://api.tyreshop.example/index.php?m=App&c=APIUserStore",recordAccessMSG);
    }

    /**
     * Header content view, assigned in initView. Its height is the scroll position at which the
     * floating tab row appears.
     */
    View v;
    /**
     * Favourite request objects reused for every toggle. Their fields are overwritten on each
     * click.
     */
    private CancelFavorite cancelFavorite = new CancelFavorite();
    private AddFavorite addFavorite = new AddFavorite();
    /**
     * Set when a coupon receive request is sent and cleared when the next coupon list reply is
     * handled, so only one receive is in flight at a time.
     */
    private boolean isClickNext = false;
}
