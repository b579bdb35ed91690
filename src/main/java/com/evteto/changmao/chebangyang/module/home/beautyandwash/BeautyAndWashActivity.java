/*
 * Shows a paged, pull-to-refresh list of nearby shops for a service scope passed in by the caller,
 * with four filter tabs (area, goods category, sort order and shop type) and a toolbar picker for
 * the user's default car. Every shop request reuses the single request object getCarServer, so
 * each popup only changes its own field, and the other filters stay applied when it re-requests
 * page one. All responses come back through requestSuccess or getEmptyData, which branch on the
 * action name in the URL. Any reset sets isNeedClean and currPage = 1 before requesting, so the
 * next shop response replaces the list, while onLoad only bumps the page so responses append.
 * initParms must run before initView, because initView reads businessScope to choose the title and
 * starts the first request.
 */
package com.evteto.changmao.chebangyang.module.home.beautyandwash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evteto.changmao.chebangyang.R;
import com.evteto.changmao.chebangyang.api.editCar.GetUsersCarList;
import com.evteto.changmao.chebangyang.api.editCar.SetDefaultCar;
import com.evteto.changmao.chebangyang.api.server.GetCarServer;
import com.evteto.changmao.chebangyang.application.App;
import com.evteto.changmao.chebangyang.base.BaseActivity;
import com.evteto.changmao.chebangyang.base.adapter.MyBaseAdapter;
import com.evteto.changmao.chebangyang.base.adapter.ViewHolder;
import com.evteto.changmao.chebangyang.bean.ClassifyBean;
import com.evteto.changmao.chebangyang.bean.GetCarServerBean;
import com.evteto.changmao.chebangyang.bean.GetUsersCarListBean;
import com.evteto.changmao.chebangyang.db.SharedPreferencesUtils;
import com.evteto.changmao.chebangyang.module.home.tirechoose.ShopTyreActivity;
import com.evteto.changmao.chebangyang.utils.commom.Utils;
import com.evteto.changmao.chebangyang.widget.LoadListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
美容洗车的店铺列表模块
 */
public class BeautyAndWashActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, LoadListView.IloadInterface {
    /**
     * Set together with currPage = 1 by every filter change, refresh and default-car change.
     * requestSuccess reads it and clears it on the next shop response, so that response replaces
     * the list instead of appending.
     */
    private boolean isNeedClean = false;
    private TextView txt_area, txt_service, txt_paixu, txt_filter;
    private LinearLayout ll_content;
    /**
     * Request object for the user's car list. Its tokenId is filled in just before each request
     * sent from a toolbar title tap.
     */
    private GetUsersCarList getUsersCarList = new GetUsersCarList();
    private RelativeLayout ely_area, ely_service, ely_paixu, ely_filter;
    private List<ClassifyBean> listShopClass; //列表筛选
    /**
     * listArea and listService are rebuilt from every shop response, in the same order as its city
     * and goods-class lists. listMorenTyepe is filled once, when the sort popup is first built.
     */
    private List<String> listArea, listService, listMorenTyepe;
    /**
     * Each popup is built on its first show and then reused. Its listeners are registered again on
     * every show.
     */
    private PopupWindow pop_area, pop_type, pop_paixu, pop_filter, popMyCarSelect;
    /**
     * Latest shop response. The area, service and filter item clicks index into its lists by row
     * position, and onItemClick reads goodsCatId3 and businessScope from it.
     */
    private GetCarServerBean getCarServerBean;
    private List<GetUsersCarListBean.DataBean> carList;//我的车辆集合
    private List<GetCarServerBean.DataBean.ShopDataBean> listShop;
    private ListView lv_area, lv_service_type, lv_paixu, lvSelectCar;
    private SelectCarAdapter selectCarAdapter;
    private GridView selectGv;
    /**
     * Indicator views, one under each filter tab. clickRelativeLayout makes at most one of them
     * visible, and resetStyle hides all four.
     */
    View v1, v2, v3, v4;
    private AreaAdapter areaAdapter;
    private ServiceTypeAdapter serviceAdapter;
    private PaixuAdapter morenTyepAdapter;
    private LoadListView mListView;
    private TextView empty;
    private ShopListViewAdapter mAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ClassifyAdapter selectAdapter;
    /**
     * Shared request object for every shop-list request. Fields set by one popup (areaId2,
     * goodsCatId3, morenTyep, shopType) persist across later requests until that popup changes
     * them again.
     */
    private GetCarServer getCarServer = new GetCarServer();
    /**
     * Lets only the first shop response put the first goods-class name on the service tab. Later
     * responses leave the user's choice shown.
     */
    private boolean isFirst = true;
    private SetDefaultCar setDefaultCar = new SetDefaultCar();
    /**
     * Row index in carList of the car tapped in the picker. The set-default success branch reads
     * it to build the title, so carList has to be unchanged between the tap and that response.
     */
    private int setDefautCar;
    @Override
    public int bindLayout() {
        return R.layout.activity_beauty_and_wash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initParms(Bundle parms) {
        // Read from the caller's bundle. initView and onItemClick later compare it with equals
        // against string codes, so the caller must supply it.
        getCarServer.businessScope = parms.getString("businessScope");
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Looks up the views and binds the adapters to their backing lists. It then builds the
        // fixed shop-type list, chooses the toolbar title, and ends by sending the first shop
        // request through initData.
        mSwipeRefreshLayout = $(R.id.swipe_shop_list);
        carList = new ArrayList<>();
        v1 = $(R.id.v1_act_shop);
        v2 = $(R.id.v2_act_shop);
        v3 = $(R.id.v3_act_shop);
        v4 = $(R.id.v4_act_shop);
        ll_content = $(R.id.ll_content);
        ely_area = $(R.id.ely_area);
        ely_service = $(R.id.ely_service);
        ely_paixu = $(R.id.ely_paixu);
        ely_filter = $(R.id.ely_filter);
        txt_area = $(R.id.txt_area);
        txt_area.setText(SharedPreferencesUtils.getCity(getApplicationContext()));
        txt_service = $(R.id.txt_service);
        txt_paixu = $(R.id.txt_paixu);
        txt_filter = $(R.id.txt_filter);
        mListView = $(R.id.lv_shop_list);
        empty = $(R.id.baw_act_empty_txt);
        // The ListView shows this text view, in place of rows, whenever the adapter reports no
        // items.
        mListView.setEmptyView(empty);
        //设置圆圈颜色
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        listShop = new ArrayList<>();
        listArea = new ArrayList<>();
        listService = new ArrayList<>();
        // The adapter holds listShop itself, so requestSuccess only needs to change listShop and
        // call notifyDataSetChanged.
        mAdapter = new ShopListViewAdapter(this, listShop, this, R.layout.item_shop_list_lv);
        mListView.setAdapter(mAdapter);
        listShopClass = new ArrayList<>();
        //商铺分类
        ClassifyBean allData = new ClassifyBean("全部", false, "0");
        listShopClass.add(allData);
        ClassifyBean allData2 = new ClassifyBean("4S店", false, "2");
        listShopClass.add(allData2);

        ClassifyBean allData7 = new ClassifyBean("快修", false, "3");
        listShopClass.add(allData7);

        ClassifyBean allData3 = new ClassifyBean("美容洗车", false, "4");
        listShopClass.add(allData3);
        ClassifyBean allData5 = new ClassifyBean("轮胎店", false, "6");
        listShopClass.add(allData5);
        ClassifyBean allData6 = new ClassifyBean("装潢店", false, "7");
        listShopClass.add(allData6);
        ClassifyBean allData8 = new ClassifyBean("综合维修厂", false, "8");
        listShopClass.add(allData8);
        // With a saved car, the title shows the car with a down-arrow drawable and opens the car
        // picker on tap. setBounds is required because setCompoundDrawables draws with the
        // drawable's own bounds.
        if(SharedPreferencesUtils.getMyCar(getApplicationContext())!=null){
            Drawable drawable = getResources().getDrawable(R.drawable.down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getToolbarTitle().setCompoundDrawablePadding(Utils.dipToPixel(this, 10));
            getToolbarTitle().setCompoundDrawables(null, null, drawable, null);
            setToolBarTitle(SharedPreferencesUtils.getMyCar(getApplicationContext()));
            getToolbarTitle().setOnClickListener(this);
        }else {
        // Without a saved car, the title depends on businessScope. Only "6" and "7" make it
        // tappable, and a code not listed here leaves the title as it was.
        if (getCarServer.businessScope.equals("6")){
            getToolbarTitle().setOnClickListener(this);
            setToolBarTitle("换轮胎");
        }else if(getCarServer.businessScope.equals("7")){
            getToolbarTitle().setOnClickListener(this);
            setToolBarTitle("换电瓶");
        }else if(getCarServer.businessScope.equals("1")){
            setToolBarTitle("美容");
        }else if(getCarServer.businessScope.equals("4")){
            setToolBarTitle("洗车");
        }else if(getCarServer.businessScope.equals("14")){
            setToolBarTitle("补胎");
        }else if(getCarServer.businessScope.equals("15")){
            setToolBarTitle("换玻璃");
        }else if(getCarServer.businessScope.equals("3")){
            setToolBarTitle("装潢");
        }
        }
        initData();
    }

    /**
     * Fills the shop request from stored preferences: page 1, area, and the user's longitude and
     * latitude. tokenId is set only when the user is logged in; otherwise it keeps whatever value
     * it already had.
     */
    private void initData() {
        if (SharedPreferencesUtils.getLogin(getApplicationContext())) {
            getCarServer.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
        }
        getCarServer.areaId2 = SharedPreferencesUtils.getAreaId2(getApplicationContext());
        getCarServer.currPage = 1;
        getCarServer.userLongItude = SharedPreferencesUtils.getLongitude(getApplicationContext());
        getCarServer.userLatItude = SharedPreferencesUtils.getLatitude(getApplicationContext());
        request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
    }

    @Override
    protected void requestSuccess(String url, String conent) {
        super.requestSuccess(url, conent);
        // Shop-list branch. It ends any pull-to-refresh spinner first, so the list's refresh state
        // is reset before the new rows arrive.
        if (url.contains(getCarServer.getA())) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mListView.loadRefrash();
                mSwipeRefreshLayout.setRefreshing(false);
            }
            getCarServerBean = gson.fromJson(conent, GetCarServerBean.class);

            // The flag is cleared as soon as it is used, so only the first response after a reset
            // clears the list and lets it page again. Later page loads append.
            if (isNeedClean) {
                listShop.clear();
                isNeedClean = false;
                mListView.loadRefrash();
            }
            mListView.loadComplete();
            // When the returned page is the last one, loadOver stops further paging. For example,
            // with totalPage 3 this happens once currPage 3 arrives, and a later reset's
            // loadRefrash re-enables paging.
            if (getCarServerBean.getData().getPage().getCurrPage() == getCarServerBean.getData().getPage().getTotalPage()) {
                mListView.loadOver();
            }

            // Appended after the optional clear. A reset response therefore shows only page one,
            // and paged responses add to what is already listed.
            listShop.addAll(getCarServerBean.getData().getShopData());
            mAdapter.notifyDataSetChanged();
            // Rebuilt in response order, so row i of the area popup is city i of getCarServerBean,
            // which the area click handler depends on.
            listArea.clear();
            for (int i = 0; i < getCarServerBean.getData().getCity().size(); i++) {
                listArea.add(getCarServerBean.getData().getCity().get(i).getAreaName());
            }
            if (areaAdapter != null) {
                areaAdapter.notifyDataSetChanged();
            }
            //商品三级分类
            listService.clear();
            for (int i = 0; i < getCarServerBean.getData().getGoodsClass().size(); i++) {
                listService.add(getCarServerBean.getData().getGoodsClass().get(i).getCatName());
            }
            if (serviceAdapter != null) {
                serviceAdapter.notifyDataSetChanged();
            }
            // Takes entry 0 of the goods-class list on the first response only, so that response
            // needs at least one goods class.
            if (isFirst) {
                txt_service.setText(getCarServerBean.getData().getGoodsClass().get(0).getCatName());
                isFirst = false;
            }
        }else if (url.contains(getUsersCarList.getA())) {
            // Car-list branch. The shared carList is refilled in place, so the picker's adapter,
            // which holds the same list, sees the new cars.
            GetUsersCarListBean getUsersCarListBean = gson.fromJson(conent, GetUsersCarListBean.class);
            carList.clear();
            carList.addAll(getUsersCarListBean.getData());
            // Works as a toggle: a picker already showing is dismissed, otherwise it is built or
            // re-shown over ll_content.
            if (popMyCarSelect != null && popMyCarSelect.isShowing()) {
                popMyCarSelect.dismiss();
            } else {
                showCarSelectPopView(ll_content);
            }
        }else if (url.contains(setDefaultCar.getA())) {
            // Default car accepted. Brand, series and year type are joined with single spaces,
            // saved as the preferred car and shown as the title. The list then reloads from page
            // one, since shop results may depend on the car.
            SharedPreferencesUtils.putMyCar(getApplicationContext(),carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() + " " + carList.get(setDefautCar).getYearsTypeName());
            setToolBarTitle(carList.get(setDefautCar).getBrandName() + " " + carList.get(setDefautCar).getSerieName() + " " + carList.get(setDefautCar).getYearsTypeName());
            getCarServer.currPage = 1;
            isNeedClean = true;
            request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
        }
    }
    /**
     * Sends the set-default request only when the chosen car's isDefault is "0". Picking the car
     * that is already the default sends nothing and leaves the title as it is.
     */
    private void setDefault(int position) {
        if(carList.get(position).getIsDefault().equals("0")) {
            setDefaultCar.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
            setDefaultCar.carId = carList.get(position).getCarId();
            request("https://api.shop.example/JSCM/index.php?m=App&c=APIUsers", setDefaultCar);
        }
    }
    /**
     * Builds the car picker on the first call and reuses it afterwards. Each call sets the popup
     * options, shows it under parent, and registers the dismiss and row listeners again.
     */
    private void showCarSelectPopView(View parent) {
        if (popMyCarSelect == null) {
            final View v_service = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            // A tap on the popup's content area outside the list dismisses it.
            v_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popMyCarSelect.isShowing()) {
                        popMyCarSelect.dismiss();
                    }
                }
            });
            lvSelectCar = (ListView) v_service.findViewById(R.id.pop_area_lv);
            selectCarAdapter = new SelectCarAdapter(carList, this, R.layout.item_pop_area);
            lvSelectCar.setEmptyView(v_service.findViewById(R.id.empty_view_pop));
            lvSelectCar.setAdapter(selectCarAdapter);
            // Full-screen popup, so its content view covers the area around the list and catches
            // those taps.
            popMyCarSelect = new PopupWindow(v_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Focusable, outside-touchable and with a background drawable set, so taps outside and the
        // back key can dismiss the popup.
        popMyCarSelect.setFocusable(true);
        popMyCarSelect.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        popMyCarSelect.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(popMyCarSelect, parent, 0, 0);
        // On any dismissal, the filter tabs go back to their normal look.
        popMyCarSelect.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        lvSelectCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popMyCarSelect != null) {
                    // The position is stored before the request so the success branch in
                    // requestSuccess can find the same car in carList.
                    setDefautCar = position;
                    setDefault(position);
                    popMyCarSelect.dismiss();
                }
            }
        });
    }
    @Override
    public void setListener() {
        mListView.setInterface(this);
        ely_area.setOnClickListener(this);
        ely_service.setOnClickListener(this);
        ely_paixu.setOnClickListener(this);
        ely_filter.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    /**
     * A tab tap always calls clickRelativeLayout first. If the tab's popup is already open it is
     * dismissed, and its dismiss listener undoes that highlight through resetStyle.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_title:
                getUsersCarList.tokenId = SharedPreferencesUtils.getTokenId(getApplicationContext());
                request("https://api.shop.example/JSCM/index.php?m=App&c=APIUsers", getUsersCarList);
                break;
            case R.id.ely_area:
                clickRelativeLayout(1);
                if (pop_area != null && pop_area.isShowing()) {
                    pop_area.dismiss();
                } else {
                    showAreaPopView(ll_content);
                }
                break;
            case R.id.ely_service:
                clickRelativeLayout(2);
                if (pop_type != null && pop_type.isShowing()) {
                    pop_type.dismiss();
                } else {
                    showServiceTypePopView(ll_content);
                }
                break;
            case R.id.ely_paixu:
                clickRelativeLayout(3);
                if (pop_paixu != null && pop_paixu.isShowing()) {
                    pop_paixu.dismiss();
                } else {
                    showPaixuPopView(ll_content);
                }
                break;
            case R.id.ely_filter:
                clickRelativeLayout(4);
                if (pop_filter != null && pop_filter.isShowing()) {
                    pop_filter.dismiss();
                } else {
                    showShaixuanPopView(ll_content);
                }
                break;
        }
    }

    //高亮选中的筛选栏
    private void clickRelativeLayout(int index) {
        // Resets all four tabs first, so at most one tab is highlighted. Indexes 1 to 4 map to
        // area, service, sort and filter, and any other value leaves every tab reset.
        resetStyle();
        Drawable drawable = getResources().getDrawable(R.drawable.xiangshang);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (index) {
            case 1:
                txt_area.setTextColor(Color.RED);
                txt_area.setCompoundDrawables(null, null, drawable, null);
                v1.setVisibility(View.VISIBLE);
                break;
            case 2:
                txt_service.setTextColor(Color.RED);
                txt_service.setCompoundDrawables(null, null, drawable, null);
                v2.setVisibility(View.VISIBLE);
                break;
            case 3:
                txt_paixu.setTextColor(Color.RED);
                txt_paixu.setCompoundDrawables(null, null, drawable, null);
                v3.setVisibility(View.VISIBLE);
                break;
            case 4:
                txt_filter.setTextColor(Color.RED);
                txt_filter.setCompoundDrawables(null, null, drawable, null);
                v4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Puts every tab back to its normal state: indicator hidden, background drawable, text colour
     * and down-arrow drawable. The arrow's bounds are set once and shared by all four text views.
     */
    private void resetStyle() {
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);
        v4.setVisibility(View.INVISIBLE);
        ely_area.setBackground(getResources().getDrawable(R.drawable.bg_beauty_wash_shaixuan_left));
        ely_service.setBackground(getResources().getDrawable(R.drawable.bg_beauty_wash_shaxiuan_zhong));
        ely_paixu.setBackground(getResources().getDrawable(R.drawable.bg_beauty_wash_shaxiuan_zhong));
        ely_filter.setBackground(getResources().getDrawable(R.drawable.bg_beauty_wash_shaixuan_right));
        txt_area.setTextColor(getResources().getColor(R.color.color_liu));
        txt_service.setTextColor(getResources().getColor(R.color.color_liu));
        txt_paixu.setTextColor(getResources().getColor(R.color.color_liu));
        txt_filter.setTextColor(getResources().getColor(R.color.color_liu));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_xiangxai);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        txt_area.setCompoundDrawables(null, null, drawable, null);
        txt_service.setCompoundDrawables(null, null, drawable, null);
        txt_paixu.setCompoundDrawables(null, null, drawable, null);
        txt_filter.setCompoundDrawables(null, null, drawable, null);
    }

    private void showAreaPopView(View parent) {
        if (pop_area == null) {
            View v_area = LayoutInflater.from(this).inflate(R.layout.pop_area, null);
            v_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_area.isShowing()) {
                        pop_area.dismiss();
                    }
                }
            });
            lv_area = (ListView) v_area.findViewById(R.id.pop_area_lv);
            // Limits the area list to three quarters of the screen height. For example, a
            // 1920-pixel-tall screen gives a 1440-pixel list.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.height_screen * 3 / 4);
            lv_area.setLayoutParams(layoutParams);
            areaAdapter = new AreaAdapter(listArea, this, R.layout.item_pop_area);
            lv_area.setAdapter(areaAdapter);
            pop_area = new PopupWindow(v_area, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_area.setFocusable(true);
        pop_area.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_area.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_area, parent, 0, 0);
        pop_area.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        lv_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txt_area.setText(listArea.get(position));
                if (pop_area != null) {
                    pop_area.dismiss();
                }
                isNeedClean = true;
                Log.e("onItemClick: ", "" + position);
                Log.e("onItemClick: ", getCarServerBean.getMsg());
                Log.e("onItemClick: ", "" + getCarServerBean.getData().getCity().size());
                // The tapped row's position indexes the city list of the last shop response, which
                // matches listArea because both come from that same list in the same order.
                getCarServer.areaId2 = getCarServerBean.getData().getCity().get(position).getAreaId();
                getCarServer.currPage = 1;
                request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
            }
        });
    }

    private void showServiceTypePopView(View parent) {
        if (pop_type == null) {
            View v_service = LayoutInflater.from(this).inflate(R.layout.pop_service_type, null);
            v_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_type.isShowing()) {
                        pop_type.dismiss();
                    }
                }
            });
            lv_service_type = (ListView) v_service.findViewById(R.id.pop_service_type_lv);
            serviceAdapter = new ServiceTypeAdapter(listService, this, R.layout.item_pop_service_type);
            lv_service_type.setAdapter(serviceAdapter);
            pop_type = new PopupWindow(v_service, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_type.setFocusable(true);
        pop_type.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_type.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_type, parent, 0, 0);
        pop_type.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        lv_service_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txt_service.setText(listService.get(position));
                if (pop_type != null) {
                    pop_type.dismiss();
                }
                // Row position maps to the goods class at the same index in the last response, the
                // list listService was built from.
                getCarServer.goodsCatId3 = getCarServerBean.getData().getGoodsClass().get(position).getCatId();
                isNeedClean = true;
                getCarServer.currPage = 1;
                request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);

            }
        });
    }

    private void showPaixuPopView(View parent) {
        if (pop_paixu == null) {
            View v_paixu = LayoutInflater.from(this).inflate(R.layout.pop_paixu, null);
            v_paixu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_paixu.isShowing()) {
                        pop_paixu.dismiss();
                    }
                }
            });
            lv_paixu = (ListView) v_paixu.findViewById(R.id.pop_paixu_lv);
            // Fixed sort options. Their positions, not their labels, are what the click handler
            // sends.
            listMorenTyepe = new ArrayList<>();
            listMorenTyepe.add("默认排序");
            listMorenTyepe.add("距离最近");
            listMorenTyepe.add("评分最高");
            listMorenTyepe.add("10Km范围以内");
            listMorenTyepe.add("销量最高");
            morenTyepAdapter = new PaixuAdapter(listMorenTyepe, this, R.layout.item_pop_area);
            lv_paixu.setAdapter(morenTyepAdapter);
            pop_paixu = new PopupWindow(v_paixu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_paixu.setFocusable(true);
        pop_paixu.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_paixu.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_paixu, parent, 0, 0);
        pop_paixu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        lv_paixu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                txt_paixu.setText(listMorenTyepe.get(position));
                if (pop_paixu != null) {
                    pop_paixu.dismiss();
                }
                // Position 0 (default order) sends an empty morenTyep. Every other row sends its
                // index as text, so the third row sends "2" and the last of the five sends "4".
                if (position == 0) {
                    getCarServer.morenTyep = "";
                } else {
                    getCarServer.morenTyep = "" + position;
                }
                isNeedClean = true;
                getCarServer.currPage = 1;
                request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
            }
        });
    }

    private void showShaixuanPopView(View parent) {
        if (pop_filter == null) {
            View v_filter = LayoutInflater.from(this).inflate(R.layout.pop_filter, null);
            v_filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (pop_filter.isShowing()) {
                        pop_filter.dismiss();
                    }
                }
            });
            selectGv = (GridView) v_filter.findViewById(R.id.gv_select);
            selectAdapter = new ClassifyAdapter(listShopClass, this, R.layout.item_select_grid_view);
            selectGv.setAdapter(selectAdapter);
            pop_filter = new PopupWindow(v_filter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        pop_filter.setFocusable(true);
        pop_filter.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(0x99000000);
        pop_filter.setBackgroundDrawable(colorDrawable);
        Utils.showAsDropDown(pop_filter, parent, 0, 0);
        pop_filter.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetStyle();
            }
        });
        selectGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every flag is cleared before the tapped entry is marked, then
                // the grid redraws to show only that one as selected.
                for (int i = 0; i < listShopClass.size(); i++) {
                    listShopClass.get(i).setSelect(false);
                }
                listShopClass.get(position).setSelect(true);
                selectAdapter.notifyDataSetChanged();
                isNeedClean = true;
                // The request is sent before the label changes and the popup closes, and the reply
                // arrives later through requestSuccess.
                getCarServer.shopType = listShopClass.get(position).getShopClassifyId();
                getCarServer.currPage = 1;
                request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
                txt_filter.setText(listShopClass.get(position).getTitle());
                if (pop_filter != null) {
                    pop_filter.dismiss();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh is a reset like a filter change. When the response arrives,
        // requestSuccess stops the spinner and re-enables paging.
        isNeedClean = true;
        getCarServer.currPage = 1;
        request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent;
        // Only positions inside listShop open a shop. Any row past its end does nothing.
        if (position < listShop.size()) {
            // Scope "6" opens the tyre-shop screen, and every other scope opens the service list.
            // Both get the same bundle.
            if(getCarServer.businessScope.equals("6")){
                intent = new Intent(this, ShopTyreActivity.class);
            }else{
                intent = new Intent(this, ServiceListActivity.class);
            }
            Bundle bundle = new Bundle();
            bundle.putString("shopId", listShop.get(position).getShopId());
            // goodsCatId3 and businessScope come from the last response's data, not from the
            // request fields.
            bundle.putString("goodsCatId3",  getCarServerBean.getData().getGoodsCatId3());

            bundle.putString("businessScope",  getCarServerBean.getData().getBusinessScope());
            bundle.putString("distance",  listShop.get(position).getDistance()+"");
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onLoad() {
        // Asks for the next page without setting isNeedClean, so its shops are appended to the
        // list.
        getCarServer.currPage++;
        request("https://api.shop.example/JSCM/index.php?m=App&c=APIUserStore", getCarServer);
    }

    @Override
    public void onRefreshLayout(boolean canScroll) {
        // The list reports whether the swipe layout may start a refresh, and the swipe layout
        // follows that value.
        mSwipeRefreshLayout.setEnabled(canScroll);
    }
    @Override
    protected void getEmptyData(String url, String conent) {
        super.getEmptyData(url, conent);
        if (url.contains(getUsersCarList.getA())) {
            carList.clear();
            if (popMyCarSelect != null && popMyCarSelect.isShowing()) {
                popMyCarSelect.dismiss();
            } else {
                showCarSelectPopView(ll_content);
            }
        }else if (url.contains(setDefaultCar.getA())) {
            try {
                JSONObject jsonObject = new JSONObject(conent);
                String msg = jsonObject.getString("msg");
                Utils.showShortToast(this,msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adapter for the car picker. It builds each row from the activity's carList by position, the
     * same list passed to its constructor.
     */
    private class SelectCarAdapter extends MyBaseAdapter<GetUsersCarListBean.DataBean> {

        public SelectCarAdapter(List<GetUsersCarListBean.DataBean> list, Context context, int layoutRes) {
            super(list, context, layoutRes);
        }

        @Override
        public void setData(ViewHolder holder, int position) {
            String chexingMsg = "";
            String chexingMsg1 = "";
            String chexingMsg2 = "";
                chexingMsg = carList.get(position).getBrandName() + " ";
                chexingMsg1 = carList.get(position).getSerieName() + " ";
                chexingMsg2 = carList.get(position).getYearsTypeName();
            // Row text is brand, series and year type separated by single spaces, the same format
            // used for the saved car and the toolbar title.
            final String msg = chexingMsg + chexingMsg1 + chexingMsg2;
            TextView textView = (TextView) holder.findViewById(R.id.item_pop_area_txt);
            textView.setText(msg);
        }
    }
}
