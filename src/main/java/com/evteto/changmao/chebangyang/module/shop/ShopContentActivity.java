/*
 * Shows one shop's detail page. initView reads the shop id and distance from the intent, builds a
 * three-page tabbed pager and a coupon bottom dialog, then requests the shop details. Every reply
 * comes back through requestSuccess, getEmptyData or requestFailed, which tell calls apart by
 * which request object's getA() string the url contains. The details reply fills the header,
 * banner, favourite button and first two pages, and until it arrives the favourite, coupon and
 * navigation clicks return early. Receiving a coupon re-requests the coupon list so the dialog
 * redraws, and isClickNext keeps one receive request in flight at a time.
 */
package com.evteto.changmao.chebangyang.module.shop;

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
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.evteto.changmao.chebangyang.api.shop.GetShopDetails;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.GetCoupomsByShopIdBean;
import com.evteto.changmao.chebangyang.bean.GetShopDetailsBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.GlideImageLoader;
import com.evteto.changmao.chebangyang.module.home.tirechoose.AssessTireFragment;
import com.evteto.changmao.chebangyang.module.home.tirechoose.ChildViewPager;
import com.evteto.changmao.chebangyang.module.person.MyFragmentViewPagerTabAdapter;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.Banner;
import com.evteto.changmao.chebangyang.widget.GradationScrollView;
import com.evteto.changmao.chebangyang.widget.NoScrollListView;
import com.evteto.changmao.chebangyang.widget.wheelview.BottomDialog;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店详情页
 */
public class ShopContentActivity extends CheckPermissionsActivity implements GradationScrollView.ScrollViewListener,
        OnBannerListener, INaviInfoCallback {


    /**
     * Two tab strips follow the same pager. act_shop_tbl_again is made visible only once the
     * header has scrolled out of view, as decided in onScrollChanged.
     */
    private TabLayout tbl_integral, act_shop_tbl_again;
    private ChildViewPager vp_integral;
    private MyFragmentViewPagerTabAdapter adapter;
    private Toolbar rlTitle;
    private GradationScrollView mGradationScrollView;

    private ArrayList<Fragment> fragmentList;
    private GetCouponsByShopId getCouponsByShopId = new GetCouponsByShopId();
    private ReceiveCoupon receiveCoupon = new ReceiveCoupon();
    /**
     * Tab titles in page order; they must line up index for index with fragmentList as built in
     * initView, or tabs would label the wrong pages.
     */
    private ArrayList<String> titleList = new ArrayList<String>() {
        {
            add("服务产品");
            add("门店详情");
            add("门店评价");
        }
    };

    private int height;
    /**
     * Re-read from headerView on every scroll event, so the threshold follows the header's current
     * measured height.
     */
    private int heightView;
    private View headerView;

    /**
     * These two pages are created with the activity so requestSuccess can hand them shop data; the
     * review page needs the shop id and is therefore only created in initView.
     */
    ServiceGoodsFragment mServiceGoodsFragment = ServiceGoodsFragment.newInstance();
    ShopContentFragment mShopContentFragment = ShopContentFragment.newInstance();
    AssessTireFragment mAssessShopFragment;

    private Banner mBanner;

    private TextView name, address, time, type, headCollect, car;
    private LinearLayout youhuiquan;

    /**
     * Banner image addresses; the same list object is cleared and refilled on each details reply,
     * so a refresh replaces the images rather than appending.
     */
    private ArrayList<String> imgString;


    /**
     * Mirrors the server's favourite flag and is flipped by the add and cancel replies; the
     * favourite click chooses which request to send from it.
     */
    private boolean isCollect;

    private GetShopDetailsBean getShopDetailsBean;

    /**
     * True while a coupon receive request is pending; it is set only by the adapter rows and
     * cleared by the coupon-list, empty-data and failure handlers.
     */
    private boolean isClickNext = false;
    private CancelFavorite cancelFavorite = new CancelFavorite();
    private AddFavorite addFavorite = new AddFavorite();

    private NoScrollListView dialogLVpt;
    private NoScrollListView dialogLVdp;

    private View dialog;
    private TextView pt_title_dialog, shop_title_dialog;
    private BottomDialog mBottomDialog;

    /**
     * Backing data for the two dialog lists. The same instances are given to the adapters, whose
     * rows also read these fields by position, so they are refilled in place rather than
     * reassigned.
     */
    private List<GetCoupomsByShopIdBean.DataBean.PTBean> ptCoupms;
    private List<GetCoupomsByShopIdBean.DataBean.ShopBean> shopCoupms;
    private ComposPtAdapter composPtAdapter;
    private ComposShopAdapter composShopAdapter;
    private TextView headDistance;
    private LatLng location;
    /**
     * Raw distance text from the intent, shown in the header and passed on to the service page
     * with each details reply.
     */
    private String distance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        return R.layout.activity_shop_content;
    }

    @Override
    public void initView(final View view) {
        setToolBarTitle("店铺详情");

        // The shop id is used twice: to create the review fragment and to fill the details request
        // below.
        String shopId = getIntent().getStringExtra("shopId");
        distance = getIntent().getStringExtra("distance");
        headDistance = $(R.id.shop_address_daohang_txt);
        // The distance is spliced into HTML so only the number is coloured, e.g. a distance of 3.2
        // renders as 距您3.2千米 with 3.2 in orange.
        headDistance.setText(Html.fromHtml(String.format("距您<font color=#FF6600>" + distance + "</font>千米")));

        imgString = new ArrayList<>();

        // The dialog view is inflated once and kept; each coupon-list reply only refreshes its
        // adapters and shows the dialog again.
        dialog = LayoutInflater.from(this).inflate(R.layout.dialog_double_list_view, null);
        dialogLVpt = (NoScrollListView) dialog.findViewById(R.id.dialog_lv_pt);
        dialogLVdp = (NoScrollListView) dialog.findViewById(R.id.dialog_lv_dp);
        mBottomDialog = new BottomDialog(this, R.style.ActionSheet);
        mBottomDialog.setContentView(dialog);
        shop_title_dialog = (TextView) dialog.findViewById(R.id.shop_title_dialog);
        pt_title_dialog = (TextView) dialog.findViewById(R.id.pt_title_dialog);

        // The lists must exist before the adapters are built, since each adapter is constructed
        // with one of them.
        ptCoupms = new ArrayList<>();
        shopCoupms = new ArrayList<>();
        composPtAdapter = new ComposPtAdapter(ptCoupms, this, R.layout.item_shop_detial_compus);
        composShopAdapter = new ComposShopAdapter(shopCoupms, this, R.layout.item_shop_detial_compus);
        dialogLVpt.setAdapter(composPtAdapter);
        dialogLVdp.setAdapter(composShopAdapter);

        mBanner = (Banner) findViewById(R.id.shop_img_header);

        mBanner.setBannerStyle(2);

        time = (TextView) findViewById(R.id.shop_time_txt);
        address = (TextView) findViewById(R.id.shop_address_txt);
        name = (TextView) findViewById(R.id.shop_name_txt);
        type = (TextView) findViewById(R.id.shop_type_txt);
        car = (TextView) findViewById(R.id.shop_user_car_txt);
        headCollect = (TextView) findViewById(R.id.head_txt_shop_collect);
        youhuiquan = (LinearLayout) findViewById(R.id.youhuiquan_lly);

        rlTitle = $(R.id.toolbar);
        mGradationScrollView = $(R.id.gradation_scroll_view_act_shop_tyre);
        tbl_integral = $(R.id.act_shop_tbl);
        act_shop_tbl_again = $(R.id.act_shop_tbl_again);

        vp_integral = $(R.id.act_shop_vp);
        // A limit of 3 is at least the page count, so all three fragments stay alive and keep
        // their data when switching tabs.
        vp_integral.setOffscreenPageLimit(3);

        mAssessShopFragment = AssessTireFragment.newInstance(shopId);

        fragmentList = new ArrayList<>();
        fragmentList.add(mServiceGoodsFragment);
        fragmentList.add(mShopContentFragment);
        fragmentList.add(mAssessShopFragment);


        adapter = new MyFragmentViewPagerTabAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vp_integral.setAdapter(adapter);

        // Both strips are bound to the one pager, so they stay in step whichever strip is tapped
        // or when the pager is swiped.
        tbl_integral.setupWithViewPager(vp_integral, true);
        act_shop_tbl_again.setupWithViewPager(vp_integral, true);
        tbl_integral.setTabsFromPagerAdapter(adapter);
        act_shop_tbl_again.setTabsFromPagerAdapter(adapter);


        // Children inside the pages cannot take focus, so focus changes there do not make the
        // outer scroll view jump to them.
        vp_integral.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        vp_integral.setOffscreenPageLimit(3);

        // Its height is the threshold onScrollChanged uses to show the second tab strip.
        headerView = $(R.id.header_content);
        // getShopDetails is initialised at its declaration with the other fields, so it is ready
        // here even though it is declared below this method; reFresh resends it with the values
        // set here.
        getShopDetails.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        getShopDetails.shopId = shopId;
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIUserStore", getShopDetails);

    }

    /**
     * Resends the details request with the tokenId and shopId set in initView, so it must only be
     * called after initView; the reply refills the whole page through requestSuccess.
     */
    public void reFresh() {
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIUserStore", getShopDetails);
    }

    private GetShopDetails getShopDetails = new GetShopDetails();

    /**
     * Routes each successful reply by its url. The branches are tested in order, so if one getA()
     * string were contained in another call's url, the earlier branch would take that reply.
     */
    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        if (url.contains(getShopDetails.getA())) {
            getShopDetailsBean = gson.fromJson(conent, GetShopDetailsBean.class);
            // Each details reply rebuilds all header text, banner images and favourite state, so a
            // reFresh overwrites whatever was shown before.
            location = new LatLng(getShopDetailsBean.getData().getLatitude(), getShopDetailsBean.getData().getLongitude());
            Log.e("getShopDetailsBean: ", getShopDetailsBean.getMsg());
            name.setText(getShopDetailsBean.getData().getShopName());
            time.setText("营业时间" + getShopDetailsBean.getData().getServiceStartTime() + "—"
                    + getShopDetailsBean.getData().getServiceEndTime());
            address.setText(getShopDetailsBean.getData().getShopAddress());
            type.setText(getShopDetailsBean.getData().getShopTypeName());
            // Car info is optional in the reply; without it a placeholder text is shown instead of
            // model name plus year type.
            if (getShopDetailsBean.getData().getCarInfo() != null) {
                car.setText(getShopDetailsBean.getData().getCarInfo().getModelName() +
                        getShopDetailsBean.getData().getCarInfo().getYearsTypeName());
            } else {
                car.setText("暂无车辆信息");
            }

            List<String> img = getShopDetailsBean.getData().getImg();
            imgString.clear();
            // Image paths arrive relative and are prefixed with the server's base path; clearing
            // the list first keeps repeated replies from stacking images.
            for (int i = 0; i < img.size(); i++) {
                imgString.add("https://www.shop.example/JSCM/" + img.get(i));
            }

            //收藏文本框赋值
            if (getShopDetailsBean.getData().getIsFavorite() == 1) {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
                headCollect.setBackgroundDrawable(drawable);
                headCollect.setTextColor(getResources().getColor(R.color.white));
                headCollect.setText("已收藏");
                isCollect = true;
            } else {
                Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
                headCollect.setBackgroundDrawable(drawable);
                headCollect.setTextColor(getResources().getColor(R.color.color_text_gray));
                headCollect.setText("收藏");
                isCollect = false;
            }
            // The banner is restarted with the new images on each reply and reports clicks to this
            // activity, whose OnBannerClick does nothing.
            mBanner.setImages(imgString).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).start();


            // Only the service and details pages get data here; the review page was given just the
            // shop id when it was created.
            mServiceGoodsFragment.setFragmentData(distance, getShopDetailsBean);
            mShopContentFragment.setFragmentData(getShopDetailsBean);
        } else if (url.contains(getCouponsByShopId.getA())) {
            GetCoupomsByShopIdBean getCoupomsByShopIdBean = gson.fromJson(conent, GetCoupomsByShopIdBean.class);

            // Both lists are cleared before filling, so a section that comes back null ends up
            // empty and its title is hidden below.
            ptCoupms.clear();
            shopCoupms.clear();
            if (getCoupomsByShopIdBean.getData().getPT() != null)
                ptCoupms.addAll(getCoupomsByShopIdBean.getData().getPT());
            if (getCoupomsByShopIdBean.getData().getShop() != null)
                shopCoupms.addAll(getCoupomsByShopIdBean.getData().getShop());


            // The dialog is shown only if it is not already showing, so a refresh after a receive
            // redraws it in place.
            if (mBottomDialog == null || !mBottomDialog.isShowing()) {
                mBottomDialog.show();
            }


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

            // Every coupon-list reply ends a receive cycle; this is how a successful receive
            // finally releases isClickNext.
            isClickNext = false;
        } else if (url.contains(receiveCoupon.getA())) {

            // A successful receive does not update the row itself. The list is fetched again
            // without a progress dialog and the new isReceive values redraw the rows.
            // getCouponsByShopId still holds the tokenId and shopId set in widgetClick, because
            // the rows only exist after that request.
            try {
                JSONObject object = new JSONObject(conent);
                object.getString("msg");
                //刷新页面状态
                requestNoDialog("https://www.shop.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsByShopId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains(addFavorite.getA())) {

            // The toast depends on msg parsing, but the favourited style and isCollect true are
            // applied either way, since they sit outside the try.
            try {
                JSONObject object = new JSONObject(conent);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select);
            headCollect.setBackgroundDrawable(drawable);
            headCollect.setTextColor(getResources().getColor(R.color.white));
            headCollect.setText("已收藏");
            isCollect = true;
        } else if (url.contains(cancelFavorite.getA())) {

            // Mirror of the add branch: a toast if msg parses, then the unfavourited style and
            // isCollect false in every case.
            try {
                JSONObject object = new JSONObject(conent);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.bg_shop_select_false);
            headCollect.setBackgroundDrawable(drawable);
            headCollect.setTextColor(getResources().getColor(R.color.color_text_gray));
            headCollect.setText("收藏");
            isCollect = false;
        }
    }

    /**
     * Handles the replies the base class routes here. An empty coupon list only shows a toast and
     * never opens the dialog; both coupon branches clear isClickNext so rows accept clicks again.
     */
    @Override
    protected void getEmptyData(String url, String content) {
        super.getEmptyData(url, content);
        if (url.contains(getCouponsByShopId.getA())) {
            Utils.showShortToast(this, "暂无优惠券");
            isClickNext = false;
        } else if (url.contains(receiveCoupon.getA())) {
            isClickNext = false;
            try {
                JSONObject object = new JSONObject(content);
                String msg = object.getString("msg");
                Utils.showShortToast(this, msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears isClickNext on any failed request, not only coupon ones, so a failed receive does not
     * leave the rows locked.
     */
    @Override
    protected void requestFailed() {
        super.requestFailed();
        isClickNext = false;
    }


    @Override
    public void setListener() {

        headCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target id and type come from the details reply, so clicks before it arrives
                // are ignored.
                if (getShopDetailsBean == null) {
                    return;
                }
                // isCollect picks the call: add when not favourited, cancel when favourited. The
                // same four fields are filled for either, and the matching reply branch flips the
                // button.
                if (isCollect == false) {
                    addFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    addFavorite.targetId = getShopDetailsBean.getData().getShopId();
                    addFavorite.targetType = getShopDetailsBean.getData().getShopType();
                    addFavorite.favoriteType = "1";
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers", addFavorite);
                } else {
                    cancelFavorite.tokenId = SharedPreferencesUtils.getTokenId(getApplication());
                    cancelFavorite.targetId = getShopDetailsBean.getData().getShopId();
                    cancelFavorite.targetType = getShopDetailsBean.getData().getShopType();
                    cancelFavorite.favoriteType = "1";
                    request("https://www.shop.example/JSCM/index.php?m=App&c=APIUsers", cancelFavorite);
                }
            }
        });

        // The coupon strip uses the activity as its click listener; widgetClick handles it by its
        // id.
        youhuiquan.setOnClickListener(this);
        mGradationScrollView.setScrollViewListener(this);
        vp_integral.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called on every page change, whether from a swipe or a tap on either tab strip,
                // with the newly selected index.
                vp_integral.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        headDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getShopDetailsBean == null) {
                    return;
                }
                // Only the destination is given, built from the shop's name and coordinates in the
                // details reply; driving mode opens the navigation page, and this activity
                // receives the navigation callbacks.
                Poi startPoi = null;
                AmapNaviParams mAmapNaviParams = new AmapNaviParams(startPoi, null, new Poi(getShopDetailsBean.getData().getShopName(), new LatLng(getShopDetailsBean.getData().getLatitude(), getShopDetailsBean.getData().getLongitude()), ""), AmapNaviType.DRIVER, AmapPageType.NAVI);
                mAmapNaviParams.setUseInnerVoice(true);
                AmapNaviPage.getInstance().showRouteActivity(getApplicationContext(), mAmapNaviParams, ShopContentActivity.this);
            }
        });
    }

    /**
     * Fills tokenId and shopId on getCouponsByShopId before requesting. The receive branch of
     * requestSuccess later resends this same object, so these values must be set here first;
     * nothing is sent until details have loaded.
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.youhuiquan_lly:
                if (getShopDetailsBean == null) {
                    break;
                }

                getCouponsByShopId.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                getCouponsByShopId.shopId = getShopDetailsBean.getData().getShopId();
                requestNoDialog("https://www.shop.example/JSCM/index.php?m=App&c=APIUserCoupons", getCouponsByShopId);

                break;
        }


    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Shows the second tab strip once the scroll offset reaches the header's current height, e.g.
     * with a 600 px header y = 600 shows it and y = 599 hides it.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        height = Utils.dip2px(this, 150.0F);
        heightView = headerView.getHeight();
        if (y >= heightView) {

            act_shop_tbl_again.setVisibility(View.VISIBLE);
        } else {
            act_shop_tbl_again.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Auto-play runs only while the activity is started, paired with stopAutoPlay in onStop;
     * mBanner must already be assigned by initView.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    /**
     * 轮播图
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        mBanner.stopAutoPlay();
    }

    /**
     * The navigation callbacks from here on are required by INaviInfoCallback and left empty; the
     * two custom view methods return null, so no custom view is supplied.
     */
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
     * Only the adapter rows call this, after setting isClickNext; the reply lands in the receive
     * branch of requestSuccess or of getEmptyData.
     */
    void funReceiveCoupon(String couponId) {
        receiveCoupon.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        receiveCoupon.couponId = couponId;
        request("https://www.shop.example/JSCM/index.php?m=App&c=APIUserCoupons", receiveCoupon);

    }

    /**
     * Renders the coupons in shopCoupms in the dialog's second list; its rows read the outer field
     * by position.
     */
    class ComposShopAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.ShopBean> {

        public ComposShopAdapter(List<GetCoupomsByShopIdBean.DataBean.ShopBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        /**
         * Fills one row and picks its style from two flags: isWithout 1 shows the used-up state,
         * isWithout 0 with isReceive 1 shows received, and both 0 shows the claim button.
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + shopCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(shopCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + shopCoupms.get(position).getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + shopCoupms.get(position).getValidStartTime() + "~" + shopCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                // A click only sends a request for a coupon that is neither used up nor received,
                // and only when no other receive is pending.
                @Override
                public void onClick(View view) {
                    if (shopCoupms.get(position).getIsWithout() == 0 && shopCoupms.get(position).getIsReceive() == 0) {
                        if (!isClickNext) {
                            // isClickNext blocks a second receive request while one is in flight.
                            // It is cleared when a coupon-list response arrives, either with
                            // data or empty, or when a receive response comes back empty or a
                            // request fails, and a successful receive always triggers that list
                            // request.
                            isClickNext = true;
                            funReceiveCoupon(shopCoupms.get(position).getCouponId());
                        }
                    }
                }
            });

            // Used-up and received rows share the white text and the same background; only the
            // button text differs.
            if (shopCoupms.get(position).getIsWithout() == 1) {
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已完");
                ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
            } else if (shopCoupms.get(position).getIsWithout() == 0) {
                if (shopCoupms.get(position).getIsReceive() == 1) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("已领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(Color.WHITE);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(Color.WHITE);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.shixiaoyouhuiquan);
                } else if (shopCoupms.get(position).getIsReceive() == 0) {
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setText("立即领取");
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0XFF333333);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0XFF333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }

    /**
     * Same row logic as ComposShopAdapter, for the coupons in ptCoupms shown in the dialog's first
     * list under pt_title_dialog.
     */
    class ComposPtAdapter extends MyBaseAdapter<GetCoupomsByShopIdBean.DataBean.PTBean> {

        public ComposPtAdapter(List<GetCoupomsByShopIdBean.DataBean.PTBean> list, Context context, int resId) {
            super(list, context, resId);
        }

        /**
         * Fills one row as ComposShopAdapter.setData does, reading ptCoupms by position.
         */
        @Override
        public void setData(ViewHolder viewHolder, final int position) {
            ((TextView) viewHolder.findViewById(R.id.item_coupon_price_txt)).setText("¥" + ptCoupms.get(position).getCouponMoney());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_name_txt)).setText(ptCoupms.get(position).getCouponName());
            ((TextView) viewHolder.findViewById(R.id.item_coupon_spend_money_txt)).setText("满" + ptCoupms.get(position).getSpendMoney() + "元使用");
            ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setText("有效期：" + ptCoupms.get(position).getValidStartTime() + "~" + ptCoupms.get(position).getValidEndTime());
            ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same guard as the shop rows. isClickNext is shared, so a pending receive
                    // from either list blocks clicks in both.
                    if (ptCoupms.get(position).getIsWithout() == 0 && ptCoupms.get(position).getIsReceive() == 0) {
                        if (!isClickNext) {
                            isClickNext = true;
                            funReceiveCoupon(ptCoupms.get(position).getCouponId());
                        }
                    }
                }
            });
            // The row style follows the same three cases: used up, received, or claimable.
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
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_use_c_btn)).setTextColor(0XFF333333);
                    ((TextView) viewHolder.findViewById(R.id.item_coupon_valid_start_time_txt)).setTextColor(0XFF333333);
                    ((RelativeLayout) viewHolder.findViewById(R.id.item_shop_detial_coupons_rly)).setBackgroundResource(R.drawable.youhuiquanbeijing);
                }
            }
        }
    }
}
